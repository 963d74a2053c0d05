/*
 * Runs a screen of social tasks (Facebook share, WhatsApp share, Telegram link, YouTube link) that
 * the user must finish before moving on to MainActivity. On start it fetches the YouTube and
 * Telegram links with request 10013. Each counted task sets its done flag and adds one to
 * completedCount on its first tap. The tap usually opens another app, so onResume does the
 * follow-up: it shows the check marks and, once two tasks are counted, opens MainActivity and
 * finishes. A Facebook timeout posted on tap can also advance the count if the user has not come
 * back within 15 seconds.
 */
package com.pelretec.app.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.share.widget.ShareDialog;
import com.pelretec.app.R;
import com.pelretec.app.databinding.ActivitySubscribeBinding;
import com.pelretec.app.utils.CallManager;
import com.pelretec.app.utils.CallType;
import com.pelretec.app.utils.ResponseListner;
import com.pelretec.app.utils.StoreUserData;
import com.pelretec.app.utils.Util;
import com.wang.avi.CustomLoader;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubscribeActivity extends AppCompatActivity implements View.OnClickListener {

    ActivitySubscribeBinding binding;
    AppCompatActivity activity;
    /**
     * Request parameters, cleared before each call; request 10013 sends it empty.
     */
    HashMap<String, String> map = new HashMap<>();
    CustomLoader loader;
    CallManager callManager;
    Handler handler;
    /**
     * Filled from the first two entries of the 10013 response; a youtubeFlag of "1" hides the
     * YouTube row.
     */
    String youtubeUrl, telegramUrl, youtubeFlag;
    StoreUserData userStore;
    /**
     * One flag per counted task, set true on the first tap of its button, so a repeat tap never
     * adds to completedCount twice; the YouTube button has no flag and never counts.
     */
    boolean facebookDone, whatsappDone, telegramDone;
    /**
     * Reaching 2 sends the user to MainActivity; for example, a WhatsApp share then a Telegram tap
     * gives 1, then 2.
     */
    int completedCount=0;
    ShareDialog shareDialog;
    CallbackManager callbackManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_subscribe);
        userStore = new StoreUserData(activity);
        loader = new CustomLoader(activity, false);
        callManager = new CallManager(activity);
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(this);
        binding.youtubeSubscribe.setOnClickListener(this);
        binding.facebookLike.setOnClickListener(this);
        binding.shareWhatsapp.setOnClickListener(this);
        binding.telegramSubscribe.setOnClickListener(this);
        // Runs on the main thread 15 seconds after a Facebook tap unless onResume removes it
        // first; it marks Facebook done only if it is not marked yet, shows the check, and moves
        // on when the count reaches 2.
        facebookTimeoutTask = new Runnable() {
            @Override
            public void run() {
                if (!facebookDone) {
                    facebookDone = true;
                    completedCount++;
                    binding.facebookCheck.setImageResource(R.drawable.green_check);
                    if (completedCount>=2){
                        navigateToMain();
                    }
                }
            }
        };
        loadSubscribeData();
        Util.inflateAd(activity,binding.adFrame);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.facebook_like:
                // A new main-thread Handler per tap; onResume uses this reference to cancel the
                // timeout.
                handler = new Handler();
                handler.postDelayed(facebookTimeoutTask, 15000);
                // The share text carries the stored user_id as referral code and a Play Store link
                // built from this app's package name; the WhatsApp branch builds the same text.
                String msg1 = "Read daily latest news in *" + activity.getString(R.string.app_name) +
                        "* and earn everyday.\n\nYou can download app from this link and user my referral code on signup to join my team.\n\nReferral Code : *" + userStore.getString("user_id") + "*" +
                        "\n\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName();
                Intent sharingIntent1 = new Intent(Intent.ACTION_SEND);
                sharingIntent1.setType("text/plain");
                // Targets the Facebook app package directly; if it is not installed, startActivity
                // throws ActivityNotFoundException and a toast is shown instead.
                sharingIntent1.setPackage("com.facebook.katana");
                sharingIntent1.putExtra(Intent.EXTRA_TEXT, msg1);
                try {
                    activity.startActivity(sharingIntent1);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(activity, "facebook have not been installed.", Toast.LENGTH_SHORT).show();
                }
                // Counted on the first tap whether or not the share activity could start.
                if (!facebookDone) {
                    facebookDone = true;
                    completedCount++;
                }
                break;
            case R.id.share_whatsapp:
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.setPackage("com.whatsapp");
                String msg = "Read daily latest news in *" + activity.getString(R.string.app_name) +
                        "* and earn everyday.\n\nYou can download app from this link and user my referral code on signup to join my team.\n\nReferral Code : *" + userStore.getString("user_id") + "*" +
                        "\n\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName();
                sharingIntent.putExtra(Intent.EXTRA_TEXT, msg);
                try {
                    activity.startActivity(sharingIntent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(activity, "Whatsapp have not been installed.", Toast.LENGTH_LONG).show();
                }
                if (!whatsappDone) {
                    whatsappDone = true;
                    completedCount++;
                }

                break;
            case R.id.youtube_subscribe:
                // The links stay null when request 10013 fails.
                if (youtubeUrl != null) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(youtubeUrl)));
                }
                break;
            case R.id.telegram_subscribe:
                if (telegramUrl != null) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(telegramUrl)));
                }
                // Counted on the first tap even when no Telegram link was loaded.
                if (!telegramDone) {
                    telegramDone = true;
                    completedCount++;
                }
                break;
        }
    }

    /**
     * onResume can call this up to three times in one pass, once per finished task; the
     * isFinishing guard makes every call after the first finish() return without starting
     * MainActivity again.
     */
    private void navigateToMain(){
         if (isFinishing()) return;
         Intent intent = new Intent(SubscribeActivity.this, MainActivity.class);
         startActivity(intent);
         this.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to the Facebook SDK so callbacks registered on callbackManager receive
        // it.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the loader until either callback dismisses it.
     */
    private void loadSubscribeData() {
        loader.show();
        map.clear();
        callManager.callService(10013, map, CallType.POST, new ResponseListner() {
            @Override
            public void onSuccess(String response) {
                loader.dismiss();
                Log.d("Response", response);
                try {
                    JSONObject mainObject = new JSONObject(response);
                    if (mainObject.getString("status").equals("1")) {
                        // Expects index 0 to be YouTube (url and flag) and index 1 Telegram (url);
                        // with only one entry youtubeUrl is set, getJSONObject(1) throws, and the
                        // catch leaves telegramUrl null.
                        JSONArray dataArray = mainObject.getJSONArray("data");
                        youtubeUrl = dataArray.getJSONObject(0).getString("url");
                        telegramUrl = dataArray.getJSONObject(1).getString("url");
                        youtubeFlag = dataArray.getJSONObject(0).getString("flag");
                        if (youtubeFlag.equals("1")) {
                            binding.loutYoutube.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String response) {
                // Only logs, so the YouTube and Telegram buttons open nothing.
                loader.dismiss();
                Log.d("Response", response);
            }
        });
    }


    Runnable facebookTimeoutTask;

    /**
     * Runs when the user comes back from the app a tap opened, so checks and navigation happen
     * here rather than in onClick.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (facebookDone) {
            binding.facebookCheck.setImageResource(R.drawable.green_check);
            if (completedCount>=2){
                navigateToMain();
            }
        }
        if (whatsappDone) {
            binding.whatsappCheck.setImageResource(R.drawable.green_check);
            if (completedCount>=2){
                navigateToMain();
            }
        }
        if (telegramDone) {
            binding.telegramCheck.setImageResource(R.drawable.green_check);
            if (completedCount>=2){
                navigateToMain();
            }
        }

        // Cancels the pending Facebook timeout once the user is back and drops the handler, so a
        // later resume skips this.
        if (handler != null) {
            handler.removeCallbacks(facebookTimeoutTask);
            handler = null;
        }
    }
}
