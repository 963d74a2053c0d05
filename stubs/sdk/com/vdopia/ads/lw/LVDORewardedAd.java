// Stand-in for the Vdopia (Chocolate) SDK's LVDORewardedAd: no ad service is reached; a loaded ad shows a placeholder in a full-screen dialog, and closing it completes the video.
package com.vdopia.ads.lw;

import android.content.Context;
import android.text.TextUtils;

import com.pelretec.stubs.ads.Placeholder;

public class LVDORewardedAd {
    private final Context context;
    private final String adUnitId;
    private final RewardedAdListener listener;
    private boolean loaded;

    public LVDORewardedAd(Context context, String adUnitId, RewardedAdListener listener) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    // Reports after the main looper turns: a failure for an empty ad unit id, else loaded.
    public void loadAd() {
        Placeholder.post(() -> {
            loaded = !TextUtils.isEmpty(adUnitId);
            if (loaded) {
                listener.onRewardedVideoLoaded(this);
            } else {
                listener.onRewardedVideoFailed(this, LVDOConstants.LVDOErrorCode.INVALID_REQUEST);
            }
        });
    }

    public void showRewardAd() {
        if (!loaded) {
            listener.onRewardedVideoShownError(this, LVDOConstants.LVDOErrorCode.AD_NOT_READY);
            return;
        }
        loaded = false;
        Placeholder.dialog(context, null, dialog -> {
            listener.onRewardedVideoCompleted(this);
            listener.onRewardedVideoDismissed(this);
        });
    }
}
