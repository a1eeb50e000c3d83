/*
 * Checks the captcha provider's dialog from the request to the answer. Setup asks for a captcha
 * from a separate thread and waits until the dialog shows. Each test then drives one of three
 * things: the page's loading, the close view, or the page's JavaScript bridge. Every answer the
 * provider gives is recorded as a pair of the captcha and the interrupted flag, so tests read
 * results by index in the order they came.
 */
package com.bralazo.sdk.global.ui.captcha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.bralazo.sdk.global.captcha.Captcha;
import com.bralazo.sdk.global.ui.JieLan2.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import support.Host;

@RunWith(RobolectricTestRunner.class)
public class TencentCaptchaProviderTest {
    private final Activity activity = Host.start();
    /**
     * Each entry is {captcha, isInterrupt} in arrival order, so a second answer in one test lands
     * at index 1.
     */
    private final List<Object[]> answers = new ArrayList<>();
    private Dialog dialog;
    private WebView webView;

    /** Requests the captcha off the main thread, as the SDK may, and finds its dialog. */
    @Before
    public void request() throws Exception {
        Thread caller = new Thread(() -> new TencentCaptchaProvider().requestCaptcha(activity,
                (captcha, isInterrupt) -> answers.add(new Object[]{captcha, isInterrupt})));
        caller.start();
        // Joining first means requestCaptcha has returned; the dialog itself may still be waiting
        // on the main looper, which Host.until idles until a dialog exists.
        caller.join();
        Host.until(() -> ShadowDialog.getLatestDialog() != null);
        dialog = ShadowDialog.getLatestDialog();
        webView = dialog.findViewById(R.id.ug_layout_tencent_captchaWB);
    }

    private TencentCaptchaProvider.JsBridge page() {
        // This is the object the provider registered on the WebView under "CaptchaObj"; calling
        // its methods plays what the page's script would call.
        return (TencentCaptchaProvider.JsBridge) shadowOf(webView).getJavascriptInterface("CaptchaObj");
    }

    @Test
    public void theDialogLoadsTheCaptchaPageWhileTheLoadingAnimationRuns() {
        assertTrue(dialog.isShowing());
        ShadowWebView web = shadowOf(webView);
        assertEquals("https://captcha-cdn.example/captacha/captacha.html", web.getLastLoadedUrl());
        assertEquals("YOUR_CAPTCHA_APP_ID", page().getCaptchaId());
        ImageView loading = dialog.findViewById(R.id.ug_layout_tencent_captchaLoadingIV);
        assertTrue(((AnimationDrawable) loading.getDrawable()).isRunning());

        // The loading animation stops only when the client hears the page commit; before this call
        // it is running, as asserted above.
        web.getWebViewClient().onPageCommitVisible(webView, web.getLastLoadedUrl());
        assertEquals(View.GONE, loading.getVisibility());
        assertFalse(((AnimationDrawable) loading.getDrawable()).isRunning());
    }

    @Test
    public void theCloseViewAnswersInterrupted() {
        dialog.findViewById(R.id.ug_layout_tencent_captcha_closeIV).performClick();
        assertFalse(dialog.isShowing());
        // Closing gives exactly one answer: no captcha, with the interrupted flag true.
        assertEquals(1, answers.size());
        assertNull(answers.get(0)[0]);
        assertEquals(true, answers.get(0)[1]);
    }

    @Test
    public void thePageResultAnswersATencentCaptcha() {
        // A ret of 0 with ticket and randstr should become a Captcha carrying both values as
        // params.
        page().captchaEvent("{\"ret\":0,\"ticket\":\"t1\",\"randstr\":\"r1\"}");
        assertFalse(dialog.isShowing());
        Captcha captcha = (Captcha) answers.get(0)[0];
        assertEquals("tencent", captcha.getCaptchaType());
        assertEquals("t1", captcha.getParams().optString("ticket"));
        assertEquals("r1", captcha.getParams().optString("randstr"));
        assertEquals(false, answers.get(0)[1]);
    }

    @Test
    public void blankTextGivesNoParamsAndBadJsonNoCaptcha() {
        // Blank text still yields a Captcha, but with null params, while malformed JSON yields no
        // captcha and is not counted as interrupted.
        page().captchaEvent("  ");
        assertNull(((Captcha) answers.get(0)[0]).getParams());
        page().captchaEvent("{bad");
        assertNull(answers.get(1)[0]);
        assertEquals(false, answers.get(1)[1]);
    }
}
