/*
 * Static helpers that resolve strings, text and drawables through LanguageManager's SDK Resources,
 * or through a Context's Resources when the manager has none yet. They also register or unregister
 * LocalizedObject listeners for locale switches.
 */
package com.bralazo.sdk.local;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bralazo.common.log.Log;
import com.bralazo.common.utils.ResourceUtils;
import com.bralazo.common.utils.UiUtils;
import com.bralazo.common.utils.Utils;

public final class Localized {

    public static void setLocalContent(LocalizedObject object, OnLocalSwitch ols) {
        setLocalContent(object, ols, false);
    }

    /**
     * Passing a null listener unregisters the object. With switchImmediately set, the listener
     * also runs at once with the current SDK locale, which is null before the manager is
     * initialised.
     */
    public static void setLocalContent(LocalizedObject object, OnLocalSwitch ols, boolean switchImmediately) {
        if (object == null) return;
        if (ols != null) {
            LanguageManager.getInstance().putListener(object, ols);
            if (switchImmediately) {
                ols.onLocalSwitched(LanguageManager.getInstance().getCurrentLocale());
            }
        } else {
            LanguageManager.getInstance().removeListener(object);
        }
    }

    public static void setLocalText(View view, LocalizedTextResolver localizedTextResolver) {
        if (view == null) return;
        // A LocalizedTextView handles the resolver itself. Any other view gets the text resolved
        // once here and is not updated on later language switches.
        if (view instanceof LocalizedTextView) {
            ((LocalizedTextView) view).setLocalText(localizedTextResolver);
        } else {
            Resources resources = LanguageManager.getInstance().getLocalResources();
            Log.e("LMDSDK", "Error set local text while view not LocalizedTextView." + view);
            UiUtils.setText(view, localizedTextResolver != null ? localizedTextResolver.onResolveText(
                    resources != null ? resources : view.getResources()) : null);
        }
    }

    public static Resources getResources(Context context) {
        Resources resources = LanguageManager.getInstance().getLocalResources();
        // Lookup order is the SDK Resources, then the context's Resources, then null when both are
        // missing.
        return resources != null ? resources : context != null ? context.getResources() : null;
    }

    public static String getString(Context context, int resId, Object... formatArgs){
        return Utils.runIfNotNull(
                getResources(context), res -> ResourceUtils.getString(res, resId, formatArgs));
    }

    public static String getString(Context context, int resId){
        return Utils.runIfNotNull(
                getResources(context), res -> ResourceUtils.getString(res, resId));
    }

    public static CharSequence getText(Context context, int resId, CharSequence def){
        return Utils.runIfNotNull(
                getResources(context), res -> ResourceUtils.getText(res, resId, def));
    }

    public static CharSequence getText(Context context, int resId){
        return Utils.runIfNotNull(
                getResources(context), res -> ResourceUtils.getText(res, resId, null));
    }

    public static Drawable getDrawable(Context context, int resId){
        return Utils.runIfNotNull(
                getResources(context), res -> ResourceUtils.getDrawable(res, resId));
    }
}
