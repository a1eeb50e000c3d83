/*
 * Runs start-up in three stages in a fixed order: before-init providers, then init providers, then
 * after-init providers, each list taken from LMDSDK.GetEntities. Every provider in a stage is
 * started in turn and reports back through its own callback. The next stage begins only when the
 * count of Finish calls equals that stage's provider count, and the caller's callback gets Finish
 * after the last stage. A stage with no providers passes straight on to the next. The counter,
 * error flag and lock are static, shared by all stages and reset as each stage starts.
 */
package com.bralazo.sdk;

import android.app.Activity;

import com.bralazo.common.callback.IJavaCallback;
import com.bralazo.common.funcInterface.IAfterInitProvider;
import com.bralazo.common.funcInterface.IBeforeInitProvider;
import com.bralazo.common.funcInterface.IInitProvider;
import com.bralazo.common.log.Log;

import java.util.ArrayList;

public class InitManager {

    /**
     * Guards initCounter and initError, because provider callbacks may arrive on other threads.
     */
    final private static Object lock=new Object();

    /**
     * Counts Finish calls in the current stage, and must be zeroed per stage because the previous
     * stage left it at its own provider count.
     */
    private static int initCounter;
    /**
     * A provider that calls Error but never Finish keeps the count below the stage size, so later
     * stages never start.
     */
    private static boolean initError;

    public static void Init(final Activity activity, final boolean privacyAgreed, final IJavaCallback callback){
        BeforeInit(activity,privacyAgreed,callback);
    }

    private static void BeforeInit(final Activity activity, final boolean privacyAgreed, final IJavaCallback callback){
        initError=false;
        final ArrayList<IBeforeInitProvider> baseProviderArrayList = LMDSDK.GetEntities(IBeforeInitProvider.class);
        // With no before-init providers, the init stage runs at once on the same call stack.
        if (baseProviderArrayList.isEmpty()) {
            InitInternal(activity,privacyAgreed,callback);
            return;
        }

        initCounter = 0;

        for (final IBeforeInitProvider entity : baseProviderArrayList) {
            entity.BeforeInit(activity, privacyAgreed, new IJavaCallback() {
                @Override
                public void Finish() {
                    synchronized (lock) {
                        initCounter++;
                        // The stage ends on the Nth Finish; with three providers, the third Finish
                        // starts InitInternal while still holding the lock, which works because
                        // synchronized is reentrant.
                        if (initCounter == baseProviderArrayList.size()) {
                            InitInternal(activity,privacyAgreed,callback);
                        }

                    }
                }

                @Override
                public void Error(int code, String error_msg) {
                    synchronized (lock) {
                        // Only the first error in a stage is logged and forwarded; errors from
                        // other providers in that stage are dropped.
                        if (!initError) {
                            Log.e("Init Error", entity.getClass().getName() + " code: " + code + " error_msg: " + error_msg);
                            initError = true;
                            callback.Error(code, error_msg);
                        }

                    }
                }
            });
        }
    }

    private static void InitInternal(final Activity activity, final boolean privacyAgreed, final IJavaCallback callback){
        // Cleared per stage, so an error here reaches the caller even though the flag was shared
        // with the stage before.
        initError=false;
        final ArrayList<IInitProvider> baseProviderArrayList = LMDSDK.GetEntities(IInitProvider.class);
        if (baseProviderArrayList.isEmpty()) {
            AfterInit(activity,privacyAgreed,callback);
            return;
        }

        initCounter = 0;

        for (final IInitProvider entity : baseProviderArrayList) {
            entity.Init(activity, privacyAgreed, new IJavaCallback() {
                @Override
                public void Finish() {
                    synchronized (lock) {
                        initCounter++;
                        if (initCounter == baseProviderArrayList.size()) {
                            // The last init Finish moves on to the after-init stage, again under
                            // the lock.
                            AfterInit(activity,privacyAgreed,callback);
                        }

                    }
                }

                @Override
                public void Error(int code, String error_msg) {
                    synchronized (lock) {
                        if (!initError) {
                            Log.e("Init Error", entity.getClass().getName() + " code: " + code + " error_msg: " + error_msg);
                            initError = true;
                            callback.Error(code, error_msg);
                        }

                    }
                }
            });
        }
    }

    private static void AfterInit(final Activity activity, final boolean privacyAgreed, final IJavaCallback callback){
        initError=false;
        final ArrayList<IAfterInitProvider> baseProviderArrayList = LMDSDK.GetEntities(IAfterInitProvider.class);
        if (baseProviderArrayList.isEmpty()) {
            // With no after-init providers the caller gets Finish directly, possibly synchronously
            // within Init itself.
            callback.Finish();
            return;
        }

        initCounter = 0;

        for (final IAfterInitProvider entity : baseProviderArrayList) {
            entity.AfterInit(activity, privacyAgreed, new IJavaCallback() {
                @Override
                public void Finish() {
                    synchronized (lock) {
                        initCounter++;
                        if (initCounter == baseProviderArrayList.size()) {
                            // The caller's Finish fires only on the exact count match, so extra
                            // Finish calls from one provider can end the stage early.
                            callback.Finish();
                        }

                    }
                }

                @Override
                public void Error(int code, String error_msg) {
                    synchronized (lock) {
                        if (!initError) {
                            Log.e("Init Error", entity.getClass().getName() + " code: " + code + " error_msg: " + error_msg);
                            initError = true;
                            callback.Error(code, error_msg);
                        }

                    }
                }
            });
        }

    }

}
