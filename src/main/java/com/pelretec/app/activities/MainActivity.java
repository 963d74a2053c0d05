/*
 * Hosts the main screen: a ViewPager of five fragments kept in step with a bottom tab bar, plus
 * several startup checks. onCreate builds the pages and tab entries in matching order and wires
 * listeners so tab taps move the pager and swipes move the tab. It then starts a date request, a
 * remote config fetch, a launch-counting rating prompt and a stored-version update check. Server
 * calls go through CallManager with a request code and parameter map, and each callback dismisses
 * its CustomLoader before handling the response.
 */
package com.pelretec.app.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.utils.TabEntity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.pelretec.app.R;
import com.pelretec.app.adapters.CustomPagerAdapter;
import com.pelretec.app.databinding.ActivityMainBinding;
import com.pelretec.app.fragments.HomeFragment;
import com.pelretec.app.fragments.InviteFragment;
import com.pelretec.app.fragments.NotificationFragment;
import com.pelretec.app.fragments.OfferFragment;
import com.pelretec.app.fragments.SettingFragment;
import com.pelretec.app.utils.CallManager;
import com.pelretec.app.utils.CallType;
import com.pelretec.app.utils.Constant;
import com.pelretec.app.utils.ResponseListner;
import com.pelretec.app.utils.StoreUserData;
import com.pelretec.app.utils.Util;
import com.wang.avi.CustomLoader;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    AppCompatActivity activity;
    CustomLoader loader;
    ActivityMainBinding binding;
    CallManager callManager;
    StoreUserData userData;
    CustomPagerAdapter pagerAdapter;

    /**
     * Titles, selected icons and normal icons are parallel arrays: index i of each describes the
     * tab for fragments.get(i), so adding or reordering a page means editing all three arrays and
     * the fragment list together.
     */
    private final String[] tabTitles = new String[]{
            "",
            "",
            "",
            "",
            ""
    };
    private final Integer[] selectedTabIcons = new Integer[]{
            R.drawable.tab_home_s,
            R.drawable.tab_offer_s,
            R.drawable.tab_setting_s,
            R.drawable.tab_invite_s,
            R.drawable.tab_notification_s};
    private final Integer[] tabIcons = new Integer[]{
            R.drawable.tab_home,
            R.drawable.tab_offer,
            R.drawable.tab_setting,
            R.drawable.tab_invite,
            R.drawable.tab_notification};

    /**
     * Index of the last selected page; only the page change listener updates it.
     */
    int currentPage = 0;
    private FirebaseRemoteConfig remoteConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;

        binding = DataBindingUtil.setContentView(activity, R.layout.activity_main);
        userData = new StoreUserData(activity);
        loader = new CustomLoader(activity, false);
        callManager = new CallManager(activity);

        userData.setBoolean("is_loged_in", true);
        // The list is filled in the same order as the tab arrays, so position 0 is HomeFragment
        // and position 4 is NotificationFragment; the pager adapter and tab layout both rely on
        // that shared indexing.
        fragments.clear();
        fragments.add(new HomeFragment());
        fragments.add(new OfferFragment());
        fragments.add(new SettingFragment());
        fragments.add(new InviteFragment());
        fragments.add(new NotificationFragment());
        tabEntities.add(new TabEntity(tabTitles[0],
                selectedTabIcons[0], tabIcons[0]));
        tabEntities.add(new TabEntity(tabTitles[1],
                selectedTabIcons[1], tabIcons[1]));
        tabEntities.add(new TabEntity(tabTitles[2],
                selectedTabIcons[2], tabIcons[2]));
        tabEntities.add(new TabEntity(tabTitles[3],
                selectedTabIcons[3], tabIcons[3]));
        tabEntities.add(new TabEntity(tabTitles[4],
                selectedTabIcons[4], tabIcons[4]));
        pagerAdapter = new CustomPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        binding.mainPager.setAdapter(pagerAdapter);
        binding.tabLayoutMain.setTabData(tabEntities);
        // Tapping a tab moves the pager, and the page change listener below sets the tab again, so
        // both views stay in step whichever one the user touches.
        binding.tabLayoutMain.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.tabLayoutMain.setCurrentTab(position);
                binding.mainPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        binding.mainPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int pixels) {
            }

            @Override
            public void onPageSelected(int position) {
                binding.tabLayoutMain.setCurrentTab(position);
                binding.mainPager.setCurrentItem(position);
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A limit equal to the page count (five) makes the ViewPager keep every fragment alive, so
        // switching tabs does not recreate pages.
        binding.mainPager.setOffscreenPageLimit(fragments.size());

        loadDate();

        setupRemoteConfig();

        // Counts creations of this screen in the stored key rateus_dialog: starting from 0, the
        // first two raise it to 1 and 2, and the third finds 2, resets it to 0 and shows the
        // rating dialog after 2000 ms, so the prompt appears every third creation.
        if (userData.getInt("rateus_dialog") == 2) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    userData.setInt("rateus_dialog", 0);
                    Util.openRateDialog(activity);
                }
            }, 2000);
        } else {
            userData.setInt("rateus_dialog", userData.getInt("rateus_dialog") + 1);
        }

