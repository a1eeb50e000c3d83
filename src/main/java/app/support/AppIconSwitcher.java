/*
 * Switches the app's launcher entry by enabling one of a set of component aliases and disabling
 * the rest through the PackageManager. Both public operations take their Context from a Unity
 * activity that is read reflectively and cached in a static field. Failures are logged under the
 * Unity tag and come back as a null alias or a false result.
 */
package app.support;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import java.lang.reflect.Field;

/**
 * 此类需要用于切换App Icon 对应于切换启动Activity
 */

public class AppIconSwitcher {
    public static Activity activity;
    public static AppIconSwitcher instance;

    public AppIconSwitcher() {

    }

    public static AppIconSwitcher getInstance(){
        if(instance==null){
            instance = new AppIconSwitcher();
        }
        return instance;
    }

    /**
     * Reads the static currentActivity field of Unity's player class. Any lookup failure leaves
     * the cache null, so the next call tries again, and callers that then use the null Context
     * throw inside their own try blocks.
     */
    public final Activity getActivity(){
        if(activity==null){
            try {
                Class<?> classtype = Class.forName("com.unity3d.player.UnityPlayer");
                Field activityField = classtype.getDeclaredField("currentActivity");
                activity = (Activity)activityField.get(classtype);
            } catch (ClassNotFoundException e) {
            } catch (NoSuchFieldException e) {
            } catch (IllegalAccessException e) {
            }
        }

        return activity;
    }

    public String getCurrentLauncher(String[] launchers){

        String currentLauncherAlias = null;
        try{
            Context ctx = this.getActivity();
            PackageManager pm = ctx.getPackageManager();

            // Returns the first alias whose state is explicitly ENABLED; an alias still in its
            // manifest default state does not count. With launchers A and B where only B was
            // enabled earlier, the result is B; with none set it is null.
            for(String launcher :launchers){
                ComponentName cn = new ComponentName(ctx, launcher);
                int state = pm.getComponentEnabledSetting(cn);

                Log.i("Unity", String.format("GetCurrentLauncher -> alias: %s check enabled setting: %s", launcher, state));

                if (state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                    currentLauncherAlias = launcher;
                    break;
                }
            }
        }catch (Exception ex){
            Log.e("Unity", "AppIconSwitchMgr GetCurrentLauncher: ", ex);
        }
        return currentLauncherAlias;
    }

    public boolean changeLauncher(String[] launchers, String newLauncher){

        boolean success = false;

        try{
            Context ctx = this.getActivity();
            PackageManager pm = ctx.getPackageManager();
            for(int i=0;i<launchers.length;i++){
                String alias = launchers[i];
                ComponentName cn = new ComponentName(ctx, alias);
                // Only the alias equal to newLauncher is enabled and every other listed alias is
                // disabled, so a newLauncher missing from the list disables them all. An exception
                // midway leaves the earlier aliases changed and returns false.
                Boolean shouldEnable = alias.equals(newLauncher);

                this.applyLauncherState(shouldEnable, alias, cn, pm);
            }
            success = true;
        }catch(Exception ex){
            Log.e("Unity", "AppIconSwitchMgr ChangeLauncher: ", ex);
        }

        return success;
    }

    public final void applyLauncherState(Boolean shouldEnable, String className, ComponentName cn, PackageManager pm){
        int newState = shouldEnable ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        int currentState = pm.getComponentEnabledSetting(cn);

        // Skipping an alias already in the wanted state avoids a needless write; DONT_KILL_APP
        // keeps the running process alive through the change.
        if(currentState == newState) return;

        Log.i("Unity", String.format("AppIconSwitchMgr _ChangeLauncher: %s  state: %s", className, newState));
        pm.setComponentEnabledSetting(cn, newState, PackageManager.DONT_KILL_APP);
    }
}
