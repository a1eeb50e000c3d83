package com.bralazo.sdk.global.captcha;

import org.json.JSONObject;

/**
 * A captcha result: the provider's type and the params its page answered.
 */
public class Captcha {
    private String captchaType;
    private JSONObject params;

    public String getCaptchaType() {
        return captchaType;
    }

    public void setCaptchaType(String captchaType) {
        this.captchaType = captchaType;
    }

    public JSONObject getParams() {
        return params;
    }

    public void setParams(JSONObject params) {
        this.params = params;
    }
}
