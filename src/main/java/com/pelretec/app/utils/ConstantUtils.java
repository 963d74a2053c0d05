/*
 * Loads native ads into a FrameLayout, switching between AdMob and Facebook by flipping the shared
 * static isAdmob flag on every request. loadNativeAd counts attempts down; a failure calls it
 * again with one attempt fewer, and because the flag has already flipped, that retry goes to the
 * other network. Loaded ads are filled with their text, registered with their SDK and swapped into
 * the frame by showIn. The AdMob unit is read from stored user data, the Facebook placement from a
 * string resource.
 */
package com.pelretec.app.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.pelretec.app.R;

public class ConstantUtils {

    // The network the next native ad request goes to; each request flips it, so AdMob and Facebook alternate.
    public static boolean isAdmob = true;

    /**
     * A fresh request with no targeting, shared by native loads and banners.
     */
    public static AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    // The number of installed packages: one more than before means an app was installed from an ad.
    public static int getInstalledAppCount(Context context) {
        // Flag 0 asks for no extra package details; only the size is used.
        return context.getPackageManager().getInstalledPackages(0).size();
    }

    // Shows a native ad in frame, from the network whose turn it is; a failed request passes to the other
    // network, up to attempts requests in all.
    public static void loadNativeAd(final Activity activity, final int attempts, final FrameLayout frame) {
        // Ends the chain. With attempts 3 and isAdmob true, failures run AdMob, then Facebook,
        // then AdMob, and the next call, with 0, returns here.
        if (attempts <= 0) {
            return;
        }
        if (isAdmob) {
            // Flipped before the request so that both a retry and the next caller go to the other
            // network. Because the flag is static, loads for different frames share the same turn.
            isAdmob = false;
            new AdLoader.Builder(activity, new StoreUserData(activity).getString("admob_ad_native"))
                    .forAppInstallAd(ad -> {
                        // Inflated with frame as parent for layout params but not attached; showIn
                        // attaches it after clearing the frame.
                        NativeAppInstallAdView adView = (NativeAppInstallAdView) activity.getLayoutInflater().inflate(R.layout.ad_app_install, frame, false);
                        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
                        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
                        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
                        populateAppInstallAdView(ad, adView);
                        showIn(frame, adView);
                    })
                    .forContentAd(ad -> {
                        NativeContentAdView adView = (NativeContentAdView) activity.getLayoutInflater().inflate(R.layout.ad_content, frame, false);
                        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
                        adView.setBodyView(adView.findViewById(R.id.contentad_body));
                        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
                        // Only content ads have an advertiser view; populateContentAdView casts
                        // and fills it.
                        adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));
                        populateContentAdView(ad, adView);
                        showIn(frame, adView);
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            // errorCode is ignored; any failure costs one attempt and hands the
                            // retry to Facebook.
                            loadNativeAd(activity, attempts - 1, frame);
                        }
                    }).build().loadAd(getAdRequest());
        } else {
            isAdmob = true;
            // The Runnable runs only on Facebook's onError. isAdmob is already true again, so the
            // retry goes to AdMob.
            loadFacebookNativeAd(activity, frame, () -> loadNativeAd(activity, attempts - 1, frame));
        }
    }

    // Shows a Facebook native ad in frame (inside frame_container's native_ad_container); runs onFailed if none loads.
    static void loadFacebookNativeAd(final Activity activity, final FrameLayout frame, final Runnable onFailed) {
        final NativeAd nativeAd = new NativeAd(activity, activity.getString(R.string.fb_native));
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // No retry here; the caller decides what a failure means.
                onFailed.run();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The wrapper layout is inflated unattached, and its native_ad_container is handed
                // to facebookNative as the NativeAdLayout to fill.
                View container = activity.getLayoutInflater().inflate(R.layout.frame_container, frame, false);
                facebookNative(activity, nativeAd, (NativeAdLayout) container.findViewById(R.id.native_ad_container));
                showIn(frame, container);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        // Asynchronous: nothing appears until onAdLoaded runs.
        nativeAd.loadAd();
    }

    private static void showIn(FrameLayout frame, View adView) {
        // Clearing first means a reused frame holds one ad, never a stack of them.
        frame.removeAllViews();
        frame.addView(adView);
    }

    /**
     * Each asset view is cast to TextView, so the layout must use TextViews there. setNativeAd
     * comes last, after the assets are set, to tie the ad to the view.
     */
    public static void populateContentAdView(NativeContentAd nativeContentAd, NativeContentAdView adView) {
        ((TextView) adView.getHeadlineView()).setText(nativeContentAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        ((TextView) adView.getAdvertiserView()).setText(nativeContentAd.getAdvertiser());
        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Like populateContentAdView but without an advertiser field, which app install ads don't fill
     * here.
     */
    public static void populateAppInstallAdView(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {
        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        adView.setNativeAd(nativeAppInstallAd);
    }

    // Puts the ad's title, body and call to action into adLayout; a tap on them reports the click.
    public static void facebookNative(Activity activity, NativeAd nativeAd, NativeAdLayout adLayout) {
        // Built in code rather than inflated: a vertical stack of title, body and call to action.
        LinearLayout adView = new LinearLayout(activity);
        adView.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(activity);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        // The bold title shows the advertiser's name, not a headline.
        title.setText(nativeAd.getAdvertiserName());
        TextView body = new TextView(activity);
        body.setText(nativeAd.getAdBodyText());
        TextView callToAction = new TextView(activity);
        callToAction.setTypeface(Typeface.DEFAULT_BOLD);
        callToAction.setText(nativeAd.getAdCallToAction());
        adView.addView(title);
        adView.addView(body);
        adView.addView(callToAction);
        // Replaces anything already in adLayout, so a reused container shows only this ad.
        adLayout.removeAllViews();
        adLayout.addView(adView);
        // Registered after the views are attached, with the whole stack as the interactive area.
        nativeAd.registerViewForInteraction(adView);
    }
}
