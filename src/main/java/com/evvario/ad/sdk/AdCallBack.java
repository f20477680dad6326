package com.evvario.ad.sdk;

/**
 * Told by init whether the remote config was had, and by showNative/showNative2 whether the feed
 * was shown.
 */
public interface AdCallBack {
    void onSuccess();

    void showAdFail();
}
