/*
 * Collects the mobile number and an optional referral code after a first social sign-in and sends
 * them to the server. The Next button validates the number, fills the map with "phone" and, if
 * given, "refer_by", and posts it with service code 10002. On status "1" the phone is saved and
 * SubscribeActivity replaces this screen. Any other status or a failure shows an error dialog and
 * leaves the user here to retry.
 */
package com.pelretec.app.activities;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.pelretec.app.R;
import com.pelretec.app.databinding.ActivityLoginDetailBinding;
import com.pelretec.app.utils.CallManager;
import com.pelretec.app.utils.CallType;
import com.pelretec.app.utils.ResponseListner;
import com.pelretec.app.utils.StoreUserData;
import com.wang.avi.CustomLoader;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginDetailActivity extends AppCompatActivity {
    Activity activity;
    StoreUserData userData;
    CallManager callManager;
    HashMap<String,String> map=new HashMap<>();
    ActivityLoginDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_detail);

        userData=new StoreUserData(activity);
        callManager=new CallManager(activity);

        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is trimmed before each check, so surrounding spaces do not count.
                // Only its length is tested, 10 to 13 characters inclusive: 9 fails, 10 and 13
                // pass, 14 fails.
                if (binding.number.getText().toString().trim().isEmpty()){
                    CustomLoader.showErrorDialog(activity, "Please enter mobile number");
                }else if (binding.number.getText().toString().trim().length()<10 ||
                        binding.number.getText().toString().trim().length()>13){
                    CustomLoader.showErrorDialog(activity, "Please enter valid mobile number");
                }else {
                    // Clearing stops a "refer_by" from an earlier tap being sent when the referral
                    // field is now empty.
                    map.clear();
                    map.put("phone",binding.number.getText().toString().trim());

                    if (!binding.referral.getText().toString().trim().isEmpty()) {
                        map.put("refer_by", binding.referral.getText().toString().trim());
                    }

                    // onSuccess reads the phone back from map, so the value saved is the one sent,
                    // unless another tap refills the map before the reply arrives.
                    callManager.callService(10002, map, CallType.POST, new ResponseListner() {
                        @Override
                        public void onSuccess(String response) {
                            Log.d("response",response);
                            try {
                                JSONObject json = new JSONObject(response);
                                if (json.getString("status").equals("1")) {
                                    // The phone that was sent is stored, and only on status "1".
                                    userData.setString("phone",map.get("phone"));
                                    startActivity(new Intent(LoginDetailActivity.this, SubscribeActivity.class));
                                    finish();
                                } else {
                                    CustomLoader.showErrorDialog(activity, json.getString("msg"));
                                }
                            } catch (JSONException e) {
                                // A parse error is only printed; the user stays here with no
                                // message.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailed(String response) {
                            Log.d("response",response);
                            // On failure the raw response string is shown and the entered number
                            // stays in the field for another try.
                            CustomLoader.showErrorDialog(activity, response);
                        }
                    });

                }
            }
        });
    }
}
