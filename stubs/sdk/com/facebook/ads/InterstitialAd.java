// Stand-in for the Facebook Audience Network SDK's InterstitialAd (pre-6 API): no ad service is reached; a loaded ad shows a placeholder creative in a full-screen dialog.
package com.facebook.ads;

import android.content.Context;
import android.text.TextUtils;

import com.pelretec.stubs.ads.Placeholder;

public class InterstitialAd implements Ad {
    private final Context context;
    private final String placementId;
    private AbstractAdListener adListener = new AbstractAdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    /**
     * This takes an AbstractAdListener, while the Audience Network SDK's setAdListener takes an
     * InterstitialAdListener.
     */
    public void setAdListener(AbstractAdListener adListener) {
        this.adListener = adListener;
    }

    // Reports after the main looper turns: an error for an empty placement id, else loaded.
    @Override
    public void loadAd() {
        Placeholder.post(() -> {
            loaded = !TextUtils.isEmpty(placementId);
            if (loaded) {
                adListener.onAdLoaded(this);
            } else {
                adListener.onError(this, new AdError("No fill: empty placement id"));
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    // An ad is used up once shown, and there is none before a load.
    public boolean isAdInvalidated() {
        // Only the loaded flag counts here, while the Audience Network SDK also treats an expired
        // ad as invalidated.
        return !loaded;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        Placeholder.dialog(context, v -> adListener.onAdClicked(this), dialog -> adListener.onInterstitialDismissed(this));
        adListener.onInterstitialDisplayed(this);
        return true;
    }
}
