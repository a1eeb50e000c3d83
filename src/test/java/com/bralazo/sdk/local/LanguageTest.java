/*
 * Exercises the SDK language manager as a process-wide singleton. Setup clears its static instance
 * through reflection, so each test gets a fresh manager, as does a mid-test restart. A language
 * saved earlier persists across that reset. Tests cover restoring the saved choice, notifying
 * localized objects on each switch, the supported codes, and text lookups in the chosen language.
 * The device locale is fixed to en-US, which is what AUTO resolves to here.
 */
package com.bralazo.sdk.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import support.Host;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rUS")
public class LanguageTest {
    private final Activity activity = Host.start();

    /** A new manager, as after the app restarts. */
    @Before
    public void restart() throws Exception {
        // Sets the private static field named instance back to null so getInstance builds a new
        // manager; renaming that field breaks every test in this class.
        Field instance = LanguageManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void theSavedLanguageIsRestoredOnInit() throws Exception {
        // Only the saved setting survives the restart below, so init must read it back for the
        // asserts to pass.
        LanguageManager.getInstance().setSDKLanguage(activity, "zh-CN", null);
        restart();
        LanguageManager.getInstance().init(activity);
        assertEquals(Language.ZH_CN, LanguageManager.getInstance().getCurrentLanguage());
        assertEquals(Locale.SIMPLIFIED_CHINESE, LanguageManager.getInstance().getCurrentLocale());
    }

    @Test
    public void listenersHearEachSwitchEvenWhenOneThrows() {
        LanguageManager manager = LanguageManager.getInstance();
        manager.init(activity);
        List<Locale> heard = new ArrayList<>();
        LocalizedObject thrower = new LocalizedObject() {
        };
        LocalizedObject listener = new LocalizedObject() {
        };
        // One listener throws on every switch, yet the other must still hear each one.
        Localized.setLocalContent(thrower, locale -> {
            throw new IllegalStateException("listener fails");
        });
        Localized.setLocalContent(listener, heard::add);

        manager.setSDKLanguage(activity, Language.JA);
        manager.setSDKLanguage(activity, Language.AUTO);
        // "xx" matches no language, so this call changes nothing: no third locale is heard and the
        // language stays AUTO.
        manager.setSDKLanguage(activity, "xx", null);
        assertEquals(List.of(Locale.JAPANESE, Locale.US), heard);
        assertEquals(Language.AUTO, manager.getCurrentLanguage());
        assertEquals(Locale.US, manager.getCurrentLocale());
        // The listener registrations outlive the test, so they are removed to keep them from
        // hearing other tests' switches.
        Localized.setLocalContent(thrower, null);
        Localized.setLocalContent(listener, null);
    }

    @Test
    public void theSupportedCodesLeaveAutoOut() {
        assertEquals(List.of("zh-CN", "zh-TW", "en", "ja", "ko"), LanguageManager.getInstance().getSupportLanguages());
        // Codes match regardless of case; an unknown code gives the fallback passed in, here null.
        assertEquals(Language.KO, Language.fromCode("KO", null));
        assertNull(Language.fromCode("xx", null));
    }

    @Test
    public void localizedLooksUpInTheSdkLanguageAndTheTextViewFollowsSwitches() {
        LanguageManager manager = LanguageManager.getInstance();
        manager.setSDKLanguage(activity, Language.ZH_CN);
        // The framework's cancel text in simplified Chinese, looked up in the SDK language rather
        // than the device's en-US.
        assertEquals("取消", Localized.getString(activity, android.R.string.cancel));

        LocalizedTextView view = new LocalizedTextView(activity);
        Localized.setLocalText(view, resources -> resources.getText(android.R.string.cancel));
        assertEquals("取消", view.getText().toString());
        manager.setSDKLanguage(activity, Language.EN);
        assertEquals("Cancel", view.getText().toString());
        // Resource id 0 cannot be resolved, so the default given is returned.
        assertEquals("none", Localized.getText(activity, 0, "none"));
        Localized.setLocalText(view, null);
    }
}
