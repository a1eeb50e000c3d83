package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

/**
 * A plain stand-in for the Unity engine's player: it keeps the current activity and logs each
 * message sent to the game under the tag "Unity", so that a run shows them.
 */
public class UnityPlayer {
    public static Activity currentActivity;

    /**
     * Like Unity's player, creating it for an activity makes that the current activity.
     */
    public UnityPlayer(Activity activity) {
        currentActivity = activity;
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + "(" + message + ")");
    }
}
