/*
 * Checks init against the default config file and a missing one, the parsing in CustomEvents, and
 * login and requestCustomData called without init. After start, the test expects one onSuccess,
 * AD_3 at 30, five hidden boxes and the full video loaded.
 */
package com.evvario.ad.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hn.union.ad.sdk.platform.IHNCustomListener;

import org.junit.Test;

/** Init, the remote switches, sign-in and the config fetch. */
public class StartTest extends AdTestBase {

    @Test
    public void initBuildsAndLoadsEveryAdThenParsesTheConfig() {
        start();
        assertEquals(1, successes);
        assertEquals(0, failures);
        // 30 comes from the default config file, so this check depends on that file's contents.
        assertEquals(30, CustomEvents.getEventSwitch("AD_3"));
        assertEquals("banners, icon and feeds", 5, adCount());
        for (int i = 0; i < 5; i++) {
            assertFalse("a loaded ad stays hidden until shown", shown(i));
        }
        assertTrue(logged("fullVideo onAdReady"));
    }

    @Test
    public void configThatCantBeHadReportsShowAdFail() {
        // A path that does not exist makes the read fail, and init is expected to call showAdFail
        // instead.
        System.setProperty("hn.custom.data", "no/such/config.json");
        start();
        assertEquals(0, successes);
        assertEquals(1, failures);
    }

    @Test
    public void switchesAreParsedAndReplaced() {
        // optInt turns the string "45" into 45, and "many", which is no number, into 0. AD_7 at 0
        // makes isShowAd false, and AD_7 at 2 makes it true.
        CustomEvents.initCustomEvents("{\"AD_1\":1,\"AD_3\":\"45\",\"AD_6\":\"many\",\"AD_7\":0}");
        assertEquals(45, CustomEvents.getEventSwitch("AD_3"));
        assertEquals(0, CustomEvents.getEventSwitch("AD_6"));
        assertFalse(AdManager.isShowAd());
        CustomEvents.initCustomEvents("{\"AD_7\":2}");
        assertEquals("switches held before are replaced", 0, CustomEvents.getEventSwitch("AD_1"));
        assertTrue(AdManager.isShowAd());
    }

    @Test
    public void textThatIsNoJsonObjectChangesNothing() {
        CustomEvents.initCustomEvents("{\"AD_4\":30}");
        // "AD_4=0" is not a JSON object, so the 30 held before stays.
        CustomEvents.initCustomEvents("AD_4=0");
        assertEquals(30, CustomEvents.getEventSwitch("AD_4"));
    }

    @Test
    public void loginAndConfigFetchOnTheirOwn() {
        final String[] config = new String[1];
        AdManager.login(activity);
        AdManager.requestCustomData(activity, new IHNCustomListener() {
            @Override
            public void onSuccess(String result) {
                config[0] = result;
            }

            @Override
            public void onFail(String msg) {
            }
        });
        // The config listener runs on the calling thread here, so the result is set by the time
        // requestCustomData returns.
        assertTrue(config[0].contains("\"AD_7\""));
        assertTrue(logged("login onSuccess "));
    }
}
