/*
 * Downloads an RSS feed, lists its entries in a RecyclerView, and then inserts native ads into
 * that list one by one. onCreateView builds the helpers and calls loadFeed. On success the XML is
 * converted to JSON and parsed into NewsPojo, and setupList resets the ad cursor and begins the
 * loadNativeAd chain. Each placed ad queues the next load one second later, switching between
 * AdMob and Facebook through the static ConstantUtils.isAdmob flag, until the cursor runs past the
 * list or two loads fail back to back. onResume separately requests a bonus when exactly one new
 * app has appeared since the recorded count.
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
import com.pelretec.app.databinding.FragmentPoliticsBinding;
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

public class PoliticsFragment extends Fragment {
    FragmentPoliticsBinding binding;
    /**
     * Feed entries and ad objects share this list, so its indices are adapter positions; loadFeed
     * refills it and the ad callbacks insert into it.
     */
    ArrayList<Object> items = new ArrayList<>();
    int offset = 3, index = 2;
    String url = "http://feeds.bbci.co.uk/news/politics/rss.xml";
    Gson gson = new Gson();
    AppCompatActivity activity;
    private CustomLoader loader;
    NewsAdapter newsAdapter;
    boolean enabled = true;
    StoreUserData userData;
    CallManager callManager;
    HashMap<String, String> map = new HashMap<>();
    /**
     * App count recorded when the view is created; only onResume raises it, after seeing exactly
     * one new install.
     */
    int installedAppCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_politics, container, false);
        activity = (AppCompatActivity) getActivity();
        // Recorded before any onResume, so an install made while this view exists can be noticed
        // later.
        installedAppCount = ConstantUtils.getInstalledAppCount(activity);
        loader = new CustomLoader(activity, false);
        userData = new StoreUserData(activity);
        callManager = new CallManager(activity);
        // Must follow the loader's creation, since loadFeed shows the loader immediately.
        loadFeed();
        return binding.getRoot();
    }

    private void loadFeed() {
        AsyncHttpClient client = new AsyncHttpClient();
        // Feed request times out after 20000 ms.
        client.setTimeout(20000);
        // The feed request carries a fixed desktop-browser user agent.
        client.setUserAgent("Mozilla/5.0 (Windows NT 6.1; WOW64; rv:43.0) Gecko/20100101 Firefox/43.0");
        loader.show();
        client.get(url, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Dismissed ahead of parsing, so a parse exception leaves no spinner behind;
                // onFailure does the same.
                loader.dismiss();
                try {
                    // Uses the platform default charset.
                    String xml = new String(responseBody);
                    XmlToJson xmlToJson = new XmlToJson.Builder(xml).build();
                    String json = xmlToJson.toString();
                    // Strips every "media:" prefix, in keys and text alike, so Gson sees
                    // namespaced elements such as media:thumbnail under their bare names.
                    json = json.replace("media:", "");
                    Log.d("onSuccess", json);
                    NewsPojo newsPojo = gson.fromJson(json, NewsPojo.class);
                    // Cleared so that a repeated successful load replaces the entries instead of
                    // appending duplicates.
                    items.clear();
                    items.addAll(newsPojo.getRss().getChannel().getItem());
                    // Runs on every successful load, creating a fresh adapter and restarting ad
                    // placement at position 2.
                    setupList();
                } catch (Exception e) {
                    // not a feed, e.g. an error page
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                loader.dismiss();
                // String.valueOf stops a null message from throwing inside the log call.
                Log.d("onFailure", String.valueOf(error.getMessage()));
            }
        });
    }

    private void setupList() {
        // The adapter holds the same items list, so ad inserts show up through notifyItemInserted.
        newsAdapter = new NewsAdapter(activity, items, binding.recPolitics);
        binding.recPolitics.setLayoutManager(new LinearLayoutManager(activity));
        binding.recPolitics.setHasFixedSize(true);
        binding.recPolitics.setDrawingCacheEnabled(true);
        binding.recPolitics.setAdapter(newsAdapter);
        // Ad chain state is reset for the new list; an interval of 3 leaves three feed rows after
        // every ad.
        adPosition = 2;
        adFailCount = 0;
        adInterval = 3;
        loadNativeAd();
    }

    /**
     * Where the next ad goes. It advances by adInterval + 1 after each insert, the +1 accounting
     * for the ad itself. For 20 feed items, ads go to 2, 6, 10, 14, 18, 22 and 26 (the end of the
     * list), and then 30 is past the size of 27, so placement stops.
     */
    private int adPosition;
    private int adInterval;

    // Alternates between AdMob and Facebook native ads on each call
    int adFailCount;

    /**
     * Requests one native ad from the network chosen by the shared flag, flipping the flag first
     * so the next request goes to the other network. A success inserts at adPosition and posts
     * another call a second later. A failure increments adFailCount and calls again, so only the
     * guard below or a cursor past the list size stops the chain.
     */
    private void loadNativeAd() {
        // Two failures in a row (both networks) end the round, and none starts once the fragment is gone.
        if (adFailCount >= 2 || !isAdded()) {
            return;
        }
        try {
            // Because ConstantUtils.isAdmob is static, EntertainmentFragment and any other reader
            // share this alternation.
            if (ConstantUtils.isAdmob) {
                ConstantUtils.isAdmob = false;
                // The AdMob unit id is read from stored user data rather than resources.
                String ADMOB_AD_UNIT_ID = userData.getString("admob_ad_native");
                AdLoader.Builder builder = new AdLoader.Builder(activity, ADMOB_AD_UNIT_ID);
                builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                            @Override
                            public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                                // Ads are placed only while the cursor is within the list, where a
                                // value equal to the size appends at the end. Beyond that, the ad
                                // is discarded and nothing further is scheduled, ending the chain.
                                if (adPosition <= items.size()) {
                                    // Any success clears the count, so only back-to-back failures
                                    // end the chain.
                                    adFailCount = 0;
                                    items.add(adPosition, ad);
                                    newsAdapter.notifyItemInserted(adPosition);
                                    adPosition = adPosition + adInterval + 1;

                                    // Keeps successive ad loads one second apart.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadNativeAd();
                                        }
                                    }, 1000);
                                }
                            }
                        })
                        .forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                            @Override
                            public void onContentAdLoaded(NativeContentAd ad) {
                                // Same placement rule as for the app-install ad.
                                if (adPosition <= items.size()) {
                                    adFailCount = 0;
                                    items.add(adPosition, ad);
                                    newsAdapter.notifyItemInserted(adPosition);
                                    adPosition = adPosition + adInterval + 1;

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
                        // This retry is immediate, unlike the delayed Facebook one; the flag
                        // already points to Facebook.
                        adFailCount++;
                        loadNativeAd();
                    }
                }).build()
                        .loadAd(ConstantUtils.getAdRequest());
            } else {
                // Flipped before loading, so whatever happens, the next call uses AdMob.
                ConstantUtils.isAdmob = true;

                // The Facebook placement id is read from string resources.
                final NativeAd nativeAd = new NativeAd(activity, getString(R.string.fb_native));
                nativeAd.setAdListener(new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {
                        // Native ad finished downloading all assets
                        Log.d("PoliticsFragment", "Native ad finish downloading all assets");
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Counted before the delayed retry on AdMob; if that also fails, the guard
                        // returns.
                        adFailCount++;
                        // Native ad failed to load
                        Log.e("PoliticsFragment", "native ad failed to load : " + adError.getErrorMessage());
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadNativeAd();
                            }
                        }, 1000);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Native ad is loaded and ready to be displayed
                        if (nativeAd == null || nativeAd != ad) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadNativeAd();
                                }
                            }, 1000);
                            return;
                        }

                        if (adPosition <= items.size()) {
                            adFailCount = 0;
                            // The Facebook Ad object itself goes into the list beside feed entries
                            // and AdMob ads, so the adapter must distinguish all three.
                            items.add(adPosition, ad);
                            newsAdapter.notifyItemInserted(adPosition);
                            adPosition = adPosition + adInterval + 1;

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
                        Log.d("PoliticsFragment", "Native ad is clicked : ");
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        Log.d("PoliticsFragment", "Native ad impression : ");
                    }
                });

                // Outcomes are delivered only to the listener set above.
                nativeAd.loadAd();
            }
        } catch (Exception e) {
            // An exception while building a request stops the chain, as nothing is rescheduled
            // here.
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked only while the fragment is marked visible and the stored click state is
        // "install"; sendBonus replaces that state from the server reply.
        if (userData.getString("is_click").equals("install") && getUserVisibleHint()) {
            // Exactly one new app is required; two or more new apps neither pay nor move the
            // baseline.
            if (ConstantUtils.getInstalledAppCount(activity) == installedAppCount + 1) {
                // The baseline moves before the request, so a later resume without a further
                // install pays nothing.
                installedAppCount = ConstantUtils.getInstalledAppCount(activity);
                // news_click goes up locally regardless of how the server answers.
                userData.setInt("news_click", userData.getInt("news_click") + 1);
                sendBonus("Extra Bonus");
            }
        }
    }

    private void sendBonus(String title) {
        // The shared map is cleared so keys from a previous call are not resent.
        map.clear();
        map.put("title", title);
        // The amount travels as the string "0.10".
        map.put("amount", "0.10");
        callManager.callService(10003, map, CallType.POST, new ResponseListner() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Status "0" shows the server message; otherwise the returned data becomes the
                    // new is_click, which controls whether onResume keeps watching for installs.
                    if (jsonObject.getString("status").equals("0")) {
                        Toast.makeText(activity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    } else {
                        userData.setString("is_click", jsonObject.getString("data"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String msg) {
                // A failure shows an error dialog and leaves is_click unchanged.
                CustomLoader.showErrorDialog(activity, msg);
            }
        });
    }
}
