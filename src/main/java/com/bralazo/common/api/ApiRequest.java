package com.bralazo.common.api;

import android.app.Activity;

import com.bralazo.common.callback.IJavaCallbackParm;
import com.bralazo.common.data.LmdJsonObject;
import com.bralazo.common.data.LmdServerData;
import com.bralazo.config.Config;
import com.bralazo.network.HttpRequest;
import com.bralazo.sdk.NetworkAPIErrorCodeMappings;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request to the platform server: its params are posted as JSON to Config.PlatformBaseUrl + path
 * and the reply is read as LmdServerData.
 */
public class ApiRequest {
    private final String path;
    private final Map<String, Object> params;

    private ApiRequest(String path, Map<String, Object> params) {
        this.path = path;
        this.params = params;
    }

    public static class Builder {
        private final String path;
        private final Map<String, Object> params = new LinkedHashMap<>();

        public Builder(String path) {
            this.path = path;
        }

        public Builder addParam(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public ApiRequest build() {
            return new ApiRequest(path, params);
        }
    }

    /**
     * Sends the request from a background thread (queue names the caller's queue; all share that
     * one) and answers on the activity's UI thread: the reply's "data" object on success, the
     * server's err_code and error_msg on a server error, ERROR_NETWORK when there is no answer and
     * ERROR_RESPONSE when the answer cannot be read.
     */
    public void execute_Queue(int queue, Activity activity, IJavaCallbackParm<JSONObject> callback) {
        HttpRequest.postJson(Config.PlatformBaseUrl + path, params, new HashMap<>(), new HttpRequest.Callback() {
            @Override
            public void onSuccess(String response) {
                LmdServerData serverData = LmdJsonObject.create(response, LmdServerData::new);
                activity.runOnUiThread(() -> {
                    if (serverData == null) {
                        callback.Error(NetworkAPIErrorCodeMappings.ERROR_RESPONSE, "unreadable reply");
                    } else if (serverData.isSucceed()) {
                        JSONObject data = serverData.getDataObject(o -> o instanceof JSONObject ? (JSONObject) o : null);
                        callback.Finish(data != null ? data : new JSONObject());
                    } else {
                        callback.Error(serverData.getErrorCode(-1), serverData.getErrorMsg(""));
                    }
                });
            }

            @Override
            public void onError(Exception e) {
                activity.runOnUiThread(() -> callback.Error(NetworkAPIErrorCodeMappings.ERROR_NETWORK, e.getMessage()));
            }
        });
    }
}
