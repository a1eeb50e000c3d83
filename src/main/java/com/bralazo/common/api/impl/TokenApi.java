/*
 * Exchanges the logged-in user's refresh token for a new access token by posting app_id to
 * "/auth/refreshToken", with the token sent in a "Refresh-Token" header. The result goes only to
 * the callback as RefreshTokenData; the stored UserData is not changed here.
 */
package com.bralazo.common.api.impl;

import android.app.Activity;
import android.util.Log;

import com.bralazo.common.callback.IJavaCallbackParm;
import com.bralazo.common.data.RefreshTokenData;
import com.bralazo.common.data.UserData;
import com.bralazo.config.Config;
import com.bralazo.network.HttpRequest;
import com.bralazo.sdk.LoginManager;
import com.bralazo.sdk.NetworkAPIErrorCodeMappings;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TokenApi {
    public static void RefreshToken(Activity activity, IJavaCallbackParm<RefreshTokenData> callback) {
        UserData user = LoginManager.getInstance().getLoginedUser();

        // With no logged-in user no request is sent, and the callback gets code 100 with an empty
        // message.
        if (user == null) {
            callback.Error(100, "");
            return;
        }

        // The header carries the first element of decodeTokenJson applied to the stored refresh
        // token's string form.
        String token = LoginManager.getInstance().decodeTokenJson(user.getRefreshToken())[0];

        Map body = new HashMap<>();
        body.put("app_id", Config.PlatformAppID);

        Map header = new HashMap<>();
        header.put("Refresh-Token", token);

        HttpRequest.postJson(Config.PlatformBaseUrl + "/auth/refreshToken", body, header, new HttpRequest.Callback() {
            @Override
            public void onSuccess(String response) {

                try {
                    JSONObject data = new JSONObject(response);

                    RefreshTokenData _data = new RefreshTokenData();
                    // If "access_token" is missing, optJSONObject yields null and this chained
                    // call throws. The catch below then reports ERROR_RESPONSE with a null
                    // message.
                    _data.token = data.optJSONObject("access_token").optString("token","");
                    // uid comes from the user captured before the request, not from the response.
                    _data.uid = user.getUid();
                    _data.expired_time = data.optJSONObject("access_token").optLong("expired_time", 0L);

                    callback.Finish(_data);
                } catch (Exception e) {
                    Log.e("LMDSDK", "Finish: ", e);
                    callback.Error(NetworkAPIErrorCodeMappings.ERROR_RESPONSE, null);
                }

            }

            @Override
            public void onError(Exception e) {
                // Any transport failure becomes ERROR_NETWORK; the exception itself is not passed
                // on.
                callback.Error(NetworkAPIErrorCodeMappings.ERROR_NETWORK, null);
            }
        });
    }
}
