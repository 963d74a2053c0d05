/*
 * Shows a top-stories RSS feed in a RecyclerView, places native ads between the stories, and pays
 * a bonus after an ad-driven app install. onCreateView builds the helpers and calls loadFeed. A
 * successful download goes from XML to JSON to NewsPojo and then to setupRecycler, which starts a
 * chain of loadNativeAd calls. Each call alternates between AdMob and Facebook through the static
 * ConstantUtils.isAdmob flag, and each ad that arrives is inserted into newsItems, the list the
 * adapter renders. onResume compares the installed app count with lastInstalledAppCount to decide
 * whether awardBonus posts a reward.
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
import com.pelretec.app.databinding.FragmentTechnologyBinding;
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

public class TechnologyFragment extends Fragment {
    AppCompatActivity activity;
    private CustomLoader progressLoader;

    FragmentTechnologyBinding technologyBinding;
    NewsAdapter newsAdapter;
    int offset = 3;
    int index = 2;
    /**
     * Holds feed items and native ad objects side by side, hence Object; the adapter renders this
     * same list, so every insert must be paired with a notify call.
     */
    ArrayList<Object> newsItems = new ArrayList<>();
    String url = "http://feeds.bbci.co.uk/news/technology/rss.xml";
    Gson gson = new Gson();
    boolean isFirstLoad = true;

    /**
     * Index for the next ad; setupRecycler sets it to 2, and each placed ad moves it forward by
     * adInterval + 1.
     */
    private int adPosition;
    /**
     * Number of feed items left between two consecutive ads.
     */
    private int adInterval;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        technologyBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_technology, container, false);
        activity = (AppCompatActivity) getActivity();
        // Snapshot of the installed app count; onResume pays out only when the count is exactly
        // one higher than this.
        lastInstalledAppCount = ConstantUtils.getInstalledAppCount(activity);
        progressLoader = new CustomLoader(activity, false);
        // onResume and loadNativeAd read userData, so it must be set here before either runs.
        userData = new StoreUserData(activity);
        callManager = new CallManager(activity);

        loadFeed();

        return technologyBinding.getRoot();
    }

    private void loadFeed() {
        AsyncHttpClient client = new AsyncHttpClient();
        // Twenty-second timeout; a timeout or error status ends in onFailure and leaves the list
        // as it was.
        client.setTimeout(20000);
        client.setUserAgent("Mozilla/5.0 (Windows NT 6.1; WOW64; rv:43.0) Gecko/20100101 Firefox/43.0");
        // Dismissed first thing in both callbacks, so the loader never outlives the request.
        progressLoader.show();

        client.get(url, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                progressLoader.dismiss();
                try {
                    // Decodes the body with the platform default charset.
                    String xml = new String(response);
                    XmlToJson xmlToJson = new XmlToJson.Builder(xml).build();
                    // Removes every media: prefix, in keys and text alike, so namespaced elements
                    // appear under plain names that NewsPojo can bind.
                    String json = xmlToJson.toString().replace("media:", "");
                    Log.d("onSuccess", json);
                    NewsPojo pojo = gson.fromJson(json, NewsPojo.class);

                    // Clearing first makes a repeat load replace the list rather than append to
                    // it, and it also drops any ads inserted earlier.
                    newsItems.clear();
                    newsItems.addAll(pojo.getRss().getChannel().getItem());
                    // Builds a fresh adapter and restarts the ad round from index 2 on every
                    // successful load.
                    setupRecycler();
                } catch (Exception e) {
                    // not a feed, e.g. an error page
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                progressLoader.dismiss();
                // String.valueOf keeps a null exception message from breaking the log call.
                Log.d("onFailure", String.valueOf(e.getMessage()));
            }
        });

    }

    private void setupRecycler() {
        // The adapter holds newsItems itself, not a copy, so later inserts become visible once
        // they are notified.
        newsAdapter = new NewsAdapter(activity, newsItems, technologyBinding.recTechnology);
        technologyBinding.recTechnology.setLayoutManager(new LinearLayoutManager(activity));
        technologyBinding.recTechnology.setHasFixedSize(true);
        technologyBinding.recTechnology.setDrawingCacheEnabled(true);
        technologyBinding.recTechnology.setAdapter(newsAdapter);

        // With 2 and 3, ads land at indexes 2, 6, 10 and so on: two stories first, then three
        // between each pair of ads, because each ad takes one index.
        adPosition = 2;
        // Reset so failures from an earlier round cannot block the new one.
        adFailCount = 0;
        adInterval = 3;
        loadNativeAd();
    }

    int lastInstalledAppCount;
    /**
     * Count of consecutive failed requests; any placed ad sets it back to 0.
     */
    int adFailCount;

    private void loadNativeAd() {
        // Two failures in a row (both networks) end the round, and none starts once the fragment is gone.
        if (adFailCount >= 2 || !isAdded()) {
            return;
        }
        try {
            // The static flag is flipped before each request, so calls alternate between networks,
            // and TopFragment flips the same flag.
            if (ConstantUtils.isAdmob) {
                ConstantUtils.isAdmob = false;
                // The AdMob unit id comes from stored user data, not from resources.
                String AD_UNIT_ID = userData.getString("admob_ad_native");
                AdLoader adLoader = new AdLoader.Builder(activity, AD_UNIT_ID)
                        .forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                            @Override
                            public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
                                // The index must be within the list, and an index equal to size
                                // appends. With 10 stories: ads go to 2, 6 and 10, the list grows
                                // to 13, and the next index 14 is past it, so that ad is dropped
                                // and no further request is scheduled. This ends the round.
                                if (adPosition <= newsItems.size()) {
                                    adFailCount = 0;
                                    newsItems.add(adPosition, nativeAppInstallAd);
                                    newsAdapter.notifyItemInserted(adPosition);

                                    // Skips past the new ad plus adInterval stories.
                                    adPosition = adPosition + adInterval + 1;
                                    // The Handler posts to the current thread's looper; the
                                    // one-second delay spaces out consecutive requests.
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        public void run() {
                                            loadNativeAd();
                                        }
                                    }, 1000);
                                }
                            }
                        })
                        .forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                            @Override
                            public void onContentAdLoaded(NativeContentAd nativeContentAd) {
                                // Same placement rule and follow-up as for install ads.
                                if (adPosition <= newsItems.size()) {
                                    adFailCount = 0;
                                    newsItems.add(adPosition, nativeContentAd);
                                    newsAdapter.notifyItemInserted(adPosition);

                                    adPosition = adPosition + adInterval + 1;
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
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
                                // An AdMob failure retries at once with no delay. The flag was
                                // already flipped, so the retry goes to Facebook, and a failure
                                // there reaches the limit of two.
                                adFailCount++;

                                loadNativeAd();
                            }
                        }).build();
                adLoader.loadAd(ConstantUtils.getAdRequest());
            } else {
                ConstantUtils.isAdmob = true;
                // The Facebook placement id comes from a string resource.
                final NativeAd nativeAd = new NativeAd(activity, getString(R.string.fb_native));
                nativeAd.setAdListener(new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {
                        // Native ad finished downloading all assets
                        Log.d("TechnologyFragment", "Native ad finish downloading all assets");
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // A Facebook failure waits one second, and the flag then routes the retry
                        // to AdMob.
                        adFailCount++;
                        // Native ad failed to load
                        Log.e("TechnologyFragment", "native ad failed to load : " + adError.getErrorMessage());

                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                loadNativeAd();
                            }
                        }, 1000);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // A callback for any other ad object places nothing and counts no failure,
                        // but still schedules another request.
                        if (nativeAd == null || nativeAd != ad) {
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    loadNativeAd();
                                }
                            }, 1000);
                            return;
                        }

                        // Same placement rule as the AdMob listeners, so an out-of-range index
                        // also ends the round here.
                        if (adPosition <= newsItems.size()) {
                            adFailCount = 0;
                            newsItems.add(adPosition, ad);
                            newsAdapter.notifyItemInserted(adPosition);

                            adPosition = adPosition + adInterval + 1;
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    loadNativeAd();
                                }
                            }, 1000);
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Native ad clicked
                        Log.d("TechnologyFragment", "Native ad is clicked : ");
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Native ad impression
                        Log.d("TechnologyFragment", "Native ad impression : ");
                    }
                });
                // Request an ad
                nativeAd.loadAd();
            }
        } catch (Exception e) {
            // An exception while building or sending a request is only printed; no callback
            // follows, so the chain stops.
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked only while the stored click kind is install and this fragment is the visible
        // page.
        if (userData.getString("is_click").equals("install") && getUserVisibleHint()) {
            // Requires exactly one new app: a snapshot of 40 with a current count of 41 pays out,
            // while 42 does not and leaves the snapshot at 40 for later resumes.
            if (ConstantUtils.getInstalledAppCount(activity) == lastInstalledAppCount + 1) {
                // Moving the snapshot forward keeps the same install from paying out again on the
                // next resume.
                lastInstalledAppCount = ConstantUtils.getInstalledAppCount(activity);

                // The counter goes up before the server answers, whatever the reply turns out to
                // be.
                userData.setInt("news_click", userData.getInt("news_click") + 1);
                awardBonus("Extra Bonus");
            }
        }
    }

    CallManager callManager;
    /**
     * One map is reused for every call and is cleared before each fill.
     */
    HashMap<String, String> map = new HashMap<>();
    StoreUserData userData;

    private void awardBonus(String msgType) {
        map.clear();
        map.put("title", msgType);
        map.put("amount", "0.10");
        // Posts the title and amount through CallManager; the reply comes back through one of the
        // two listener methods.
        callManager.callService(10003, map, CallType.POST, new ResponseListner() {
            @Override
            public void onSuccess(String message) {
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    // Status "0" shows the server's message. Any other status stores the data
                    // field as the new is_click, which sets whether onResume can pay out again.
                    if (jsonObject.getString("status").equals("0")) {
                        Toast.makeText(activity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    } else {
                        userData.setString("is_click", jsonObject.getString("data"));
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON is only printed, and is_click stays
                    // unchanged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String message) {
                // A failed call shows the message in an error dialog, and is_click is not touched.
                CustomLoader.showErrorDialog(activity, message);
            }
        });
    }
}
