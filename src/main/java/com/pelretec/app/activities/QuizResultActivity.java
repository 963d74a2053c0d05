/*
 * Shows a one-answer result from the "msg_title" and "msg" extras, with a native ad below. Next
 * and Back both go through onBackPressed, which opens a new QuizActivity for the next question.
 */
package com.pelretec.app.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.pelretec.app.R;
import com.pelretec.app.databinding.ActivityQuizResultBinding;
import com.pelretec.app.utils.ConstantUtils;

public class QuizResultActivity extends AppCompatActivity {
    
    ActivityQuizResultBinding resultBinding;
    AppCompatActivity hostActivity;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        hostActivity = this;
        resultBinding = DataBindingUtil.setContentView(hostActivity,R.layout.activity_quiz_result);

        resultBinding.msgTitle.setText(getIntent().getStringExtra("msg_title"));
        resultBinding.msg.setText(getIntent().getStringExtra("msg"));

        resultBinding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        
        resultBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        try {
            // A native ad error is caught and logged so the message still shows.
            ConstantUtils.loadNativeAd(QuizResultActivity.this, 2, resultBinding.nativeAdFrame);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // The base call finishes this screen, but the new quiz is still started after it, so Back
        // moves forward to a fresh question instead of returning.
        super.onBackPressed();
        startActivity(new Intent(hostActivity,QuizActivity.class));
        finish();
    }
}
