/*
 * Runs one timed arithmetic question. generateQuiz builds a random sum or difference with a right
 * and a wrong answer, and showQuizFragment shows it in a QuizFragment. The fragment's show
 * callback starts an 11-second countdown. Either the ans callback or the countdown running out
 * leads to handleAnswer, which adds one to the stored "quiz_count" and shows an interstitial,
 * alternating between Google and Facebook via "ad_boolean". When the ad closes or fails,
 * showResult bumps the right, wrong or missed counter. It then opens the per-question result
 * screen, or the score screen once "quiz_count" equals 5.
 */
package com.pelretec.app.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.pelretec.app.R;
import com.pelretec.app.databinding.ActivityQuizBinding;
import com.pelretec.app.fragments.QuizFragment;
import com.pelretec.app.pojos.QuizPojo;
import com.pelretec.app.utils.ConstantUtils;
import com.pelretec.app.utils.StoreUserData;
import com.wang.avi.CustomLoader;

import java.util.Random;

public class QuizActivity extends AppCompatActivity implements QuizFragment.QuizResult, QuizFragment.ShowOption {
    /**
     * Null until the options are first shown, and set back to null when the screen is left.
     */
    CountDownTimer countDownTimer;
    ActivityQuizBinding quizBinding;
    /**
     * Operand pools refilled on each generateQuiz call: first operands run from 50 to 99 and
     * second operands from 1 to 79; one value is picked from each pool.
     */
    int[] firstOperands = new int[4];
    int[] secondOperands = new int[4];
    String[] signs = {"+", "-"};
    /**
     * Offsets 1 to 5 are added to the right answer, so the wrong answer is always larger and never
     * equals it.
     */
    int[] wrongOffsets = new int[5];
    QuizPojo currentQuiz;
    AppCompatActivity hostActivity;
    QuizFragment quizFragment;
    CustomLoader loader;
    StoreUserData userDataStore;
    private InterstitialAd googleInterstitialAd;
    private com.facebook.ads.InterstitialAd fbInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hostActivity = this;
        quizBinding = DataBindingUtil.setContentView(hostActivity, R.layout.activity_quiz);
        userDataStore = new StoreUserData(this);

        googleInterstitialAd = new InterstitialAd(hostActivity);
        googleInterstitialAd.setAdUnitId(userDataStore.getString("ad_fullscreen"));
        loader = new CustomLoader(hostActivity, false);

        // The max is in milliseconds, matching the 11000 ms countdown, so progress reads as
        // elapsed time.
        quizBinding.progressBar.setMax(11000);
        currentQuiz = new QuizPojo();

        wrongOffsets[0] = 1;
        wrongOffsets[1] = 2;
        wrongOffsets[2] = 3;
        wrongOffsets[3] = 4;
        wrongOffsets[4] = 5;

        quizBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends the screen without going through onBackPressed; a running countdown is then
                // cancelled in onDestroy.
                finish();
            }
        });

        try {
            // A failure while loading the native ad is caught and logged, so the quiz still
            // starts.
            ConstantUtils.loadNativeAd(QuizActivity.this, 2, quizBinding.nativeAdFrame);
        } catch (Exception e) {
            e.printStackTrace();
        }

        setupQuiz();
    }

    private void setupQuiz() {

        /**
         * generate new quiz
         */
        currentQuiz = generateQuiz();

        /**
         * create quiz fragment & pass to new current quiz
         */
        quizFragment = new QuizFragment();
        quizFragment.setQuestion(currentQuiz);

        /**
         * for handling right & wrong answer
         */
        quizFragment.setListner(QuizActivity.this);
        showQuizFragment(currentQuiz);

    }

    private void startCountdown() {
        // Ticks once per second for 11 seconds; each tick turns the whole seconds left into
        // elapsed milliseconds for the bar.
        countDownTimer = new CountDownTimer(11000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                final long secondsRemaining = millisUntilFinished / 1000;
                Log.d("CountDownTimer", "onTick :- " + secondsRemaining);
                //set the progress
                int timeFinished = (int) (11000 - secondsRemaining * 1000);
                quizBinding.progressBar.setProgressWithAnim(timeFinished);
            }

            @Override
            public void onFinish() {
                Log.d("CountDownTimer", "onFinish :- 0");
                // Fills the bar and reports a timeout, which counts as not correct.
                quizBinding.progressBar.setProgressWithAnim(11000);
                handleAnswer(false, true);
            }
        };
        countDownTimer.start();
    }

    private void showQuizFragment(QuizPojo currentQuiz) {
        /**
         * reset the progress bar before showing the new quiz
         */
        quizBinding.progressBar.setProgressWithAnim(0);

        /**
         * create quiz fragment & pass to new current quiz
         */
        quizFragment = new QuizFragment();
        quizFragment.setQuestion(currentQuiz);

        /**
         * for handling right & wrong answer
         */
        quizFragment.setListner(QuizActivity.this);

        /**
         * starts the countdown once the options are shown
         */
        quizFragment.setShowOption(QuizActivity.this);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The four animations cover entering, leaving, and the same two when popping back.
        transaction.setCustomAnimations(R.anim.question_slide_in, R.anim.question_slide_out, R.anim.question_slide_in, R.anim.question_slide_out);
        transaction.replace(R.id.frame_quiz, quizFragment, quizFragment.getClass().getName());
        // Allows the commit even after the activity's state has been saved, at the cost that the
        // change may be lost if that state is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void ans(boolean correct) {
        // Cancelling stops onFinish from firing later and sending a second answer for the same
        // question; the timer is null if the options were never shown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        handleAnswer(correct, false);
    }

    /**
     * correct tells whether the answer was right, and timesUp marks a timeout. "quiz_count" is
     * incremented before any ad loads, and the ad callbacks compare it with 5.
     */
    private void handleAnswer(final boolean correct, final boolean timesUp) {
        // Clears the bar at once, without animation, before the ad step.
        quizBinding.progressBar.setProgress(0);
        userDataStore.setInt("quiz_count", userDataStore.getInt("quiz_count") + 1);
        // The flag flips on every answer, so the two ad networks take turns;
        // QuestionSuccessActivity uses the same key.
        if (userDataStore.getBoolean("ad_boolean")) {
            loader.show();
            userDataStore.setBoolean("ad_boolean", !userDataStore.getBoolean("ad_boolean"));
            showGoogleAdAndFinish(correct,timesUp);
        } else {
            loader.show();
            userDataStore.setBoolean("ad_boolean", !userDataStore.getBoolean("ad_boolean"));
            // A new Facebook ad object is made for each answer, with a listener that captures this
            // answer's correct and timesUp values.
            fbInterstitialAd = new com.facebook.ads.InterstitialAd(hostActivity, hostActivity.getResources().getString(R.string.fb_fullscreen));
            AdSettings.addTestDevice("851613d6-74ec-4152-9936-1b0e44a56c6a");
            fbInterstitialAd.setAdListener(new AbstractAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    super.onError(ad, adError);
                    // A Facebook error falls back to the Google ad with the same answer outcome.
                    showGoogleAdAndFinish(correct,timesUp);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    super.onAdLoaded(ad);
                    // The loader is dismissed here, before the ad is checked and shown.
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
                    // Only a count equal to 5 ends the round with the score screen; any other
                    // count, including one above 5, gives the single-answer result screen.
                    if (userDataStore.getInt("quiz_count") == 5) {

                        showResult(correct, timesUp, true);
                    } else {

                        showResult(correct, timesUp, false);
                    }
                }
                @Override
                public void onLoggingImpression(Ad ad) {
                    super.onLoggingImpression(ad);
                }
            });
            fbInterstitialAd.loadAd();
        }
    }

    /**
     * isComplete picks the screen, while correct and timesUp pick the counter. correct is checked
     * first, though a timeout always passes correct as false. Each branch finishes this activity
     * so the next screen replaces it.
     */
    private void showResult(boolean correct, boolean timesUp, boolean isComplete) {
        if (!isComplete) {
            if (correct) {
                userDataStore.setInt("quiz_count_true", userDataStore.getInt("quiz_count_true") + 1);
                // The result screen receives a title and a message; its Next and Back both start a
                // new QuizActivity.
                startActivity(new Intent(this, QuizResultActivity.class)
                        .putExtra("msg_title", "Congratulation...")
                        .putExtra("msg", "That is the right answer."));
                finish();
            } else if (timesUp) {
                userDataStore.setInt("quiz_count_missed", userDataStore.getInt("quiz_count_missed") + 1);
                startActivity(new Intent(this, QuizResultActivity.class)
                        .putExtra("msg_title", "Times up!")
                        .putExtra("msg", "You didn't give an answer."));
                finish();
            } else {
                userDataStore.setInt("quiz_count_false", userDataStore.getInt("quiz_count_false") + 1);
                startActivity(new Intent(this, QuizResultActivity.class)
                        .putExtra("msg_title", "Opps...")
                        .putExtra("msg", "That is the wrong answer."));
                finish();
            }
        } else {
            if (correct) {
                userDataStore.setInt("quiz_count_true", userDataStore.getInt("quiz_count_true") + 1);
                // The counter is raised before the extras are read, so the score includes this
                // answer: with 3 right and 1 wrong stored, a right fifth answer sends 4 and 1.
                startActivity(new Intent(this, QuizScoreActivity.class)
                        .putExtra("quiz_count_true", userDataStore.getInt("quiz_count_true"))
                        .putExtra("quiz_count_false", userDataStore.getInt("quiz_count_false")));
                finish();
            } else if (timesUp) {
                userDataStore.setInt("quiz_count_missed", userDataStore.getInt("quiz_count_missed") + 1);
                // Missed answers are counted, but only the right and wrong totals are passed on.
                startActivity(new Intent(this, QuizScoreActivity.class)
                        .putExtra("quiz_count_true", userDataStore.getInt("quiz_count_true"))
                        .putExtra("quiz_count_false", userDataStore.getInt("quiz_count_false")));
                finish();
            } else {
                userDataStore.setInt("quiz_count_false", userDataStore.getInt("quiz_count_false") + 1);
                startActivity(new Intent(this, QuizScoreActivity.class)
                        .putExtra("quiz_count_true", userDataStore.getInt("quiz_count_true"))
                        .putExtra("quiz_count_false", userDataStore.getInt("quiz_count_false")));
                finish();
            }
        }
    }

    private QuizPojo generateQuiz() {
        QuizPojo mQuizPojo = new QuizPojo();
        Double rightAns = 0.0;
        Double wrongAns = 0.0;
        Double val1;
        Double val2;
        String sign;
        // nextInt(50) + 50 yields 50 to 99.
        for (int j = 0; j < 4; j++) {
            firstOperands[j] = (new Random().nextInt(50) + 50);
        }

        for (int j = 0; j < 4; j++) {
            // nextInt(79) + 1 yields 1 to 79, so the second operand is never zero.
            secondOperands[j] = (new Random().nextInt(79) + 1);
        }

        val1 = (double) firstOperands[(new Random().nextInt(firstOperands.length))];
        val2 = (double) secondOperands[(new Random().nextInt(secondOperands.length))];
        sign = signs[new Random().nextInt(signs.length)];


        // signs holds only "+" and "-", so exactly one of the two checks matches. Addition gives
        // 51 to 178, and subtraction gives -29 to 98, since 50 - 79 = -29.
        if (sign.equals("+")) {
            rightAns = val1 + val2;

        }

        if (sign.equals("-")) {
            rightAns = val1 - val2;
        }

        // Example: 72 - 15 = 57 with offset 3 gives a wrong answer of 60.
        wrongAns = rightAns + wrongOffsets[new Random().nextInt(wrongOffsets.length)];

        mQuizPojo.setRightAns(rightAns);
        mQuizPojo.setWrongAns(wrongAns);
        mQuizPojo.setVal1(val1);
        mQuizPojo.setVal2(val2);
        mQuizPojo.setSign(sign);
        // handleAnswer raises "quiz_count" only after an answer, so the number stored here is the
        // count before this question.
        mQuizPojo.setQuizNo(userDataStore.getInt("quiz_count"));
        return mQuizPojo;
    }

    @Override
    public void onBackPressed() {

        // Stops the timer so its callbacks cannot run handleAnswer while the screen is closing.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {

        // Covers exits that skip onBackPressed, such as the on-screen back button calling finish.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        super.onDestroy();
    }

    /**
     * Fragment callback: the countdown starts only when the options are reported as showing, so
     * the time limit covers only time the options are visible.
     */
    @Override
    public void show(boolean isShowing) {
        if (isShowing)
            startCountdown();
    }

    /**
     * Loads a Google interstitial and shows this answer's result once the ad closes or fails to
     * load; the listener captures correct and timesUp.
     */
    private void showGoogleAdAndFinish(boolean correct,boolean timesUp) {
        AdRequest adRequest = new AdRequest.Builder().build();
        googleInterstitialAd.loadAd(adRequest);
        googleInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                if (userDataStore.getInt("quiz_count") == 5) {

                    showResult(correct, timesUp, true);
                } else {

                    showResult(correct, timesUp, false);
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // No ad will appear, so the loader is dismissed and the result is shown at once.
                loader.dismiss();
                if (userDataStore.getInt("quiz_count") == 5) {

                    showResult(correct, timesUp, true);
                } else {

                    showResult(correct, timesUp, false);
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
                // Shows the ad as soon as it loads; the result waits for onAdClosed.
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
}
