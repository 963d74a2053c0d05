// Stand-in for the Google Mobile Ads SDK's NativeAdView (pre-20 API): holds the asset views; once given its ad, a tap on the view or an asset reports the click.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class NativeAdView extends FrameLayout {
    private final Map<String, View> assets = new HashMap<>();

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setAsset(String name, View view) {
        assets.put(name, view);
    }

    View getAsset(String name) {
        return assets.get(name);
    }

    public void setHeadlineView(View view) {
        setAsset("headline", view);
    }

    public View getHeadlineView() {
        return getAsset("headline");
    }

    public void setBodyView(View view) {
        setAsset("body", view);
    }

    public View getBodyView() {
        return getAsset("body");
    }

    public void setCallToActionView(View view) {
        setAsset("callToAction", view);
    }

    public View getCallToActionView() {
        return getAsset("callToAction");
    }

    public void setNativeAd(final NativeAd ad) {
        View.OnClickListener click = v -> ad.recordClick();
        setOnClickListener(click);
        for (View view : assets.values()) {
            if (view != null) {
                view.setOnClickListener(click);
            }
        }
    }
}
