/*
 * Wraps an ad and account SDK behind static calls the game can make from anywhere: init stores the
 * activity, builds one HNAd per ad format, starts login and fetches a remote config that
 * CustomEvents parses. Each HNAd gets a listener that keeps shared static flags in step with what
 * is on screen. The show methods check those flags, the shared lastTime stamp and per-format
 * 3-second debounces before calling showAd, and the video listeners reload their ad after each
 * dismissal. Config keys AD_3, AD_4, AD_6 and AD_7 drive an auto-show delay, the interstitial
 * cooldown, the exit video chance and a global ad switch. init must run first, because mActivity
 * is set only there and the ad objects only in initAd; all state is static, so one activity is
 * served at a time.
 */
package com.evvario.ad.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.hn.union.ad.sdk.api.HNAd;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.hn.union.hnu.pub.HNCUnionSDK;
import com.hn.union.hnu.spg.intface.IHNELoginResultListener;
import com.hn.union.hnu.spg.intface.IHNQuitResultListener;
import com.hn.union.hnu.spg.model.UserInfo;
import com.evvario.ad.AdInterface;

public class AdManager {

    private static final String TAG = "AdsManager-xNative";
    private static Activity mActivity;

    /**
     * Millisecond stamp of the last interstitial, reward video or full video show, read by
     * canShowInster2; while it is still 0 the first check compares the whole current epoch in
     * seconds against AD_4.
     */
    private static long lastTime = 0L;
    /**
     * Seconds value of AD_3, read by autoShowInterstitialAd and turned into a delay in
     * milliseconds.
     */
    private static int eventSwitchTime;

    //Banner
    private static HNAd bannerAd,bannerAd2;
    /**
     * Visibility flags that mirror the last setBannerShow/setBannerShow2 call; the banner's
     * onAdReady listener reads mBannerIsShow to decide whether a newly loaded banner stays hidden.
     */
    private static boolean mBannerIsShow = false,mBannerIsShow2 = false;

    //InterstitialAd
    private static HNAd interstitialAd;
    /**
     * True from the interstitial's onAdShow until it is dismissed or fails; showInterstitialAd
     * returns early while it is set, so interstitials never overlap.
     */
    private static boolean isInterstitialAdShow = false;
    private static String cur_interstitial_id;

    //RewardVideo
    private static HNAd rewardVideoAd,rewardVideoAd_2;
    /**
     * Set by showRewardVideoAd/showRewardVideoAd2 and called from the matching listener; each show
     * call replaces the previous callback, so only the latest caller hears onFail or onClose.
     */
    private static RewardCallback mRewardCallback,mRewardCallback2;
    /**
     * Set true by onAdReward and reset on each show and after onClose has reported it, so the
     * value passed to onClose covers only the playback that just ended.
     */
    private static boolean canReward = false,canReward2 = false;
    /**
     * Stamp of the last accepted call to each reward show method, used for the 3-second debounce.
     */
    private static long mRewardVideoTime =0,mRewardVideoTime2 =0;

    //FullVideo
    private static HNAd fullVideoAd;
    private static long mFullVideoTime = 0;
    /**
     * Raised while a reward or full video is on screen; showFullVideoAd and showInterstitialAd
     * return early while rewardAndFullVideoShow is true.
     */
    private static boolean rewardAndFullVideoShow = false,rewardAndFullVideoShow2 = false;

    //Feed
    private static HNAd feedAd,feedAd_2;
    private static HNAd iconfeedAd;
    /**
     * Visibility flags for the icon feed and the two feed ads, updated by the matching setXxxShow
     * methods even when the ad object is null.
     */
    private static boolean mInfeedIsShow = false, mFeedIsShow = false, mFeedIsShow2 = false;

    /**
     * Bound to the looper of the thread that loads this class; every delayed load, retry and timer
     * posted below runs on that looper's thread.
     */
    private static Handler mHandler = new Handler(Looper.myLooper());

