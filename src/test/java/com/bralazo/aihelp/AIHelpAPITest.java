/*
 * Tests that the support window opens only after init and that LMDSDK.AIHelp logs in, updates and
 * shows for each real user, logging out the previous one, compared against the lines
 * Host.log("AIHelp") collects.
 */
package com.bralazo.aihelp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.bralazo.common.callback.IJavaCallback;
import com.bralazo.common.funcInterface.aihelp.AIHelpData;
import com.bralazo.sdk.InitManager;
import com.bralazo.sdk.LMDSDK;
import com.bralazo.sdk.LoginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import support.Host;

@RunWith(RobolectricTestRunner.class)
public class AIHelpAPITest {
    private final Activity activity = Host.start();

    /**
     * Init's outcome is ignored; these tests only read the log.
     */
    private static final IJavaCallback IGNORE = new IJavaCallback() {
        public void Finish() {
        }

        public void Error(int code, String error_msg) {
        }
    };

    private static AIHelpData user(String id) {
        AIHelpData data = new AIHelpData();
        data.userID = id;
        data.userName = "Ann";
        data.serverID = "s1";
        data.userTag = "vip";
        return data;
    }

    @Test
    public void theSdkOpensSupportForEachUserAndLogsOut() {
        // Initialises, logs out any user an earlier call left, and clears the log so only the
        // calls below are compared.
        InitManager.Init(activity, true, IGNORE);
        LoginManager.getInstance().Logout(activity);
        ShadowLog.clear();

        // ID "0" opens support anonymously with no login; moving from u1 to u2 logs u1 out first.
        LMDSDK.AIHelp(activity, user("0"));
        LMDSDK.AIHelp(activity, user("u1"));
        LMDSDK.AIHelp(activity, user("u2"));
        LoginManager.getInstance().Logout(activity);

        assertEquals(List.of(
                "show E001 for anonymous",
                "login u1",
                "updateUserInfo u1: name=Ann, server=s1, tags=vip",
                "show E001 for u1 (name=Ann, server=s1, tags=vip)",
                "logout u1",
                "login u2",
                "updateUserInfo u2: name=Ann, server=s1, tags=vip",
                "show E001 for u2 (name=Ann, server=s1, tags=vip)",
                "logout u2"), Host.log("AIHelp"));
    }

    @Test
    public void nothingOpensBeforeInit() {
        // A fresh AIHelpAPI ignores AIHelp before its own Init, so exactly one show line appears.
        AIHelpAPI api = new AIHelpAPI();
        api.AIHelp(activity, user("0"));
        api.Init(activity, true, IGNORE);
        api.AIHelp(activity, user("0"));
        assertEquals("show E001 for anonymous", Host.log("AIHelp").get(Host.log("AIHelp").size() - 1));
        assertEquals(1, Host.log("AIHelp").stream().filter(m -> m.startsWith("show")).count());
    }
}
