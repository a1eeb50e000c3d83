package com.bralazo.sdk.local;

import java.util.Locale;

/**
 * The languages the SDK offers; AUTO follows the system.
 */
public enum Language {
    AUTO("auto", null),
    ZH_CN("zh-CN", Locale.SIMPLIFIED_CHINESE),
    ZH_TW("zh-TW", Locale.TRADITIONAL_CHINESE),
    EN("en", Locale.ENGLISH),
    JA("ja", Locale.JAPANESE),
    KO("ko", Locale.KOREAN);

    private final String code;
    private final Locale local;

    Language(String code, Locale local) {
        this.code = code;
        this.local = local;
    }

    public String getCode() {
        return code;
    }

    public Locale getLocal() {
        return local;
    }

    /**
     * The language whose code matches, ignoring case; defaultLanguage when none does.
     */
    public static Language fromCode(String code, Language defaultLanguage) {
        for (Language language : values()) {
            if (language.code.equalsIgnoreCase(code)) {
                return language;
            }
        }
        return defaultLanguage;
    }
}
