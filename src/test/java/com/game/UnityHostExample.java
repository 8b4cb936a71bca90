package com.game;

import android.app.Activity;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * Does the Unity game's part: asks for the ad of each id in the system property "ids" with the
 * game's activity, and prints what reached the game. Run with
 * mvn -q test -Dtest=UnityHostExample -Dids=126,103,51
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void run() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        for (String id : System.getProperty("ids", "126,103,51").split(",")) {
            int before = UnityPlayer.messages.size();
            AdModel.doAd(id.trim(), activity);
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("doAd(" + id + ") reached the game: " + UnityPlayer.messages.subList(before, UnityPlayer.messages.size()));
        }
    }
}
