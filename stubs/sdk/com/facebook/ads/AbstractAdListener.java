// Stand-in for the Facebook Audience Network SDK's AbstractAdListener (pre-6 API): every callback does nothing unless overridden; it is also the interstitial's listener.
package com.facebook.ads;

public abstract class AbstractAdListener implements AdListener {
    public void onError(Ad ad, AdError adError) {
    }

    public void onAdLoaded(Ad ad) {
    }

    public void onAdClicked(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }

    public void onInterstitialDisplayed(Ad ad) {
    }

    public void onInterstitialDismissed(Ad ad) {
    }
}
