// Stand-in for the Vdopia (Chocolate) SDK's LVDOInterstitialAd: no ad service is reached; a loaded ad shows a placeholder in a full-screen dialog.
package com.vdopia.ads.lw;

import android.content.Context;
import android.text.TextUtils;

import com.pelretec.stubs.ads.Placeholder;

public class LVDOInterstitialAd {
    private final Context context;
    private final String adUnitId;
    private final LVDOInterstitialListener listener;
    private boolean loaded;

    public LVDOInterstitialAd(Context context, String adUnitId, LVDOInterstitialListener listener) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    // Reports after the main looper turns: a failure for an empty ad unit id, else loaded.
    public void loadAd() {
        Placeholder.post(() -> {
            loaded = !TextUtils.isEmpty(adUnitId);
            if (loaded) {
                listener.onInterstitialLoaded(this);
            } else {
                listener.onInterstitialFailed(this, LVDOConstants.LVDOErrorCode.INVALID_REQUEST);
            }
        });
    }

    // A loaded ad is shown once; an ad not loaded is not shown.
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Placeholder.dialog(context, null, dialog -> listener.onInterstitialDismissed(this));
    }
}
