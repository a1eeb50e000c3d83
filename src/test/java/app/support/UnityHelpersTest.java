/*
 * Robolectric tests of the Android helpers the game calls from Unity: permission checks and
 * requests, the path from a 5002 permission result through GameActivity to a stored Unity
 * callback, settings intents, dialog buttons, launcher alias switching, a delayed restart and
 * screen metrics. Each test drives the activity from Host.start() and reads outcomes from
 * Robolectric shadows or from Host.log("Unity"). PermissionHelper's static pending-permission and
 * callback fields carry one request to its result, so the callback test depends on the order of
 * its steps.
 */
package app.support;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.REQUEST_INSTALL_PACKAGES;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import com.bralazo.sdk.global.user.LmdAccountUser;
import com.bralazo.sdk.global.user.OfficialProviderUser;
import com.xzz.plugins.ui.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import app.recording.ScreenInfo;
import support.Host;

/**
 * xhdpi is 320 dpi, a scale of 2, so this 400 by 600 dp screen is 800 by 1200 pixels, the values
 * screenMetricsAreReadFromTheDisplay expects.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h600dp-xhdpi")
public class UnityHelpersTest {
    /**
     * JUnit builds a new test object for each test method, so Host.start() runs once per test.
     */
    private final GameActivity activity = Host.start();

    /**
     * Robolectric treats every permission as missing until it is granted here on the application's
     * shadow.
     */
    private void grant(String... permissions) {
        shadowOf(activity.getApplication()).grantPermissions(permissions);
    }

    @Test
    public void permissionStateFollowsGrantsAndSettings() {
        // Only CAMERA is granted, so RECORD_AUDIO reads as missing, denied and refused while
        // CAMERA reads as held and neither denied nor refused.
        grant(CAMERA);
        assertTrue(PermissionHelper.hasPermission(CAMERA));
        assertFalse(PermissionHelper.hasPermission(RECORD_AUDIO));
        assertFalse(PermissionHelper.isPermissionDenied(activity, CAMERA));
        assertTrue(PermissionHelper.isPermissionDenied(activity, RECORD_AUDIO));
        assertTrue(PermissionHelper.isVoicePermissionRefused(activity, RECORD_AUDIO));
        assertFalse(PermissionHelper.isVoicePermissionRefused(activity, CAMERA));

        // The notification pseudo-permission follows whether notifications are enabled, and
        // install permission follows canRequestPackageInstalls, not grants; changing the shadow's
        // setting changes the answer.
        shadowOf(activity.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        assertTrue(PermissionHelper.isPermissionDenied(activity, "android.permission.NOTIFICATION"));
        assertTrue(PermissionHelper.isPermissionDenied(activity, REQUEST_INSTALL_PACKAGES));
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        assertFalse(PermissionHelper.isPermissionDenied(activity, REQUEST_INSTALL_PACKAGES));

        assertFalse(PermissionHelper.shouldShowRationale(RECORD_AUDIO));
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(RECORD_AUDIO, true);
        assertTrue(PermissionHelper.shouldShowRationale(RECORD_AUDIO));
    }

    @Test
    public void theStorageRationaleShowsFirstThenOnlyWhenTheSystemAsks() {
        // The first call answers true with nothing set and the second false, so the first-time
        // answer is given once; after that it follows the rationale flag for
        // WRITE_EXTERNAL_STORAGE, and once both storage permissions are held it is false even with
        // the flag still set.
        assertTrue(PermissionHelper.needShowStorageRationale(activity));
        assertFalse(PermissionHelper.needShowStorageRationale(activity));
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);
        assertTrue(PermissionHelper.needShowStorageRationale(activity));
        grant(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        assertFalse(PermissionHelper.needShowStorageRationale(activity));
    }

    /**
     * Checks the request code and the exact permissions, in order, of the last request the shadow
     * recorded.
     */
    private void assertRequested(int code, String... permissions) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(code, request.requestCode);
        assertArrayEquals(permissions, request.requestedPermissions);
    }

    @Test
    public void requestsAskForTheMissingPermissionsOnly() {
        // Single and storage requests use 2001; with fine location already granted, the location
        // and audio request asks only for coarse location and audio, under 5002, the code
        // GameActivity answers to Unity.
        PermissionHelper.requestSinglePermission(activity, CAMERA);
        assertRequested(2001, CAMERA);
        PermissionHelper.requestWRPermissions(activity);
        assertRequested(2001, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        grant(ACCESS_FINE_LOCATION);
        PermissionHelper.requestLocationAndAudioPermissions();
        assertRequested(5002, ACCESS_COARSE_LOCATION, RECORD_AUDIO);
    }

    /** The system's answer to the request in flight, as the platform delivers it. */
    private void answer(String[] permissions, int... results) {
        // The platform's Activity keeps this flag set while a request is in flight and clears it
        // when a result is dispatched; calling the result method directly skips that dispatch, so
        // the test clears it itself.
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);
        activity.onRequestPermissionsResult(5002, permissions, results);
    }

    @Test
    public void a5002ResultReachesTheStoredUnityCallback() {
        grant(ACCESS_FINE_LOCATION);
        // Fine location is granted, so only coarse location is requested, and "Map"/"OnLocation"
        // become the stored callback.
        PermissionHelper.requestLocationPermission("Map", "OnLocation");
        assertRequested(5002, ACCESS_COARSE_LOCATION);
        answer(new String[]{ACCESS_COARSE_LOCATION}, PackageManager.PERMISSION_GRANTED);

        PermissionHelper.requestRecordAudioPermission("Voice", "OnAudio");
        assertRequested(5002, RECORD_AUDIO);
        answer(new String[]{RECORD_AUDIO}, PackageManager.PERMISSION_DENIED);

        // Two entries come back, denied coarse location and granted camera; GameActivity reads
        // only the entry matching the pending permission, so Cam.OnCamera(true) is sent, whereas
        // with nothing pending the denied first entry would have made it false.
        PermissionHelper.requestPermissionWithCallback(CAMERA, "Cam", "OnCamera");
        answer(new String[]{ACCESS_COARSE_LOCATION, CAMERA}, PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_GRANTED);

        // With an empty callback object GameActivity sends nothing, but it clears the pending
        // permission before that check, so the WorldMap request that follows still gets its own
        // true answer.
        PermissionHelper.requestPermissionWithCallback(READ_EXTERNAL_STORAGE, "", "");
        answer(new String[]{READ_EXTERNAL_STORAGE}, PackageManager.PERMISSION_DENIED);
        PermissionHelper.requestLocationPermission("WorldMap", "OnLocationAgain");
        answer(new String[]{ACCESS_COARSE_LOCATION}, PackageManager.PERMISSION_GRANTED);

        assertTrue(Host.log("Unity").contains("Map.OnLocation(true)"));
        assertTrue(Host.log("Unity").contains("WorldMap.OnLocationAgain(true)"));
        assertTrue(Host.log("Unity").contains("Voice.OnAudio(false)"));
        assertTrue(Host.log("Unity").contains("Cam.OnCamera(true)"));
    }

    @Test
    public void settingsPagesStartTheirIntents() {
        String packageName = activity.getPackageName();
        // The app details and unknown-sources pages take the package as a "package:" URI; the
        // notification page takes it as the APP_PACKAGE extra.
        PermissionHelper.openAppSettings(activity);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:" + packageName, intent.getDataString());

        PermissionHelper.openNotificationSettings(activity);
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", intent.getAction());
        assertEquals(packageName, intent.getStringExtra("android.provider.extra.APP_PACKAGE"));

        PermissionHelper.openUnknownSourcesSettings(activity);
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, intent.getAction());
        assertEquals("package:" + packageName, intent.getDataString());
    }

    @Test
    public void theDialogButtonsMessagePlatformTool() {
        // The dialogs differ only in the third argument; the negative click on the first and the
        // positive click on the second both message the PlatformTool object, naming the method
        // given for that button.
        PermissionHelper.showPermissionDialog("Title", "Why", true, "No", "Yes", true, "OnNo", "OnYes");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs anything the click left queued on the main looper before the next dialog opens.
        shadowOf(Looper.getMainLooper()).idle();
        PermissionHelper.showPermissionDialog("Title", "Why", false, "No", "Yes", true, "OnNo", "OnYes");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Host.log("Unity").contains("PlatformTool.OnNo()"));
        assertTrue(Host.log("Unity").contains("PlatformTool.OnYes()"));
    }

    /** The app's launcher entries that the home screen shows, by alias name. */
    private List<String> homeScreenLaunchers() {
        // Flag 0 leaves out disabled components, so the list holds only the enabled launcher
        // aliases.
        List<String> names = new ArrayList<>();
        for (ResolveInfo info : activity.getPackageManager().queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(activity.getPackageName()), 0)) {
            names.add(info.activityInfo.name);
        }
        return names;
    }

    @Test
    public void changeLauncherSwitchesBetweenTheDeclaredAliases() throws Exception {
        // MATCH_DISABLED_COMPONENTS is needed because one alias is always disabled; both must
        // point at GameActivity.
        String[] aliases = {"com.xzz.plugins.ui.SpringIcon", "com.xzz.plugins.ui.WinterIcon"};
        PackageManager pm = activity.getPackageManager();
        for (String alias : aliases) {
            assertEquals(GameActivity.class.getName(), pm.getActivityInfo(new ComponentName(activity, alias),
                    PackageManager.MATCH_DISABLED_COMPONENTS).targetActivity);
        }
        // At the start only SpringIcon is enabled; switching returns true, disables the other
        // alias and makes the chosen one current, and switching back restores the first state.
        assertEquals(List.of(aliases[0]), homeScreenLaunchers());
        assertTrue(AppIconSwitcher.getInstance().changeLauncher(aliases, aliases[1]));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                pm.getComponentEnabledSetting(new ComponentName(activity, aliases[0])));
        assertEquals(aliases[1], AppIconSwitcher.getInstance().getCurrentLauncher(aliases));
        assertEquals(List.of(aliases[1]), homeScreenLaunchers());

        assertTrue(AppIconSwitcher.getInstance().changeLauncher(aliases, aliases[0]));
        assertEquals(aliases[0], AppIconSwitcher.getInstance().getCurrentLauncher(aliases));
        assertEquals(List.of(aliases[0]), homeScreenLaunchers());
    }

    @Test
    public void aRestartSchedulesTheLaunchAndEndsTheProcess() {
        // Drops any restarter an earlier test left, so getInstance builds a new one here.
        AppRestarter.instance = null;
        long before = System.currentTimeMillis();
        // A 1000 ms request puts the alarm 1400 ms after the call, checked between the times read
        // before and after it; restartApp below lands 400 ms out, so both carry the same extra 400
        // ms.
        AppRestarter.getInstance("Restarter").restartAppDelayed(1000);

        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf(activity.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC, alarm.getType());
        assertTrue(alarm.getTriggerAtMs() >= before + 1400 && alarm.getTriggerAtMs() <= System.currentTimeMillis() + 1400);
        // The alarm's intent resolves to an alias whose target is GameActivity, so the relaunch
        // opens the game; meanwhile the activity is finishing and the process is killed.
        Intent launch = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(GameActivity.class.getName(), activity.getPackageManager().resolveActivity(launch, 0).activityInfo.targetActivity);
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        before = System.currentTimeMillis();
        AppRestarter.getInstance("Restarter").restartApp();
        alarm = shadowOf(activity.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertTrue(alarm.getTriggerAtMs() >= before + 400 && alarm.getTriggerAtMs() <= System.currentTimeMillis() + 400);
    }

    @Test
    public void screenMetricsAreReadFromTheDisplay() {
        // Density is reported in dpi, 320 for xhdpi, and width and height in pixels.
        ScreenInfo.updateScreenMetrics(activity);
        assertEquals(800, ScreenInfo.screenWidth);
        assertEquals(1200, ScreenInfo.screenHeight);
        assertEquals(320, ScreenInfo.getScreenDensity());
    }

    @Test
    public void aProviderUserKeepsItsProviderAndAccountUser() {
        // The empty anonymous body subclasses OfficialProviderUser; the getters must give back
        // what the constructor received.
        LmdAccountUser account = new LmdAccountUser();
        OfficialProviderUser user = new OfficialProviderUser("wechat", account) {
        };
        assertEquals("wechat", user.getProviderName());
        assertEquals(account, user.getLmdAccountUser());
    }
}
