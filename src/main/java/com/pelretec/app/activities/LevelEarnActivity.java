/*
 * Shows the user's referral code, which is the stored "user_id", with buttons to copy it to the
 * clipboard, share the app and go back.
 */
package com.pelretec.app.activities;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.pelretec.app.R;
import com.pelretec.app.databinding.ActivityLevelEarnBinding;
import com.pelretec.app.utils.StoreUserData;
import com.pelretec.app.utils.Util;

public class LevelEarnActivity extends AppCompatActivity {
    Activity activity;
    StoreUserData userData;
    ActivityLevelEarnBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_level_earn);
        userData = new StoreUserData(activity);

        binding.referral.setText(userData.getString("user_id"));

        binding.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read again from StoreUserData on each tap, not from the text view, so
                // the copied value is the stored one.
                Util.setClipboard(activity,userData.getString("user_id"));
            }
        });

        binding.shareCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the activity is passed to Util.shareApp; the referral code is not handed
                // over in this call.
                Util.shareApp(activity);
            }
        });

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
