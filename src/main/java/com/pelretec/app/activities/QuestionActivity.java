/*
 * Shows one poll question with two answer options, lets the user pick one and submit it, then
 * shows a full-screen ad before opening the results screen. onCreate wires the views and both
 * interstitials, then calls loadQuestion, which fills questionData. The stored "question_count"
 * value picks which entry of that list is shown, submitted and passed on. submitAnswer posts the
 * chosen option and keeps the returned answers and votes in fields. It then uses the stored
 * "ad_boolean" flag to alternate between the AdMob path and the Facebook path. Closing either ad,
 * or the AdMob ad failing to load, starts QuestionSuccessActivity with those fields and finishes
 * this screen.
 */
package com.pelretec.app.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.pelretec.app.R;
import com.pelretec.app.databinding.ActivityQuestionBinding;
import com.pelretec.app.pojos.QuestionPojo;
import com.pelretec.app.utils.CallManager;
import com.pelretec.app.utils.CallType;
import com.pelretec.app.utils.ResponseListner;
import com.pelretec.app.utils.StoreUserData;
import com.pelretec.app.utils.Util;
import com.wang.avi.CustomLoader;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionActivity extends AppCompatActivity {

    ActivityQuestionBinding binding;
    AppCompatActivity activity;
    StoreUserData userData;
    CallManager callManager;
    CustomLoader loader;
    Gson gson = new Gson();
    /**
     * Index into the current question's options list; the two answer rows only ever set 0 or 1,
     * matching the two options displayed.
     */
    int selectedAnswerIndex;
    /**
     * Only ever set to true, by tapping an answer row; until then btnNext shows a dialog instead
     * of submitting.
     */
    boolean answerSelected;
    QuestionPojo questionData;
    /**
     * Filled from the submit response before either ad path starts, because every ad callback that
     * navigates reads these fields to build the result extras.
     */
    String answer1, answer2;
    double vote1, vote2;
    /**
     * Reused for each submission; submitAnswer clears it before adding the two ids.
     */
    HashMap<String, String> map = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_question);
        loader = new CustomLoader(this, false);
        callManager = new CallManager(activity);
        userData = new StoreUserData(activity);
        binding.back.setOnClickListener(view -> onBackPressed());
        // The ad unit id comes from the stored "ad_fullscreen" value; the ad is only requested
        // later, in loadAdThenNavigate.
        adMobInterstitial = new InterstitialAd(activity);
        adMobInterstitial.setAdUnitId(userData.getString("ad_fullscreen"));

        binding.btnNext.setOnClickListener(view -> {
            if (answerSelected) {
                submitAnswer();
            } else {
                Util.openGeneralDialog(activity, "Alert..!", "Please select one answer.", "Ok");
            }
        });

        // The tick images are swapped so only one option shows green, and the index matches the
        // option position used by submitAnswer.
        binding.ans1.setOnClickListener(view -> {
            binding.tick1.setImageResource(R.drawable.green_check);
            binding.tick2.setImageResource(R.drawable.gray_check);
            answerSelected = true;
            selectedAnswerIndex = 0;
        });

        binding.ans2.setOnClickListener(view -> {
            binding.tick1.setImageResource(R.drawable.gray_check);
            binding.tick2.setImageResource(R.drawable.green_check);
            answerSelected = true;
            selectedAnswerIndex = 1;
        });

        // This button belongs to the complete layout, which is made visible when completeCount is
        // "1", so it only closes the screen.
        binding.btnNextComplete.setOnClickListener(view -> {
            finish();
        });

        facebookInterstitial = new com.facebook.ads.InterstitialAd(activity, activity.getResources().getString(R.string.fb_fullscreen));
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        // A Facebook load error falls back to the AdMob path, so the user still reaches the
        // results screen; dismissing a shown ad navigates directly.
        facebookInterstitial.setAdListener(new AbstractAdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                super.onError(ad, error);
                loadAdThenNavigate();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                super.onAdLoaded(ad);
                loader.dismiss();
                if (facebookInterstitial == null && !facebookInterstitial.isAdLoaded())
                    return;
                if (facebookInterstitial.isAdInvalidated())
                    return;
                facebookInterstitial.show();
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
                // Uses the same "question_count" index as loadQuestion, so the results screen gets
                // the text of the question that was answered; total_question is the list size.
                startActivity(new Intent(activity, QuestionSuccessActivity.class)
                        .putExtra("ans_1", answer1)
                        .putExtra("ans_2", answer2)
                        .putExtra("vote_1", vote1)
                        .putExtra("vote_2", vote2)
                        .putExtra("question", questionData.getData().getData().get(userData.getInt("question_count")).getQuestion())
                        .putExtra("total_question", questionData.getData().getData().size())
                );
                finish();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                super.onLoggingImpression(ad);

            }
        });
        Util.loadStartappBanner(activity, binding.adView);
        loadQuestion();
    }

    private void loadQuestion() {

        // This local loader shadows the field, so dismissing it here does not affect the field
        // loader that submitAnswer and the ad callbacks use.
        CustomLoader loader = new CustomLoader(activity, false);
        loader.show();
        callManager.callService(10010, new HashMap<>(), CallType.POST, new ResponseListner() {
            @Override
            public void onSuccess(String response) {
                loader.dismiss();
                questionData = gson.fromJson(response, QuestionPojo.class);
                // A completeCount of "1" shows the complete layout, and any other value shows the
                // incomplete one; onBackPressed separately checks for "0".
                if (questionData.getData().getCompleteCount().equals("1")) {
                    binding.complete.setVisibility(View.VISIBLE);
                } else {
                    binding.incomplete.setVisibility(View.VISIBLE);
                }

                // Example: a question_count of 2 with a five-entry list shows "(3/5)". The stored
                // index must be below the list size, or the get calls below throw
                // IndexOutOfBoundsException.
                binding.questionCount.setText("(" + (userData.getInt("question_count") + 1) + "/" + questionData.getData().getData().size() + ")");
                binding.question.setText(questionData.getData().getData().get(userData.getInt("question_count")).getQuestion());
                // Only options 0 and 1 are read, so a question needs at least two options, and any
                // extra ones are not shown.
                binding.tvAns1.setText(questionData.getData().getData().get(userData.getInt("question_count")).getOptions().get(0).getAnswer());
                binding.tvAns2.setText(questionData.getData().getData().get(userData.getInt("question_count")).getOptions().get(1).getAnswer());


            }

            @Override
            public void onFailed(String message) {
                loader.dismiss();
                Util.openGeneralDialog(activity, "Oops..!", message, "Ok");
            }
        });
    }

    private void submitAnswer() {

        map.clear();
        // Both ids come from the question at the current "question_count" index and the option at
        // selectedAnswerIndex, the same entries loadQuestion put on screen.
        map.put("question_id", questionData.getData().getData().get(userData.getInt("question_count")).getId());
        map.put("answer_id", questionData.getData().getData().get(userData.getInt("question_count")).getOptions().get(selectedAnswerIndex).getId());

        loader.show();

        callManager.callService(10012, map, CallType.POST, new ResponseListner() {
            @Override
            public void onSuccess(String response) {

                try {
                    JSONObject object = new JSONObject(response);
                    // Status "1" is success. The data array is then read by position, so it needs
                    // at least two entries, ordered like the options.
                    if (object.getString("status").equals("1")) {

                        answer1 = object.getJSONArray("data").getJSONObject(0).getString("answer");
                        answer2 = object.getJSONArray("data").getJSONObject(1).getString("answer");
                        vote1 = object.getJSONArray("data").getJSONObject(0).getDouble("vote");
                        vote2 = object.getJSONArray("data").getJSONObject(1).getDouble("vote");
                        loader.show();
                        // Alternate between AdMob and Facebook interstitials on each submission
                        if (userData.getBoolean("ad_boolean")) {
                            loader.show();
                            // The flag is flipped before the ad loads, so the next submission uses
                            // the other network even if this ad fails. Example: true sends this
                            // submission to AdMob and stores false, so the next one goes to
                            // Facebook.
                            userData.setBoolean("ad_boolean", !userData.getBoolean("ad_boolean"));
                            loadAdThenNavigate();
                        } else {
                            loader.show();
                            userData.setBoolean("ad_boolean", !userData.getBoolean("ad_boolean"));
                            facebookInterstitial.loadAd();
                        }

                    } else {
                        // Any status other than "1" shows the server message and stays on the
                        // question without navigating.
                        loader.dismiss();
                        Util.openGeneralDialog(activity, "Oops..!", object.getString("msg"), "Ok");
                    }
                } catch (JSONException e) {
                    // If the response is not valid JSON, the loader is hidden and only the stack
                    // trace is printed; the user stays on this screen.
                    loader.dismiss();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String message) {
                loader.dismiss();
                Util.openGeneralDialog(activity, "Oops..!", message, "Ok");
            }
        });
    }

    private com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    private com.facebook.ads.InterstitialAd facebookInterstitial;

    /**
     * Requests an AdMob interstitial; onAdLoaded shows it through showInterstitial. Closing the
     * ad, or a failed load, opens the results screen with the stored answers and votes and
     * finishes this activity.
     */
    private void loadAdThenNavigate() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adMobInterstitial.loadAd(adRequest);
        adMobInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                startActivity(new Intent(activity, QuestionSuccessActivity.class)
                        .putExtra("ans_1", answer1)
                        .putExtra("ans_2", answer2)
                        .putExtra("vote_1", vote1)
                        .putExtra("vote_2", vote2)
                        .putExtra("question", questionData.getData().getData().get(userData.getInt("question_count")).getQuestion())
                        .putExtra("total_question", questionData.getData().getData().size())
                );
                finish();

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // On a failed load the user goes straight to the results screen without seeing an
                // ad.
                loader.dismiss();
                startActivity(new Intent(activity, QuestionSuccessActivity.class)
                        .putExtra("ans_1", answer1)
                        .putExtra("ans_2", answer2)
                        .putExtra("vote_1", vote1)
                        .putExtra("vote_2", vote2)
                        .putExtra("question", questionData.getData().getData().get(userData.getInt("question_count")).getQuestion())
                        .putExtra("total_question", questionData.getData().getData().size())
                );
                finish();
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
     * Does nothing unless the ad reports itself loaded; the loader is hidden just before the
     * full-screen ad covers the screen.
     */
    private void showInterstitial() {
        if (adMobInterstitial.isLoaded()) {
            loader.dismiss();
            adMobInterstitial.show();
        }
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK goes back to the caller only when a question list has loaded and completeCount
        // is "0". The null check covers pressing back before loadQuestion's response arrives.
        if (questionData != null && questionData.getData().getCompleteCount().equals("0")) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
