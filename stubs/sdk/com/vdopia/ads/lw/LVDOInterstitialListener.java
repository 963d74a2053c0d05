// Stand-in for the Vdopia (Chocolate) SDK's interstitial listener.
package com.vdopia.ads.lw;

public interface LVDOInterstitialListener {
    void onInterstitialLoaded(LVDOInterstitialAd ad);

    void onInterstitialFailed(LVDOInterstitialAd ad, LVDOConstants.LVDOErrorCode errorCode);

    void onInterstitialDismissed(LVDOInterstitialAd ad);
}
