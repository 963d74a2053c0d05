/*
 * Sets up the home screen: seven news category fragments go into a view pager, and the tab strip
 * uses the matching titles. A single banner ad sits under the pager. Which banner network is tried
 * alternates on each view creation through the stored "home_banner" flag, and a failed Facebook
 * banner falls back to an AdMob load. Both banner views share the binding's adView container: the
 * Facebook one is added at once, the AdMob one only after it loads.
 */
package com.pelretec.app.fragments;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.pelretec.app.R;
import com.pelretec.app.adapters.CustomPagerAdapter;
import com.pelretec.app.databinding.FragmentHomeBinding;
import com.pelretec.app.fragments.news.BusinessFragment;
import com.pelretec.app.fragments.news.EducationFragment;
import com.pelretec.app.fragments.news.EntertainmentFragment;
import com.pelretec.app.fragments.news.PoliticsFragment;
import com.pelretec.app.fragments.news.TechnologyFragment;
import com.pelretec.app.fragments.news.TopFragment;
import com.pelretec.app.fragments.news.WorldFragment;
import com.pelretec.app.utils.StoreUserData;

import java.util.ArrayList;

public class HomeFragment extends Fragment {

    FragmentHomeBinding binding;
    Activity activity;

    /**
     * Titles match the fragments added in onCreateView by index, and both the adapter and the tab
     * strip rely on that order, so adding a category means changing both.
     */
    private final String[] tabTitles = {"Top", "World", "Business", "Politics", "Education", "Technology", "Entertainment"};
    CustomPagerAdapter pagerAdapter;
    /**
     * Kept on the instance, so it survives when the view is rebuilt while the fragment stays
     * alive.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    StoreUserData userData;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        activity = getActivity();
        userData = new StoreUserData(activity);

        // onCreateView can run again on the same instance; without clearing, a second pass would
        // leave fourteen fragments against seven titles.
        fragments.clear();
        fragments.add(new TopFragment());
        fragments.add(new WorldFragment());
        fragments.add(new BusinessFragment());
        fragments.add(new PoliticsFragment());
        fragments.add(new EducationFragment());
        fragments.add(new TechnologyFragment());
        fragments.add(new EntertainmentFragment());
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than the activity's.
        pagerAdapter = new CustomPagerAdapter(getChildFragmentManager(), fragments, tabTitles);
        binding.newsPager.setAdapter(pagerAdapter);
        binding.newsTabLayout.setViewPager(binding.newsPager, tabTitles);

        final AdView bannerAdView = new AdView(activity);
        bannerAdView.setAdSize(AdSize.SMART_BANNER);
        // A non-empty stored "ad_banner" unit id takes precedence over the one in resources.
        if (userData.getString("ad_banner").isEmpty()) {
            bannerAdView.setAdUnitId(activity.getResources().getString(R.string.banner));
        } else {
            bannerAdView.setAdUnitId(userData.getString("ad_banner"));
        }
        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // A refreshed banner loads again into the view that already shows it.
                if (bannerAdView.getParent() == null) {
                    binding.adView.addView(bannerAdView);
                }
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

        // Added to the container right away, before it has loaded anything.
        final com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, activity.getResources().getString(R.string.fb_banner), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        binding.adView.addView(adView);
        adView.setAdListener(new com.facebook.ads.AdListener() {
            // Any Facebook banner error triggers an AdMob load in its place; onAdLoaded then adds
            // that banner to the same container.
            @Override
            public void onError(Ad ad, AdError adError) {
                bannerAdView.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        // The flag flips on every creation so the networks take turns: true loads AdMob and stores
        // false, while false loads Facebook and stores true. So a visit that finds false shows
        // Facebook, and the next visit shows AdMob.
        if (userData.getBoolean("home_banner")) {
            userData.setBoolean("home_banner",!userData.getBoolean("home_banner"));
            bannerAdView.loadAd(new AdRequest.Builder().build());

        } else {
            adView.loadAd();
            userData.setBoolean("home_banner",!userData.getBoolean("home_banner"));
        }
        // Index 1 opens on the "World" tab, not "Top".
        binding.newsPager.setCurrentItem(1);
        return binding.getRoot();
    }
}
