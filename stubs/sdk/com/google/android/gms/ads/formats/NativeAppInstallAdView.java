// Stand-in for the Google Mobile Ads SDK's NativeAppInstallAdView (pre-20 API).
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NativeAppInstallAdView extends NativeAdView {
    public NativeAppInstallAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only registered for taps here, unlike the SDK, which also fills it with the ad's media.
     */
    public void setMediaView(MediaView view) {
        setAsset("media", view);
    }

    public void setIconView(View view) {
        setAsset("icon", view);
    }

    public void setPriceView(View view) {
        setAsset("price", view);
    }

    public void setStarRatingView(View view) {
        setAsset("starRating", view);
    }

    public void setStoreView(View view) {
        setAsset("store", view);
    }
}
