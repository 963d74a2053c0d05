/*
 * Wraps rewarded and interstitial ads for one activity in three steps. First a callback is set,
 * then a load builds a fresh ad object with that callback and the stored unit, and finally show
 * plays that object. Each load replaces the previous ad object, so show always refers to the most
 * recent load.
 */
package com.pelretec.app.utils;

import android.support.v7.app.AppCompatActivity;

import com.vdopia.ads.lw.LVDOInterstitialAd;
import com.vdopia.ads.lw.LVDOInterstitialListener;
import com.vdopia.ads.lw.LVDORewardedAd;
import com.vdopia.ads.lw.RewardedAdListener;

// Vdopia (Chocolate) rewarded videos and interstitials. Both use the video ad unit stored from the ad config
// ("ad_video"), read at each load; the callback set last gets the ad's events.
public class ChocolateUtils {
    private final AppCompatActivity activity;
    private final StoreUserData userData;
    private RewardedVideoCallback rewardedVideoCallback;
    private InterstitialCallback interstitialCallback;
    private LVDORewardedAd rewardedAd;
    private LVDOInterstitialAd interstitialAd;

    public ChocolateUtils(AppCompatActivity activity) {
        this.activity = activity;
        userData = new StoreUserData(activity);
    }

    public void setRewardedVideoCallback(RewardedVideoCallback rewardedVideoCallback) {
        this.rewardedVideoCallback = rewardedVideoCallback;
    }

    public void loadRewardedVideoAd() {
        // The callback is bound when the ad object is built, so a callback set after this call
        // does not receive this ad's events.
        rewardedAd = new LVDORewardedAd(activity, userData.getString("ad_video"), rewardedVideoCallback);
        rewardedAd.loadAd();
    }

    public void showRewardedVideoAd() {
        // Requires an earlier loadRewardedVideoAd; until then rewardedAd is null.
        rewardedAd.showRewardAd();
    }

    public void setInterstitialCallback(InterstitialCallback interstitialCallback) {
        this.interstitialCallback = interstitialCallback;
    }

    public void loadInterstitialAd() {
        // Same unit key as the rewarded ad, so both formats draw on the one stored id.
        interstitialAd = new LVDOInterstitialAd(activity, userData.getString("ad_video"), interstitialCallback);
        interstitialAd.loadAd();
    }

    public void showInterstitialAd() {
        // Requires an earlier loadInterstitialAd; until then interstitialAd is null.
        interstitialAd.show();
    }

    // onRewardedVideoLoaded, onRewardedVideoFailed, onRewardedVideoShownError, onRewardedVideoCompleted,
    // onRewardedVideoDismissed.
    public interface RewardedVideoCallback extends RewardedAdListener {
    }

    // onInterstitialLoaded, onInterstitialFailed, onInterstitialDismissed.
    public interface InterstitialCallback extends LVDOInterstitialListener {
    }
}
