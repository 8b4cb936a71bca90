/*
 * Sends banner id 126 through AdModel and checks the frame added to the decor view. The tests
 * cover its bottom placement, a close or a failed load each sending 150 to the game, and a refresh
 * rule based on a stored timestamp. A last test checks that the system bars are hidden in
 * portrait.
 */
package com.game;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

public class BannerTest extends AdTestCase {
    private static final String BANNER = "AD_BANNER 0426576d4c819c145b77cd459e3fef39";

    @Before
    public void noBannerYet() throws Exception {
        // AdModel builds its banner layout once, on the first game activity; each test has a new one.
        for (String name : new String[] {"bannerViewLayout", "bannerViewLayout2"}) {
            Field field = AdModel.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        // Resets the banner flag along with the layouts, so no banner state carries over between
        // tests.
        AdModel.ishavebanner = 0;
    }

    private FrameLayout bottom() {
        // The banner frame is taken to be the decor view's last child, so it must be the latest
        // view added there.
        return (FrameLayout) decor().getChildAt(decor().getChildCount() - 1);
    }

    private void lastRefreshMillisAgo(long ago) {
        // Stores id 126's last refresh time in the idBannertable preferences as "ago" milliseconds
        // before now. The refresh test uses 2000 and 5000 to fall on either side of 3 seconds.
        activity.getSharedPreferences("idBannertable", 0).edit().putLong("126", System.currentTimeMillis() - ago).commit();
    }

    @Test
    public void bannerShowsAtTheBottomAndItsCloseSends150() {
        doAd("126");
        FrameLayout bottom = bottom();
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, ((FrameLayout.LayoutParams) bottom.getLayoutParams()).gravity);
        assertEquals(View.VISIBLE, bottom.getVisibility());
        assertEquals(BANNER, textOf(bottom, 0));

        // close() removes the ad view and calls onAdDismissed, which the test expects to hide the
        // frame and send 150.
        AdWorkerFactory.last.close();
        assertEquals(View.GONE, bottom.getVisibility());
        assertEquals(Arrays.asList("150"), UnityPlayer.messages);
    }

    @Test
    public void failedBannerSends150() {
        // While offline, every load calls onAdFailed, so the worker never adds a view to the
        // frame.
        AdWorkerFactory.offline = true;
        doAd("126");
        assertEquals(0, bottom().getChildCount());
        assertEquals(Arrays.asList("150"), UnityPlayer.messages);
    }

    @Test
    public void refreshWithin3SecondsKeepsTheShownBannerAndLaterClearsIt() {
        doAd("126");
        View first = bottom().getChildAt(0);
        lastRefreshMillisAgo(2000);
        doAd("126");
        assertEquals(1, bottom().getChildCount());
        assertSame(first, bottom().getChildAt(0));

        lastRefreshMillisAgo(5000);
        doAd("126");
        assertEquals(1, bottom().getChildCount());
        assertNotSame(first, bottom().getChildAt(0));
        assertEquals(BANNER, textOf(bottom(), 0));
    }

    @Test
    @Config(qualifiers = "port")
    public void portraitBannerHidesTheSystemBars() {
        doAd("126");
        // The three flags are combined and masked, so the check passes only if all of them are
        // set, whatever other flags are present.
        int immersive = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        assertEquals(immersive, decor().getSystemUiVisibility() & immersive);
    }
}
