package com.bralazo.sdk;

import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

/**
 * Messages to the game's C# side.
 */
public class CSharpLifeCycle {
    /**
     * Sends {"code":..,"msg":..} to the Unity object CSharpLifeCycle.
     */
    public static void LMDChannelNotify(int code, String msg) {
        UnityPlayer.UnitySendMessage("CSharpLifeCycle", "LMDChannelNotify",
                "{\"code\":" + code + ",\"msg\":" + JSONObject.quote(msg) + "}");
    }
}
