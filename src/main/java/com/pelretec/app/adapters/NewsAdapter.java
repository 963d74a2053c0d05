/*
 * Shows a mixed list of news articles and native ads in a RecyclerView, choosing each row's view
 * type from the runtime class of the list element (two AdMob native formats, one Facebook native
 * format, otherwise an article). Tapping an article does not open it straight away. A full-screen
 * interstitial is requested first, alternating between AdMob and Facebook on each tap through the
 * stored ad_boolean flag. The detail screen opens when the ad closes, or after two load failures
 * in a row counted in the shared adFailCount. On every ad_fullscreenclick-th news_click, clicking
 * the ad starts a 20-second timer that awards a bonus through the server call.
 */
package com.pelretec.app.adapters;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.pelretec.app.R;
import com.pelretec.app.activities.NewsDetailActivity;
import com.pelretec.app.databinding.AdapterNewsBinding;
import com.pelretec.app.pojos.NewsPojo;
import com.pelretec.app.utils.CallManager;
import com.pelretec.app.utils.CallType;
import com.pelretec.app.utils.ConstantUtils;
import com.pelretec.app.utils.KiipHelper;
import com.pelretec.app.utils.ResponseListner;
import com.pelretec.app.utils.StoreUserData;
import com.wang.avi.CustomLoader;

import java.util.ArrayList;
import java.util.HashMap;

