/*
 * Sends interstitial ids through AdModel and checks what the ad worker records and which ids reach
 * the game. The ad goes on the decor view, and a click or a close reports its id. A second request
 * made while one ad is showing fails without a load. An id with no unit fails its load, and ids
 * 100 and 80 do nothing.
 */
package com.game;

import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class InterstitialTest extends AdTestCase {

    @Before
    public void noInterstitialOnScreen() {
        // Clears the static showing flag and worker, so each test starts with no interstitial on
        // screen.
        AdModel.ishaveCad = false;
        AdModel.mAdWorker = null;
    }

    private String lastOnDecor() {
        return textOf(decor(), decor().getChildCount() - 1);
    }

    @Test
    public void interstitialShowsOnTheDecorViewAndItsClickSendsItsId() {
        doAd("103");
        assertEquals("AD_INTERSTITIAL f9d5338285f03f2ebaae0828982e2a2d", lastOnDecor());
        AdWorkerFactory.last.click();
        assertEquals(Arrays.asList("103"), UnityPlayer.messages);
    }

    @Test
    public void secondRequestWhileOneIsOnScreenFailsAtOnceAndCloseFreesTheSlot() {
        doAd("103");
        // Emptying the log here lets the next assertion prove that the second request never
        // reached a worker.
        AdWorkerFactory.actions.clear();
        doAd("132");
        assertTrue(AdWorkerFactory.actions.isEmpty());
        assertEquals(Arrays.asList("132"), UnityPlayer.messages);

        AdWorkerFactory.last.close();
        assertEquals(Arrays.asList("132", "103"), UnityPlayer.messages);
        doAd("105");
        assertEquals("AD_INTERSTITIAL e5a852e435ab30406832e08f2ef46a36", lastOnDecor());
    }

    @Test
    public void interstitialWithNoUnitFailsItsLoadAndSendsItsId() {
        doAd("104");
        // Nothing follows the type in this line, so the worker was given an empty unit id, and an
        // empty unit id always fails to load.
        assertEquals(Arrays.asList("load failed AD_INTERSTITIAL "), AdWorkerFactory.actions);
        assertEquals(Arrays.asList("104"), UnityPlayer.messages);
    }

    @Test
    public void idsThatAskForNoAdLoadAndSendNothing() {
        doAd("100");
        doAd("80");
        assertTrue(AdWorkerFactory.actions.isEmpty());
        assertTrue(UnityPlayer.messages.isEmpty());
    }
}
