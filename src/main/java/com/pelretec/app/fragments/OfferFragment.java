/*
 * Hosts the earn-rewards screen. Buttons open the spin and question activities, start a rewarded
 * video that credits a bonus on completion, ask Kiip for a reward moment, and start a quiz held
 * back by a one-hour cooldown. The cooldown is the stored "quiz_time" start stamp in milliseconds,
 * where empty means the quiz is free. A "start_timer" broadcast sets it, a CountDownTimer clears
 * it on expiry, and onCreateView restores or expires it from storage. Server calls go through
 * CallManager, with a loader shown until the answer arrives.
 */
package com.pelretec.app.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelretec.app.R;
import com.pelretec.app.activities.QuestionActivity;
import com.pelretec.app.activities.QuizActivity;
import com.pelretec.app.activities.SpinActivity;
import com.pelretec.app.databinding.FragmentOfferBinding;
import com.pelretec.app.utils.BaseFragment;
import com.pelretec.app.utils.CallManager;
import com.pelretec.app.utils.CallType;
import com.pelretec.app.utils.ChocolateUtils;
import com.pelretec.app.utils.Constant;
import com.pelretec.app.utils.ConstantUtils;
import com.pelretec.app.utils.KiipHelper;
import com.pelretec.app.utils.ResponseListner;
import com.pelretec.app.utils.StoreUserData;
import com.pelretec.app.utils.Util;
import com.vdopia.ads.lw.LVDOConstants;
import com.vdopia.ads.lw.LVDORewardedAd;
import com.wang.avi.CustomLoader;

import java.util.HashMap;

import me.kiip.sdk.Kiip;
import me.kiip.sdk.Poptart;

import org.json.JSONException;
import org.json.JSONObject;

public class OfferFragment extends BaseFragment {

    FragmentOfferBinding binding;
    AppCompatActivity activity;
    StoreUserData userData;
    CustomLoader loader;
    CallManager callManager;

    private ChocolateUtils chocolateUtils;
    private CountDownTimer countDownTimer;
    /**
     * One hour in milliseconds: the cooldown between quiz runs.
     */
    private final long quizDuration = 3600000;
    /**
     * Zero means no stored start time was found.
     */
    long quizStartTime = 0;

