/*
 * LMDSDK.AIHelp hands every registered one the activity and the support data.
 */
package com.bralazo.common.funcInterface.aihelp;

import android.app.Activity;

import com.bralazo.common.funcInterface.IEntity;

public interface IAIHelpProvider extends IEntity {
    void AIHelp(Activity activity, AIHelpData data);
}
