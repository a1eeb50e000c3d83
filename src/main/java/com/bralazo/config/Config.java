package com.bralazo.config;

/**
 * Platform settings; PlatformBaseUrl is where the sign-in and token requests go.
 */
public class Config {
    public static String PlatformAppID = "YOUR_PLATFORM_APP_ID";
    public static String PlatformBaseUrl = "https://platform.example";
}
