// Stand-in for the Facebook Audience Network SDK's banner AdView (pre-6 API): no ad service is reached; a loaded banner shows a placeholder creative.
package com.facebook.ads;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.pelretec.stubs.ads.Placeholder;

public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private final AdSize adSize;
    private AdListener adListener = new AbstractAdListener() {
    };

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    // Reports after the main looper turns: an error for an empty placement id, else a loaded placeholder.
    @Override
    public void loadAd() {
        Placeholder.post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                adListener.onError(this, new AdError("No fill: empty placement id"));
                return;
            }
            removeAllViews();
            int height = Math.round(adSize.getHeight() * getResources().getDisplayMetrics().density);
            addView(Placeholder.view(getContext(), v -> adListener.onAdClicked(this)), new LayoutParams(LayoutParams.MATCH_PARENT, height));
            adListener.onAdLoaded(this);
        });
    }
}
