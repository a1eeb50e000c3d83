/*
 * Signs a user in through a login channel by posting the login payload, platform app id, tracking
 * entities, two OAID values and device data to "/auth/signInWithChannel". On success the response
 * becomes a UserData that is installed on LoginManager and saved through UserStore before the
 * caller's callback runs. ILoginUserChange listeners hear about the new user only after that
 * callback returns. On failure the callback gets the server code mapped through
 * NetworkAPIErrorCodeMappings.LoginErrorCode. Each OAID lookup picks a registered IGetOAIDProvider
 * by its exact class name.
 */
package com.bralazo.common.api.impl;

import android.app.Activity;
import android.os.Build;

import com.google.gson.Gson;
import com.bralazo.common.api.ApiRequest;
import com.bralazo.common.callback.IEach;
import com.bralazo.common.callback.IJavaCallbackParm;
import com.bralazo.common.data.AccountCallbackData;
import com.bralazo.common.data.CancellationData;
import com.bralazo.common.data.DeviceData;
import com.bralazo.common.data.LegacyUserData;
import com.bralazo.common.data.UserData;
import com.bralazo.common.funcInterface.IGetOAIDProvider;
import com.bralazo.common.funcInterface.event.ILoginUserChange;
import com.bralazo.common.log.Log;
import com.bralazo.common.store.UserStore;
import com.bralazo.common.utils.Utils;
import com.bralazo.config.Config;
import com.bralazo.sdk.CSharpLifeCycle;
import com.bralazo.sdk.LMDSDK;
import com.bralazo.sdk.LoginManager;
import com.bralazo.sdk.NetworkAPIErrorCodeMappings;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginApi {
    public static void signInWithChannel(Activity activity, String channelID, Object loginData, IJavaCallbackParm<AccountCallbackData> callback) {
        // loginData goes through Gson and then org.json so that any serializable object is sent as
        // a nested JSON object. A JSONException here escapes as a RuntimeException on the caller's
        // thread, before any request is made.
        String data = new Gson().toJson(loginData);
        JSONObject dataJson;

        try {
            dataJson = new JSONObject(data);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        new ApiRequest.Builder("/auth/signInWithChannel")
                .addParam("app_id", Config.PlatformAppID)
                .addParam("channel", channelID)
                .addParam("data", dataJson)
                .addParam("track_params", LMDSDK.GetJsonArrayTrackEntities())
                .addParam("oaid", GetBaseOAID(activity))
                .addParam("oaid2", GetOAID(activity, "com.bralazo.flayoneoaid.OAIDAPI"))
                .addParam("device", GetDeviceData())
                .build()
                .execute_Queue(0, activity, new IJavaCallbackParm<JSONObject>() {
                    @Override
                    public void Finish(JSONObject result) {
                        Log.d("LMDSDK", "网络请求回调： " + result);
                        // Missing response fields fall back to defaults: empty strings for ids and
                        // tokens, false for is_real, 0 for the two times, and a null from
                        // optJSONObject when "cancellation" is absent.
                        UserData userData = new UserData();

                        userData.setUid(result.optString("user_id", ""));
                        userData.setToken(result.optString("access_token", ""));
                        userData.setRefreshToken(result.optString("refresh_token", ""));
                        userData.setIsRealName(result.optBoolean("is_real", false));
                        userData.setPlayTime(result.optLong("play_time", 0));
                        userData.setServerTime(result.optLong("server_time", 0));
                        userData.setCancellation(Utils.runIfNotNull(result.optJSONObject("cancellation"), CancellationData::new));

                        // The user is made current and saved before callback.Finish, so code
                        // reacting to the callback already sees it through LoginManager.
                        LoginManager.getInstance().currLoginedUser = userData;
                        UserStore.getInstance().saveLoginedUser(activity, LoginManager.getInstance().currLoginedUser);

                        AccountCallbackData callbackData = new AccountCallbackData();

                        callbackData.uid = result.optString("user_id", "");
                        // The caller gets the first element of decodeTokenJson on the raw
                        // access_token string, not the Token object stored in userData.
                        callbackData.token = LoginManager.getInstance().decodeTokenJson(
                                result.optString("access_token", ""))[0];

                        boolean isNew = result.optBoolean("is_new", false);

                        // 解析旧版用户数据
                        HandleLegacyUserData(callbackData, result);

                        // Only is_new true triggers register tracking and the channel
                        // notification; a missing flag counts as an existing user.
                        if (isNew) {
                            LMDSDK.TrackRegister(userData.getUid());

                            CSharpLifeCycle.LMDChannelNotify(20006, "LMD_Register_Complete");
                        }

                        // 上报玩家登录
                        LMDSDK.GameReportLogin(callbackData.uid);

                        callback.Finish(callbackData);

                        // 广播登录事件，通知用户登录状态发生变化
                        LMDSDK.EntitiesEachCallback(ILoginUserChange.class, it -> {
                            // Runs after the caller's callback, and each listener receives the
                            // same UserData instance that was stored.
                            it.onLoginUserChanged(activity, userData);
                        });
                    }

                    @Override
                    public void Error(final int code, final String msg) {
                        Log.d("LMDSDK", "网络请求出错，code： " + code);
                        callback.Error(NetworkAPIErrorCodeMappings.LoginErrorCode(code), msg);
                    }
                });
    }

    /**
     * Attaches legacy account info only when both legacy_user_id and legacy_user_type are
     * non-empty; for example, id "42" with type "" leaves callbackData.legacyUserData as it was.
     */
    private static void HandleLegacyUserData(AccountCallbackData callbackData, JSONObject loginResponse) {
        String userID = loginResponse.optString("legacy_user_id", "");
        String userType = loginResponse.optString("legacy_user_type", "");

        if (!userID.isEmpty() && !userType.isEmpty()) {
            callbackData.legacyUserData = new LegacyUserData();
            callbackData.legacyUserData.userID = userID;
            callbackData.legacyUserData.userType = userType;
        }
    }

    /**
     * Tries the SolarEngine provider first and falls back to MsaOaidEngine only when the first
     * lookup returned the "not find" marker, compared case-insensitively. If neither provider
     * matches, the marker itself is sent as the oaid value.
     */
    private static String GetBaseOAID(Activity activity) {
        String oaid = GetOAID(activity, "com.bralazo.analysis.SolarEngine");
        if (oaid.equalsIgnoreCase("not find")) {
            oaid = GetOAID(activity, "com.bralazo.msa.MsaOaidEngine");
        }
        return oaid;
    }

    private static String GetOAID(Activity activity, String typeName) {
        // The single-element array lets the anonymous IEach write the result. It stays "not find"
        // unless a matching provider is visited, and a later match overwrites an earlier one.
        String[] oaid = {"not find"};

        LMDSDK.EntitiesEachCallback(IGetOAIDProvider.class, new IEach<IGetOAIDProvider>() {
            @Override
            public void Item(IGetOAIDProvider item) {
                // Class.getTypeName exists only from API level 26, so on older devices nothing
                // matches and the lookup returns "not find".
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                        item.getClass().getTypeName().equals(typeName)) {
                    oaid[0] = item.GetOAID(activity);
                }
            }
        });

        return oaid[0];
    }

    /**
     * Returns the SDK's DeviceData converted to a JSONObject via Gson. It returns null both when
     * there is no device data and when the JSON cannot be parsed.
     */
    private static JSONObject GetDeviceData() {
        String deviceJson;
        DeviceData device = LMDSDK.GetDeviceData();

        if (device == null) {
            // 无设备信息时返回 null
            return null;
        }

        try {
            deviceJson = new Gson().toJson(device);
            return new JSONObject(deviceJson);
        } catch (JSONException ignored) {
        }
        return null;
    }
}
