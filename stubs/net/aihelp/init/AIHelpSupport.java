/*
 * Stand-in for the AIHelp support service (its 5.x API is not served). It opens no support UI:
 * it reports the INITIALIZATION and USER_LOGIN events to the registered listeners and logs under
 * the tag "AIHelp" what would be shown, and for whom.
 */
package net.aihelp.init;

import android.content.Context;
import android.util.Log;

import net.aihelp.config.UserConfig;
import net.aihelp.event.AsyncEventListener;
import net.aihelp.event.EventType;

import java.util.EnumMap;
import java.util.Map;

public class AIHelpSupport {
    private static final Map<EventType, AsyncEventListener> listeners = new EnumMap<>(EventType.class);
    private static String initialization;
    private static String userId;
    private static UserConfig userConfig;
    private static boolean logging;

    public static void enableLogging(boolean enable) {
        logging = enable;
    }

    /**
     * Succeeds when a domain and an app id are given; the INITIALIZATION event reaches its
     * listener now or when one registers.
     */
    public static void initialize(Context context, String domain, String appId, String language) {
        boolean success = domain != null && !domain.isEmpty() && appId != null && !appId.isEmpty();
        initialization = "{\"isSuccess\":" + success + "}";
        log("initialize " + domain + " " + appId + " " + language + ": " + success);
        report(EventType.INITIALIZATION, initialization);
    }

    public static void registerAsyncEventListener(EventType eventType, AsyncEventListener listener) {
        listeners.put(eventType, listener);
        if (eventType == EventType.INITIALIZATION && initialization != null) {
            report(eventType, initialization);
        }
    }

    public static void login(String userId) {
        AIHelpSupport.userId = userId;
        userConfig = null;
        log("login " + userId);
        report(EventType.USER_LOGIN, "{\"code\":1,\"message\":\"login " + userId + "\"}");
    }

    public static void logout() {
        log("logout " + userId);
        userId = null;
        userConfig = null;
    }

    public static void updateUserInfo(UserConfig config) {
        userConfig = config;
        log("updateUserInfo " + userId + ": " + config);
    }

    public static void show(String entranceId) {
        log("show " + entranceId + " for " + (userId != null ? userId + " (" + userConfig + ")" : "anonymous"));
    }

    private static void report(EventType eventType, String json) {
        AsyncEventListener listener = listeners.get(eventType);
        if (listener != null) {
            listener.onAsyncEventReceived(json, null);
        }
    }

    private static void log(String message) {
        if (logging) {
            Log.i("AIHelp", message);
        }
    }
}
