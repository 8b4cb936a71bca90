/*
 * Checks that ADIdList finds the unit for a listed game id and gives an empty result for an
 * unlisted one. It also checks that both banner time gates report open when the test runs.
 */
package com.game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ADIdListTest {

    @Test
    public void ysAdIdGivesTheListedUnitAndEmptyForOthers() {
        assertEquals("70330e97cfe541b1ad8b4a6c3ab336e8", ADIdList.getYSAdId("105"));
        assertEquals("", ADIdList.getYSAdId("999"));
    }

    @Test
    public void timeGatesAreOpenToday() {
        assertTrue(ADIdList.isTimeShowBanner());
        assertTrue(ADIdList.isTimeShowBanner2());
    }
}
