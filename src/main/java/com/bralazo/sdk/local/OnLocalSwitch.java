/*
 * LocalizedTextView's Switcher implements this to resolve its text again after a language switch.
 */
package com.bralazo.sdk.local;

import java.util.Locale;

public interface OnLocalSwitch {
    void onLocalSwitched(Locale locale);
}
