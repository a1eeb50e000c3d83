/*
 * A registered entity's Init step, told whether privacy was agreed, answering through callback.
 */
package com.bralazo.common.funcInterface;

import android.app.Activity;

import com.bralazo.common.callback.IJavaCallback;

public interface IInitProvider extends IEntity {
    void Init(Activity activity, boolean privacyAgreed, IJavaCallback callback);
}
