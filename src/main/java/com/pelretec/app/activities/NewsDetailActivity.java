/*
 * Shows one news item passed in the launching intent as a header image, title and description, and
 * posts the item's fields to a stored web link inside a WebView. A shared visit counter, the
 * stored "news_click" value, decides what else happens: on some visits a showcase points the user
 * at the banner or the web view, on others a five-second timer claims a news bonus. Ad clicks,
 * external link opens and a newly installed app can start a 20-second timer or claim an extra
 * bonus through claimBonus. That method posts to the server and stores the reply's data as
 * "is_click", which changes how later visits behave.
 */
package com.pelretec.app.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.pelretec.app.R;
import com.pelretec.app.databinding.ActivityNewsDetailBinding;
import com.pelretec.app.pojos.NewsPojo;
import com.pelretec.app.utils.CallManager;
import com.pelretec.app.utils.CallType;
import com.pelretec.app.utils.Constant;
import com.pelretec.app.utils.ConstantUtils;
import com.pelretec.app.utils.KiipHelper;
import com.pelretec.app.utils.ResponseListner;
import com.pelretec.app.utils.StoreUserData;
import com.pelretec.app.utils.Util;
import com.squareup.picasso.Picasso;
import com.wang.avi.CustomLoader;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Random;

import me.kiip.sdk.Kiip;
import me.kiip.sdk.Poptart;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

public class NewsDetailActivity extends AppCompatActivity implements Kiip.OnContentListener {

    CustomLoader loader;
    CallManager callManager;
    AppCompatActivity activity;
    private StoreUserData userData;
    ActivityNewsDetailBinding binding;
    private NewsPojo.Rss.Channel.Item newsItem;
    /**
     * Five-second countdown that claims the "News Bonus" when it ends; started only from the
     * delayed runnable set up in onCreate.
     */
    CountDownTimer newsBonusTimer;

    Handler handler;
    Runnable runnable;
    /**
     * Twenty-second countdown that claims the "Extra Bonus" when it ends. Ad-click listeners and
     * the WebView's link handler start it.
     */
    CountDownTimer extraBonusTimer;
    /**
     * Installed-app count taken in onCreate; onResume compares against it to detect exactly one
     * new install.
     */
    int installedAppCount;
    private KiipHelper kiipHelper;
    /**
     * Request parameters reused by every claimBonus call, which clears the map first.
     */
    HashMap<String, String> map = new HashMap<>();