//        method to check app is update or not
        int oldCode = userData.getInt("AppVersionCode");
        String oldName = userData.getString("AppVersionName");
        int updateCode = userData.getInt("update_version");
        String updateMsg = userData.getString("update_msg");
        String updateSkip = userData.getString("update_skip");
        String updateLink = userData.getString("update_link");
        // Uses values already saved in StoreUserData, not the remote config fetch started above:
        // if the saved update_version beats the saved AppVersionCode, say 12 against 11, the
        // dialog opens with the saved message, skip text and link.
        if (updateCode > oldCode) {
            Util.openUpdateDialog(this, updateMsg, updateSkip, updateLink);
        }
    }

    /**
     * Applies settings and XML defaults to the Remote Config singleton, then fetches
     * asynchronously; the listener is bound to this activity, so it is removed once the activity
     * stops.
     */
    private void setupRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings remoteConfigSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false).build();
        remoteConfig.setConfigSettings(remoteConfigSettings);

        remoteConfig.setDefaults(R.xml.remote_config_defaults);

        // Cached values up to 60 seconds old are reused; the zero expiry applies only in developer
        // mode, which the settings above turn off.
        long cacheExpiration = 60;
        if (remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }

        remoteConfig.fetch(cacheExpiration).addOnCompleteListener(this, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    remoteConfig.activateFetched();

                    String isForceUpdate = remoteConfig.getString("isForceUpdate");
                    String versionName = remoteConfig.getString("VersionName");
                    String description = remoteConfig.getString("Description");
                    String packageName = remoteConfig.getString("packageName");
                    String appImage = remoteConfig.getString("appImage");
                    String link = remoteConfig.getString("link");
                    String versionCode = remoteConfig.getString("VersionCode");
                    // VersionCode arrives as a string; a non-numeric value makes parseLong throw
                    // NumberFormatException inside this callback.
                    long currentVersionCode = Long.parseLong(versionCode);

                    Log.d("TestData", "Data : " + isForceUpdate + " : " + versionName + " : " + description + " : " + packageName + " : " + appImage + " : " + link + " : " + currentVersionCode);

                    // If the installed package info cannot be read, oldCode stays 0 and any
                    // positive remote VersionCode counts as newer.
                    int oldCode = 0;
                    try {
                        PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                        oldCode = packageInfo.versionCode;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }

                    showUpdateIfNeeded(currentVersionCode > oldCode, isForceUpdate, versionName, currentVersionCode, description, packageName, appImage, link);
                }
            }
        });
    }

    /**
     * Only description, link and isForceUpdate reach the dialog; nothing happens when isAvailable
     * is false.
     */
    private void showUpdateIfNeeded(boolean isAvailable, String isForceUpdate, String versionName, long versionCode, String description, String packageName, String appImage, String link) {

        if (isAvailable) {
            Util.openUpdateDialogs(activity, description, link, isForceUpdate);
        }

    }

    /**
     * Stores the msg of service 10011 in Constant.DATE. Each attempt creates its own loader, and
     * on failure the method calls itself right after dismissing, so requests repeat with no limit
     * or delay until one succeeds. A status other than "1" leaves Constant.DATE unchanged, and
     * malformed JSON is only logged.
     */
    private void loadDate() {
        CustomLoader dateLoader = new CustomLoader(activity, false);

        HashMap<String, String> map = new HashMap<>();

        dateLoader.show();
        callManager.callService(10011, map, CallType.GET, new ResponseListner() {
            @Override
            public void onSuccess(String result) {
                dateLoader.dismiss();

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("status").equals("1")) {
                        Constant.DATE = jsonObject.getString("msg");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String error) {
                dateLoader.dismiss();
                loadDate();
            }
        });

    }

    /**
     * Super is not called, so pressing back opens the exit dialog instead of finishing the
     * activity.
     */
    @Override
    public void onBackPressed() {
        Util.openExitDialog(activity);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 110) {
            if (resultCode == Activity.RESULT_OK) {
                clearFlag();
            }
        }
    }

    /**
     * Posts flag=0 to service 10016 through the shared map field, cleared first so earlier entries
     * are not sent; both outcomes just dismiss the loader and log the response.
     */
    private void clearFlag() {
        loader.show();
        map.clear();
        map.put("flag", "0");

        callManager.callService(10016, map, CallType.POST, new ResponseListner() {
            @Override
            public void onSuccess(String result) {
                loader.dismiss();
                Log.d("response", result);
            }

            @Override
            public void onFailed(String result) {
                loader.dismiss();
                Log.d("response", result);
            }
        });

    }

    /**
     * Though declared last, these fields are initialised during construction, before onCreate
     * runs, so onCreate and clearFlag can use them.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private HashMap<String, String> map = new HashMap<>();

}
