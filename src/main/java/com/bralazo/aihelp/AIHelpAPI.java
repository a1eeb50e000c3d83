/*
 * Wraps the AIHelp customer support SDK behind the program's init, support and logout provider
 * interfaces. Init starts the SDK, and the asynchronous INITIALIZATION event sets inited; AIHelp
 * refuses to open until that happens. Opening with a real user ID logs that user in, first logging
 * out a different user who is already logged in. OpenInternal then pushes the user info and shows
 * the entrance. The inited, logined and uid fields are shared by these calls and the SDK
 * listeners.
 */
package com.bralazo.aihelp;

import android.app.Activity;
import android.util.Log;

import com.bralazo.common.callback.IJavaCallback;
import com.bralazo.common.funcInterface.IInitProvider;
import com.bralazo.common.funcInterface.ILogoutEventProvider;
import com.bralazo.common.funcInterface.aihelp.AIHelpData;
import com.bralazo.common.funcInterface.aihelp.IAIHelpProvider;

import net.aihelp.config.UserConfig;
import net.aihelp.event.Acknowledgment;
import net.aihelp.event.AsyncEventListener;
import net.aihelp.event.EventType;
import net.aihelp.init.AIHelpSupport;

import org.json.JSONException;
import org.json.JSONObject;

public class AIHelpAPI implements IInitProvider, IAIHelpProvider, ILogoutEventProvider {
    /**
     * ID of the user last logged in to AIHelp; AIHelp compares it with the incoming ID to detect a
     * switch of user.
     */
    private String uid;
    private boolean inited = false;
    private boolean logined = false;

    @Override
    public void Init(Activity activity, boolean codeless, IJavaCallback callback) {
        // The caller's callback finishes at once, before the SDK reports whether initialization
        // worked.
        callback.Finish();

        AIHelpSupport.enableLogging(true);
        AIHelpSupport.initialize(activity, Config.domain, Config.appID, Config.language);
        AIHelpSupport.registerAsyncEventListener(EventType.INITIALIZATION, new AsyncEventListener() {
            @Override
            public void onAsyncEventReceived(String dataJsonString, Acknowledgment acknowledgment) {
                Log.d("LMDSDK", "AI Help registerAsyncEventListener: " + dataJsonString);

                try {
                    JSONObject dataJson = new JSONObject(dataJsonString);
                    boolean succeed = dataJson.optBoolean("isSuccess", false);
                    // A missing isSuccess key counts as failure, which leaves AIHelp disabled.
                    inited = succeed;
                } catch (JSONException e) {
                    Log.d("AIHelpSupport", "onAsyncEventReceived: " + e);
                }
            }
        });
    }

    @Override
    public void AIHelp(Activity activity, AIHelpData data) {
        if (!inited) {
            Log.d("AIHelpSupport", "Open: uninitialized");
            return;
        }

        // A null, empty or "0" user ID shows the entrance with no AIHelp login. The null test
        // comes first, so equals is never called on null.
        if (data.userID == null || data.userID.equals("0") || data.userID.isEmpty()) {
            AIHelpSupport.show(Config.entranceID);
            return;
        }

        // Only a logged-in session with a different ID is logged out; the new ID then takes the
        // login path below.
        if (logined && !data.userID.equals(uid)) {
            uid = data.userID;

            // 切换用户需要先登出
            AIHelpSupport.logout();
            logined = false;
            Log.d("AIHelpSupport", "Open: User identity change");
        }

        if (logined) {
            OpenInternal(data);
        } else {
            // The USER_LOGIN listener is registered before login is called. OpenInternal runs on
            // every event but shows the entrance only when code was 1.
            AIHelpSupport.registerAsyncEventListener(EventType.USER_LOGIN, new AsyncEventListener() {
                @Override
                public void onAsyncEventReceived(String dataJsonString, Acknowledgment acknowledgment) {
                    Log.d("LMDSDK", "AI Help registerAsyncEventListener: " + dataJsonString);

                    try {
                        JSONObject dataJson = new JSONObject(dataJsonString);
                        int code = dataJson.optInt("code", 0);
                        logined = (code == 1);
                        OpenInternal(data);
                    } catch (JSONException e) {
                        Log.d("AIHelpSupport", "onAsyncEventReceived: " + e);
                    }
                }
            });

            AIHelpSupport.login(data.userID);
        }
    }

    private void OpenInternal(AIHelpData data) {
        if (!logined) {
            Log.d("AIHelpSupport", "OpenInternal: Not logged in");
            return;
        }

        uid = data.userID;

        // User name, server ID and tags from the same data are sent on every open.
        AIHelpSupport.updateUserInfo(
                new UserConfig.Builder()
                        .setUserName(data.userName)
                        .setServerId(data.serverID)
                        .setUserTags(data.userTag)
                        .build()
        );
        AIHelpSupport.show(Config.entranceID);
    }

    @Override
    public void Logout(Activity activity) {
        // The SDK logout is sent only for an active login, but the flag is cleared in every case,
        // so the next AIHelp call logs in again.
        if (logined) {
            AIHelpSupport.logout();
        }
        logined = false;
    }
}
