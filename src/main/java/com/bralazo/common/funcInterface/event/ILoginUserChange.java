/*
 * A registered entity that is given an activity and the UserData of the signed-in user.
 */
package com.bralazo.common.funcInterface.event;

import android.app.Activity;

import com.bralazo.common.data.UserData;
import com.bralazo.common.funcInterface.IEntity;

public interface ILoginUserChange extends IEntity {
    void onLoginUserChanged(Activity activity, UserData user);
}
