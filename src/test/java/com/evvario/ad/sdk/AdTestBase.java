/*
 * Base for the library's Robolectric tests. Before each test it resets AdManager's static fields
 * by reflection and builds a fresh plain Activity, and after each test it clears the config-file
 * property. Subclasses call start to run init and let the main looper run 2 s of posted work. They
 * then check the ad boxes on the content view, the dialogs and the log through the helpers here.
 */
package com.evvario.ad.sdk;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.security.Permission;
import java.time.Duration;

/**
 * A game's activity under Robolectric, with AdManager's static state set back before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AdTestBase {

    /** Ad boxes on the game's screen, in the order initAd builds them. */
    static final int BANNER = 0, BANNER2 = 1, ICON = 2, FEED = 3, FEED2 = 4;

    /**
     * Rebuilt for each test in resetAdManager; the ad boxes are added to its content view.
     */
    Activity activity;
    /**
     * Counts of startCallback's two outcomes, so a test can check that init reported exactly one
     * of them.
     */
    int successes, failures;
    final AdCallBack startCallback = new AdCallBack() {
        @Override
        public void onSuccess() {
            successes++;
        }

        @Override
        public void showAdFail() {
            failures++;
        }
    };

    @Before
    public void resetAdManager() throws Exception {
        // Static fields outlive a test in the same JVM. Only boolean, long and int fields get a
        // typed zero; every other non-final type gets null. Final fields and Handler and Runnable
        // fields are kept as they are.
        for (Field field : AdManager.class.getDeclaredFields()) {
            Class<?> type = field.getType();
            if (!Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())
                    || type == Handler.class || type == Runnable.class) {
                continue;
            }
            field.setAccessible(true);
            field.set(null, type == boolean.class ? (Object) false
                    : type == long.class ? (Object) 0L : type == int.class ? (Object) 0 : null);
        }
        // setup runs create, start and resume, so the activity is resumed and has a content view
        // before any init.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void clearConfigFile() {
        // A test that points the config read at another file sets this property; clearing it gives
        // the next test the default file again.
        System.clearProperty("hn.custom.data");
    }

    /** init as a game calls it, then the 2 s preloads. */
    void start() {
        AdManager.init(activity, startCallback);
        // idleFor moves Robolectric's paused main-looper clock on by 2 s and runs every task due
        // by then.
        idle(2);
    }

    void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The game's screen, on which the banner and feed boxes stand. */
    ViewGroup screen() {
        // addContentView puts views in this frame, so the ad boxes are its children in the order
        // they were added.
        return activity.findViewById(android.R.id.content);
    }

    View ad(int index) {
        // Indexes follow add order, and removing a box shifts the later boxes down by one.
        return screen().getChildAt(index);
    }

    int adCount() {
        return screen().getChildCount();
    }

    /** Whether AdManager logged this very message. */
    static boolean logged(String message) {
        // Matches the whole message exactly, not a part of it, and only under this one tag.
        return ShadowLog.getLogsForTag("AdsManager-xNative").stream().anyMatch(log -> log.msg.equals(message));
    }

    boolean shown(int index) {
        // GONE and INVISIBLE both count as not shown.
        return ad(index).getVisibility() == View.VISIBLE;
    }

    /** Taps an ad box's close button. */
    void closeAd(int index) {
        ((ViewGroup) ad(index)).getChildAt(1).performClick();
        // Child 1 of a box is its close button, added after the label. idle(0) then runs the tasks
        // that are already due.
        idle(0);
    }

    int dialogsShown() {
        // Counts every dialog shown in the test, including those already dismissed.
        return ShadowDialog.getShownDialogs().size();
    }

    /** The title of the dialog on screen, or null. */
    String onScreen() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Only the latest dialog is checked; it gives null once that dialog is dismissed.
        return dialog != null && dialog.isShowing() ? shadowOf(dialog).getTitle().toString() : null;
    }

    void press(int button) {
        // Needs a dialog to have been shown. The argument is an AlertDialog.BUTTON_* constant.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle(0);
    }

    static class Exited extends SecurityException {
    }

    /** Runs what should end the game, catching its System.exit. */
    @SuppressWarnings("removal")
    static void assertExits(Runnable action) {
        SecurityManager before = System.getSecurityManager();
        // Every permission is allowed, so only an exit is stopped, and checkExit throws instead of
        // ending the JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new Exited();
            }
        });
        try {
            action.run();
            // fail throws an AssertionError, which is not a RuntimeException, so the catch below
            // lets it through.
            fail("the game did not exit");
        } catch (RuntimeException e) {
            // The Exited can come wrapped as the cause of another exception, so the cause chain is
            // walked.
            Throwable cause = e;
            while (cause != null && !(cause instanceof Exited)) {
                cause = cause.getCause();
            }
            assertTrue("not an exit: " + e, cause != null);
        } finally {
            // Restored in finally, so that a failing test does not leave exits blocked for later
            // tests.
            System.setSecurityManager(before);
        }
    }
}
