/*
 * Static helpers that check, request and explain Android runtime permissions for a Unity game, and
 * open the system settings pages where a user can change them. Some methods work on an Activity
 * passed in and request with code 2001; others go through GameActivity.activity() and request with
 * code 5002. The callback-taking requests keep the target object, method name and pending
 * permission in shared static fields, so each new request overwrites what an earlier one left.
 * showPermissionDialog reports the user's choice back to Unity by message.
 */
package app.support;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.unity3d.player.UnityPlayer;
import com.xzz.plugins.ui.GameActivity;

import java.util.ArrayList;

abstract public class PermissionHelper {
    /**
     * Request code used by requestSinglePermission and requestWRPermissions; the
     * GameActivity-based requests use 5002 instead.
     */
    public static int  requestCode = 2001;
    /**
     * Set by the callback-taking requests, and only when they actually send one; a null or empty
     * argument is stored as an empty string.
     */
    public static String callbackObject = "";
    public static String callbackMethod = "";
    /**
     * Permission named by the latest single-permission callback request; location requests leave
     * it unchanged.
     */
    public static String pendingPermission = "";

    public static void requestSinglePermission(Activity activity, String permissionName){
        Log.i("Unity", "requestPermissions , permission :  " + permissionName);
        String[] permissions =
                new String[]{ permissionName };
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
        Log.i("Unity", "requestPermissions , after request");
    }

    public static boolean hasPermission(String permissionName){
        int permissionState = GameActivity.activity().checkSelfPermission(permissionName);
        return permissionState == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Two names get special handling. The name android.permission.NOTIFICATION maps to whether
     * notifications are enabled. REQUEST_INSTALL_PACKAGES maps to canRequestPackageInstalls on API
     * 26 and up, with false below that. Any other name gets an ordinary runtime check. An
     * exception, for example from a null name, counts as denied.
     */
    public static boolean isPermissionDenied(Activity activity, String permissionName){
        try{
            if (permissionName.equals("android.permission.NOTIFICATION")) {
                boolean areNotificationsEnabled = NotificationManagerCompat.from(activity).areNotificationsEnabled();
                return !areNotificationsEnabled;

            } else if (permissionName.equals(android.Manifest.permission.REQUEST_INSTALL_PACKAGES)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    return !activity.getPackageManager().canRequestPackageInstalls();
                }
                return false;
            }
            int permissionState = ContextCompat.checkSelfPermission(activity, permissionName);
            return permissionState == PackageManager.PERMISSION_DENIED;
        }catch(Exception ex) {
            Log.e("Unity", ex.getMessage());
            return true;
        }
    }

    /**
     * Returns whether this name was marked before and marks it now, so the first call for a name
     * returns false and every later call returns true. The flags live in the permissionCheck
     * preferences and survive restarts; apply writes them asynchronously.
     */
    public static boolean markPermissionRequested(Activity activity, String permissionName){

        SharedPreferences sharedPreferences = activity.getSharedPreferences("permissionCheck", Context.MODE_PRIVATE);
        boolean isRequested = sharedPreferences.getBoolean(permissionName, false);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(permissionName, true);
        editor.apply();

        return isRequested;
    }