    int limit = 100;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_news_detail);
        Bundle extars = getIntent().getExtras();
        // The intent must carry a serializable "item" extra; every later step reads its title,
        // description and thumbnail.
        newsItem = (NewsPojo.Rss.Channel.Item) extars.getSerializable("item");
        userData = new StoreUserData(activity);
        callManager = new CallManager(activity);
        loader = new CustomLoader(activity, false);
        installedAppCount = ConstantUtils.getInstalledAppCount(this);
        // Ticks every 500 ms but shows whole seconds, so 4500 ms left displays "4". The counter is
        // raised before the claim, so the next visit sees the new value.
        newsBonusTimer = new CountDownTimer(5000, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                long progress = millisUntilFinished / 1000;
                Log.d("NewsDetailActivity", "onTick: " + progress);
                binding.timer.setText(progress + "");
            }


            @Override
            public void onFinish() {
                binding.timer.setVisibility(View.GONE);
                userData.setInt("news_click", userData.getInt("news_click") + 1);
                claimBonus("News Bonus");
            }
        };

        // The helper's session callbacks do nothing here; it is kept so showPoptart can reach its
        // fragment.
        kiipHelper = new KiipHelper(this, new KiipHelper.Listener() {
            @Override
            public void onStartSession(KiipHelper kiipHelper, Poptart poptart, Exception e) {

            }

            @Override
            public void onEndSession(KiipHelper kiipHelper, Exception e) {

            }
        });
        kiipHelper.onCreate(this);

        binding.nestScrollview.setSmoothScrollingEnabled(true);

        Util.inflateAd(activity, binding.adFrame);
        // With no thumbnail, Picasso gets a null path and only the placeholder is shown.
        Picasso.get().load(newsItem.getThumbnail() == null ? null : newsItem.getThumbnail().getUrl()).placeholder(R.drawable.news).into(binding.imageNews);
        binding.newsTitle.setText(newsItem.getTitle());
        binding.newsDescription.setText(newsItem.getDescription());
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        loadWebPage(newsItem);

        // The counter is tested against stored divisors. For example, news_click 6 and
        // ad_bannerclick 3 gives 6 % 3 == 0, so the banner is highlighted. A count of 0 never
        // qualifies. The highlight text depends on whether the server last returned "install".
        if (userData.getInt("news_click") != 0 && userData.getInt("news_click") % userData.getInt("ad_bannerclick") == 0) {
            if (userData.getString("is_click").equals("install")) {
                new MaterialShowcaseView.Builder(this)
                        .setTarget(binding.adView)
                        .setContentText(userData.getString("ad_clickInstall"))
                        .setContentTextColor(Color.parseColor("#FFFFFF"))
                        .setDismissOnTouch(true)
                        .withRectangleShape()
                        .show();
            } else {
                new MaterialShowcaseView.Builder(this)
                        .setTarget(binding.adView)
                        .setContentText(userData.getString("ad_clickMsg"))
                        .setContentTextColor(Color.parseColor("#FFFFFF"))
                        .setDismissOnTouch(true)
                        .withRectangleShape()
                        .show();
            }

        }

        // Same modulo test with ad_webclick; this highlight targets the intro view instead of the
        // banner.
        if (userData.getInt("news_click") != 0 && userData.getInt("news_click") % userData.getInt("ad_webclick") == 0) {

            new MaterialShowcaseView.Builder(this)
                    .setTarget(binding.introView)
                    .setContentText(userData.getString("ad_clickMsg"))
                    .setDismissOnTouch(true)
                    .withRectangleShape()
                    .show();

        }

        // The news timer is scheduled only when this is not a full-screen-click visit. The
        // runnable then skips it on banner-click or web-click visits. For example, news_click 4
        // with ad_fullscreenclick 2 schedules nothing. News_click 5 with divisors 3, 3 and 2
        // passes every test and starts the timer one second later.
        if (userData.getInt("news_click") == 0 || userData.getInt("news_click") % userData.getInt("ad_fullscreenclick") != 0) {
            handler = new Handler();
            runnable = new Runnable() {
                @Override
                public void run() {
                    if ((userData.getInt("news_click") == 0 || userData.getInt("news_click") % userData.getInt("ad_bannerclick") != 0) && (userData.getInt("news_click") == 0 || userData.getInt("news_click") % userData.getInt("ad_webclick") != 0)) {
                        newsBonusTimer.start();
                    }

                }
            };
            handler.postDelayed(runnable, 1000);
        }
        // Saves the configured moment; a returned reward is shown as a poptart.
        KippInit(Constant.KIIP_MOMENT, true);

        extraBonusTimer = new CountDownTimer(20000, 1000) {
            public void onTick(long millisUntilFinished) {
                Log.d("countDownTimer", "onTick: " + (millisUntilFinished / 1000));
            }

            public void onFinish() {
                Toast.makeText(activity, "20 second was completed", Toast.LENGTH_SHORT).show();
                userData.setInt("news_click", userData.getInt("news_click") + 1);
                claimBonus("Extra Bonus");
            }
        };


        // The AdMob unit id comes from the stored "ad_banner" value, or from the bundled string
        // resource when that is empty.
        AdView admobView = new AdView(activity);
        admobView.setAdSize(AdSize.SMART_BANNER);
        if (userData.getString("ad_banner").isEmpty())
            admobView.setAdUnitId(activity.getResources().getString(R.string.banner));
        else
            admobView.setAdUnitId(userData.getString("ad_banner"));

        admobView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // A refreshed banner loads again into the view that already shows it.
                if (admobView.getParent() == null) {
                    binding.adView.addView(admobView);
                }

            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                // Leaving the app through the AdMob banner starts the extra timer only on a
                // banner-click visit whose last server reply was not "install".
                if (!userData.getString("is_click").equals("install") && userData.getInt("news_click") != 0 && userData.getInt("news_click") % userData.getInt("ad_bannerclick") == 0) {
                    extraBonusTimer.start();
                }
            }
        });

        // The Facebook banner joins the container at once, while the AdMob view is added only
        // after it loads.
        com.facebook.ads.AdView fbAdView = new com.facebook.ads.AdView(activity, activity.getResources().getString(R.string.fb_banner), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        binding.adView.addView(fbAdView);
        fbAdView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // A Facebook load error falls back to loading the AdMob banner instead.
                admobView.loadAd(ConstantUtils.getAdRequest());
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Same gate as the AdMob listener: only a counted banner-click visit outside
                // install mode starts the 20-second timer.
                if (!userData.getString("is_click").equals("install") && userData.getInt("news_click") != 0 && userData.getInt("news_click") % userData.getInt("ad_bannerclick") == 0) {
                    extraBonusTimer.start();
                }
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });


        // Alternate between the AdMob and Facebook banner on each visit
        if (userData.getBoolean("detail_banner")) {
            // The stored flag is flipped before loading. A visit that reads true loads AdMob and
            // stores false, so the next visit loads Facebook.
            userData.setBoolean("detail_banner", !userData.getBoolean("detail_banner"));
            admobView.loadAd(ConstantUtils.getAdRequest());


        } else {
            fbAdView.loadAd();
            userData.setBoolean("detail_banner", !userData.getBoolean("detail_banner"));


        }

    }


    /**
     * The amount is fixed at 1.0, so the overload that takes a value is the one called. The user
     * id is turned into a string, so a missing value cannot be passed as null.
     */
    public void KippInit(String momentString, boolean showPoptartOnFinish) {
        final Double number = 1.0;
        try {
            Kiip.getInstance().setUserId("" + userData.getString("user_id"));

            Kiip.Callback kiipCb = null;
            kiipCb = new Kiip.Callback() {

                /* Called following a successful save or processed quest */
                @Override
                public void onFinished(Kiip kiip, Poptart reward) {

                    // A reward is shown only when one came back and the caller asked for it.
                    if (reward != null && showPoptartOnFinish) {
                        showPoptart(reward);

                    }
                }

                /* Called following an error */
                @Override
                public void onFailed(Kiip kiip, Exception exception) {
                }
            };

            if (number == null) {
                Kiip.getInstance().saveMoment(momentString, kiipCb);
            } else {
                Kiip.getInstance().saveMoment(momentString, number, kiipCb);
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs the helper built in onCreate, so it must not run before that.
     */
    public void showPoptart(Poptart poptart) {
        kiipHelper.getKiipFragment().showPoptart(poptart);
    }

    @Override
    public void onContent(String momentId, int quantity, String transactionId, String signature) {

    }


    /**
     * Posts the bonus title and a fixed amount of "0.10" to service 10003. A reply with status "0"
     * shows its message. Any other status stores the reply's "data" as "is_click", and that value
     * gates the ad-click timers and the install check in onResume. Parse errors are only logged.
     */
    private void claimBonus(String title) {
        map.clear();
        map.put("title", title);
        map.put("amount", "0.10");
        callManager.callService(10003, map, CallType.POST, new ResponseListner() {

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);

                    if (object.getString("status").equals("0")) {
                        Toast.makeText(activity, object.getString("msg"), Toast.LENGTH_SHORT).show();
                    } else {
                        userData.setString("is_click", object.getString("data"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailed(String failed) {
                CustomLoader.showErrorDialog(activity, failed);

            }
        });
    }

    /**
     * Drops the pending runnable and cancels both timers, so neither can claim a bonus after the
     * screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler = null;
        }
        if (extraBonusTimer != null) {
            extraBonusTimer.cancel();
        }
        if (newsBonusTimer != null) {
            newsBonusTimer.cancel();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadWebPage(NewsPojo.Rss.Channel.Item newsItem) {
        WebSettings settings = binding.webView.getSettings();
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDomStorageEnabled(false);
        settings.setAllowFileAccess(true);
        // JavaScript and pop-up windows are enabled and a fixed mobile user agent is sent, so the
        // posted page renders as it would in a mobile browser.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        binding.webView.getSettings().setDisplayZoomControls(false);
        binding.webView.getSettings().setSupportMultipleWindows(false);
        binding.webView.getSettings().setBuiltInZoomControls(false);
        binding.webView.getSettings().setDisplayZoomControls(false);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 4.4; sdk Build/KRT16L) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/30.0.0.0 Mobile Safari/537.36");
        binding.webView.setWebViewClient(new WebViewClient() {
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                Log.d("TestData", "onLoadResource : " + url);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // On a web-click visit, for example news_click 10 with ad_webclick 5, a tapped
                // link opens outside the app and starts the 20-second timer. Otherwise the link
                // loads in this view. Returning true stops the WebView from also loading it.
                if (userData.getInt("news_click") != 0 && userData.getInt("news_click") % userData.getInt("ad_webclick") == 0) {
                    extraBonusTimer.start();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);

                } else {
                    view.loadUrl(url);
                }
                return true;

            }
        });
        String postData = null;
        try {
            String image;
            String description;

            // A missing thumbnail, thumbnail URL or description becomes an empty string, so each
            // field is still sent.
            image = newsItem.getThumbnail() == null || newsItem.getThumbnail().getUrl() == null ? "" : newsItem.getThumbnail().getUrl();
            description = newsItem.getDescription() == null ? "" : newsItem.getDescription();
            // Form-encoded body built from the item and user id, plus a fresh random "q" value, so
            // each visit's request differs.
            postData =
                    "image=" + URLEncoder.encode(image, "UTF-8")
                            + "&title=" + URLEncoder.encode(newsItem.getTitle(), "UTF-8")
                            + "&userId=" + URLEncoder.encode(userData.getString("user_id"), "UTF-8")
                            + "&description=" + URLEncoder.encode(description, "UTF-8")
                            + "&q=" + URLEncoder.encode(getRandomString(), "UTF-8");


        } catch (Exception e) {
            e.printStackTrace();
        }

        String WEBLINK = userData.getString("WEB_LINK");
        System.out.println("WEBLINK-" + WEBLINK);
        // Sends the body by POST to the link stored under "WEB_LINK".
        binding.webView.postUrl(WEBLINK, postData.getBytes());

    }

    /**
     * Picks 16 characters at random from the 36 lowercase letters and digits, for example
     * "k3x9a0…". The empty-string return is reached only if an exception is caught.
     */
    public String getRandomString() {
        try {
            char[] chars = "abcdefghijklmnopqrstuvwxyz0123456789".toCharArray();
            StringBuilder sb = new StringBuilder();
            Random random = new Random();
            for (int i = 0; i < 16; i++) {
                char c = chars[random.nextInt(chars.length)];
                sb.append(c);
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }return "";
    }
    @Override
    protected void onResume() {
        super.onResume();

        // In install mode, a bonus is given only when exactly one app was added since the last
        // baseline. For example, with a baseline of 40, a count of 41 claims and sets the baseline
        // to 41, while a jump to 42 claims nothing.
        if (userData.getString("is_click").equals("install") && ConstantUtils.getInstalledAppCount(this) == installedAppCount + 1) {
            installedAppCount = ConstantUtils.getInstalledAppCount(this);
            userData.setInt("news_click", userData.getInt("news_click") + 1);
            claimBonus("Extra Bonus");

        }
    }
}
