/*
 * Shows the right and wrong answer counts passed in by the quiz screen and, on first creation
 * only, posts the right count as a bonus to the server through CallManager. The server's message
 * then appears in a dialog, with a loader covering the screen while the call runs. Every way out
 * passes through onBackPressed, which sends a start_timer broadcast before closing: the back
 * arrow, the next button and the system back key.
 */
package com.pelretec.app.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.pelretec.app.R;
import com.pelretec.app.databinding.ActivityQuizScoreBinding;
import com.pelretec.app.utils.CallManager;
import com.pelretec.app.utils.CallType;
import com.pelretec.app.utils.ResponseListner;
import com.pelretec.app.utils.StoreUserData;
import com.pelretec.app.utils.Util;
import com.wang.avi.CustomLoader;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class QuizScoreActivity extends AppCompatActivity {
    ActivityQuizScoreBinding binding;
    int right_answer, wrong_answer;
    CallManager callManager;
    CustomLoader loader;
    AppCompatActivity activity;
    /**
     * Shared request map, cleared before each call so keys from an earlier request never carry
     * over.
     */
    HashMap<String, String> map = new HashMap<>();
    StoreUserData userData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_quiz_score);
        loader = new CustomLoader(activity, false);
        userData = new StoreUserData(activity);
        callManager = new CallManager(activity);

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Missing extras fall back to 0, so opening this screen without them submits a bonus of 0.
        right_answer = getIntent().getIntExtra("quiz_count_true", 0);
        wrong_answer = getIntent().getIntExtra("quiz_count_false", 0);
        binding.rightAnswer.setText(String.valueOf(right_answer));
        binding.wrongAnswer.setText(String.valueOf(wrong_answer));
        // The score shown equals the right answer count and wrong answers do not subtract, e.g. 7
        // right and 3 wrong reads as 7.
        binding.msg.setText("Your score is : " + right_answer);


        // Next and back both call onBackPressed, so either one fires the start_timer broadcast.
        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //load banner
        Util.loadStartappBanner(activity, binding.adView);

        // once per score: a re-creation (e.g. a turn of the device) brings a saved state
        if (savedInstanceState == null) {
            submitQuizBonus();
        }
    }

    private void submitQuizBonus() {
        loader.show();
        map.clear();
        map.put("title", "Quiz Bonus");
        // The amount is the right answer count as text, e.g. 7 is sent as "7".
        map.put("amount", String.valueOf(right_answer));

        callManager.callService(10003, map, CallType.POST, new ResponseListner() {
            @Override
            public void onSuccess(String response) {
                loader.dismiss();
                try {
                    JSONObject responseObj = new JSONObject(response);
                    String status = responseObj.getString("status");
                    // Only status "0" counts as a failure here, so any other value gets the
                    // success title, not just "1". A reply that is not valid JSON, or lacks status
                    // or msg, is only logged and no dialog appears.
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

    @Override
    public void onBackPressed() {
        // The broadcast goes out before super.onBackPressed finishes the screen.
        Intent in = new Intent();
        in.setAction("start_timer");
        sendBroadcast(in);
        super.onBackPressed();
    }
}
