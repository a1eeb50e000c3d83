/*
 * Thin static wrappers over android.util.Log, so SDK code writes through one class; the Throwable
 * overload fixes the tag to LMDSDK.
 */
package com.bralazo.common.log;

/**
 * The SDK's log, written through android.util.Log.
 */
public class Log {
    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        android.util.Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }

    public static void e(Throwable throwable) {
        // String.valueOf turns a null message into the text "null", and the stack trace is logged
        // with it.
        android.util.Log.e("LMDSDK", String.valueOf(throwable.getMessage()), throwable);
    }
}
