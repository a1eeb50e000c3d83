package com.bralazo.common.utils;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

public class UiUtils {
    public static void runInUiThread(Activity activity, Runnable runnable) {
        activity.runOnUiThread(runnable);
    }

    /**
     * Sets the text of a TextView; other views have no text and are left as they are.
     */
    public static void setText(View view, CharSequence text) {
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }
}
