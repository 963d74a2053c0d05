/*
 * Lists entries from the education RSS feed with native ads spliced in, and claims a bonus when
 * the user returns after installing an app. onCreateView triggers loadFeed; its success handler
 * fills items and calls setupRecyclerView, which starts loadNativeAd, a chain that reschedules
 * itself and inserts ads into the list the adapter holds. Which ad network is asked is decided by
 * the static ConstantUtils.isAdmob flag, flipped on every request and shared with any other code
 * that reads it. onResume checks the installed-app count against a snapshot and calls
 * claimExtraBonus, whose reply updates the "is_click" value read by the next check.
 */
package com.pelretec.app.fragments.news;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.pelretec.app.R;
import com.pelretec.app.adapters.NewsAdapter;
import com.pelretec.app.databinding.FragmentEducationBinding;
import com.pelretec.app.pojos.NewsPojo;
import com.pelretec.app.utils.CallManager;
import com.pelretec.app.utils.CallType;
import com.pelretec.app.utils.ConstantUtils;
import com.pelretec.app.utils.ResponseListner;
import com.pelretec.app.utils.StoreUserData;
import com.wang.avi.CustomLoader;

import cz.msebera.android.httpclient.Header;

import fr.arnaudguyon.xmltojsonlib.XmlToJson;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class EducationFragment extends Fragment {
    CallManager callManager;
    AppCompatActivity activity;
    private CustomLoader loader;
    StoreUserData userStore;
    /**
     * Installed-app count recorded when the view is created; a claim needs the live count to be
     * exactly this plus one, after which it is replaced by the live count.
     */
    int lastInstalledAppCount;
    NewsAdapter newsAdapter;
    FragmentEducationBinding educationBinding;
    /**
     * Feed entries and ad objects share this list, which the adapter reads directly, so each
     * insert is paired with notifyItemInserted.
     */
    ArrayList<Object> items = new ArrayList<>();
    int offset = 3;
    int index = 2;

    /**
     * Next ad slot: starts at 2 and grows by adInterval + 1 per placed ad, for example 2, 6, 10,
     * so three feed entries sit between ads.
     */
    private int nextAdPosition;
    private int adInterval;

    String url = "http://feeds.bbci.co.uk/news/education/rss.xml";
    Gson gson = new Gson();
    boolean initialLoad = true;
    HashMap<String, String> map = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        educationBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_education, container, false);
        activity = (AppCompatActivity) getActivity();
        lastInstalledAppCount = ConstantUtils.getInstalledAppCount(activity);
        loader = new CustomLoader(activity, false);
        userStore = new StoreUserData(activity);
        callManager = new CallManager(activity);

        loadFeed();
        return educationBinding.getRoot();
    }

    /**
     * Downloads the feed with a 20-second timeout; the loader is shown before the request and
     * dismissed in both callbacks.
     */
    private void loadFeed() {
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(20000);
        client.setUserAgent("Mozilla/5.0 (Windows NT 6.1; WOW64; rv:43.0) Gecko/20100101 Firefox/43.0");
        loader.show();
        client.get(url, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                loader.dismiss();
                try {
                    // The byte array is decoded with the platform default charset.
                    String result = new String(responseBody);
                    XmlToJson xmlToJson = new XmlToJson.Builder(result).build();
                    // Removing every "media:" from the JSON text strips the prefix from namespaced
                    // keys so Gson can bind them, and removes it from any value that contains it
                    // too.
                    result = xmlToJson.toString().replace("media:", "");
                    Log.d("onSuccess", result);

                    NewsPojo feed = gson.fromJson(result, NewsPojo.class);
                    // Cleared before filling, so a second successful load replaces the entries
                    // rather than doubling them.
                    items.clear();
                    // A null anywhere in this chain throws into the catch, leaving no adapter and
                    // no ad round.
                    items.addAll(feed.getRss().getChannel().getItem());
                    setupRecyclerView();
                } catch (Exception e) {
                    // not a feed, e.g. an error page
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                loader.dismiss();
                // A failed download leaves the list empty and schedules no retry.
                Log.d("onFailure", String.valueOf(error.getMessage()));
            }
        });
    }

    /**
     * Creates a new adapter on items and resets nextAdPosition, adFailCount and adInterval, so
     * each feed load starts its ad round from scratch.
     */
    private void setupRecyclerView() {
        newsAdapter = new NewsAdapter(activity, items, educationBinding.recEducation);
        educationBinding.recEducation.setLayoutManager(new LinearLayoutManager(activity));
        educationBinding.recEducation.setHasFixedSize(true);
        educationBinding.recEducation.setDrawingCacheEnabled(true);
        educationBinding.recEducation.setAdapter(newsAdapter);
        nextAdPosition = 2;
        adFailCount = 0;
        adInterval = 3;
        loadNativeAd();
    }

    /**
     * Failed requests in a row; set to 0 by any placed ad, and loadNativeAd returns once it
     * reaches 2, which with alternation means both networks failed back to back.
     */
    int adFailCount;

    /**
     * Asks the network chosen by the flag for one ad. A placed ad queues the next call after 1
     * second; nothing is queued when a loaded ad finds nextAdPosition beyond the list end, so the
     * round ends there, as it does after two failures or once the fragment is detached.
     */
    private void loadNativeAd() {
        // Two failures in a row (both networks) end the round, and none starts once the fragment is gone.
        if (adFailCount >= 2 || !isAdded()) {
            return;
        }
        try {
            if (ConstantUtils.isAdmob) {
                // Flipped before requesting, so the following call uses the other network whatever
                // this request returns.
                ConstantUtils.isAdmob = false;
                // The AdMob unit id is read from stored user data, not from resources.
                String admobAdId = userStore.getString("admob_ad_native");

                AdLoader.Builder builder = new AdLoader.Builder(activity, admobAdId);
                builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                    @Override
                    public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
                        // Show the app install ad.
                        if (nextAdPosition <= items.size()) {
                            adFailCount = 0;
                            // An index equal to the size appends at the end; anything larger would
                            // throw, which the size check prevents.
                            items.add(nextAdPosition, appInstallAd);
                            newsAdapter.notifyItemInserted(nextAdPosition);
                            nextAdPosition = nextAdPosition + adInterval + 1;
                            // The queued call may run after the fragment has left; the isAdded
                            // check at the top then stops the chain.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadNativeAd();
                                }
                            }, 1000);
                        }
                    }
                }).forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                    @Override
                    public void onContentAdLoaded(NativeContentAd contentAd) {
                        // Show the content ad.
                        if (nextAdPosition <= items.size()) {
                            adFailCount = 0;
                            // Content ads follow the same slot sequence as app install ads.
                            items.add(nextAdPosition, contentAd);
                            newsAdapter.notifyItemInserted(nextAdPosition);
                            nextAdPosition = nextAdPosition + adInterval + 1;
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadNativeAd();
                                }
                            }, 1000);
                        }
                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                        // Retries immediately, and because the flag was already flipped, the retry
                        // asks Facebook.
                        adFailCount++;
                        loadNativeAd();
                    }
                }).build().loadAd(ConstantUtils.getAdRequest());
            } else {
                ConstantUtils.isAdmob = true;
                // The Facebook placement id comes from string resources.
                final NativeAd nativeAd = new NativeAd(activity, getString(R.string.fb_native));
                nativeAd.setAdListener(new com.facebook.ads.NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {
                        Log.d("EducationFragment", "Native ad finish downloading all assets");
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Counts toward the same limit as AdMob failures; the delayed retry goes
                        // to AdMob since the flag is true again.
                        adFailCount++;
                        Log.e("EducationFragment", "native ad failed to load : " + adError.getErrorMessage());
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadNativeAd();
                            }
                        }, 1000);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Not the ad requested here: retry later
                        if (nativeAd == null || nativeAd != ad) {
                            // adFailCount is not touched on this path, so mismatched loads never
                            // end the chain by themselves.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadNativeAd();
                                }
                            }, 1000);
                            return;
                        }
                        // Show the ad
                        if (nextAdPosition <= items.size()) {
                            adFailCount = 0;
                            // The Facebook Ad object itself goes into items next to AdMob ads and
                            // feed entries.
                            items.add(nextAdPosition, ad);
                            newsAdapter.notifyItemInserted(nextAdPosition);
                            nextAdPosition = nextAdPosition + adInterval + 1;
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadNativeAd();
                                }
                            }, 1000);
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        Log.d("EducationFragment", "Native ad is clicked : ");
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        Log.d("EducationFragment", "Native ad impression : ");
                    }
                });

                // Request an ad
                nativeAd.loadAd();
            }
        } catch (Exception e) {
            // An exception while setting up a request stops the chain, as nothing is rescheduled
            // here.
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // All three must hold: "is_click" equals "install", exactly one app more than the
        // snapshot, and this page visible; otherwise nothing changes, snapshot included.
        if (userStore.getString("is_click").equals("install") && ConstantUtils.getInstalledAppCount(activity) == (lastInstalledAppCount + 1) && getUserVisibleHint()) {
            // Updating the snapshot first keeps a repeated onResume at the same count from
            // claiming twice.
            lastInstalledAppCount = ConstantUtils.getInstalledAppCount(activity);
            userStore.setInt("news_click", userStore.getInt("news_click") + 1);
            claimExtraBonus("Extra Bonus");
        }
    }

    /**
     * Sends the title with the fixed amount "0.10" as a POST through callService with id 10003;
     * the shared map is cleared first so no stale keys are sent.
     */
    private void claimExtraBonus(String title) {
        map.clear();
        map.put("title", title);
        map.put("amount", "0.10");
        callManager.callService(10003, map, CallType.POST, new ResponseListner() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Status "0" only shows the server's msg; any other status saves data as the
                    // new "is_click", which gates the next claim in onResume.
                    if (jsonObject.getString("status").equals("0")) {
                        Toast.makeText(activity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    } else {
                        userStore.setString("is_click", jsonObject.getString("data"));
                    }
                } catch (JSONException e) {
                    // A reply missing status, msg or data ends here with no state changed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String message) {
                // Only an error dialog is shown; the snapshot already moved in onResume, so this
                // install will not be claimed again.
                CustomLoader.showErrorDialog(activity, message);
            }
        });
    }
}
