package com.bralazo.sdk.local;

import android.content.res.Resources;

/**
 * Gives a text from the resources of the current SDK language.
 */
public interface LocalizedTextResolver {
    CharSequence onResolveText(Resources resources);
}
