// Stand-in for the ad SDK's error: carries the reason an ad failed.
package com.hn.union.ad.sdk.platform;

public class HNAdError {
    private final String reason;

    public HNAdError(String reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return reason;
    }
}
