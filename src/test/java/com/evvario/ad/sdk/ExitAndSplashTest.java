/*
 * Checks leaving the game through exitGame's quit dialog, and the splash. The tests expect Cancel
 * to keep the activity. They expect Quit to end the process at once, unless AD_6 is 100 with ads
 * on; then a reward video comes first and the exit follows its close. The splash is started as its
 * own activity and finishes by itself.
 */
package com.evvario.ad.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Leaving the game through the SDK's quit dialog, and the splash. */
public class ExitAndSplashTest extends AdTestBase {

    @Test
    public void cancelKeepsTheGame() {
        start();
        AdManager.exitGame(activity);
        assertEquals("Quit", onScreen());
        press(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void quitExitsAtOnceWhenAdsAreOff() {
        start();
        // Called after start, so these values replace every switch that init fetched; AD_7 at 0
        // turns ads off.
        CustomEvents.initCustomEvents("{\"AD_6\":100,\"AD_7\":0}");
        AdManager.exitGame(activity);
        assertExits(() -> press(AlertDialog.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void quitShowsTheSecondRewardVideoFirstAtAD6Of100() {
        start();
        CustomEvents.initCustomEvents("{\"AD_6\":100,\"AD_7\":1}");
        AdManager.exitGame(activity);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("REWARDVIDEO", onScreen());
        assertFalse(activity.isFinishing());
        // Closing the video is what ends the game, so the activity is still not finishing just
        // before.
        assertExits(() -> press(AlertDialog.BUTTON_NEGATIVE));
    }

    @Test
    public void quitExitsAtOnceAtAD6Of0() {
        start();
        CustomEvents.initCustomEvents("{\"AD_6\":0,\"AD_7\":1}");
        AdManager.exitGame(activity);
        assertExits(() -> press(AlertDialog.BUTTON_POSITIVE));
        // With AD_6 at 0, the quit dialog is the only dialog ever shown.
        assertEquals(1, dialogsShown());
    }

    @Test
    public void splashOpensOverTheGameAndGoesBackByItself() {
        start();
        AdManager.showSplash();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameSplashActivity.class.getName(), opened.getComponent().getClassName());
        // Robolectric does not launch a started intent, so the splash is built by hand from the
        // captured one.
        Activity splash = Robolectric.buildActivity(GameSplashActivity.class, opened).setup().get();
        idle(1);
        assertFalse(splash.isFinishing());
        // After 1 s the splash is still open; at 2 s its 2000 ms postDelayed has run finish.
        idle(1);
        assertTrue(splash.isFinishing());
    }
}
