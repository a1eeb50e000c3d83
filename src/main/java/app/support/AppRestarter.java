/*
 * Restarts the app by scheduling its own launch intent with AlarmManager, then finishing the
 * current activity and killing the process. A lazily created single instance resolves Unity's
 * player class and its currentActivity field once, in the constructor. getActivity reads the
 * activity from that field and caches it. The two restart methods differ only in how long the
 * alarm waits.
 */
package app.support;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import util.WindowHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class AppRestarter {
    public Activity activity;
    public String gameObjectName;
    /**
     * Base delay in milliseconds before the relaunch alarm; restartAppDelayed adds the caller's
     * delay on top of it.
     */
    public int delayMillis = 400;
    public Class unityPlayerClass;
    public Field currentActivityField;
    public Method sendMessageMethod;

    public static AppRestarter instance;

    public AppRestarter(String gameObjectName){
        this.gameObjectName = gameObjectName;
        try {
            this.unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer");
            this.currentActivityField = this.unityPlayerClass.getField("currentActivity");
            sendMessageMethod = this.unityPlayerClass.getMethod("UnitySendMessage",String.class,String.class,String.class);
        } catch (ClassNotFoundException e) {
            Log.e("AppRestart", "could not find UnityPlayer class: " + e.getMessage());
        } catch (NoSuchFieldException e) {
            Log.e("AppRestart", "could not find currentActivity field: " + e.getMessage());
        }catch (NoSuchMethodException e){
            Log.e("AppRestart", "could not find UnityPlayer class: " + e.getMessage());
        }catch(Exception e){
            Log.e("AppRestart", "unkown exception occurred locating getActivity(): " + e.getMessage());
        }
        // Reads the activity at once so it is cached before any restart call.
        this.getActivity();
    }

    /**
     * Only the first call creates the instance, so any gameObjectName passed to a later call is
     * ignored.
     */
    public static AppRestarter getInstance(String gameObjectName){
        if(instance==null){
            instance = new AppRestarter(gameObjectName);
        }
        return instance;
    }

    public final Activity getActivity(){
        if(this.activity==null){
            try {
                this.activity = (Activity)this.currentActivityField.get(this.unityPlayerClass);
            } catch (IllegalArgumentException e) {
                Log.e("AppRestart", "error getting currentActivity: " + e.getMessage());
            } catch (IllegalAccessException e) {
                Log.e("AppRestart", "error getting currentActivity: " + e.getMessage());
            }
        }

        return this.activity;
    }

    public void restartApp(){

        int restartDelay = this.delayMillis;
        Activity act = this.getActivity();

        Intent launchIntent = act.getPackageManager().
                getLaunchIntentForPackage(act.getPackageName());

        PendingIntent restartIntent = PendingIntent.getActivity(act, 0,

                launchIntent, PendingIntent.FLAG_IMMUTABLE);

        AlarmManager alarmManager = (AlarmManager) act.getSystemService(Context.ALARM_SERVICE);

        // RTC schedules by wall-clock time, so with the default the launch fires about 400 ms from
        // now, after the process below has been killed.
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + restartDelay, restartIntent);

        act.finish();
        // Nothing after this line runs; only the scheduled alarm brings the app back.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public void restartAppDelayed(int delayMillis){
        // For example, a request of 1000 becomes 1400 before WindowHelper.adjustDelay is applied.
        int restartDelay = WindowHelper.adjustDelay(delayMillis+this.delayMillis);
        Activity act = this.getActivity();

        Intent launchIntent = act.getPackageManager().
                getLaunchIntentForPackage(act.getPackageName());

        PendingIntent restartIntent = PendingIntent.getActivity(act, 0,
                launchIntent, PendingIntent.FLAG_IMMUTABLE);

        AlarmManager alarmManager = (AlarmManager) act.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + restartDelay, restartIntent);
        act.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
