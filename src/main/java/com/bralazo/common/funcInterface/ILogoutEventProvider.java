/*
 * LoginManager.Logout calls every registered one after clearing the signed-in user.
 */
package com.bralazo.common.funcInterface;

import android.app.Activity;

public interface ILogoutEventProvider extends IEntity {
    void Logout(Activity activity);
}
