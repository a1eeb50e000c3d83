/*
 * Keeps a process-wide SDK locale that is separate from the app's own configuration, through a
 * private Configuration and the Resources built from it. init copies the app configuration and
 * re-applies any language saved in SharedPreferences. setSDKLanguage turns a Language into a
 * Locale, falling back to the system locale for AUTO, null or a missing locale. It then rebuilds
 * mSdkResources, saves the choice and calls every registered OnLocalSwitch. If init has not run
 * yet, setSDKLanguage runs it first. Listeners are keyed weakly by LocalizedObject, and all map
 * access is synchronized on mListeners.
 */
package com.bralazo.sdk.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import com.bralazo.common.log.Log;
import com.bralazo.sdk.collection.Collections;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public class LanguageManager {

    private final static String LABEL_LANGUAGE = "LmdLanguage";
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile LanguageManager instance;

    /**
     * Weak keys let a LocalizedObject's entry disappear once the object itself is garbage
     * collected.
     */
    private final Map<LocalizedObject, OnLocalSwitch> mListeners = new WeakHashMap<>();
    private Context mAppContext;
    private Resources mSdkResources;
    private Configuration mSdkConfig;
    private Language mCurrentLanguage;

    private LanguageManager() {
        // Rejects a second construction, for example through reflection, once the singleton
        // exists.
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
    }

    public static LanguageManager getInstance() {
        if (instance == null) {
            synchronized (LanguageManager.class) {
                if (instance == null) {
                    instance = new LanguageManager();
                }
            }
        }
        return instance;
    }

    public boolean init(Context context) {
        if (context == null) {
            Log.e("LMDSDK", "Fail init sdk language manager while context invalid.");
            return false;
        }
        Log.d("LMDSDK", "Init sdk language manager.");
        mAppContext = context.getApplicationContext();
        final Resources appResources = mAppContext.getResources();
        // The configuration is copied so that later setLocale calls change only the SDK's
        // Resources, not the app's.
        mSdkConfig = new Configuration(appResources.getConfiguration());
        mSdkResources = new Resources(mAppContext.getAssets(), appResources.getDisplayMetrics(),
                mSdkConfig);
        // Restoring the saved language at start-up also writes it back and notifies any listeners
        // already registered.
        Language savedLanguage = getSaveLanguage();
        if (savedLanguage != null) {
            Log.i("LMDSDK", "Apply saved language while init.");
            setSDKLanguage(context, savedLanguage);
        }
        return true;
    }

    // Debug helper: logs the listener count every few seconds.
    private void testCheckListeners(Handler handler, Runnable runnable) {
        if (runnable == null) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    Log.i("LMDSDK", "检查 local listeners." + mListeners.size());
                    testCheckListeners(handler, this);
                }
            };
        }
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 3L * 1000);
    }

    public void setSDKLanguage(Context context, String language, Language defaultLanguage) {
        // A code that fromCode cannot resolve falls back to defaultLanguage; only when both give
        // null is the call dropped.
        Language lang = Language.fromCode(language, defaultLanguage);
        if (lang == null) {
            Log.w("LMDSDK", "Fail set sdk language which not found." + language);
            return;
        }
        setSDKLanguage(context, lang);
    }

    public void setSDKLanguage(Context context, Language language) {
        if (mAppContext == null) {
            Log.d("LMDSDK", "To init language manager before set language. context=" + context);
            init(context);
        }
        if (mAppContext == null) {
            Log.e("LMDSDK", "Fail set sdk language while appContext invalid, Not initialed?");
            return;
        }
        Locale local;
        // The system locale is read from the app's live Resources, not from mSdkConfig, so AUTO
        // follows the device setting at the time of this call.
        if (language == null || language == Language.AUTO) {
            Log.i("LMDSDK", "Set sdk language by system local while language invalid.");
            local = getSystemLocale();
        } else {
            local = language.getLocal();
            if (local == null) {
                Log.w("LMDSDK", "Set sdk language by system local while language none local");
                local = getSystemLocale();
            }
        }
        if (local == null) {
            Log.e("LMDSDK", "Fail set sdk language while local invalid." + language);
            return;
        }
        // The requested Language is stored, not the resolved Locale, so getCurrentLanguage still
        // returns AUTO after an AUTO switch.
        mCurrentLanguage = language;
        Log.d("LMDSDK", "Lmd SDK language set to: " + local);
        updateSDKLocale(local);
        saveLanguage(language);
        synchronized (mListeners) {
            for (OnLocalSwitch ols : mListeners.values()) {
                notifyLanguageUpdated(local, ols);
            }
        }
    }

    private void notifyLanguageUpdated(Locale local, OnLocalSwitch ols) {
        // Each listener is wrapped in its own try block, so one throwing listener does not stop
        // the rest from being notified.
        if (ols == null) return;
        try {
            ols.onLocalSwitched(local);
        } catch (Exception ex) {
            Log.e("LMDSDK", "Exception notifyLanguageUpdated.e=" + ex);
            ex.printStackTrace();
        }
    }

    public void putListener(LocalizedObject obj, OnLocalSwitch ols) {
        if (ols == null || obj == null) return;
        synchronized (mListeners) {
            mListeners.put(obj, ols);
        }
    }

    public void removeListener(LocalizedObject obj) {
        if (obj == null) return;
        synchronized (mListeners) {
            mListeners.remove(obj);
        }
    }

    public Locale getCurrentLocale() {
        // Returns null until init has created mSdkConfig.
        return getLocalFromConfiguration(mSdkConfig);
    }

    private Locale getSystemLocale() {
        return getLocalFromConfiguration(mAppContext.getResources().getConfiguration());
    }

    private Locale getLocalFromConfiguration(Configuration config) {
        if (config == null) return null;
        return config.getLocales().get(0);
    }

    private void updateSDKLocale(Locale newLocale) {

        mSdkConfig.setLocale(newLocale);

        // A single-entry LocaleList replaces the whole fallback list, so resource lookup tries
        // only the new locale before the default resources.
        LocaleList localeList = new LocaleList(newLocale);
        mSdkConfig.setLocales(localeList);

        DisplayMetrics metrics = mAppContext.getResources().getDisplayMetrics();
        // A new Resources object is built on each switch, so callers that cached the old instance
        // keep resolving the old locale.
        mSdkResources = new Resources(mAppContext.getAssets(), metrics, mSdkConfig);
    }

    /**
     * Returns null before init, when nothing is stored, or when the stored code no longer maps to
     * a Language.
     */
    public Language getSaveLanguage() {
        SharedPreferences sharedPreferences = mAppContext != null ? mAppContext.getSharedPreferences(
                LABEL_LANGUAGE, Context.MODE_PRIVATE) : null;
        String savedLanguage = sharedPreferences != null ? sharedPreferences.getString(
                LABEL_LANGUAGE, null) : null;
        return savedLanguage != null && !savedLanguage.isEmpty() ?
                Language.fromCode(savedLanguage, null) : null;
    }

    private void saveLanguage(Language language) {
        // A null Language, or one whose code is empty, removes the stored key rather than writing
        // an empty value.
        String code = language != null ? language.getCode() : null;
        SharedPreferences sharedPreferences = mAppContext != null ?
                mAppContext.getSharedPreferences(LABEL_LANGUAGE, Context.MODE_PRIVATE) : null;
        if (sharedPreferences == null) {
           Log.w("LMDSDK", "Fail save language while preferences invalid." + mAppContext);
            return;
        }
        if (code == null || code.isEmpty()) {
            Log.d("LMDSDK", "Remove save language code." + code);
            sharedPreferences.edit().remove(LABEL_LANGUAGE).apply();
        } else {
            Log.d("LMDSDK", "Save language code." + code);
            sharedPreferences.edit().putString(LABEL_LANGUAGE, code).apply();
        }
    }

    public List<String> getSupportLanguages() {
        // Skips AUTO and any entry with a null or empty code. For example, values AUTO, EN and FR
        // would yield only the EN and FR codes.
        return Collections.mapNotNull(Collections.fromArray(Language.values()), e -> {
            String langCode = e.getCode();
            return !(langCode == null || langCode.isEmpty() || langCode.equals(Language.AUTO.getCode()))
                    ? langCode : null;
        });
    }

    public Language getCurrentLanguage() {
        return mCurrentLanguage;
    }

    /**
     * Null until init has run; Localized.getResources falls back to a Context in that case.
     */
    public Resources getLocalResources() {
        return mSdkResources;
    }
}
