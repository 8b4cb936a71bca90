package com.xstargame.sdk;

import com.unity3d.player.UnityPlayer;

/**
 * The plug-in's way back to the Unity game: each message goes to GAME_OBJECT's METHOD.
 */
public class U3dPlugin {
    public static final String GAME_OBJECT = "U3dPlugin";
    public static final String METHOD = "OnAdMessage";

    public static void SendMessage(String msg) {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, METHOD, msg);
    }
}
