/*
 * Shows a headline title and image read from StoreUserData, and on Read More runs an interstitial
 * ad before moving to MainActivity. Each tap of the button has showInterstitialAd build a fresh ad
 * and show the loader while it loads. The ad listener decides the next step: a loaded ad is shown
 * and MainActivity opens once it is closed, while a failed load dismisses the loader and opens
 * MainActivity at once. openMainActivity finishes this screen.
 */
package com.pelretec.app.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.pelretec.app.R;
import com.pelretec.app.databinding.ActivityHeadlineBinding;
import com.pelretec.app.utils.StoreUserData;
import com.wang.avi.CustomLoader;

public class HeadlineActivity extends AppCompatActivity {
    StoreUserData userData;
    CustomLoader loader;
    ActivityHeadlineBinding binding;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_headline);

        userData = new StoreUserData(this);
        loader = new CustomLoader(this,false);

        // Title and image URL come from values stored under "NewsTitle" and "ImageUrl"; Glide
        // loads the image into the view asynchronously.
        binding.headlineTitle.setText(userData.getString("NewsTitle"));
        Glide.with(this).load(userData.getString("ImageUrl")).into(binding.headlineImage);

        binding.btnReadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInterstitialAd();
            }
        });

    }

    /**
     * The ad unit id comes from the stored "ad_fullscreen" value when it is not empty, else from
     * the interstitial string resource. It and the listener are set before loadAd is called at the
     * end.
     */
    private void showInterstitialAd(){
        loader.show();
        interstitialAd = new InterstitialAd(this);
        if(!userData.getString("ad_fullscreen").isEmpty()){
            interstitialAd.setAdUnitId(userData.getString("ad_fullscreen"));
        }else {
            interstitialAd.setAdUnitId(getString(R.string.interstitial));
        }
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                openMainActivity();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                loader.dismiss();
                openMainActivity();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            // The loader is dismissed before show so it does not sit over the ad; MainActivity
            // opens later from onAdClosed, not here.
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                loader.dismiss();
                interstitialAd.show();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Finishing after the start removes this screen, so back from MainActivity does not return to
     * the headline.
     */
    private void openMainActivity(){
        startActivity(new Intent(this,MainActivity.class));
        finish();
    }
}
