package com.bralazo.entities;

import com.bralazo.common.data.LmdJsonObject;

import org.json.JSONObject;

/**
 * A token as the server sends it: {"token": "...", "expired_time": seconds}.
 */
public class Token extends LmdJsonObject {
    public Token(JSONObject jsonObject) {
        super(jsonObject);
    }

    public String getToken() {
        return optString("token", "");
    }

    public long getExpiredTime() {
        return optLong("expired_time", 0L);
    }
}
