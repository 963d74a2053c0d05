// Stand-in for the Google Mobile Ads SDK's NativeAppInstallAd (pre-20 API): made by the stand-in AdLoader.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.AdListener;

public class NativeAppInstallAd extends NativeAd {
    public NativeAppInstallAd(CharSequence headline, CharSequence body, CharSequence callToAction, AdListener adListener) {
        super(headline, body, callToAction, adListener);
    }

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd);
    }
}
