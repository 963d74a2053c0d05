/*
 * Signs the user in with Google or Facebook, then registers that identity with the server and
 * routes to the next screen. Each provider's listener fills the shared map with name, email,
 * social_id and a type letter, "g" or "f". It also saves a profile picture URL, signs out of the
 * provider and calls login. login shows a non-cancelable progress dialog, posts the map with
 * service code 10001 and stores the returned user fields. It then opens LoginDetailActivity for a
 * new signup, SubscribeActivity for an inactive account, or MainActivity otherwise. Provider
 * results reach these listeners through onActivityResult.
 */
package com.pelretec.app.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.pelretec.app.R;
import com.pelretec.app.databinding.ActivityLoginBinding;
import com.pelretec.app.utils.CallManager;
import com.pelretec.app.utils.CallType;
import com.pelretec.app.utils.FacebookUtils;
import com.pelretec.app.utils.GoogleUtils;
import com.pelretec.app.utils.ResponseListner;
import com.pelretec.app.utils.StoreUserData;
import com.wang.avi.CustomLoader;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {
    /**
     * Shared by both providers and cleared before each fill, so only the four keys of the current
     * attempt are sent.
     */
    HashMap<String,String> map=new HashMap<>();
    private GoogleUtils googleUtils;
    private FacebookUtils facebookUtils;

    Activity activity;
    StoreUserData userData;
    CallManager callManager;
    ActivityLoginBinding binding;

    /**
     * A new dialog is made on each login call; the server callbacks dismiss it only if it is still
     * showing.
     */
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_login);

        userData=new StoreUserData(activity);
        googleUtils=new GoogleUtils(this);
        facebookUtils=new FacebookUtils(this);

        callManager=new CallManager(activity);

        binding.google.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                googleUtils.signOut();
                googleUtils.signIn();
            }
        });

        binding.facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Facebook result comes back through onActivityResult, which forwards it to
                // facebookUtils and so to the listener set below.
                facebookUtils.logIn(LoginActivity.this,null);
            }
        });

        googleUtils.setGoogleListener(new GoogleUtils.GoogleListener() {
            @Override
            public void onConnectionFailed(int errorCode, String errorMessage) {
                Log.d("googleutils", "onConnectionFailed : " + errorCode + " : " + errorMessage);
            }

            @Override
            public void onLoginSuccess(GoogleSignInAccount result) {
                try {
                    Log.d("googleutils", "onLoginSuccess : " + result.getId() + " : " + result.getDisplayName());

                    // A Google account may have no photo, so user_url is stored only when one
                    // exists; otherwise any earlier stored value is kept.
                    if (result.getPhotoUrl() != null) {
                        String url = result.getPhotoUrl().toString();
                        userData.setString("user_url",url);
                    }

                    map.clear();
                    map.put("name",result.getDisplayName());
                    map.put("email",result.getEmail());
                    map.put("social_id",result.getId());
                    map.put("type","g");
                    // The Google session is ended before the server call; from here the identity
                    // travels only in the map.
                    googleUtils.signOut();
                    login(map);
                } catch (Exception e) {
                    // Any exception is only printed and login is not reached, so the user stays on
                    // this screen.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(Status status) {
                Log.d("googleutils", "onFailed : " + status.getStatusCode() + " : " + status.getStatusMessage());
            }
        });

        facebookUtils.setFaceBookListener(new FacebookUtils.FaceBookListener() {
            @Override
            public void onLoginSuccess(LoginResult loginResult) {
                Log.d("facebookutils", "onLoginSuccess : " + loginResult.getAccessToken().getUserId());
                // Success only starts the profile request; the sign-up data arrives later in
                // onUserInfo.
                facebookUtils.getUserDetails(loginResult.getAccessToken());
            }

            @Override
            public void onLoginCancel() {
                // Cancel and error both log out of Facebook so the next tap starts a fresh login.
                facebookUtils.logout();
                Log.d("facebookutils", "onLoginCancel : ");
            }

            @Override
            public void onLoginError(FacebookException error) {
                Log.d("facebookutils", "onLoginError : " + error.getMessage());
                facebookUtils.logout();
            }

            @Override
            public void onUserInfo(JSONObject object) {
                // A null or empty profile object is ignored, leaving the user on this screen with
                // no message.
                if (object != null && object.length() > 0) {
                    Log.d("facebookutils", "onUserInfo : " + object.toString());

                    try{
                        facebookUtils.stopTrackingAccessToken();
                        // The picture URL is built from the Graph picture path with the profile id
                        // and type=large, and is stored before the map is filled.
                        String dUrl = "https://graph.facebook.com/" + object.getString("id") + "/picture?type=large";
                        userData.setString("user_url",dUrl);

                        map.clear();
                        map.put("name",object.getString("name"));
                        // getString throws when the profile has no "email" field; the catch below
                        // then prints it and login is not called.
                        map.put("email",object.getString("email"));
                        map.put("social_id",object.getString("id"));
                        map.put("type","f");
                        facebookUtils.logout();
                        login(map);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFriendsInfo(JSONArray object) {
                if (object != null) {
                    Log.d("facebookutils", "onFriendsInfo : " + object.toString());
                }
            }
        });

    }

    /**
     * Blocks the screen with a transparent, non-cancelable progress dialog, then posts the
     * provider map and routes on the server reply.
     */
    private void login(HashMap<String,String> parms){
        View dialog = LayoutInflater.from(LoginActivity.this)
                .inflate(R.layout.app_dialog_progress, null);

        progressDialog = new Dialog(activity);
        progressDialog.setContentView(dialog);
        progressDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setCancelable(false);
        progressDialog.show();

        callManager.callService(10001, parms, CallType.POST, new ResponseListner() {
            @Override
            public void onSuccess(String response) {
                try {
                    // The dialog is dismissed before parsing, so a JSONException below cannot
                    // leave it on screen.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    JSONObject json = new JSONObject(response);
                    if (json.getString("status").equals("1")) {
                        JSONObject object = json.getJSONObject("data");
                        // All five fields are read with getString, so a missing one throws before
                        // any screen opens, while fields saved before it stay stored.
                        userData.setString("user_id",object.getString("user_id"));
                        userData.setString("name",object.getString("name"));
                        userData.setString("email",object.getString("email"));
                        userData.setString("phone",object.getString("phone"));
                        userData.setString("token",object.getString("token"));

                        // A new signup ("is_signup" "1") goes to LoginDetailActivity for phone and
                        // referral. An existing account goes to SubscribeActivity when "is_active"
                        // is "0", else to MainActivity. Every branch finishes this screen.
                        if (object.getString("is_signup").equals("1")){
                            startActivity(new Intent(activity, LoginDetailActivity.class));
                            finish();
                        }else {
                            if (object.getString("is_active").equals("0")) {
                                startActivity(new Intent(activity, SubscribeActivity.class));
                                finish();
                            } else {
                                startActivity(new Intent(activity, MainActivity.class));
                                finish();
                            }
                        }
                    } else {
                        // Status other than "1" shows the server's "msg" and keeps the user here
                        // to try again.
                        CustomLoader.showErrorDialog(activity, json.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String response) {
                // On failure the raw response string is shown as the error text.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                CustomLoader.showErrorDialog(activity, response);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RC_SIGN_IN is the Google request code. Every other result goes to Facebook.
        if (requestCode == GoogleUtils.RC_SIGN_IN){
            googleUtils.onActivityResult(requestCode, resultCode, data);
        }else {
            facebookUtils.onActivityResult(requestCode,resultCode,data);
        }
    }

}
