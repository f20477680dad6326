/*
 * Checks the two reward videos and the full video, each shown as a dialog titled with its format.
 * The tests expect a reward callback to hear close:true after Play to end, close:false after
 * Close, and fail when the ad is not loaded. No video opens over another. Each format refuses a
 * new show for 3 s of real time after its own last show.
 */
package com.evvario.ad.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The two reward videos and the full video. */
public class VideoTest extends AdTestBase {

    /** What a reward callback heard, in order: "close:true", "close:false" or "fail". */
    final List<String> heard = new ArrayList<>();

    RewardCallback listen() {
        // JUnit makes a new instance for each test, so heard starts empty every time.
        return listen(heard);
    }

    /**
     * Takes the list to fill, so one test can keep the two reward videos' calls apart.
     */
    RewardCallback listen(final List<String> into) {
        return new RewardCallback() {
            @Override
            public void onClose(boolean rewarded) {
                into.add("close:" + rewarded);
            }

            @Override
            public void onFail() {
                into.add("fail");
            }
        };
    }

    @Test
    public void rewardVideoRewardsOnlyWhenPlayedToTheEnd() {
        start();
        AdManager.showRewardVideoAd("1000006275", listen());
        assertEquals("REWARDVIDEO", onScreen());
        // The positive button fires the reward and then dismisses the dialog, and a single
        // close:true is expected.
        press(AlertDialog.BUTTON_POSITIVE);
        assertNull(onScreen());
        assertEquals(List.of("close:true"), heard);
    }

    @Test
    public void secondRewardVideoOnItsOwnAdAndCallback() {
        start();
        AdManager.showRewardVideoAd("1000006275", listen());
        // Closed without the reward; this is the close:false checked below.
        press(AlertDialog.BUTTON_NEGATIVE);
        final List<String> second = new ArrayList<>();
        AdManager.showRewardVideoAd2("1000006281", listen(second));
        assertEquals("REWARDVIDEO", onScreen());
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("closed before the end", List.of("close:false"), heard);
        assertEquals(List.of("close:true"), second);
    }

    @Test
    public void rewardVideoThatIsNotReadyFails() {
        // There is no idle after init, so the 2 s preloads have not run; the test expects fail and
        // no dialog.
        AdManager.init(activity, startCallback);
        AdManager.showRewardVideoAd("1000006275", listen());
        assertNull(onScreen());
        assertEquals(List.of("fail"), heard);
    }

    @Test
    public void fullVideoShowsWhenReady() {
        start();
        AdManager.showFullVideoAd();
        assertEquals("FULLVIDEO", onScreen());
    }

    @Test
    public void fullVideoThatIsNotReadyOnlyLoads() {
        AdManager.init(activity, startCallback);
        AdManager.showFullVideoAd();
        assertNull(onScreen());
        // No dialog shows, while the log shows the full video got ready during init itself.
        assertTrue("loaded before the 2 s preload", logged("fullVideo onAdReady"));
    }

    @Test
    public void videosDebounceEachOnItsOwnFor3Seconds() throws InterruptedException {
        start();
        AdManager.showRewardVideoAd("1000006275", listen());
        press(AlertDialog.BUTTON_NEGATIVE);
        AdManager.showRewardVideoAd2("1000006281", listen());
        press(AlertDialog.BUTTON_NEGATIVE);
        AdManager.showFullVideoAd();
        press(AlertDialog.BUTTON_NEGATIVE);
        AdManager.showRewardVideoAd("1000006275", listen());
        AdManager.showRewardVideoAd2("1000006281", listen());
        AdManager.showFullVideoAd();
        // The second call for each format within 3 s is refused, whatever the other formats did.
        assertEquals(3, dialogsShown());
        // 3100 ms of real time clears the 3 s gap.
        Thread.sleep(3100);
        AdManager.showRewardVideoAd("1000006275", listen());
        press(AlertDialog.BUTTON_NEGATIVE);
        AdManager.showRewardVideoAd2("1000006281", listen());
        press(AlertDialog.BUTTON_NEGATIVE);
        AdManager.showFullVideoAd();
        assertEquals("each ad reloaded after its close", 6, dialogsShown());
        // The refused calls are not reported as fail.
        assertFalse(heard.contains("fail"));
    }

    @Test
    public void noFullVideoWhileARewardVideoPlays() {
        start();
        AdManager.showRewardVideoAd("1000006275", listen());
        AdManager.showFullVideoAd();
        assertEquals("REWARDVIDEO", onScreen());
        // The full video is refused while the reward dialog is on screen.
        assertEquals(1, dialogsShown());
    }
}
