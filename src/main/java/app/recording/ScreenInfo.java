/*
 * Keeps process-wide screen values in static fields: updateScreenMetrics fills width, height and
 * density from an activity's default display, setScreenSize overwrites width and height alone, and
 * the design-size getters return a fixed 768 by 1024.
 */
package app.recording;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;

abstract public class ScreenInfo {

    public static String packageName;
    public static int screenWidth; //宽度值
    public static int screenHeight; //高度值
    public static int screenDensity; //屏幕像素密度



    public static void setPackageName(String packageName) {
        ScreenInfo.packageName = packageName;
    }

    public static String getPackageName() {
        return packageName;
    }

    public static int getDesignWidth(){
        return 768;
    }

    public static int getDesignHeight(){
        return 1024;
    }

    public static int getScreenDensity(){
        return screenDensity;
    }

    public static void setScreenSize(int width,int height){
        screenWidth = width;
        screenHeight = height;
    }

    /**
     * Must run before getScreenDensity means anything, because density stays at its default of 0
     * until this reads the display metrics.
     */
    public static void updateScreenMetrics(Activity activity) {
        Display currentDisplay = activity.getWindowManager().getDefaultDisplay();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        currentDisplay.getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        screenDensity = displayMetrics.densityDpi;
    }
}
