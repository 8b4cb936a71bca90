/*
 * Checks that Robolectric starts the app as GameApplication and that start-up gave the ad,
 * analytics and game-centre SDKs the expected app id and key. Those classes keep the values in
 * static fields, so the test reads them back directly.
 */
package com.game;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.umeng.commonsdk.UMConfigure;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GameApplicationTest {

    @Test
    public void startHandsTheAppIdsToTheSdks() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
        assertEquals("YOUR_MI_APP_ID", MimoSdk.appId);
        assertEquals("YOUR_UMENG_APP_KEY", UMConfigure.appKey);
        assertEquals("YOUR_MI_APP_ID", MiCommplatform.appInfo.appId);
        assertEquals("YOUR_MI_APP_KEY", MiCommplatform.appInfo.appKey);
    }
}
