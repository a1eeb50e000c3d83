/*
 * Static settings that AIHelpAPI reads for initialization and for the support entrance.
 */
package com.bralazo.aihelp;

public class Config {
    public static String domain = "support.example"; //域名
    public static String entranceID = "E001"; // AI Help entrance
    public static String appID = "YOUR_AIHELP_APP_ID";
    public static String language = "zh-CN";
}