    /**
     * Call order matters: the activity is stored before the ad objects are built, login and config
     * requests start in parallel, and adCallBack.onSuccess fires only after the config has been
     * parsed, so callers should wait for it before reading any AD_ switch.
     */
    public static void init(Activity activity, AdCallBack adCallBack) {
        mActivity = activity;
        initAd(mActivity);
        login(mActivity);
        requestCustomData(mActivity, new IHNCustomListener() {
            @Override
            public void onSuccess(String result) {
                Log.i(TAG, "requestCustomData onSuccess: "+result);
                // Parsing before onSuccess means getEventSwitch returns the fetched values by the
                // time the caller continues; on onFail initCustomEvents is never called here and
                // only showAdFail is reported.
                CustomEvents.initCustomEvents(result);
                Log.i(TAG, "requestCustomData onSuccess AD_1 mSwitch: "+CustomEvents.getEventSwitch("AD_1"));
                adCallBack.onSuccess();
            }

            @Override
            public void onFail(String msg) {
                Log.i(TAG, "requestCustomData onFail: "+msg);
                adCallBack.showAdFail();
            }
        });
        initTD();
    }

    //初始化获取一次配置文件数据
    public static void requestCustomData(Activity activity, IHNCustomListener callback) {
        HNCUnionSDK.requestCustomData(activity, callback);
    }

