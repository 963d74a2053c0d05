// Stand-in for the Google Mobile Ads SDK's banner AdView (pre-20 API): no ad service is reached; a loaded banner shows a placeholder creative.
package com.google.android.gms.ads;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.pelretec.stubs.ads.Placeholder;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener = new AdListener() {
    };

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    // Reports after the main looper turns: a failure for an empty ad unit id, else a loaded placeholder.
    public void loadAd(AdRequest request) {
        Placeholder.post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                return;
            }
            removeAllViews();
            // A null ad size throws NullPointerException here, on the main thread, while the real
            // AdView throws IllegalStateException from loadAd itself when the ad size or ad unit
            // id was never set.
            addView(Placeholder.view(getContext(), v -> {
                adListener.onAdClicked();
                adListener.onAdLeftApplication();
            }), new LayoutParams(LayoutParams.MATCH_PARENT, adSize.getHeightInPixels(getContext())));
            adListener.onAdLoaded();
        });
    }
}
