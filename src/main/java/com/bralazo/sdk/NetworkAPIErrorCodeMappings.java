package com.bralazo.sdk;

import com.bralazo.common.data.LmdServerData;

import java.lang.reflect.Field;

public class NetworkAPIErrorCodeMappings {
    /**
     * The request got no answer from the server.
     */
    public static final int ERROR_NETWORK = 4052;
    /**
     * The server's answer could not be read.
     */
    public static final int ERROR_RESPONSE = 4999;

    /**
     * The SDK's own request codes and the server's named codes (LmdServerData's ERROR_ values,
     * matched exactly) stay as they are; any other code means the channel login failed.
     */
    public static int LoginErrorCode(int code) {
        if (code == ERROR_NETWORK || code == ERROR_RESPONSE) {
            return code;
        }
        for (Field field : LmdServerData.class.getFields()) {
            try {
                if (field.getName().startsWith("ERROR_") && field.getInt(null) == code) {
                    return code;
                }
            } catch (IllegalAccessException ignored) {
            }
        }
        return LmdServerData.ERROR_LOGIN_CHANNEL_FAIL;
    }
}
