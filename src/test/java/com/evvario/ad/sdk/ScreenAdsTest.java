/*
 * Checks the boxes that init adds to the game's content view, in the order banner, second banner,
 * icon, feed, second feed. The tests expect a show to make its box visible and a hide to set it
 * GONE. hideBanner hides both banners, hideNative(1) the first feed and hideNative(0) the second.
 * The icon returns 45 s after it is closed, unless AD_7 is 0.
 */
package com.evvario.ad.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The banners, the feeds and the icon on the game's screen. */
public class ScreenAdsTest extends AdTestBase {

    @Test
    public void bannerShowsAndHideBannerHidesBoth() {
        start();
        AdManager.showBanner();
        AdManager.showBanner2();
        assertTrue(shown(BANNER));
        assertTrue(shown(BANNER2));
        AdManager.hideBanner();
        assertFalse(shown(BANNER));
        assertFalse(shown(BANNER2));
    }

    @Test
    public void secondBannerIsItsOwnAd() {
        start();
        AdManager.showBanner2();
        assertTrue(shown(BANNER2));
        assertFalse(shown(BANNER));
        AdManager.hideBanner2();
        assertFalse(shown(BANNER2));
    }

    @Test
    public void feedsShowHideAndReportToTheirOwnCallback() {
        start();
        final int[] reports = new int[2];
        AdManager.showNative(new AdCallBack() {
            @Override
            public void onSuccess() {
                reports[0]++;
            }

            @Override
            public void showAdFail() {
            }
        });
        assertTrue(shown(FEED));
        // showNative makes only the first feed visible.
        assertFalse(shown(FEED2));
        AdManager.showNative2(new AdCallBack() {
            @Override
            public void onSuccess() {
                reports[1]++;
            }

            @Override
            public void showAdFail() {
            }
        });
        AdManager.hideNative(1);
        assertFalse(shown(FEED));
        assertTrue(shown(FEED2));
        AdManager.hideNative(0);
        assertFalse(shown(FEED2));
        AdManager.loadFeedAd2();
        // After loadFeedAd2, the test expects showNative's callback to have heard no success and
        // showNative2's callback one.
        assertEquals(0, reports[0]);
        assertEquals(1, reports[1]);
    }

    @Test
    public void iconComesBack45SecondsAfterItIsClosed() {
        start();
        AdManager.showIcon();
        assertTrue(shown(ICON));
        closeAd(ICON);
        // Closing removes the icon box, so 4 children are left and the feeds move down one index.
        assertEquals(4, adCount());
        idle(44);
        assertEquals(4, adCount());
        idle(1);
        // 44 s then 1 s pins the delay at 45 s of looper time. The icon comes back as a new box at
        // the end, index 4, not at ICON.
        assertEquals(5, adCount());
        assertTrue("the icon is back, visible", shown(4));
    }

    @Test
    public void iconStaysOffWhenAdsAreSwitchedOff() {
        start();
        CustomEvents.initCustomEvents("{\"AD_7\":0}");
        AdManager.showIcon();
        closeAd(ICON);
        idle(45);
        // With AD_7 at 0, isShowAd is false and no icon box comes back.
        assertEquals(4, adCount());
    }
}
