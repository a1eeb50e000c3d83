/*
 * Resolves the launcher intent to the activity its alias targets and builds that activity through
 * its full start-up. It then initialises the SDK with a callback that prints the outcome and runs
 * the work posted to the main thread. It ends by checking that GameActivity reports the started
 * activity as its current one.
 */
package com.xzz.plugins.ui;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.bralazo.common.callback.IJavaCallback;
import com.bralazo.sdk.InitManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start (README): Android launches the activity behind the app's launcher alias, then this class plays the
 * Unity engine's part at start, initialising the SDK, and prints what comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
    @Test
    public void start() throws Exception {
        // Routes Android log output to standard out so the SDK's logging shows in the run.
        ShadowLog.stream = System.out;
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch component is an activity alias with no class of its own, so the real activity
        // is read from targetActivity.
        String target = app.getPackageManager().getActivityInfo(launch.getComponent(), 0).targetActivity;
        Activity activity = Robolectric.buildActivity(
                Class.forName(target).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Started " + activity.getClass().getName());

        InitManager.Init(activity, true, new IJavaCallback() {
            @Override
            public void Finish() {
                System.out.println("SDK init: Finish");
            }

            @Override
            public void Error(int code, String error_msg) {
                System.out.println("SDK init: Error " + code + " " + error_msg);
            }
        });
        // Runs what init posted to the main thread before the identity check below.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(activity, GameActivity.activity());
    }
}
