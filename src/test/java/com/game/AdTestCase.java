/*
 * Base class for the ad tests. Before each test it creates a new activity, turns the ad worker's
 * offline flag off, and empties the worker's action log and the list of messages sent to the game.
 * Its doAd helper passes an id to AdModel and then runs the main looper.
 */
package com.game;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** Plays the game's part: its activity, its calls to AdModel.doAd, and what reaches it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AdTestCase {
    protected Activity activity;

    @Before
    public void startGame() {
        activity = Robolectric.setupActivity(Activity.class);
        // AdWorkerFactory and UnityPlayer keep this state in static fields, so without this reset
        // one test's actions and messages would show up in the next test's assertions.
        AdWorkerFactory.offline = false;
        AdWorkerFactory.actions.clear();
        UnityPlayer.messages.clear();
    }

    protected void doAd(String id) {
        AdModel.doAd(id, activity);
        // Idling the main looper runs anything posted to it during doAd, so views are attached
        // before the test inspects them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected ViewGroup decor() {
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    protected String textOf(ViewGroup parent, int index) {
        return ((TextView) parent.getChildAt(index)).getText().toString();
    }
}
