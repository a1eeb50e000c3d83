package com.xzz.plugins.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.screenrecord.ScreenRecordService;
import com.unity3d.player.UnityPlayer;

import app.recording.ScreenInfo;
import app.support.PermissionHelper;
import recorder.ScreenRecorder;

/**
 * The game's activity, which the manifest's launcher aliases start.
 */
public class GameActivity extends Activity {

    /**
     * The current game activity, as Unity's player keeps it.
     */
    public static Activity activity() {
        return UnityPlayer.currentActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new UnityPlayer(this);
        startService(new Intent(this, ScreenRecordService.class));
    }

    /**
     * Answers a 5002 request to the stored Unity callback: "true" when the pending permission (or,
     * with none pending, every requested one) was granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 5002) {
            return;
        }
        String pending = PermissionHelper.pendingPermission;
        PermissionHelper.pendingPermission = "";
        if (PermissionHelper.callbackObject.isEmpty()) {
            return;
        }
        boolean granted = false;
        for (int i = 0; i < permissions.length; i++) {
            if (pending.isEmpty() || permissions[i].equals(pending)) {
                granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                if (!granted) {
                    break;
                }
            }
        }
        UnityPlayer.UnitySendMessage(PermissionHelper.callbackObject, PermissionHelper.callbackMethod, String.valueOf(granted));
    }

    /**
     * The only result this activity asks for is ScreenRecorder's capture consent: it goes to the
     * recording service, which then records the screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && ScreenRecorder.service != null) {
            ScreenInfo.updateScreenMetrics(this);
            ScreenRecorder.service.setMediaProjection(resultCode, data);
            ScreenRecorder.service.startRecord();
        }
    }
}