    public static boolean needShowStorageRationale(Activity activity) {
        boolean isReadDenied = ContextCompat.checkSelfPermission(activity,
                android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED;
        boolean isWriteDenied = ContextCompat.checkSelfPermission(activity,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED;
        boolean needShowReadStorageRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        boolean needShowWriteStorageRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // From here isReadDenied means at least one of the two storage permissions is denied.
        isReadDenied = isReadDenied || isWriteDenied;
        boolean needShowStorageRationale = needShowReadStorageRationale || needShowWriteStorageRationale;

        // This call also marks READ_EXTERNAL_STORAGE as requested, so each call changes what the
        // next call returns.
        boolean permissionRequested = markPermissionRequested( activity,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // On the first call, show whenever either permission is denied. On later calls, show only
        // if one is denied and the system still allows a rationale: for example, denied with no
        // rationale on a second call gives false.
        boolean needShow = (!permissionRequested && isReadDenied);
        needShow =  permissionRequested && isReadDenied && needShowStorageRationale ? true : needShow;
        Log.i("Unity", "needShowWRConfirmWin , needShow :  " + needShow);
        return needShow;
    }

    /**
     * Asks for read and write storage together in one system prompt under code 2001.
     */
    public static void requestWRPermissions(Activity activity){
        Log.i("Unity", "requestWRPermissions");
        String[] permissions =
                new String[]{
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
        Log.i("Unity", "requestWRPermissions , after request");
    }

    /**
     * Returns true when the given permission is not granted at the moment.
     */
    public static boolean isVoicePermissionRefused(Activity activity, String permission) {
        boolean isRefuse = ContextCompat.checkSelfPermission(activity,
                permission) == PackageManager.PERMISSION_DENIED;
        Log.i("Unity", "isVoicePermissionRefuse");
        if(isRefuse){
            ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    permission);
        }
        return isRefuse;
    }

    /**
     * Opens this app's page in system settings, addressed by a package: URI; a failure to start it
     * is only logged.
     */
    public static void openAppSettings(Activity activity){
        try{
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // 根据包名打开对应的设置界面
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(intent);
        }catch(Exception ex){
            Log.e("Unity", ex.getMessage());
        }
    }

    public static void openNotificationSettings(Activity activity){
        try {
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            int version = Build.VERSION.SDK_INT;
            // From API 26 the settings page takes the package from the standard app-package extra;
            // up to API 25 the older app_package and app_uid extras are used.
            if(version >= Build.VERSION_CODES.O) {
                intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
                intent.putExtra("android.provider.extra.CHANNEL_ID", activity.getApplicationInfo().uid);

            } else if(version <= Build.VERSION_CODES.N_MR1) {
                intent.putExtra("app_package", activity.getPackageName());
                intent.putExtra("app_uid", activity.getApplicationInfo().uid);
            } else if("MI 6".equals(Build.MODEL)) {
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(uri);
                intent.setAction("com.android.settings/.SubSettings");
            } else {
                PermissionHelper.openAppSettings(activity);
            }
            activity.startActivity(intent);
        } catch (Exception ex) {
            // Any failure to start the notification page falls back to the app details page.
            ex.printStackTrace();
            PermissionHelper.openAppSettings(activity);
        }
    }

    public static void openUnknownSourcesSettings(Activity activity){
        try{
            // API 26 and up have a per-app page for installing unknown apps, while older versions
            // have only the general security settings. If the page cannot start, the app details
            // page opens instead.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                activity.startActivity(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + activity.getPackageName())));
            }else{
                activity.startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
            }
        }catch(Exception ex){
            PermissionHelper.openAppSettings(activity);
            Log.e("Unity", ex.getMessage());
        }
    }


    /**
     * True after an earlier denial that was not permanent, following Android's rationale rule.
     */
    public static boolean shouldShowRationale(String permission){
        return GameActivity.activity().shouldShowRequestPermissionRationale(permission);
    }

    /**
     * Asks only for the location permissions not yet granted, fine and coarse, in one prompt. If
     * both are already granted nothing is sent, and the callback fields keep their earlier values.
     */
    public static void requestLocationPermission(String _callbackObject, String _callbackMethod){
        ArrayList<String> requestPermissions = new ArrayList<String>();
        boolean isPermGranted = GameActivity.activity().checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if(!isPermGranted){
            requestPermissions.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
        }
        isPermGranted = GameActivity.activity().checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if(!isPermGranted){
            requestPermissions.add(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        if (requestPermissions.size() > 0) {
            callbackObject = (_callbackObject==null || "".equals(_callbackObject))? "" : _callbackObject;
            callbackMethod = (_callbackMethod == null || "".equals(_callbackMethod)) ? "" : _callbackMethod;
            String[] permStrs = requestPermissions.toArray(new String[requestPermissions.size()]);
            GameActivity.activity().requestPermissions(permStrs, 5002);
        }
    }

    /**
     * Same pattern for one arbitrary permission: when it is already granted no request is made,
     * and pendingPermission, callbackObject and callbackMethod stay as they were.
     */
    public static void requestPermissionWithCallback(
            String permissionStr,
            String _callbackObject, String _callbackMethod){
        ArrayList<String> result = new ArrayList<String>();
        boolean isPermGranted = GameActivity.activity()
                .checkSelfPermission(permissionStr) == PackageManager.PERMISSION_GRANTED;
        if(!isPermGranted){
            result.add(permissionStr);
        }

        if (result.size() > 0) {
            pendingPermission = permissionStr;
            callbackObject = (_callbackObject==null || "".equals(_callbackObject))? "" : _callbackObject;
            callbackMethod = (_callbackMethod == null || "".equals(_callbackMethod)) ? "" : _callbackMethod;
            String[] permStrs = result.toArray(new String[result.size()]);
            GameActivity.activity().requestPermissions(permStrs, 5002);
        }
    }

    /**
     * Like requestPermissionWithCallback, fixed to RECORD_AUDIO.
     */
    public static void requestRecordAudioPermission(String _callbackObject, String _callbackMethod){
        ArrayList<String> result = new ArrayList<String>();
        boolean isPermGranted = GameActivity.activity().checkSelfPermission(android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        if(!isPermGranted){
            result.add(android.Manifest.permission.RECORD_AUDIO);
        }
        if (result.size() > 0) {
            pendingPermission = android.Manifest.permission.RECORD_AUDIO;
            callbackObject = (_callbackObject==null || "".equals(_callbackObject))? "" : _callbackObject;
            callbackMethod = (_callbackMethod == null || "".equals(_callbackMethod)) ? "" : _callbackMethod;
            String[] permStrs = result.toArray(new String[result.size()]);
            GameActivity.activity().requestPermissions(permStrs, 5002);
        }
    }
    /**
     * Batches any missing fine location, coarse location and audio permissions into one 5002
     * request without touching the callback fields or pendingPermission.
     */
    public static void requestLocationAndAudioPermissions(){
        ArrayList<String> requestPermissions = new ArrayList<String>();
        boolean isPermGranted = GameActivity.activity().checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if(!isPermGranted){
            requestPermissions.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
        }
        isPermGranted = GameActivity.activity().checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if(!isPermGranted){
            requestPermissions.add(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        isPermGranted = GameActivity.activity().checkSelfPermission(android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        if(!isPermGranted){
            requestPermissions.add(android.Manifest.permission.RECORD_AUDIO);
        }

        if (requestPermissions.size() > 0) {
            String[] permStrs = requestPermissions.toArray(new String[requestPermissions.size()]);
            GameActivity.activity().requestPermissions(permStrs, 5002);
        }
    }

    /**
     * Shows a dialog that cannot be dismissed by back or by tapping outside, so one of its buttons
     * must be pressed. When notifyUnity is true, the pressed button sends its method name,
     * noMessage or yesMessage, to the PlatformTool object in Unity with an empty argument.
     */
    public static void showPermissionDialog(String title, String message,
                                            Boolean hasNegativeButton, String btnTextNo, String btnTextYes,
                                            final Boolean notifyUnity, final String noMessage, final String yesMessage){
        AlertDialog.Builder permissionAlert  = new AlertDialog.Builder(GameActivity.activity());
        permissionAlert.setTitle(title);
        permissionAlert.setMessage(message);
        if(hasNegativeButton){
            permissionAlert.setNegativeButton(btnTextNo, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if(notifyUnity){
                        UnityPlayer.UnitySendMessage("PlatformTool", noMessage, "");
                    }
                }
            });
        }
        permissionAlert.setPositiveButton(btnTextYes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(notifyUnity){
                    UnityPlayer.UnitySendMessage("PlatformTool", yesMessage, "");
                }
            }
        });
        permissionAlert.setCancelable(false);
        permissionAlert.show();
    }
}
