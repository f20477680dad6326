/*
 * Checks when showInterstitialAd may show and the AD_3 timer. The tests expect the following. AD_4
 * is a minimum gap in seconds after the last show, and only real time passes it, since the test
 * uses sleep rather than the looper. No interstitial opens while one or a video is on screen.
 * autoShowInterstitialAd shows one AD_3 seconds of looper time later, unless
 * stopAutoInterstitialAd comes first.
 */
package com.evvario.ad.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;

import org.junit.Test;

/** The interstitial, shown by hand and by the AD_3 timer. */
public class InterstitialTest extends AdTestBase {

    @Test
    public void interstitialShowsAndNotWhileOneIsOnScreen() {
        start();
        // AD_4 at 0 removes the gap, so only the on-screen check can refuse the second call.
        CustomEvents.initCustomEvents("{\"AD_4\":0}");
        AdManager.showInterstitialAd("interstitial");
        assertEquals("INTERSTITIAL", onScreen());
        AdManager.showInterstitialAd("interstitial");
        assertEquals(1, dialogsShown());
        press(AlertDialog.BUTTON_NEGATIVE);
        assertNull(onScreen());
        AdManager.showInterstitialAd("interstitial");
        // Once the first dialog is closed, a new show is let through.
        assertEquals(2, dialogsShown());
    }

    @Test
    public void interstitialWaitsAD4SecondsAfterTheLastShow() throws InterruptedException {
        start();
        CustomEvents.initCustomEvents("{\"AD_4\":1}");
        AdManager.showInterstitialAd("interstitial");
        press(AlertDialog.BUTTON_NEGATIVE);
        AdManager.showInterstitialAd("interstitial");
        assertEquals(1, dialogsShown());
        // Thread.sleep, not idle: 1100 ms of real time clears the 1 s gap with 100 ms to spare.
        Thread.sleep(1100);
        AdManager.showInterstitialAd("interstitial");
        assertEquals(2, dialogsShown());
    }

    @Test
    public void noInterstitialWhileAVideoPlays() {
        start();
        CustomEvents.initCustomEvents("{\"AD_4\":0}");
        AdManager.showFullVideoAd();
        AdManager.showInterstitialAd("interstitial");
        assertEquals("FULLVIDEO", onScreen());
        assertEquals(1, dialogsShown());
    }

    @Test
    public void autoInterstitialShowsAD3SecondsLater() {
        start();
        CustomEvents.initCustomEvents("{\"AD_3\":5,\"AD_4\":0}");
        AdManager.showInterstitialAd("interstitial");
        press(AlertDialog.BUTTON_NEGATIVE);
        AdManager.autoShowInterstitialAd();
        // With AD_3 at 5, nothing shows at 4 s and the interstitial shows at 5 s.
        idle(4);
        assertNull(onScreen());
        idle(1);
        assertEquals("INTERSTITIAL", onScreen());
    }

    @Test
    public void stoppedAutoInterstitialNeverShows() {
        start();
        CustomEvents.initCustomEvents("{\"AD_3\":5,\"AD_4\":0}");
        AdManager.showInterstitialAd("interstitial");
        press(AlertDialog.BUTTON_NEGATIVE);
        AdManager.autoShowInterstitialAd();
        AdManager.stopAutoInterstitialAd();
        idle(10);
        // Only the interstitial shown by hand was ever on screen, even after 10 s.
        assertEquals(1, dialogsShown());
    }
}