    /**
     * Shared request body, cleared before each bonus call so no key from an earlier call remains.
     */
    private HashMap<String, String> map = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_offer, container, false);
        activity = (AppCompatActivity) getActivity();
        loader = new CustomLoader(activity, false);
        userData = new StoreUserData(activity);
        callManager = new CallManager(activity);
        chocolateUtils = new ChocolateUtils(activity);
        Util.loadAdmobBanner(activity, binding.adView);

        binding.playSpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, SpinActivity.class));
            }
        });

        binding.watchVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRewardVideo();
            }
        });

        binding.playQuiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //play quiz
                if (userData.getString("quiz_time").isEmpty()) {
                    // This branch means "quiz_time" is empty and no cooldown is running, so all
                    // four per-run counters are zeroed before QuizActivity starts a new run.
                    userData.setInt("quiz_count_true", 0);
                    userData.setInt("quiz_count", 0);
                    userData.setInt("quiz_count_false", 0);
                    userData.setInt("quiz_count_missed", 0);
                    startActivity(new Intent(activity, QuizActivity.class));
                } else {
                    // The remaining wait is the hour minus the time since the stored start. For
                    // example, a quiz started 20 min 30 s ago has 1,230,000 ms elapsed and
                    // 2,370,000 ms left, giving 39 minutes and (2,370,000 − 2,340,000)/1000 = 30
                    // seconds.
                    long timer = quizDuration - (System.currentTimeMillis() - Long.parseLong(new StoreUserData(getActivity()).getString("quiz_time")));
                    final long minutes = (timer / 60000);
                    final long seconds = (timer - minutes * 60000) / 1000;
                    Log.d("TIME **** ", "" + minutes + ":" + seconds);
                    // Whole minutes are shown while at least one remains; under a minute the
                    // dialog switches to seconds, so 39:30 reads "39 minutes" and 0:45 reads "45
                    // seconds".
                    if (minutes > 0) {
                        Util.openGeneralDialog(activity, "Sorry..!", "You have already complete the quiz. You can play quiz again after " + String.format("%02d", minutes) + " minutes.", "Ok");
                    } else {
                        Util.openGeneralDialog(activity, "Sorry..!", "You have already complete the quiz. You can play quiz again after " + String.format("%02d", seconds) + " seconds.", "Ok");
                    }
                }
            }
        });

        binding.kiip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing true lets a returned poptart be shown rather than only saving the
                // moment.
                KippInit(Constant.KIIP_MOMENT, true); // Mili Box
            }
        });

        binding.quiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The question counter restarts at zero for each session.
                userData.setInt("question_count", 0);
                // Started from the activity, so the result with request code 110 arrives in the
                // host activity's onActivityResult, not in this fragment.
                activity.startActivityForResult(new Intent(activity, QuestionActivity.class), 110);
            }
        });

        // Restores the cooldown when the view is rebuilt. A start less than an hour ago restarts
        // the countdown with what is left, and an older one is expired by clearing "quiz_time".
        if (!new StoreUserData(getActivity()).getString("quiz_time").isEmpty()) {
            quizStartTime = Long.parseLong(new StoreUserData(getActivity()).getString("quiz_time"));
        }
        if (quizStartTime != 0) {
            long timer = System.currentTimeMillis() - quizStartTime;
            if (timer < quizDuration) {
                timer = quizDuration - timer;
                startQuizTimer(timer);
            } else {
                new StoreUserData(getActivity()).setString("quiz_time", "");
            }
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("start_timer");
        // Registered on the activity here and unregistered in onDestroyView, so each view creation
        // must be paired with exactly one teardown.
        activity.registerReceiver(broadcastReceiver, intentFilter);
        // A failure to load the native ad is only logged, so the rest of the screen still appears.
        try {
            ConstantUtils.loadNativeAd(activity, 2, binding.adFrame);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return binding.getRoot();
    }

    /**
     * On "start_timer" the current time becomes the cooldown start and a full one-hour countdown
     * begins.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("start_timer")) {
                userData.setString("quiz_time", "" + System.currentTimeMillis());
                startQuizTimer(quizDuration);
            }
        }
    };

    /**
     * Session callbacks required by BaseFragment; this screen does nothing on them.
     */
    @Override
    public void onEndSession(KiipHelper kiipHelper, Exception exception) {

    }

    @Override
    public void onStartSession(KiipHelper kiipHelper, Poptart poptart, Exception exception) {
    }

    /**
     * Tags the Kiip user with the stored "user_id" and saves the named moment with an amount of
     * 1.0, keeping the loader up until the callback answers. A returned poptart is shown only when
     * shouldShowPoptart is set. No poptart at all means nothing was offered, so a retry dialog
     * appears instead.
     */
    public void KippInit(String momentName, final boolean shouldShowPoptart) {
        try {
            loader.show();
            Double amount = 1.0;
            Kiip kiip = Kiip.getInstance();
            kiip.setUserId("" + userData.getString("user_id"));
            Kiip.Callback callback = new Kiip.Callback() {
                @Override
                public void onFailed(Kiip kiip, Exception exception) {
                    loader.dismiss();
                }

                @Override
                public void onFinished(Kiip kiip, Poptart poptart) {
                    loader.dismiss();
                    if (poptart != null) {
                        if (shouldShowPoptart)
                            showPoptart(poptart);
                    } else {
                        Util.openGeneralDialog(activity, "No Mili Box..!", "Please Try after few second !!", "Ok");
                    }
                }
            };

            if (amount == null) {
                kiip.saveMoment(momentName, callback);
            } else {
                kiip.saveMoment(momentName, amount, callback);
            }

        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The callback is set before the load starts so the load result reaches it. A finished load
     * dismisses the loader and shows the video at once. A load error and a show error end in the
     * same dialog, and only a completed view earns the bonus.
     */
    private void loadRewardVideo() {
        loader.show();
        chocolateUtils.setRewardedVideoCallback(new ChocolateUtils.RewardedVideoCallback() {
            @Override
            public void onRewardedVideoLoaded(LVDORewardedAd ad) {
                loader.dismiss();
                chocolateUtils.showRewardedVideoAd();
            }

            @Override
            public void onRewardedVideoFailed(LVDORewardedAd ad, LVDOConstants.LVDOErrorCode err) {

                loader.dismiss();
                Util.openGeneralDialog(activity, "Oops..!", "No reward video available. Please try after some time.", "Ok");
            }

            @Override
            public void onRewardedVideoDismissed(LVDORewardedAd ad) {

            }

            @Override
            public void onRewardedVideoShownError(LVDORewardedAd ad, LVDOConstants.LVDOErrorCode err) {
                loader.dismiss();
                Util.openGeneralDialog(activity, "Oops..!", "No reward video available. Please try after some time.", "Ok");

            }

            @Override
            public void onRewardedVideoCompleted(LVDORewardedAd ad) {
                // Completion credits 2 through giveVideoBonus; dismissing early gives nothing.
                giveVideoBonus(2);
            }
        });
        chocolateUtils.loadRewardedVideoAd();
    }

    /**
     * Posts a "Video Bonus" credit of the given amount to service 10003. Status "0" shows the
     * server's msg as a failure, and any other status shows it as a congratulation. A response
     * that is not valid JSON is only logged, and by then the loader is already gone.
     */
    private void giveVideoBonus(int value) {
        loader.show();
        map.clear();
        map.put("title", "Video Bonus");
        map.put("amount", "" + value);
        callManager.callService(10003, map, CallType.POST, new ResponseListner() {
            @Override
            public void onSuccess(String response) {
                loader.dismiss();
                try {
                    JSONObject object = new JSONObject(response);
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
            public void onFailed(String errorResponse) {
                loader.dismiss();
                CustomLoader.showErrorDialog(activity, errorResponse);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        activity.unregisterReceiver(broadcastReceiver);
        // onCreateView starts it again from the stored "quiz_time".
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Any running countdown is cancelled first so only one exists at a time. Ticks each second
     * only log the remaining minutes and seconds; onFinish clears "quiz_time", which makes the
     * quiz playable again.
     */
    private void startQuizTimer(final long duration) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.d("onTick", "onTick :- " + millisUntilFinished);

                final long minutes = (millisUntilFinished / 60000);
                final long seconds = (millisUntilFinished - minutes * 60000) / 1000;
                Log.d("TIME **** ", "" + minutes + ":" + seconds);
            }

            @Override
            public void onFinish() {
                new StoreUserData(getActivity()).setString("quiz_time", "");
            }
        }.start();
    }
}
