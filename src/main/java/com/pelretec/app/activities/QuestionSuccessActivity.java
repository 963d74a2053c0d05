/*
 * Shows the outcome of a two-answer question: the question text, both answers, and a bar for each
 * answer. Each bar is split into a coloured part and an empty part in proportion to the answer's
 * vote percentage, which comes from the "vote_1" and "vote_2" extras. Pressing Next shows a
 * full-screen ad, alternating between the Google and Facebook interstitials through the stored
 * "ad_boolean" flag, and a Facebook load error falls back to the Google ad. Closing the ad, a
 * Google load failure and Back all lead to the same choice. The completion screen opens when the
 * stored "question_count" equals the "total_question" extra, otherwise the next question screen
 * opens.
 */
package com.pelretec.app.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.pelretec.app.R;
import com.pelretec.app.databinding.ActivityQuestionSuccessBinding;
import com.pelretec.app.utils.StoreUserData;
import com.pelretec.app.utils.Util;
import com.wang.avi.CustomLoader;

public class QuestionSuccessActivity extends AppCompatActivity {

    /**
     * Same object as this, kept for the anonymous listeners, where this would mean the listener
     * itself.
     */
    AppCompatActivity hostActivity;
    ActivityQuestionSuccessBinding questionBinding;
    private CustomLoader loader;
    StoreUserData userDataStore;
    /**
     * Percentages as sent by the caller (0.0 when an extra is absent); they drive both the bar
     * weights and the printed labels.
     */
    double vote1Percent, vote2Percent;
    /**
     * Two views per answer: the filled one carries the coloured share of the bar and the empty one
     * takes the rest of the row.
     */
    View ans1FilledView, ans1EmptyView, ans2FilledView, ans2EmptyView;
    private InterstitialAd googleInterstitialAd;
    private com.facebook.ads.InterstitialAd fbInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hostActivity = this;
        questionBinding = DataBindingUtil.setContentView(hostActivity, R.layout.activity_question_success);
        loader = new CustomLoader(hostActivity, false);
        userDataStore = new StoreUserData(hostActivity);

        // Counted once per question: a re-creation (e.g. a turn of the device) brings a saved state
        // and is not counted again. The ad close and failure callbacks compare this count with the
        // "total_question" extra to decide whether the series is finished.
        if (savedInstanceState == null) {
            userDataStore.setInt("question_count", userDataStore.getInt("question_count") + 1);
        }

        questionBinding.question.setText(getIntent().getStringExtra("question"));

        //load startapp Banner
        Util.loadStartappBanner(QuestionSuccessActivity.this, questionBinding.adView);

        googleInterstitialAd = new InterstitialAd(hostActivity);
        // The ad unit id is read from the store under "ad_fullscreen" rather than from a resource;
        // nothing is requested until loadGoogleInterstitial runs.
        googleInterstitialAd.setAdUnitId(userDataStore.getString("ad_fullscreen"));

        questionBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        questionBinding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loader.show();
                // The flag is flipped before each ad load, so successive taps alternate networks;
                // QuizActivity reads and flips the same key, so the alternation carries across
                // both screens.
                if (userDataStore.getBoolean("ad_boolean")) {
                    loader.show();
                    userDataStore.setBoolean("ad_boolean", !userDataStore.getBoolean("ad_boolean"));
                    loadGoogleInterstitial();
                } else {
                    loader.show();
                    userDataStore.setBoolean("ad_boolean", !userDataStore.getBoolean("ad_boolean"));
                    // fbInterstitialAd is assigned further down in onCreate, but this handler only
                    // runs on a tap, after onCreate has finished, so it is set by then.
                    fbInterstitialAd.loadAd();
                }
            }
        });

        // With weightSum 1, each child's weight is directly its share of the row: vote1Percent 30
        // gives 0.3 to the filled view and 0.7 to the empty one.
        questionBinding.loutAns1.setWeightSum(1);


        vote1Percent = getIntent().getDoubleExtra("vote_1", 0.0);
        vote2Percent = getIntent().getDoubleExtra("vote_2", 0.0);

        questionBinding.tvAns1.setText(getIntent().getStringExtra("ans_1"));
        questionBinding.tvAns2.setText(getIntent().getStringExtra("ans_2"));

        ans1FilledView = new View(this);
        ans1EmptyView = new View(this);

        ans2FilledView = new View(this);
        ans2EmptyView = new View(this);

        LinearLayout.LayoutParams ans1FilledParam = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        // Width 0 combined with a weight lets LinearLayout share the row width by weight alone, so
        // 30 percent becomes weight 0.3.
        ans1FilledParam.weight = (float) (vote1Percent / 100);
        ans1FilledView.setLayoutParams(ans1FilledParam);
        ans1FilledView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

        LinearLayout.LayoutParams ans1EmptyParam = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        // The filled and empty weights add up to 1, so together the two views span the row.
        ans1EmptyParam.weight = (float) ((100 - vote1Percent) / 100);
        ans1EmptyView.setLayoutParams(ans1EmptyParam);

        questionBinding.loutAns1.addView(ans1FilledView);
        questionBinding.loutAns1.addView(ans1EmptyView);


        LinearLayout.LayoutParams ans2FilledParam = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        ans2FilledParam.weight = (float) (vote2Percent / 100);
        ans2FilledView.setLayoutParams(ans2FilledParam);
        ans2FilledView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

        LinearLayout.LayoutParams ans2EmptyParam = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        // loutAns2 gets no setWeightSum call, so LinearLayout uses the sum of its children's
        // weights, which here also adds up to 1; a vote2Percent of 75 splits the row 0.75 to 0.25.
        ans2EmptyParam.weight = (float) ((100 - vote2Percent) / 100);
        ans2EmptyView.setLayoutParams(ans2EmptyParam);

        questionBinding.loutAns2.addView(ans2FilledView);
        questionBinding.loutAns2.addView(ans2EmptyView);


        // Concatenating a double prints at least one decimal place, so 40 shows as "40.0%" and
        // 62.5 as "62.5%".
        questionBinding.ans1Percentage.setText(vote1Percent + "%");
        questionBinding.ans2Percentage.setText(vote2Percent + "%");

        // Both label colours are chosen from answer 1 alone. At 50 or more, answer 1's label turns
        // white and answer 2's takes the primary colour, otherwise the reverse; a 50/50 split
        // falls into the first case.
        if (vote1Percent >= 50) {

            questionBinding.ans1Percentage.setTextColor(getResources().getColor(R.color.colorWhite));
            questionBinding.ans2Percentage.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            questionBinding.ans1Percentage.setTextColor(getResources().getColor(R.color.colorPrimary));
            questionBinding.ans2Percentage.setTextColor(getResources().getColor(R.color.colorWhite));

        }
        // Created once per screen; the Next handler only calls loadAd on it.
        fbInterstitialAd = new com.facebook.ads.InterstitialAd(hostActivity, hostActivity.getResources().getString(R.string.fb_fullscreen));
        AdSettings.addTestDevice("851613d6-74ec-4152-9936-1b0e44a56c6a");
        fbInterstitialAd.setAdListener(new AbstractAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                super.onError(ad, adError);
                // A Facebook load error falls through to the Google interstitial, whose own close
                // or failure callback then moves on to the next screen.
                loadGoogleInterstitial();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                super.onAdLoaded(ad);
                // The loader shown by Next is dismissed here, before the ad is checked and shown.
                loader.dismiss();
                if (fbInterstitialAd == null && !fbInterstitialAd.isAdLoaded()) {
                    return;
                }
                // Do not show the ad if it is expired or invalidated
                if (fbInterstitialAd.isAdInvalidated()) {
                    return;
                }
                // Show the ad
                fbInterstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                super.onAdClicked(ad);

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                super.onInterstitialDisplayed(ad);
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                super.onInterstitialDismissed(ad);
                // This is the same decision the Google callbacks and onBackPressed make. A count
                // equal to "total_question" (0 when the extra is absent) opens the completion
                // screen, any other count opens another question, and finish removes this screen
                // either way.
                if (userDataStore.getInt("question_count") == getIntent().getIntExtra("total_question", 0)) {
                    startActivity(new Intent(hostActivity, QuestionCompleteActivity.class));
                    finish();
                } else {
                    startActivity(new Intent(hostActivity, QuestionActivity.class));
                    finish();
                }
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                super.onLoggingImpression(ad);
            }
        });

    }

    /**
     * Requests a Google interstitial and installs the listener that shows it once loaded and moves
     * on when it closes or fails to load.
     */
    private void loadGoogleInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        googleInterstitialAd.loadAd(adRequest);
        googleInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                if (userDataStore.getInt("question_count") == getIntent().getIntExtra("total_question", 0)) {
                    startActivity(new Intent(hostActivity, QuestionCompleteActivity.class));
                    finish();
                } else {
                    startActivity(new Intent(hostActivity, QuestionActivity.class));
                    finish();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // On failure no ad will appear, so the loader is dismissed here and navigation
                // happens at once.
                loader.dismiss();
                if (userDataStore.getInt("question_count") == getIntent().getIntExtra("total_question", 0)) {
                    startActivity(new Intent(hostActivity, QuestionCompleteActivity.class));
                    finish();
                } else {
                    startActivity(new Intent(hostActivity, QuestionActivity.class));
                    finish();
                }
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Shows the ad as soon as it has loaded; navigation waits for onAdClosed.
                showInterstitial();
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
    }

    /**
     * Shows the ad only if it reports loaded, dismissing the loader just before the ad covers the
     * screen.
     */
    private void showInterstitial() {
        if (googleInterstitialAd.isLoaded()) {
            loader.dismiss();
            googleInterstitialAd.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back explicitly starts the next screen, as closing the ad does, rather than returning to
        // whatever is under this screen.
        startActivity(new Intent(hostActivity, userDataStore.getInt("question_count") == getIntent().getIntExtra("total_question", 0)
                ? QuestionCompleteActivity.class : QuestionActivity.class));
        finish();
        super.onBackPressed();
    }
}
