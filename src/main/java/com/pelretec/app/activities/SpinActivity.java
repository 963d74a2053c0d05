/*
 * Runs a spin-the-wheel reward: a tap picks a random segment, plays a warm-up rotation from an
 * animation resource, then a decelerating rotation to that segment. When the wheel stops, an
 * interstitial ad is loaded through ChocolateUtils. Once the ad is dismissed, or if it fails to
 * load, the segment becomes a prize that is posted as a spin bonus. The spinEnabled flag blocks
 * new taps from the start of the animation until the prize is computed.
 */
package com.pelretec.app.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;

import com.pelretec.app.R;
import com.pelretec.app.databinding.ActivitySpinBinding;
import com.pelretec.app.utils.CallManager;
import com.pelretec.app.utils.CallType;
import com.pelretec.app.utils.ChocolateUtils;
import com.pelretec.app.utils.ResponseListner;
import com.pelretec.app.utils.StoreUserData;
import com.pelretec.app.utils.Util;
import com.vdopia.ads.lw.LVDOConstants;
import com.vdopia.ads.lw.LVDOInterstitialAd;
import com.wang.avi.CustomLoader;

import java.util.HashMap;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class SpinActivity extends AppCompatActivity {
    ActivitySpinBinding binding;
    CustomLoader loader;
    CallManager callManager;
    AppCompatActivity activity;
    HashMap<String, String> map = new HashMap<>();
    StoreUserData userData;
    private int prize;
    /**
     * Cleared in spin and set again only in computePrize, so it stays false while the animations
     * and the ad run.
     */
    private boolean spinEnabled = true;
    ChocolateUtils chocolateUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_spin);
        loader = new CustomLoader(activity, false);
        userData = new StoreUserData(activity);
        callManager = new CallManager(activity);
        chocolateUtils = new ChocolateUtils(activity);

        binding.spinWin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (spinEnabled) {
                    // nextInt(5) yields 0 to 4 inclusive, and this one value drives both the final
                    // angle and the prize.
                    spin(new Random().nextInt(5));
                }
            }
        });
    }


    private void spin(final int randomNumber) {
        spinEnabled = false;

        // The final turn stops 36 degrees short of a full circle per step, e.g. 3 gives 360 - 108
        // = 252 degrees, pivoting on the view's centre.
        final RotateAnimation rotateAnimation = new RotateAnimation(0, 360 - (36 * randomNumber), Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Lower numbers spin longer: 0 lasts 1000 + 10*36 = 1360 ms and 4 lasts 1000 + 6*36 = 1216
        // ms.
        rotateAnimation.setDuration(1000 + (10 - randomNumber) * 36);
        rotateAnimation.setInterpolator(new DecelerateInterpolator());
        rotateAnimation.setFillAfter(true);

        binding.spinWheel.setDrawingCacheEnabled(true);

        // The result is cast to RotateAnimation, so spinrotate must load as a single rotate
        // animation or this cast throws.
        final RotateAnimation rotateFirst = (RotateAnimation) AnimationUtils.loadAnimation(binding.getRoot().getContext(), R.anim.spinrotate);

        rotateFirst.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Chaining through this listener makes the decelerating turn start only after the
                // warm-up ends.
                binding.spinWheel.startAnimation(rotateAnimation);
            }
        });

        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //show ads
                showAdThenAward(randomNumber);
            }
        });
        binding.spinWheel.startAnimation(rotateFirst);
    }

    private void showAdThenAward(final int number) {
        loader.show();
        // Each spin installs a fresh callback bound to this spin's number before the ad is loaded.
        chocolateUtils.setInterstitialCallback(new ChocolateUtils.InterstitialCallback() {
            @Override
            public void onInterstitialLoaded(LVDOInterstitialAd lvdoInterstitialAd) {
                loader.dismiss();
                // The loader closes once the ad loads, but the prize waits until the ad is
                // dismissed.
                chocolateUtils.showInterstitialAd();
            }

            @Override
            public void onInterstitialFailed(LVDOInterstitialAd lvdoInterstitialAd, LVDOConstants.LVDOErrorCode lvdoErrorCode) {
                loader.dismiss();
                // A failed load skips the ad and still awards the prize.
                computePrize(number);
            }

            @Override
            public void onInterstitialDismissed(LVDOInterstitialAd lvdoInterstitialAd) {
                computePrize(number);
            }
        });
        chocolateUtils.loadInterstitialAd();
    }

    /**
     * Maps the segment number to a prize amount, 10 per step from 0 to 6, e.g. 3 gives 30.
     * Spinning is re-enabled here, before the server answers.
     */
    private void computePrize(int number) {
        spinEnabled = true;
        switch (number) {
            case 0:
                prize = 0;
                break;
            case 1:
                prize = 10;
                break;
            case 2:
                prize = 20;
                break;
            case 3:
                prize = 30;
                break;
            case 4:
                prize = 40;
                break;
            case 5:
                prize = 50;
                break;
            case 6:
                prize = 60;
                break;
            case 7:
                prize = 100;
                break;
            case 8:
                prize = 300;
                break;
            case 9:
                prize = 500;
                break;
        }
        submitSpinBonus(prize);
    }

    /**
     * Posts the same service id and fields as the quiz bonus, but with the title Spin Bonus.
     * Status "0" means failure and anything else success. The parameter shadows the prize field.
     */
    private void submitSpinBonus(int prize) {
        loader.show();
        map.clear();
        map.put("title", "Spin Bonus");
        map.put("amount", String.valueOf(prize));

        callManager.callService(10003, map, CallType.POST, new ResponseListner() {
            @Override
            public void onSuccess(String response) {
                loader.dismiss();
                try {
                    JSONObject responseObj = new JSONObject(response);
                    String status = responseObj.getString("status");
                    if (status.equals("0")) {
                        Util.openGeneralDialog(activity, "Oops..!",
                                responseObj.getString("msg"), "Ok");
                    } else {
                        Util.openGeneralDialog(activity, "Congratulation..!",
                                responseObj.getString("msg"), "Ok");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String response) {
                loader.dismiss();
                CustomLoader.showErrorDialog(activity, response);
            }
        });
    }
}
