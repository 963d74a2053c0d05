/*
 * Offers a rewarded video and, once it has been watched to completion, asks the server to credit a
 * "Poll Bonus" of 1 and shows the server's message. showRewardedVideo registers its callback on
 * ChocolateUtils before asking it to load, so a loaded video is shown from onRewardedVideoLoaded
 * and completion calls awardBonus. The loader covers both the video load and the bonus request.
 */
package com.pelretec.app.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.pelretec.app.R;
import com.pelretec.app.databinding.ActivityQuestionCompleteBinding;
import com.pelretec.app.utils.CallManager;
import com.pelretec.app.utils.CallType;
import com.pelretec.app.utils.ChocolateUtils;
import com.pelretec.app.utils.ResponseListner;
import com.pelretec.app.utils.Util;
import com.vdopia.ads.lw.LVDOConstants;
import com.vdopia.ads.lw.LVDORewardedAd;
import com.wang.avi.CustomLoader;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionCompleteActivity extends AppCompatActivity {

    ActivityQuestionCompleteBinding binding;
    AppCompatActivity activity;
    CallManager callManager;
    CustomLoader loader;
    ChocolateUtils rewardedVideoHelper;

    /**
     * Reused for each bonus request; awardBonus clears it before adding title and amount.
     */
    private HashMap<String, String> map = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_question_complete);
        loader = new CustomLoader(activity, false);
        callManager = new CallManager(activity);
        rewardedVideoHelper = new ChocolateUtils(activity);

        Util.inflateAd(activity, binding.adFrame);
        Util.loadStartappBanner(activity, binding.adView);


        binding.btnNext.setOnClickListener(view -> {
            showRewardedVideo();
        });

        binding.back.setOnClickListener(view -> onBackPressed());

    }

    /**
     * Each tap registers a fresh callback and then starts a load; the loader stays up until the
     * load succeeds or fails.
     */
    private void showRewardedVideo() {
        loader.show();
        rewardedVideoHelper.setRewardedVideoCallback(new ChocolateUtils.RewardedVideoCallback() {
            @Override
            public void onRewardedVideoLoaded(LVDORewardedAd lvdoRewardedAd) {
                loader.dismiss();
                rewardedVideoHelper.showRewardedVideoAd();
            }

            @Override
            public void onRewardedVideoFailed(LVDORewardedAd lvdoRewardedAd, LVDOConstants.LVDOErrorCode lvdoErrorCode) {
                // A failed load or show only hides the loader: no dialog appears and no bonus is
                // requested.
                loader.dismiss();
            }

            @Override
            public void onRewardedVideoShownError(LVDORewardedAd lvdoRewardedAd, LVDOConstants.LVDOErrorCode lvdoErrorCode) {
                loader.dismiss();
            }

            @Override
            public void onRewardedVideoCompleted(LVDORewardedAd lvdoRewardedAd) {
                // The bonus is requested only from the completion callback; dismissal does
                // nothing, so a video closed before completion credits nothing.
                awardBonus(1);
            }

            @Override
            public void onRewardedVideoDismissed(LVDORewardedAd lvdoRewardedAd) {

            }
        });
        rewardedVideoHelper.loadRewardedVideoAd();
    }

    private void awardBonus(int amount) {
        loader.show();
        map.clear();
        map.put("title", "Poll Bonus");
        map.put("amount", String.valueOf(amount));
        callManager.callService(10003, map, CallType.POST, new ResponseListner() {
            @Override
            public void onSuccess(String response) {
                loader.dismiss();
                try {
                    JSONObject object = new JSONObject(response);
                    // Status "0" shows the server message as an error; any other status is treated
                    // as success. If the response is not valid JSON, the loader is already hidden
                    // and only the stack trace is printed.
                    if (object.getString("status").equals("0")) {
                        Util.openGeneralDialog(activity, "Oops..!", object.getString("msg"), "Ok");
                    } else {
                        Util.openGeneralDialog(activity, "Congratulation..!", object.getString("msg"), "Ok");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String message) {
                loader.dismiss();
                CustomLoader.showErrorDialog(activity, message);
            }
        });
    }
}
