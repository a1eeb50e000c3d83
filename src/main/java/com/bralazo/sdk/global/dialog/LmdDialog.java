/*
 * A plain Dialog subclass; its look comes from the given context's theme.
 */
package com.bralazo.sdk.global.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * The SDK's dialog base.
 */
public class LmdDialog extends Dialog {
    public LmdDialog(Context context) {
        super(context);
    }
}
