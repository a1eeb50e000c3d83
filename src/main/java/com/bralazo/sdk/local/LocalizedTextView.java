package com.bralazo.sdk.local;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * A TextView whose text is resolved again on each SDK language switch.
 */
public class LocalizedTextView extends TextView implements LocalizedObject {

    private LocalizedTextResolver mResolver;

    public LocalizedTextView(Context context) {
        super(context);
    }

    /**
     * Shows the resolver's text now and after every switch; null stops following the language.
     */
    public void setLocalText(LocalizedTextResolver resolver) {
        mResolver = resolver;
        Localized.setLocalContent(this, resolver != null ? new Switcher(this) : null, true);
    }

    private void resolveText() {
        Resources resources = Localized.getResources(getContext());
        setText(mResolver != null && resources != null ? mResolver.onResolveText(resources) : null);
    }

    /**
     * Holds the view weakly, so the listener map's weak key can still be collected.
     */
    private static class Switcher implements OnLocalSwitch {
        private final WeakReference<LocalizedTextView> mView;

        Switcher(LocalizedTextView view) {
            mView = new WeakReference<>(view);
        }

        @Override
        public void onLocalSwitched(Locale locale) {
            LocalizedTextView view = mView.get();
            if (view != null) {
                view.resolveText();
            }
        }
    }
}
