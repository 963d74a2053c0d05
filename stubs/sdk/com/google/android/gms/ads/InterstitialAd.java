// Stand-in for the Google Mobile Ads SDK's InterstitialAd (pre-20 API): no ad service is reached; a loaded ad shows a placeholder creative in a full-screen dialog.
package com.google.android.gms.ads;

import android.content.Context;
import android.text.TextUtils;

import com.pelretec.stubs.ads.Placeholder;

public final class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener adListener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    // Reports after the main looper turns: a failure for an empty ad unit id, else loaded.
    public void loadAd(AdRequest request) {
        Placeholder.post(() -> {
            // An ad unit id that was never set ends in onAdFailedToLoad here, while the real
            // InterstitialAd throws IllegalStateException from loadAd.
            loaded = !TextUtils.isEmpty(adUnitId);
            if (loaded) {
                adListener.onAdLoaded();
            } else {
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    // A loaded ad is shown once; closing its dialog reports onAdClosed.
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Placeholder.dialog(context, v -> {
            adListener.onAdClicked();
            adListener.onAdLeftApplication();
        }, dialog -> adListener.onAdClosed());
        adListener.onAdOpened();
    }
}
