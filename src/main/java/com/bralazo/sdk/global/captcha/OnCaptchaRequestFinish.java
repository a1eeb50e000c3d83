package com.bralazo.sdk.global.captcha;

/**
 * The captcha's outcome: a null captcha with isInterrupt true when the user closed it.
 */
public interface OnCaptchaRequestFinish {
    void onCaptchaRequestFinish(Captcha captcha, boolean isInterrupt);
}
