// Stand-in for the Vdopia (Chocolate) SDK's rewarded video listener.
package com.vdopia.ads.lw;

public interface RewardedAdListener {
    void onRewardedVideoLoaded(LVDORewardedAd ad);

    void onRewardedVideoFailed(LVDORewardedAd ad, LVDOConstants.LVDOErrorCode errorCode);

    void onRewardedVideoShownError(LVDORewardedAd ad, LVDOConstants.LVDOErrorCode errorCode);

    void onRewardedVideoCompleted(LVDORewardedAd ad);

    void onRewardedVideoDismissed(LVDORewardedAd ad);
}
