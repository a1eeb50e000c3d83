/*
 * A registered entity's BeforeInit step, told whether privacy was agreed, answering through
 * callback.
 */
package com.bralazo.common.funcInterface;

import android.app.Activity;

import com.bralazo.common.callback.IJavaCallback;

public interface IBeforeInitProvider extends IEntity {
    void BeforeInit(Activity activity, boolean privacyAgreed, IJavaCallback callback);
}
