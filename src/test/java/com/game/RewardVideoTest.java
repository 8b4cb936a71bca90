/*
 * Sends reward-video ids through AdModel. A shown video raises a toast, the worker plays it to its
 * end, and the id reaches the game. Closing the video, or asking for an id with no unit, sends 115
 * instead.
 */
package com.game;

import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RewardVideoTest extends AdTestCase {

    @Test
    public void videoShowsTheToastPlaysToItsEndAndSendsItsId() {
        doAd("51");
        assertEquals("观看完整视频即可免费获得道具", ShadowToast.getTextOfLatestToast());
        assertTrue(AdWorkerFactory.actions.contains("video completed AD_REWARDED_VIDEO b59f0a5e56bdb05584a6dc360b327fc0"));
        assertEquals(Arrays.asList("51"), UnityPlayer.messages);
    }

    @Test
    public void closedVideoAndVideoWithNoUnitSend115() {
        doAd("51");
        // close() calls onAdDismissed, and the test expects AdModel to answer by recycling the
        // worker and sending 115.
        AdWorkerFactory.last.close();
        assertTrue(AdWorkerFactory.actions.contains("recycled AD_REWARDED_VIDEO b59f0a5e56bdb05584a6dc360b327fc0"));
        assertEquals(Arrays.asList("51", "115"), UnityPlayer.messages);
        doAd("60");
        assertEquals(Arrays.asList("51", "115", "115"), UnityPlayer.messages);
    }
}