import me.kiip.sdk.Kiip;
import me.kiip.sdk.Poptart;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    Activity activity;
    /**
     * Holds both NewsPojo.Rss.Channel.Item articles and native ad objects. The constructor
     * replaces this empty list with the caller's list by reference, so both sides see the same
     * list.
     */
    ArrayList<Object> items = new ArrayList<>();
    CustomLoader loader;
    StoreUserData userData;
    int installedAppCount;
    /**
     * Request parameters for awardBonus; cleared and refilled on every call.
     */
    HashMap<String, String> map = new HashMap<>();
    CallManager callManager;
    /**
     * View type ids; onCreateViewHolder gives the article layout to any id other than the three ad
     * types.
     */
    private final int newsViewType = 0, contentViewType = 1, appInstallViewType = 2, facebookViewType = 3, moreViewType = 4;
    com.facebook.ads.InterstitialAd fbInterstitial;
    private InterstitialAd adMobInterstitial;
    /**
     * Position of the last tapped article; the ad callbacks open the detail screen from
     * clickedItem, not from this index.
     */
    int clickedPosition;
    // The tapped article itself: native ads inserted while the interstitial loads shift the positions.
    NewsPojo.Rss.Channel.Item clickedItem;
    private KiipHelper kiipHelper;
    /**
     * Load failures counted across both networks. It is reset to 0 on any successful load, and
     * after the second failure, when the article opens without an ad.
     */
    int adFailCount=0;

    /**
     * Set to false each time an AdMob interstitial load starts.
     */
    public static boolean adclose;

    /**
     * Only one bonus timer is pending at a time: starting a new one cancels the old one, so
     * repeated ad clicks restart the 20-second wait instead of stacking awards.
     */
    CountDownTimer extraBonusTimer;


    /**
     * Takes the AdMob unit id from stored user data and the Facebook placement from resources. The
     * Facebook listener is installed once here, while the AdMob listener is attached on every load
     * in loadInterstitialAd.
     */
    public NewsAdapter(final AppCompatActivity context, final ArrayList<Object> arrayList, RecyclerView recyclerView) {
        items = arrayList;
        activity = context;
        loader = new CustomLoader(context, false);
        userData = new StoreUserData(context);
        installedAppCount = ConstantUtils.getInstalledAppCount(context);
        callManager = new CallManager(context);

        adMobInterstitial = new InterstitialAd(context);
        adMobInterstitial.setAdUnitId(userData.getString("ad_fullscreen"));


        fbInterstitial = new com.facebook.ads.InterstitialAd(context, context.getResources().getString(R.string.fb_fullscreen));
        fbInterstitial.setAdListener(new AbstractAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                super.onError(ad, adError);

                // The count is shared with the AdMob listener. A first failure here (count 1)
                // hands off to AdMob; a second one in a row (count 2) resets the count and opens
                // the article without an ad.
                adFailCount++;

                if(adFailCount==2)
                {
                    adFailCount=0;
                    loader.dismiss();
                    context.startActivity(new Intent(context, NewsDetailActivity.class).putExtra("url", clickedItem.getLink()).putExtra("item", clickedItem));

                }
                else {

                    loadInterstitialAd();

                }



            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The loader was shown by the tap in NewsHolder.onClick and is dismissed before
                // the ad appears.
                loader.dismiss();

                adFailCount=0;
                if (fbInterstitial == null && !fbInterstitial.isAdLoaded()) {
                    return;
                }
                if (fbInterstitial.isAdInvalidated()) {
                    return;
                }
                // Show the ad
                fbInterstitial.show();

                // The toast appears only on every ad_fullscreenclick-th click: news_click 6 with
                // ad_fullscreenclick 3 gives 6 % 3 == 0, so it shows, and news_click 0 never
                // qualifies. A stored is_click of "install" picks the install message over the
                // click message.
                if (userData.getInt("news_click") != 0 && userData.getInt("news_click") % userData.getInt("ad_fullscreenclick") == 0) {
                    if (!userData.getString("is_click").equals("install")) {
                        Toast.makeText(context, "" + userData.getString("ad_clickMsg"), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "" + userData.getString("ad_clickInstall"), Toast.LENGTH_SHORT).show();
                    }
                }
                super.onAdLoaded(ad);
                Log.d("NewsAdapter", "InterstitialAd is loaded and ad is ready to be display");
            }

            @Override
            public void onAdClicked(Ad ad) {


                // Same every-Nth-click rule as onAdLoaded; the bonus timer starts only when
                // is_click is not "install".
                if (userData.getInt("news_click") != 0 && userData.getInt("news_click") % userData.getInt("ad_fullscreenclick") == 0) {
                    if (!userData.getString("is_click").equals("install")) {

                        if (extraBonusTimer != null) {
                            extraBonusTimer.cancel();
                        }
                        // Awards the bonus 20 seconds after the ad click; each one-second tick
                        // only logs the seconds left.
                        extraBonusTimer = new CountDownTimer(20000, 1000) {

                            @Override
                            public void onTick(long millisUntilFinished) {
                                Log.d("NewsAdapter", "onTick: " + millisUntilFinished / 1000);

                            }

                            @Override
                            public void onFinish() {

                                // Moves news_click off the multiple so later ad clicks stop
                                // qualifying: with ad_fullscreenclick 3, 6 becomes 7, and 7 % 3 !=
                                // 0.
                                userData.setInt("news_click", userData.getInt("news_click") + 1);
                                awardBonus("Extra Bonus");

                            }
                        }.start();


                    }

                }

                super.onAdClicked(ad);
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                super.onInterstitialDisplayed(ad);
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                super.onInterstitialDismissed(ad);
                // On the Facebook path, dismissing the ad is what opens the article detail screen,
                // passing the link and the whole item.
                context.startActivity(new Intent(context, NewsDetailActivity.class).putExtra("url", clickedItem.getLink()).putExtra("item", clickedItem));
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                super.onLoggingImpression(ad);
            }
        });



        kiipHelper = new KiipHelper(context, new KiipHelper.Listener() {
            @Override
            public void onStartSession(KiipHelper sender, Poptart poptart, Exception e) {

            }

            @Override
            public void onEndSession(KiipHelper sender, Exception e) {

            }
        });
        kiipHelper.onCreate(context);


    }

    /**
     * Maps each view type id to its layout and holder type; anything that is not one of the three
     * ad types gets the article layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == contentViewType) {
            View contentLayoutView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ad_content, parent, false);
            return new ContentAdHolder(contentLayoutView);

        } else if (viewType == appInstallViewType) {

            View appInstallLayoutView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ad_app_install, parent, false);

            return new AppInstallAdHolder(appInstallLayoutView);
        } else if (viewType == facebookViewType) {

            View facebookLayoutView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.frame_container, parent, false);
            return new FacebookAdHolder(facebookLayoutView);


        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_news, parent, false);
            return new NewsHolder(view);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Only the element's class decides the type, so any element that is not one of the three
        // ad classes is cast as an article in onBindViewHolder.
        Object recyclerViewItem = items.get(position);
        if (recyclerViewItem instanceof NativeAppInstallAd) {
            return appInstallViewType;
        } else if (recyclerViewItem instanceof NativeContentAd) {
            return contentViewType;
        } else if (recyclerViewItem instanceof NativeAd) {
            return facebookViewType;
        }
        return newsViewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            if (holder instanceof NewsHolder) {
                NewsHolder newsHolder = ((NewsHolder) holder);
                newsHolder.binding.setNews((NewsPojo.Rss.Channel.Item) items.get(position));
                // The thumbnail is optional: an item without one binds a null image url instead of
                // dereferencing it.
                newsHolder.binding.setImage(((NewsPojo.Rss.Channel.Item) items.get(position)).getThumbnail() == null ? null : ((NewsPojo.Rss.Channel.Item) items.get(position)).getThumbnail().getUrl());


                    // Runs on every article bind at any position, and always reads element 0, so
                    // the stored headline url and title describe the first element. Any exception
                    // here is caught by the outer try.
                    userData.setBoolean("IsHeadlineOpen", true);
                    userData.setString("ImageUrl", ((NewsPojo.Rss.Channel.Item) items.get(0)).getThumbnail().getUrl());
                    Log.d("Headline", "onBindViewHolder: "+userData.getString("ImageUrl"));
                    userData.setString("NewsTitle", ((NewsPojo.Rss.Channel.Item) items.get(0)).getTitle());
                    Log.d("Headline", "onBindViewHolder: "+userData.getString("NewsTitle"));





            }
            else if (holder instanceof ContentAdHolder) {
                ContentAdHolder adHolder = ((ContentAdHolder) holder);
                NativeContentAd nativeContentAd = (NativeContentAd) items.get(position);
                // The inner try keeps a failure to fill one ad inside this branch; the row simply
                // stays unfilled.
                try {
                    ConstantUtils.populateContentAdView(nativeContentAd, adHolder.contentAdView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (holder instanceof AppInstallAdHolder) {
                AppInstallAdHolder appAdHolder = ((AppInstallAdHolder) holder);
                NativeAppInstallAd nativeAppInstallAd = (NativeAppInstallAd) items.get(position);
                try {
                    ConstantUtils.populateAppInstallAdView(nativeAppInstallAd, appAdHolder.appInstallAdView);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (holder instanceof FacebookAdHolder) {
                FacebookAdHolder facebookAdHolder = ((FacebookAdHolder) holder);
                try {
                    NativeAd nativeFacebookAd = (NativeAd) items.get(position);
                    // The Facebook ad is rendered into the holder's NativeAdLayout by the shared
                    // helper, which needs the activity.
                    ConstantUtils.facebookNative(activity, nativeFacebookAd, facebookAdHolder.adContainer);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            // Bind errors are only logged, so a bad element leaves its row partly bound instead of
            // stopping the list.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Article row: one listener serves the row itself and both share buttons, told apart by view
     * id.
     */
    class NewsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        AdapterNewsBinding binding;

        public NewsHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(this);
            binding.share.setOnClickListener(this);
            binding.shareWhatsapp.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            switch (view.getId()) {
                case R.id.share:
                    shareNews(false, getAdapterPosition());
                    break;
                case R.id.share_whatsapp:
                    shareNews(true, getAdapterPosition());
                    break;
                default:

                    // The item is captured at tap time because the ad callbacks run later and read
                    // clickedItem.
                    clickedPosition = getAdapterPosition();
                    clickedItem = (NewsPojo.Rss.Channel.Item) items.get(clickedPosition);

                    // ad_boolean flips on every tap: true starts with AdMob, false with Facebook.
                    // Whichever network fails first falls back to the other through adFailCount.
                    if (userData.getBoolean("ad_boolean")) {
                        loader.show();
                        userData.setBoolean("ad_boolean", !userData.getBoolean("ad_boolean"));
                        loadInterstitialAd();
                    } else {

                        loader.show();
                        fbInterstitial.loadAd();
                        userData.setBoolean("ad_boolean", !userData.getBoolean("ad_boolean"));
                    }
                    break;
            }
        }
    }

    /**
     * Registers each asset view with the content ad view so the populate helper and the ad SDK can
     * find them. The inflated root must itself be a NativeContentAdView for the cast to succeed.
     */
    class ContentAdHolder extends RecyclerView.ViewHolder {
        public NativeContentAdView contentAdView;

        public ContentAdHolder(View contentLayoutView) {
            super(contentLayoutView);
            contentAdView = (NativeContentAdView) contentLayoutView;
            contentAdView.setHeadlineView(contentAdView.findViewById(R.id.contentad_headline));
            contentAdView.setImageView(contentAdView.findViewById(R.id.contentad_image));
            contentAdView.setBodyView(contentAdView.findViewById(R.id.contentad_body));
            contentAdView.setCallToActionView(contentAdView.findViewById(R.id.contentad_call_to_action));
            contentAdView.setLogoView(contentAdView.findViewById(R.id.contentad_logo));
            contentAdView.setAdvertiserView(contentAdView.findViewById(R.id.contentad_advertiser));
        }
    }

    /**
     * Same registration for the app-install format, including the media, icon, price, stars and
     * store views; the root must be a NativeAppInstallAdView.
     */
    class AppInstallAdHolder extends RecyclerView.ViewHolder {
        public NativeAppInstallAdView appInstallAdView;

        public AppInstallAdHolder(View appInstallLayoutView) {
            super(appInstallLayoutView);
            appInstallAdView = (NativeAppInstallAdView) appInstallLayoutView;

            MediaView mediaView = (MediaView) appInstallAdView.findViewById(R.id.appinstall_media);
            appInstallAdView.setMediaView(mediaView);

            appInstallAdView.setHeadlineView(appInstallAdView.findViewById(R.id.appinstall_headline));
            appInstallAdView.setBodyView(appInstallAdView.findViewById(R.id.appinstall_body));
            appInstallAdView.setCallToActionView(appInstallAdView.findViewById(R.id.appinstall_call_to_action));
            appInstallAdView.setIconView(appInstallAdView.findViewById(R.id.appinstall_app_icon));
            appInstallAdView.setPriceView(appInstallAdView.findViewById(R.id.appinstall_price));
            appInstallAdView.setStarRatingView(appInstallAdView.findViewById(R.id.appinstall_stars));
            appInstallAdView.setStoreView(appInstallAdView.findViewById(R.id.appinstall_store));
        }
    }

    /**
     * Holds the NativeAdLayout inside the frame layout, which receives the rendered Facebook
     * native ad.
     */
    class FacebookAdHolder extends RecyclerView.ViewHolder {

        NativeAdLayout adContainer;

        public FacebookAdHolder(View facebookLayoutView) {
            super(facebookLayoutView);
            adContainer = (NativeAdLayout) facebookLayoutView.findViewById(R.id.native_ad_container);

        }
    }


    /**
     * Builds a plain-text message from the title, description, app name, article link and the
     * user's referral code. With viaWhatsapp the intent goes to one fixed package; otherwise the
     * system chooser picks the target.
     */
    private void shareNews(boolean viaWhatsapp, int position) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        if (viaWhatsapp)
            share.setPackage("com.whatsapp");
        share.putExtra(Intent.EXTRA_TEXT, ((NewsPojo.Rss.Channel.Item) items.get(position)).getTitle() + "\n" + ((NewsPojo.Rss.Channel.Item) items.get(position)).getDescription() + "\n\n Read daily latest news in *" + activity.getString(R.string.app_name) + "*.\n\n" + ((NewsPojo.Rss.Channel.Item) items.get(position)).getLink() + "\n\nReferral Code : *" + userData.getString("user_id") + "*" + "\n\nhttp://referral.example/refer?id=" + userData.getString("user_id"));
        try {
            activity.startActivity(share);//If you dont specify package then it will popup the choser
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "Whatsapp have not been installed.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows the loader, sets the user id on Kiip and saves the moment. The callback always
     * dismisses the loader, and shows a poptart only when one came back and isShowKiip is true.
     */
    public void KippInit(String moment_id, final boolean isShowKiip) {
        try {
            loader.show();
            // The weight is fixed at 1.0, so the weighted saveMoment overload is the one used.
            Double weight = 1.0;
            Kiip.getInstance().setUserId("" + userData.getString("user_id"));
            Kiip.Callback kiipCallback = new Kiip.Callback() {
                @Override
                public void onFailed(Kiip manager, Exception error) {
                    // poptart failed to load
                    loader.dismiss();
                }

                @Override
                public void onFinished(Kiip manager, Poptart poptart) {
                    loader.dismiss();
                    // A null poptart means there is no reward for this moment, so nothing is
                    // shown.
                    if (poptart == null) {
                        // we have no poptarts to show atm for the moment
                    } else {
                        if (isShowKiip) {
                            showPoptart(poptart);
                        }
                    }
                }
            };
            if (weight == null) {
                Kiip.getInstance().saveMoment(moment_id, kiipCallback);
            } else {
                Kiip.getInstance().saveMoment(moment_id, weight, kiipCallback);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the helper created in the constructor to show the poptart through its fragment.
     */
    public void showPoptart(Poptart poptart) {
        kiipHelper.getKiipFragment().showPoptart(poptart);
    }


    /**
     * Starts an AdMob load and sets a fresh listener every time. The listener is set after loadAd,
     * and each call replaces the previous tap's listener.
     */
    private void loadInterstitialAd() {
        adclose = false;
        AdRequest adRequest = new AdRequest.Builder().build();
        adMobInterstitial.loadAd(adRequest);
        adMobInterstitial.setAdListener(new AdListener() {


            @Override
            public void onAdClosed() {
                // Closing the AdMob ad opens the tapped article.
                activity.startActivity(new Intent(activity, NewsDetailActivity.class).putExtra("url", clickedItem.getLink()).putExtra("item", clickedItem));
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // Mirrors the Facebook listener: the first failure (count 1) tries Facebook, and
                // the second in a row (count 2) resets the count and opens the article directly.
                adFailCount++;

                if(adFailCount==2)
                {
                    adFailCount=0;
                    loader.dismiss();
                    activity.startActivity(new Intent(activity, NewsDetailActivity.class).putExtra("url", clickedItem.getLink()).putExtra("item", clickedItem));

                }
                else {

                    fbInterstitial.loadAd();

                }

            }

            @Override
            public void onAdLeftApplication() {

                // Leaving the app from the ad counts as the ad click for the bonus, with the same
                // every-Nth-click rule and 20-second timer as the Facebook path.
                if (userData.getInt("news_click") != 0 && userData.getInt("news_click") % userData.getInt("ad_fullscreenclick") == 0) {
                    if (!userData.getString("is_click").equals("install")) {

                        if (extraBonusTimer != null) {
                            extraBonusTimer.cancel();
                        }
                        extraBonusTimer = new CountDownTimer(20000, 1000) {

                            @Override
                            public void onTick(long millisUntilFinished) {
                                Log.d("NewsAdapter", "onTick: " + millisUntilFinished / 1000);

                            }

                            @Override
                            public void onFinish() {

                                userData.setInt("news_click", userData.getInt("news_click") + 1);
                                awardBonus("Extra Bonus");

                            }
                        }.start();


                    }

                }


            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                // A success resets the shared failure count, so the next tap again gets two
                // attempts.
                adFailCount=0;
                showInterstitial();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
        });
    }

    /**
     * Acts only when AdMob reports the ad as loaded; otherwise nothing happens here and the loader
     * stays on screen.
     */
    private void showInterstitial() {
        if (adMobInterstitial.isLoaded()) {
            loader.dismiss();
            adMobInterstitial.show();



            // Same every-Nth-click toast rule as the Facebook path.
            if (userData.getInt("news_click") != 0 && userData.getInt("news_click") % userData.getInt("ad_fullscreenclick") == 0) {
                if (!userData.getString("is_click").equals("install")) {
                    Toast.makeText(activity, "" + userData.getString("ad_clickMsg"), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "" + userData.getString("ad_clickInstall"), Toast.LENGTH_SHORT).show();
                }
            }


        }
    }


    /**
     * Posts the bonus title with a fixed amount of 0.10 to service id 10003. Status "0" shows the
     * server message. Any other status stores the returned data as is_click, which later decides
     * whether the click timer runs ("install" stops it) and which toast the ad paths show.
     */
    private void awardBonus(String bonus) {
        loader.show();
        map.clear();
        map.put("title", bonus);
        map.put("amount", "0.10");
        callManager.callService(10003, map, CallType.POST, new ResponseListner() {
            @Override
            public void onSuccess(String result) {
                loader.dismiss();
                try {
                    JSONObject mainObj = new JSONObject(result);
                    if (mainObj.getString("status").equals("0")) {
                        Toast.makeText(activity, mainObj.getString("msg"), Toast.LENGTH_SHORT).show();

                    } else {

                        userData.setString("is_click", mainObj.getString("data"));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String error) {
                loader.dismiss();
                // A failed call shows an error dialog and leaves is_click unchanged.
                CustomLoader.showErrorDialog(activity, error);

            }
        });
    }


}
