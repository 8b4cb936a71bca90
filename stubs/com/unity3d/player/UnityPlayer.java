// Stand-in for Unity's player: the engine is not rebuilt. It prints each message sent to the game
// and keeps them in order.
package com.unity3d.player;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {
    public static final List<String> messages = new ArrayList<>();

    public static void UnitySendMessage(String gameObject, String method, String message) {
        messages.add(message);
        System.out.println("Unity stand-in: " + gameObject + "." + method + "(\"" + message + "\")");
    }
}
