// Stand-in for the Google Mobile Ads SDK's native ad base (pre-20 API): placeholder texts, no images fetched; a click is reported to the loader's AdListener.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.AdListener;

public abstract class NativeAd {
    private final CharSequence headline, body, callToAction;
    private final AdListener adListener;

    NativeAd(CharSequence headline, CharSequence body, CharSequence callToAction, AdListener adListener) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.adListener = adListener;
    }

    public CharSequence getHeadline() {
        return headline;
    }

    public CharSequence getBody() {
        return body;
    }

    public CharSequence getCallToAction() {
        return callToAction;
    }

    void recordClick() {
        adListener.onAdClicked();
        adListener.onAdLeftApplication();
    }
}
