/*
 * Shows a web-based captcha inside a dialog and passes the outcome back through an
 * OnCaptchaRequestFinish callback. requestCaptcha moves itself onto the main thread if needed and
 * then shows TencentCaptchaDialog. The dialog shows a looping loading animation until the captcha
 * page first becomes visible. It exposes a JsBridge to the page as "CaptchaObj". The close button
 * dismisses the dialog and reports a null captcha with the interrupt flag set. A captchaEvent from
 * the page dismisses the dialog and reports the parsed Captcha with the interrupt flag cleared.
 */
package com.bralazo.sdk.global.ui.captcha;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.bralazo.common.log.Log;
import com.bralazo.common.utils.UiUtils;
import com.bralazo.sdk.global.captcha.Captcha;
import com.bralazo.sdk.global.captcha.CaptchaProvider;
import com.bralazo.sdk.global.captcha.OnCaptchaRequestFinish;
import com.bralazo.sdk.global.dialog.LmdDialog;
import com.bralazo.sdk.global.ui.JieLan2.R;

import org.json.JSONObject;

public class TencentCaptchaProvider implements CaptchaProvider {

    @Override
    public String getCaptchaType() {
        return "tencent";
    }

    @Override
    public void requestCaptcha(Activity activity, OnCaptchaRequestFinish onCaptchaRequestFinish) {
        // Dialogs and WebViews must be built on the main thread, so a call from any other thread
        // re-posts this same method through UiUtils and returns; the second pass then reaches the
        // dialog code below.
        if (Looper.myLooper() != Looper.getMainLooper()){
            Log.d("LMDSDK", "Request TencentCaptcha in UI thread.");
            UiUtils.runInUiThread(activity, () -> requestCaptcha(activity, onCaptchaRequestFinish));
            return;
        }
        Log.d("LMDSDK", "Show request TencentCaptcha dialog.");
        new TencentCaptchaDialog(activity, onCaptchaRequestFinish).show();
    }

    /**
     * Owns the WebView for one captcha request; both the close button and the JS bridge route
     * their result through the same stored callback after dismissing.
     */
    static class TencentCaptchaDialog extends LmdDialog {

        private final OnCaptchaRequestFinish mOnCaptchaRequestFinish;

        TencentCaptchaDialog(Context context, OnCaptchaRequestFinish onCaptchaRequestFinish) {
            super(context);
            mOnCaptchaRequestFinish = onCaptchaRequestFinish;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.lmd_sdk_tencent_captcha);
            View closeView = findViewById(R.id.ug_layout_tencent_captcha_closeIV);
            WebView captchaWB = findViewById(R.id.ug_layout_tencent_captchaWB);
            ImageView loadingIV = findViewById(R.id.ug_layout_tencent_captchaLoadingIV);
            loadingIV.setVisibility(View.VISIBLE);
            loadingIV.setImageResource(R.drawable.lmd_ui_loading);
            // The cast requires lmd_ui_loading to be an animation-list drawable; any other
            // drawable type throws ClassCastException here.
            AnimationDrawable loadingDrawable = (AnimationDrawable) loadingIV.getDrawable();
            loadingDrawable.start();
            Log.d("LMDSDK", "Request TencentCaptcha.");
            closeView.setOnClickListener(v -> {
                Log.d("LMDSDK", "User close TencentCaptcha view.");
                dismiss();
                if (mOnCaptchaRequestFinish != null) {
                    // A null captcha with isInterrupt true is how a user cancel is told apart from
                    // a finished or failed verification.
                    mOnCaptchaRequestFinish.onCaptchaRequestFinish(null, true);
                }
            });
            final WebSettings webSetting = captchaWB.getSettings();
            webSetting.setUseWideViewPort(true);
            webSetting.setLoadWithOverviewMode(true);
            // LOAD_NO_CACHE makes each dialog fetch the captcha page fresh.
            webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
            // The page can only reach the CaptchaObj bridge if JavaScript is enabled.
            webSetting.setJavaScriptEnabled(true);
            captchaWB.setWebChromeClient(new WebChromeClient() {

                @Override
                public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                    Log.d("LMDSDK", consoleMessage.message() + " -- From line " +
                            consoleMessage.lineNumber() + " of " + consoleMessage.sourceId());
                    // Returning true marks the message as handled, so only this log line records
                    // it.
                    return true;
                }
            });
            captchaWB.setWebViewClient(new WebViewClient(){
                @Override
                public void onPageCommitVisible(WebView view, String url) {
                    super.onPageCommitVisible(view, url);
                    // The loader stays up until the first frame of the page is drawn, not until
                    // the whole page finishes loading.
                    loadingIV.setVisibility(View.GONE);
                    loadingDrawable.stop();
                }
            });
            // The interface must be added before loadUrl, because a WebView only exposes a newly
            // added interface to pages loaded after the call.
            captchaWB.addJavascriptInterface(new JsBridge((captcha, isInterrupt) -> {
                dismiss();
                if (mOnCaptchaRequestFinish != null) {
                    mOnCaptchaRequestFinish.onCaptchaRequestFinish(captcha, isInterrupt);
                }
            }), "CaptchaObj");
            captchaWB.loadUrl("https://captcha-cdn.example/captacha/captacha.html");
            Log.d("LMDSDK", "Show tencent captcha dialog.");
        }
    }

    // Bridge exposed to the captcha page's JavaScript as "CaptchaObj".
    static class JsBridge {

        private final OnCaptchaRequestFinish mCallback;

        public JsBridge(OnCaptchaRequestFinish callback) {
            mCallback = callback;
        }

        /**
         * Called from the page's script to read the captcha app id it should use.
         */
        @JavascriptInterface
        public String getCaptchaId() {
            return "YOUR_CAPTCHA_APP_ID";
        }

        @JavascriptInterface
        public void captchaEvent(String arg) {
            Log.d("LMDSDK", "TencentCaptcha JS Callback." + arg + " " + (arg != null ? arg.length() : -1));
            JSONObject callback = null;
            Captcha res = null;
            try {
                if (arg != null) {
                    arg = arg.trim();
                }
                if (arg != null && !arg.isEmpty()) {
                    callback = new JSONObject(arg);
                }
                res = new Captcha();
                res.setCaptchaType("tencent");
                res.setParams(callback);
            } catch (Exception ex) {
                Log.e("LMDSDK", "Exception parse TencentCaptcha JS Callback." + arg);
                ex.printStackTrace();
            } finally {
                if (mCallback != null) {
                    mCallback.onCaptchaRequestFinish(res, false);
                }
            }
        }
    }
}