    //账号登录函数
    public static void login(Activity activity) {
        // The login result is only logged; no state in this class depends on it.
        HNCUnionSDK.login(activity, new IHNELoginResultListener() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.i(TAG, "login onSuccess ");
            }

            @Override
            public void onFailure(String s) {
                Log.i(TAG, "login onFailure errMsg=" + s);
            }
        });
    }

    //创建adx实例，并加载广告
    public static void initAd(Activity activity) {
        // Every block is guarded by a null check, so repeated initAd calls keep the first
        // instances and their listeners stay bound to the activity passed the first time.
        if (bannerAd == null) {
            bannerAd = new HNAd(activity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "banner onAdShow");
                }

                @Override
                public void onAdFailed(final HNAdError error) {
                    Log.i(TAG, "banner onAdFailed: " + error.toString());

                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "banner onAdReady");
                    // A freshly loaded banner is hidden unless showBanner already set the flag: if
                    // loading finishes before showBanner, the flag is false and
                    // setBannerShow(false) hides it; after showBanner the flag is true and it
                    // stays visible.
                    if (!mBannerIsShow) {
                        setBannerShow(mBannerIsShow);
                    }
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "banner onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "banner onAdDismissed");
                    mBannerIsShow = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "banner onAdReward");
                }
            }, HNAdType.BANNER);
            // loadBanner calls showAd rather than loadAd, so the banner is requested for display
            // right away and visibility is then managed by onAdReady and setBannerShow.
            loadBanner();
        }
        if (bannerAd2 == null) {
            bannerAd2 = new HNAd(activity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "banner2 onAdShow");
                }

                @Override
                public void onAdFailed(final HNAdError error) {
                    Log.i(TAG, "banner2 onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "banner2 onAdReady");
                    if (!mBannerIsShow2) {
                        setBannerShow2(mBannerIsShow2);
                    }
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "banner2 onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "banner2 onAdDismissed");
                    mBannerIsShow2 = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "banner2 onAdReward");
                }
            }, HNAdType.BANNER);
            loadBanner2();
        }
        if (interstitialAd == null) {
            interstitialAd = new HNAd(activity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    // Stamping lastTime on show starts the AD_4 cooldown checked by
                    // canShowInster2.
                    isInterstitialAdShow = true;
                    Log.i(TAG, "interstitial onAdShow");
                    lastTime = System.currentTimeMillis();
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "interstitial onAdFailed: " + error.toString());
                    // Clearing the flag on failure lets a later showInterstitialAd call try again.
                    isInterstitialAdShow = false;
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");
                    isInterstitialAdShow = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward");
                }
            }, HNAdType.INTERSTITIAL);
        }
        if (rewardVideoAd == null) {
            rewardVideoAd = new HNAd(activity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "rewardVideo onAdShow");
                    lastTime = System.currentTimeMillis();
                    rewardAndFullVideoShow = true;
                    // Reset on show so onAdReward, if it fires, marks only this playback as
                    // rewarded.
                    canReward = false;
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "rewardVideo onAdFailed: " + error.toString());
                    // A failed load or show goes to the current callback; this listener does not
                    // reload.
                    if (mRewardCallback!=null){
                        mRewardCallback.onFail();
                    }
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "rewardVideo onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "rewardVideo onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "rewardVideo onAdDismissed");
                    // Order is clear flag, report reward to the callback, reset canReward, then
                    // reload; the reset comes after onClose so the callback still sees the earned
                    // value.
                    rewardAndFullVideoShow = false;
                    if (mRewardCallback!=null){
                        mRewardCallback.onClose(canReward);
                    }
                    canReward =false;
                    if (rewardVideoAd != null) {
                        rewardVideoAd.loadAd("1000006275");
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo onAdReward");
                    canReward = true;
                }
            }, HNAdType.REWARDVIDEO);
            // The first load is deferred by 2000 ms on mHandler instead of running inside initAd.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadRewardVideoAd();
                }
            },2000L);
        }
        if (rewardVideoAd_2 == null) {
            rewardVideoAd_2 = new HNAd(activity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "rewardVideo_2 onAdShow");
                    lastTime = System.currentTimeMillis();
                    // Raises the same rewardAndFullVideoShow flag as the first reward ad, so
                    // either video blocks interstitials and full videos while it plays.
                    rewardAndFullVideoShow = true;
                    canReward2 = false;
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "rewardVideo_2 onAdFailed: " + error.toString());
                    if (mRewardCallback2!=null){
                        mRewardCallback2.onFail();
                    }
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "rewardVideo_2 onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "rewardVideo_2 onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "rewardVideo_2 onAdDismissed");
                    // Same close sequence as the first reward video, using canReward2 and
                    // mRewardCallback2 and reloading with this ad's own id string.
                    rewardAndFullVideoShow = false;
                    if (mRewardCallback2!=null){
                        mRewardCallback2.onClose(canReward2);
                    }
                    canReward2 =false;
                    if (rewardVideoAd_2 != null) {
                        rewardVideoAd_2.loadAd("1000006281");
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo_2 onAdReward");
                    canReward2 = true;
                }
            }, HNAdType.REWARDVIDEO);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadRewardVideoAd2();
                }
            },2000L);
        }
        if (fullVideoAd == null) {
            fullVideoAd = new HNAd(activity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "fullVideo onAdShow");
                    // The full video also raises the shared video flag and stamps lastTime, but
                    // reports to no callback.
                    rewardAndFullVideoShow = true;
                    lastTime = System.currentTimeMillis();

                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "fullVideo onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "fullVideo onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "fullVideo onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "fullVideo onAdDismissed");
                    // Reloading after dismissal means the next showFullVideoAd normally finds the
                    // ad ready.
                    rewardAndFullVideoShow = false;
                    if (fullVideoAd != null) {
                        fullVideoAd.loadAd("1000006270");
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo onAdReward");
                }
            }, HNAdType.FULLVIDEO);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadFullVideoAd();
                }
            },2000L);
        }
        if (iconfeedAd == null) {
            iconfeedAd = new HNAd(activity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "infeed onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    // Each failure schedules AdInterface.showInGameIconAd 45000 ms later, so
                    // repeated failures keep posting a new attempt every 45 s.
                    Log.i(TAG, "infeed onAdFailed: " + error.toString());
                    //45s后再次尝试展示
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AdInterface.showInGameIconAd();
                        }
                    }, 45000);
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "infeed onAdReady"+" mInfeedIsShow: "+mInfeedIsShow);
                    // Same rule as the banner: a loaded icon ad is hidden unless showIcon has
                    // already set mInfeedIsShow.
                    if (!mInfeedIsShow) {
                        setInfeedShow(mInfeedIsShow);
                    }
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "infeed onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "infeed onAdDismissed");
                    // After dismissal the flag is cleared first, then the same 45 s delayed call
                    // is posted as on failure.
                    mInfeedIsShow = false;
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AdInterface.showInGameIconAd();
                        }
                    }, 45000L);//45s
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "infeed onAdReward");
                }
            }, HNAdType.FEED);
            // loadInfeedAd both loads and shows, so the icon ad is requested as soon as it is
            // created.
            loadInfeedAd();
        }
        if (feedAd == null) {
            feedAd = new HNAd(activity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "feed onAdShow");
                    if (nativeAdCallBack != null) {
                        nativeAdCallBack.onSuccess();
                    }
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "feed onAdFailed: " + error.toString());
                    if (nativeAdCallBack != null) {
                        nativeAdCallBack.showAdFail();
                    }
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "feed onAdReady");
                    if (!mFeedIsShow) {
                        setFeedShow(mFeedIsShow);
                    }
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "feed onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "feed onAdDismissed");
                    mFeedIsShow = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "feed onAdReward");
                }
            }, HNAdType.FEED);
            loadFeedAd();
        }
        if (feedAd_2 == null) {
            feedAd_2 = new HNAd(activity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "feed2 onAdShow");
                    if (nativeAdCallBack2 != null) {
                        nativeAdCallBack2.onSuccess();
                    }
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "feed2 onAdFailed: " + error.toString());
                    if (nativeAdCallBack2 != null) {
                        nativeAdCallBack2.showAdFail();
                    }
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "feed2 onAdReady");
                    if (!mFeedIsShow2) {
                        setFeedShow2(mFeedIsShow2);
                    }
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "feed2 onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "feed2 onAdDismissed");
                    mFeedIsShow2 = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "feed2 onAdReward");
                }
            }, HNAdType.FEED);
            loadFeedAd2();
        }
    }

    /**
     * Loads and shows in one call with no readiness check; does nothing while feedAd_2 is null.
     */
    public static void loadFeedAd2(){

        Log.i(TAG, "加载展示feed2广告----> 1000005765");
        if (feedAd_2 != null) {
            feedAd_2.loadAd("1000005765");
            feedAd_2.showAd("1000005765") ;
        }
    }


    /**
     * Same load-then-show sequence as loadFeedAd2, with the same id string, on feedAd.
     */
    public static void loadFeedAd() {
        Log.i(TAG, "加载并展示feed广告----> 1000005765");
        if (feedAd != null) {
            feedAd.loadAd("1000005765");
            feedAd.showAd("1000005765") ;
        }
    }
    /**
     * Each showNative/showNative2 call replaces the stored callback for its feed.
     */
    private static AdCallBack nativeAdCallBack,nativeAdCallBack2 =null;
    /**
     * Stores the callback, then makes the first feed visible through setFeedShow.
     */
    public static void showNative(AdCallBack adCallBack){
        nativeAdCallBack = adCallBack;
        setFeedShow(true);
    }

    public static void showNative2(AdCallBack adCallBack){
        nativeAdCallBack2 = adCallBack;
        setFeedShow2(true);
    }

    /**
     * The flag is always written, even when feedAd_2 is null, so the requested state is kept.
     */
    public static void setFeedShow2(boolean show) {
        mFeedIsShow2 = show;
        if (feedAd_2 != null) {
            Log.i(TAG, "设置feed2广告Visibility：" + show);
            feedAd_2.setVisibility(show);
        }
    }

    public static void setFeedShow(boolean show) {

        mFeedIsShow = show;
        if (feedAd != null) {
            Log.i(TAG, "设置feed广告Visibility：" + show);
            feedAd.setVisibility(show);
        }
    }

    /**
     * Index 0 hides both feeds, 1 only the first, 2 only the second; any other value does nothing.
     */
    public static void hideNative(int index){
        if (index==0) {
            setFeedShow(false);
            setFeedShow2(false);
        }else if (index==1){
            setFeedShow(false);
        }else if (index==2){
            setFeedShow2(false);
        }
    }

    public static void loadFullVideoAd() {
        if (fullVideoAd != null) {
            Log.i(TAG, "加载全屏视频广告----> 1000006270");
            fullVideoAd.loadAd("1000006270");
        }
    }

    /**
     * Skips while a video is on screen, then debounces: a call at t=10000 ms is accepted and
     * stored; at 12000 the gap is 2000, not over 3000, so it is ignored; at 13001 it is accepted
     * again.
     */
    public static void showFullVideoAd() {
        if (rewardAndFullVideoShow) {
            return;
        }
        long nowTime = System.currentTimeMillis();
        boolean isLongTime = (0 == mFullVideoTime) || (nowTime - mFullVideoTime > 3000L);
        if (isLongTime) {
            // The stamp is updated before the readiness check, so an attempt that only starts a
            // load also opens a new 3-second window.
            mFullVideoTime = nowTime;
            if (fullVideoAd != null) {
                if (fullVideoAd.isReady()) {
                    Log.i(TAG, "展示全屏视频广告...");
                   fullVideoAd.showAd("1000006270");
                } else {
                    Log.i(TAG, "full video ad is not ready");
                    // When not ready, this call only starts a load and shows nothing; the caller
                    // has to call again later.
                    fullVideoAd.loadAd("1000006270");
                }
            }
        }
    }

    public static void loadRewardVideoAd() {
            if (rewardVideoAd != null) {
                Log.i(TAG, "加载激励视频广告----> 1000006275");
                rewardVideoAd.loadAd("1000006275");
            }

    }
    /**
     * The callback is stored before the debounce, so a call dropped within 3 s still replaces
     * mRewardCallback but gets no onFail or onClose of its own.
     */
    public static void showRewardVideoAd(String id, RewardCallback callback) {
            mRewardCallback=callback;
            long nowTime = System.currentTimeMillis();
            boolean isLongTime = (0 == mRewardVideoTime) || (nowTime - mRewardVideoTime > 3000L);
            if (isLongTime) {
                mRewardVideoTime = nowTime;
                if (rewardVideoAd != null) {
                    if (rewardVideoAd.isReady()) {
                        Log.i(TAG, "展示激励视频广告...");
                        canReward = false;
                        rewardVideoAd.showAd(id);
                    } else {
                        Log.i(TAG, "reward video ad is not ready");
                        // Not ready means an immediate onFail, then a load with the caller's id,
                        // which may differ from the id the listener reloads with after dismissal.
                        if (mRewardCallback!=null){
                            mRewardCallback.onFail();
                        }
                        rewardVideoAd.loadAd(id);
                    }
                }else {
                    // A missing ad object is also reported as a failure rather than ignored.
                    if (mRewardCallback!=null){
                        mRewardCallback.onFail();
                    }
                }
            }

    }

    /**
     * Mirrors showRewardVideoAd on the second reward ad, with its own timestamp and callback, so
     * the two debounces are independent.
     */
    public static void showRewardVideoAd2(String id, final RewardCallback callback) {
        mRewardCallback2=callback;
        long nowTime = System.currentTimeMillis();
        boolean isLongTime = (0 == mRewardVideoTime2) || (nowTime - mRewardVideoTime2 > 3000L);
        if (isLongTime) {
            mRewardVideoTime2 = nowTime;
            if (rewardVideoAd_2 != null) {
                if (rewardVideoAd_2.isReady()) {
                    Log.i(TAG, "展示激励视频2广告...");
                    canReward2 = false;
                    rewardVideoAd_2.showAd(id);
                } else {
                    Log.i(TAG, "reward video2 ad is not ready");
                    if (mRewardCallback2!=null){
                        mRewardCallback2.onFail();
                    }
                    rewardVideoAd_2.loadAd(id);
                }
            }else {
                if (mRewardCallback2!=null){
                    mRewardCallback2.onFail();
                }
            }
        }

    }

    /**
     * Preload for the second reward ad, first run 2000 ms after initAd.
     */
    public static void loadRewardVideoAd2() {
        if (rewardVideoAd_2 != null) {
            Log.i(TAG, "加载激励视频广告----> 1000006281");
            rewardVideoAd_2.loadAd("1000006281");
        }
    }

    //自动展示插屏定时器
    private static Runnable autoInterstitialRun=new Runnable() {
        @Override
        public void run() {
            showInterstitialAd(cur_interstitial_id);
        }
    };

    private static boolean isPause =false;

    /**
     * The delay is AD_3 seconds times 1000: AD_3 = 30 gives 30000 ms. Each call posts another
     * copy, while stopAutoInterstitialAd removes every pending one.
     */
    public static void autoShowInterstitialAd() {
        eventSwitchTime = CustomEvents.getEventSwitch("AD_3");
        mHandler.postDelayed(autoInterstitialRun,eventSwitchTime*1000);
    }

    public static void stopAutoInterstitialAd() {
        mHandler.removeCallbacks(autoInterstitialRun);
    }

    //展示冷却时间
    public static boolean canShowInster2(){
        int switchAD4 =CustomEvents.getEventSwitch("AD_4");
        long nowTime = System.currentTimeMillis();
        int coolTime = (int)((nowTime - lastTime) / 1000);
        Log.i(TAG, "--CustomEvents AD_4 >> 展示插屏冷时间默认30s coolTime："+switchAD4+" 当前冷却时间: "+coolTime);
        if (coolTime>=switchAD4) {
            return true;
        }
        return false;
    }

    /**
     * The id is kept first for the auto-show timer. Checks run in order: cooldown, then any video
     * on screen, then an interstitial already showing; only then is showAd called with the
     * caller's id, without a readiness check or prior loadAd here.
     */
    public static void showInterstitialAd(String id) {
        cur_interstitial_id = id;
        if (!canShowInster2()) {
            Log.i(TAG, "--CustomEvents >> 插屏2或3时间未冷却。。。");
            return;
        }
        if (rewardAndFullVideoShow) {
            return;
        }
        if (isInterstitialAdShow) {
            return;
        }
        if (interstitialAd != null) {
            Log.i(TAG, "加载并展示插屏---->");
            interstitialAd.showAd(id);
        }

    }

    /**
     * Hops to the UI thread, then posts a 30000 ms delayed setBannerShow(true) on mHandler.
     */
    private static void autoShowBanner(){
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setBannerShow(true);
                    }
                },30000L);
            }
        });
    }
    /**
     * Hides both banners, while showBanner only shows the first.
     */
    public static void hideBanner(){
        setBannerShow(false);
        hideBanner2();
    }

    public static void showBanner(){
        setBannerShow(true);
    }

    public static void hideBanner2(){
        setBannerShow2(false);
    }

    public static void showBanner2(){
        setBannerShow2(true);
    }

    private static void loadBanner() {
        if (bannerAd != null) {
            Log.i(TAG, "加载并banner----> 1000006272");
            bannerAd.showAd("1000006272");
        }

    }

    private static void loadBanner2() {
        if (bannerAd2 != null) {
            Log.i(TAG, "加载并banner2----> 1000006272");
            bannerAd2.showAd("1000006272");
        }

    }

    /**
     * The flag is written before the null check so onAdReady can honour it for a banner that loads
     * later.
     */
    public static void setBannerShow(boolean isShow) {
        mBannerIsShow = isShow;
        if (bannerAd != null) {
            Log.i(TAG, "设置banner广告Visibility：" + isShow);
            bannerAd.setVisibility(isShow);

        }
    }

    public static void setBannerShow2(boolean isShow) {
        mBannerIsShow2 = isShow;
        if (bannerAd2 != null) {
            Log.i(TAG, "设置banner2广告Visibility：" + isShow);
            bannerAd2.setVisibility(isShow);
        }
    }

    /**
     * Exposes the shared show stamp that canShowInster2 compares against.
     */
    public static long getLastTime() {
        return lastTime;
    }

    public static void showIcon() {
        setInfeedShow(true);
    }

    /**
     * Loads and shows in one call, like the feed methods; a no-op while iconfeedAd is null.
     */
    public static void loadInfeedAd() {
        if (iconfeedAd != null) {
            Log.i(TAG, "加载并展示贴片----> 1000006274");
            iconfeedAd.loadAd("1000006274");
            iconfeedAd.showAd("1000006274");
        }
    }


    /**
     * Flag first, then visibility, matching setBannerShow, so the icon's onAdReady sees the
     * requested state.
     */
    public static void setInfeedShow(boolean show) {
        mInfeedIsShow = show;
        if (iconfeedAd != null) {
            Log.i(TAG, "设置infeedicon广告Visibility：" + show);
            iconfeedAd.setVisibility(show);
        }
    }

    public static void hideIcon() {
        setInfeedShow(false);
    }


    /**
     * AD_7 works as a master switch: any non-zero value returns true and 0 returns false.
     */
    public static boolean isShowAd() {///是否显示广告
        //---根据配置表AD_7的值来对广告做总开关
        int switchAD7 = CustomEvents.getEventSwitch("AD_7");//为0时不展示 不为0时展示
        Log.i(TAG,"--CustomEvents AD_7: "+switchAD7+" AD_7值为0时，除激励视频以外所有广告关");
        if (switchAD7!=0){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Runs the SDK quit flow on the UI thread; cancelling does nothing. On quit with ads off it
     * exits at once; otherwise AD_6 is a percent chance of showing the second reward video first,
     * e.g. AD_6 = 30 with a random 25.4 shows it, 30.0 still shows it, 30.1 exits directly.
     */
    public static void exitGame(final Activity activity) {
        Log.i(TAG,"--CustomEvents exitGame");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HNCUnionSDK.quit(activity, new IHNQuitResultListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onQuit() {
                        if (!isShowAd()) {//广告关闭时直接退出游戏
                            // Exit is finish, then killing the current process, then System.exit,
                            // so nothing after these calls is relied on.
                            activity.finish();
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(0);
                        } else {
                            Log.i(TAG, "--CustomEvents exitGame AD_6退出游戏展示激励视频");
                            //-------取退出激励视频的概率 判断是否开启了退出激励
                            int switchAD6 = CustomEvents.getEventSwitch("AD_6");
                            Log.i(TAG, "--CustomEvents AD_6: " + switchAD6 + " AD_6值为0时，直接退出游戏");
                            double randomPercent = Math.random() * 100;
                            Log.i(TAG, "--CustomEvents AD_6: " + switchAD6 + " 随机值：" + randomPercent);
                            if (switchAD6 > 0 && randomPercent <= switchAD6) {//有值的时候
                                Log.i(TAG, "--CustomEvents 随机值 <= AD_6 展示退出游戏激励视频");

                                // Exit happens only from onClose or onFail, so the process ends
                                // once this video closes or the show reports failure.
                                showRewardVideoAd2("1000006281", new RewardCallback() {
                                    @Override
                                    public void onClose(boolean rewarded) {
                                        activity.finish();
                                        android.os.Process.killProcess(android.os.Process.myPid());
                                        System.exit(0);
                                        Log.i(TAG, "--CustomEvents onClose 展示退出游戏激励视频");
                                    }

                                    @Override
                                    public void onFail() {
                                        activity.finish();
                                        android.os.Process.killProcess(android.os.Process.myPid());
                                        System.exit(0);
                                        Log.i(TAG, "--CustomEvents 随onFail机值 展示退出游戏激励视频");
                                    }
                                });
                            } else {
                                activity.finish();
                                android.os.Process.killProcess(android.os.Process.myPid());
                                System.exit(0);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * No-op until init has stored mActivity; otherwise starts GameSplashActivity from it on the UI
     * thread.
     */
    public static void showSplash() {
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent();
                    intent.setClass(AdManager.mActivity, GameSplashActivity.class);
                    AdManager.mActivity.startActivity(intent);
                }
            });
        }
    }

    private static void initTD(){
    }

    /**
     * Lifecycle hooks do no work here, so pausing the activity does not stop the mHandler timers
     * posted above.
     */
    public static void onResume() {

    }

    public static void onPause() {
    }

}
