// Stand-in for the Facebook Audience Network SDK's NativeAd (pre-6 API): no ad service is reached; a loaded ad carries placeholder texts (no images fetched).
package com.facebook.ads;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.pelretec.stubs.ads.Placeholder;

public class NativeAd implements Ad {
    private final String placementId;
    private NativeAdListener adListener;
    private boolean loaded;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    // Reports after the main looper turns: an error for an empty placement id, else loaded.
    @Override
    public void loadAd() {
        Placeholder.post(() -> {
            loaded = !TextUtils.isEmpty(placementId);
            if (adListener == null) {
                return;
            }
            if (loaded) {
                // onMediaDownloaded is never called here because no media is fetched, whereas the
                // Audience Network SDK calls it once the ad's media is ready.
                adListener.onAdLoaded(this);
            } else {
                adListener.onError(this, new AdError("No fill: empty placement id"));
            }
        });
    }

    public String getAdvertiserName() {
        return loaded ? "Ad" : null;
    }

    public String getAdBodyText() {
        return loaded ? "Placeholder for placement " + placementId : null;
    }

    public String getAdCallToAction() {
        return loaded ? "Learn More" : null;
    }

    // A tap on the view reports the click.
    public void registerViewForInteraction(View view) {
        view.setOnClickListener(v -> {
            if (adListener != null) {
                adListener.onAdClicked(this);
            }
        });
    }
}
