package com.evvario.ad.sdk;

/**
 * Told when a reward video closes, rewarded only when it played to the end, or could not be shown.
 */
public interface RewardCallback {
    void onClose(boolean rewarded);

    void onFail();
}
