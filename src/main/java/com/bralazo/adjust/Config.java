package com.bralazo.adjust;

/**
 * 参数设置类
 */
public class Config {
    /**
     * app token
     */
    public static String appToken = "YOUR_ADJUST_APP_TOKEN";
}
