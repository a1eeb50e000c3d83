/*
 * A registered entity's AfterInit step, told whether privacy was agreed, answering through
 * callback.
 */
package com.bralazo.common.funcInterface;

import android.app.Activity;

import com.bralazo.common.callback.IJavaCallback;

public interface IAfterInitProvider extends IEntity {
    void AfterInit(Activity activity, boolean privacyAgreed, IJavaCallback callback);
}
