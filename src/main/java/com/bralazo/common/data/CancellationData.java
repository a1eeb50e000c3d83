package com.bralazo.common.data;

import org.json.JSONObject;

/**
 * The account's cancellation state as the server sends it.
 */
public class CancellationData extends LmdJsonObject {
    public CancellationData(JSONObject jsonObject) {
        super(jsonObject);
    }
}
