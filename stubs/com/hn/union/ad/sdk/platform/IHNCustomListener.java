// Stand-in for the SDK's listener of the remote config fetch.
package com.hn.union.ad.sdk.platform;

public interface IHNCustomListener {
    void onSuccess(String result);

    void onFail(String msg);
}
