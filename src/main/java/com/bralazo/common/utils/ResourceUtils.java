/*
 * Each getter wraps one Resources call. The three guarded forms catch only NotFoundException, log
 * the id under LMDSDK and return null, so callers must handle a null result.
 */
package com.bralazo.common.utils;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bralazo.common.log.Log;

/**
 * Resource lookups that log a missing id and give null (or the default) instead of throwing.
 */
public class ResourceUtils {
    public static String getString(Resources resources, int resId) {
        try {
            return resources.getString(resId);
        } catch (Resources.NotFoundException e) {
            Log.e("LMDSDK", "String not found: " + resId);
            return null;
        }
    }

    public static String getString(Resources resources, int resId, Object... formatArgs) {
        try {
            // formatArgs fill the string's format specifiers the way String.format does, and only
            // a missing id is caught.
            return resources.getString(resId, formatArgs);
        } catch (Resources.NotFoundException e) {
            Log.e("LMDSDK", "String not found: " + resId);
            return null;
        }
    }

    /**
     * This one needs no try: Resources.getText with a default returns def when the id is not
     * found, instead of throwing.
     */
    public static CharSequence getText(Resources resources, int resId, CharSequence def) {
        return resources.getText(resId, def);
    }

    public static Drawable getDrawable(Resources resources, int resId) {
        try {
            // Passing a null theme loads the drawable without resolving any theme attributes.
            return resources.getDrawable(resId, null);
        } catch (Resources.NotFoundException e) {
            Log.e("LMDSDK", "Drawable not found: " + resId);
            return null;
        }
    }
}
