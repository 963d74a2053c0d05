// Stand-in for the Google Mobile Ads SDK's native AdLoader (pre-20 API): no ad service is reached; a load delivers a native ad with placeholder texts (no images), alternating the requested formats.
package com.google.android.gms.ads;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.pelretec.stubs.ads.Placeholder;

public class AdLoader {
    private static int served;
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        Placeholder.post(() -> {
            if (TextUtils.isEmpty(builder.adUnitId) || (builder.appInstallListener == null && builder.contentListener == null)) {
                builder.adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                return;
            }
            String body = "Placeholder for ad unit " + builder.adUnitId;
            // The format is chosen here by alternation and not by the served ad: with both
            // listeners set, the shared static counter gives an app-install ad when it reads 0, a
            // content ad at 1, and so on across all loaders.
            if (builder.appInstallListener == null || (builder.contentListener != null && served++ % 2 == 1)) {
                builder.contentListener.onContentAdLoaded(new NativeContentAd("Ad", body, "Open", builder.adUnitId, builder.adListener));
            } else {
                builder.appInstallListener.onAppInstallAdLoaded(new NativeAppInstallAd("Ad", body, "Install", builder.adListener));
            }
        });
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallListener;
        private NativeContentAd.OnContentAdLoadedListener contentListener;
        private AdListener adListener = new AdListener() {
        };

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            appInstallListener = listener;
            return this;
        }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
            contentListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
