/*
 * Sign-in and token refresh tests against a PlatformServer on a local port, reached by pointing
 * Config.PlatformBaseUrl at it before each test. Each call passes an Answer, and Host.until waits
 * until it is filled. A listener registered in LMDSDK.entities records every user change, and the
 * current user is cleared first so each test starts signed out.
 */
package com.bralazo.common.api.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.bralazo.common.callback.IJavaCallbackParm;
import com.bralazo.common.data.AccountCallbackData;
import com.bralazo.common.data.RefreshTokenData;
import com.bralazo.common.data.UserData;
import com.bralazo.common.funcInterface.event.ILoginUserChange;
import com.bralazo.config.Config;
import com.bralazo.sdk.LMDSDK;
import com.bralazo.sdk.LoginManager;
import com.bralazo.sdk.NetworkAPIErrorCodeMappings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import platform.PlatformServer;
import support.Host;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private final Activity activity = Host.start();
    private final List<UserData> changes = new ArrayList<>();
    private final ILoginUserChange listener = (a, user) -> changes.add(user);
    private PlatformServer server;

    /** Holds what a callback answered: its result, or its error code and message. */
    static class Answer<T> implements IJavaCallbackParm<T> {
        /**
         * done is volatile and written after the result or error fields, so a thread that sees it
         * true also sees them.
         */
        volatile boolean done;
        T result;
        int code;
        String msg;

        public void Finish(T result) {
            this.result = result;
            done = true;
        }

        public void Error(int code, String msg) {
            this.code = code;
            this.msg = msg;
            done = true;
        }
    }

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, read back through getPort.
        server = new PlatformServer(0);
        Config.PlatformBaseUrl = "http://localhost:" + server.getPort();
        LMDSDK.entities.getEntityList().add(listener);
        LoginManager.getInstance().currLoginedUser = null;
    }

    @After
    public void stopServer() {
        server.stop();
        // Removing the listener keeps later tests from adding to this test's list.
        LMDSDK.entities.getEntityList().remove(listener);
    }

    private Answer<AccountCallbackData> signIn(String channel, Object loginData) {
        Answer<AccountCallbackData> answer = new Answer<>();
        LoginApi.signInWithChannel(activity, channel, loginData, answer);
        Host.until(() -> answer.done);
        return answer;
    }

    private Answer<RefreshTokenData> refresh() {
        Answer<RefreshTokenData> answer = new Answer<>();
        TokenApi.RefreshToken(activity, answer);
        Host.until(() -> answer.done);
        return answer;
    }

    @Test
    public void signInMakesTheUserCurrentAndSavedAndARefreshGivesANewToken() {
        // A first sign-in makes the user current, saves its uid in the "LmdUser" preferences,
        // reports one user change and sends the 20006 registration notice to Unity; with no legacy
        // fields sent, no legacy data comes back.
        Answer<AccountCallbackData> first = signIn("wechat", Map.of("code", "c1"));
        UserData user = LoginManager.getInstance().getLoginedUser();
        assertEquals(user.getUid(), first.result.uid);
        assertEquals(user.assessToken().getToken(), first.result.token);
        assertFalse(first.result.token.isEmpty());
        assertNull(first.result.legacyUserData);
        assertEquals(user.getUid(), activity.getSharedPreferences("LmdUser", Context.MODE_PRIVATE).getString("uid", null));
        assertEquals(List.of(user), changes);
        assertTrue(Host.log("Unity").contains("CSharpLifeCycle.LMDChannelNotify({\"code\":20006,\"msg\":\"LMD_Register_Complete\"})"));

        // Refreshing keeps the uid but gives a different token with a positive expiry.
        Answer<RefreshTokenData> refreshed = refresh();
        assertEquals(user.getUid(), refreshed.result.uid);
        assertNotEquals(first.result.token, refreshed.result.token);
        assertTrue(refreshed.result.expired_time > 0);
    }

    @Test
    public void anExistingUserIsNotRegisteredAgainAndLegacyDataComesBack() {
        Map<String, String> data = Map.of("code", "c2", "legacy_user_id", "old7", "legacy_user_type", "guest");
        String uid = signIn("qq", data).result.uid;
        // Counted so the repeat sign-in can be shown to send no new Unity message, that is, no
        // second registration.
        int notifies = Host.log("Unity").size();

        Answer<AccountCallbackData> again = signIn("qq", data);
        assertEquals(uid, again.result.uid);
        assertEquals(notifies, Host.log("Unity").size());
        // The legacy id and type sent with the login come back on the repeat sign-in.
        assertEquals("old7", again.result.legacyUserData.userID);
        assertEquals("guest", again.result.legacyUserData.userType);
    }

    @Test
    public void aServerErrorReachesTheCallerMapped() {
        // An empty channel gets the server's error, passed on as 31 with its message, and leaves
        // no user signed in.
        Answer<AccountCallbackData> answer = signIn("", Map.of("code", "c3"));
        assertEquals(31, answer.code);
        assertEquals("param error", answer.msg);
        assertNull(LoginManager.getInstance().getLoginedUser());
    }

    @Test
    public void loginErrorCodesKeepNamedCodesAndMapTheRest() {
        // Codes 17, 1003 and 4052 pass through unchanged; others, such as 8 and -1, become 116.
        assertEquals(17, NetworkAPIErrorCodeMappings.LoginErrorCode(17));
        assertEquals(1003, NetworkAPIErrorCodeMappings.LoginErrorCode(1003));
        assertEquals(4052, NetworkAPIErrorCodeMappings.LoginErrorCode(4052));
        assertEquals(116, NetworkAPIErrorCodeMappings.LoginErrorCode(8));
        assertEquals(116, NetworkAPIErrorCodeMappings.LoginErrorCode(-1));
    }

    @Test
    public void refreshWithoutAUserFailsWith100() {
        assertEquals(100, refresh().code);
    }

    @Test
    public void anUnknownRefreshTokenIsAnUnreadableReply() {
        // A refresh token the server never issued comes back as 4999, which the test name calls an
        // unreadable reply.
        UserData user = new UserData();
        user.setUid("u1");
        user.setRefreshToken("{\"token\":\"forged\",\"expired_time\":1}");
        LoginManager.getInstance().currLoginedUser = user;
        assertEquals(4999, refresh().code);
    }

    @Test
    public void aDeadServerIsANetworkFailure() {
        // With the server stopped both calls fail with 4052; refresh gets a user first because
        // without one it fails with 100 instead.
        server.stop();
        assertEquals(4052, signIn("wechat", Map.of("code", "c4")).code);
        LoginManager.getInstance().currLoginedUser = new UserData();
        assertEquals(4052, refresh().code);
    }

    @Test
    public void decodeTokenJsonGivesTheTokenFirstAndDoesNotThrowOnEmptyText() {
        // The token sits at index 0 of the decoded array, and empty text gives an empty token
        // rather than an exception.
        assertEquals("t", LoginManager.getInstance().decodeTokenJson("{\"token\":\"t\",\"expired_time\":5}")[0]);
        assertEquals("", LoginManager.getInstance().decodeTokenJson("")[0]);
    }
}
