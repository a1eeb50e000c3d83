package com.bralazo.common.data;

import com.bralazo.common.callback.Transformer;
import com.bralazo.common.log.Log;
import com.bralazo.common.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Iterator;

/**
 * A JSONObject base for the SDK's JSON data, with lookups that do not throw.
 */
public class LmdJsonObject extends JSONObject {

    public LmdJsonObject() {
    }

    /**
     * Copies the entries of jsonObject; null gives an empty object.
     */
    public LmdJsonObject(JSONObject jsonObject) {
        if (jsonObject == null) return;
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            put(this, key, jsonObject.opt(key));
        }
    }

    public LmdJsonObject(JSONTokener tokener) throws JSONException {
        super(tokener);
    }

    /**
     * Parses json and hands the object to transformer; null when the text is null or not a JSON
     * object.
     */
    public static <T> T create(String json, Transformer<JSONObject, T> transformer) {
        if (json == null) return null;
        try {
            return transformer.transform(new JSONObject(json));
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Puts value under key and returns self, so calls can be chained on the subclass.
     */
    protected <T extends LmdJsonObject> T put(T self, String key, Object value) {
        try {
            super.put(key, value);
        } catch (JSONException e) {
            Log.e("LMDSDK", "Fail put " + key + ": " + e.getMessage());
        }
        return self;
    }

    /**
     * The value under key as transformer makes it, or null when there is none.
     */
    protected <T> T opt(String key, Transformer<Object, T> transformer) {
        return Utils.runIfNotNull(super.opt(key), transformer);
    }
}
