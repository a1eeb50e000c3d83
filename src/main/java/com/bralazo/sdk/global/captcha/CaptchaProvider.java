/*
 * A captcha source: its type name, and a request that reports through OnCaptchaRequestFinish.
 */
package com.bralazo.sdk.global.captcha;

import android.app.Activity;

public interface CaptchaProvider {
    String getCaptchaType();

    void requestCaptcha(Activity activity, OnCaptchaRequestFinish onCaptchaRequestFinish);
}
