package com.evvario.ad;

import com.evvario.ad.sdk.AdManager;

/**
 * Called back by AdManager's icon ad 45 s after it failed or was closed.
 */
public class AdInterface {

    /**
     * Shows the icon ad again while AD_7 lets ads show: the flag is set before the load, so the
     * icon's onAdReady leaves it visible.
     */
    public static void showInGameIconAd() {
        if (AdManager.isShowAd()) {
            AdManager.showIcon();
            AdManager.loadInfeedAd();
        }
    }
}
