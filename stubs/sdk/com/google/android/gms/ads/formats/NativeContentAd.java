// Stand-in for the Google Mobile Ads SDK's NativeContentAd (pre-20 API): made by the stand-in AdLoader.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.AdListener;

public class NativeContentAd extends NativeAd {
    private final CharSequence advertiser;

    public NativeContentAd(CharSequence headline, CharSequence body, CharSequence callToAction, CharSequence advertiser, AdListener adListener) {
        super(headline, body, callToAction, adListener);
        this.advertiser = advertiser;
    }

    public CharSequence getAdvertiser() {
        return advertiser;
    }

    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd contentAd);
    }
}
