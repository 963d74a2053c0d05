// Stand-in for the Google Mobile Ads SDK's NativeContentAdView (pre-20 API).
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NativeContentAdView extends NativeAdView {
    public NativeContentAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageView(View view) {
        setAsset("image", view);
    }

    public void setLogoView(View view) {
        setAsset("logo", view);
    }

    public void setAdvertiserView(View view) {
        setAsset("advertiser", view);
    }

    public View getAdvertiserView() {
        return getAsset("advertiser");
    }
}
