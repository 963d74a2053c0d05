/*
 * Startup screen: it stores the installed app version, starts loading a full-screen ad, asks the
 * server for ad and app settings, and after a fixed 3-second delay routes to the headline, main or
 * login screen. The route depends on saved flags. The settings call and the timer run
 * independently, so navigation does not wait for the reply. Settings are written into
 * StoreUserData for other screens to read.
 */
package com.pelretec.app.activities;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.pelretec.app.R;
import com.pelretec.app.utils.CallManager;
import com.pelretec.app.utils.CallType;
import com.pelretec.app.utils.Constant;
import com.pelretec.app.utils.ResponseListner;
import com.pelretec.app.utils.StoreUserData;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    CallManager callManager;
    StoreUserData userData;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        userData = new StoreUserData(this);

        interstitialAd = new InterstitialAd(this);
        // The ad unit comes from a previously fetched setting when one exists, and otherwise from
        // the string resource. Because fetchAdConfig runs after this, a newly fetched unit only
        // takes effect on a later launch.
        if (!userData.getString("ad_fullscreen").isEmpty()) {
            interstitialAd.setAdUnitId(userData.getString("ad_fullscreen"));
        } else {
            interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial));
        }
        callManager = new CallManager(this);
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        saveAppVersion();
        fetchAdConfig();
        openActivity();
    }

    public void openActivity() {
        // The Handler is created on the main thread, so the Runnable runs there after 3000 ms.
        // Each branch finishes this screen, so back does not return to it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Logged-in users go to HeadlineActivity when IsHeadlineOpen is set and to
                // MainActivity otherwise. Anyone not logged in goes to LoginActivity.
                if (userData.getBoolean("is_loged_in")) {
                    if (userData.getBoolean("IsHeadlineOpen")) {
                        startActivity(new Intent(SplashActivity.this, HeadlineActivity.class));
                        finish();
                    } else {
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        finish();
                    }
                } else {
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    finish();
                }
            }
        }, 3000);
    }

    private void fetchAdConfig() {
        // The map stays empty, so this GET sends no parameters.
        final HashMap<String, String> map = new HashMap<>();
        callManager.callService(10017, map, CallType.GET, new ResponseListner() {
            @Override
            public void onSuccess(String response) {
                Log.d("AdsResponse", "onSuccess: " + response);
                try {
                    JSONObject responseObj = new JSONObject(response);
                    String status = responseObj.getString("status");
                    // Only status "1" stores settings; any other status, or a failed call, leaves
                    // earlier stored values in place.
                    if (status.equals("1")) {
                        JSONObject dataObj = responseObj.getJSONObject("data");
                        JSONObject taskObj = dataObj.getJSONObject("task");
                        JSONObject updateObj = dataObj.getJSONObject("update");
                        // Keys are written one by one, so a JSONException on a missing field stops
                        // the writes midway: fields before it keep their new values and later ones
                        // keep their old ones.
                        userData.setString("ad_banner", dataObj.getString("banner"));
                        userData.setString("ad_fullscreen", dataObj.getString("fullscreen"));
                        userData.setString("ad_video", dataObj.getString("video"));
                        userData.setString("admob_ad_native", dataObj.getString("native"));
                        userData.setInt("ad_clickimp", taskObj.getInt("imp"));
                        Log.d("test_imp", "onSuccess: " + taskObj.getInt("imp"));
                        userData.setInt("ad_fullscreenclick", taskObj.getInt("click"));
                        Log.d("test_imp", "onSuccess: " + taskObj.getInt("click"));
                        userData.setInt("ad_bannerclick", taskObj.getInt("banner_click"));
                        userData.setInt("ad_webclick", taskObj.getInt("web_click"));
                        userData.setString("ad_clickMsg", dataObj.getString("click_msg"));
                        userData.setString("ad_clickInstall", dataObj.getString("install_msg"));
                        // The date goes to a static field rather than to storage, so it lasts only
                        // for this process.
                        Constant.DATE = dataObj.getString("date");
                        userData.setString("how_it_work", dataObj.getString("how_it_work"));
                        userData.setString("telegram", dataObj.getString("telegram"));
                        // The version arrives as a string and is parsed to an int for storage,
                        // e.g. "12" becomes 12.
                        userData.setInt("update_version", Integer.parseInt(updateObj.getString("version")));
                        userData.setString("update_msg", updateObj.getString("message"));
                        userData.setString("update_skip", updateObj.getString("skip"));
                        userData.setString("update_link", updateObj.getString("link"));
                        userData.setString("WEB_LINK", dataObj.getString("detail_link"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String response) {

            }
        });
    }

    private void saveAppVersion() {
        try {
            // Flag 0 asks for no extra package detail, since only the version name and version
            // code are read and stored.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            userData.setString("AppVersionName", version);
            int verCode = pInfo.versionCode;
            userData.setInt("AppVersionCode", verCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
