/*
 * Tests the Home tab's news pages against the stub feed files. Each tab must list its feed's
 * items, native ads must take fixed places in the list, a reloaded banner must keep its place, and
 * an app installed after an ad click must earn one extra bonus. Lists are reached through the
 * newsList helper, which turns the inner pager and waits for rows.
 */
package com.pelretec.app.fragments;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.pelretec.app.activities.MainActivity;
import com.pelretec.stubs.Host;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class HomeFragmentTest extends MainRun {

    /**
     * Stub feed file names, one per Home tab in tab order.
     */
    private static final String[] FEEDS = {"top", "world", "business", "politics", "education", "technology",
            "entertainment_and_arts"};

    @Test
    public void eachTabListsItsFeed() throws Exception {
        MainActivity main = main(0);
        for (int tab = 0; tab < FEEDS.length; tab++) {
            // Splitting on <item> leaves the channel header in part 0, so a feed of 7 items gives
            // 8 parts. Only rows of view type 0 count as news; ads take the other types.
            String[] items = new String(Files.readAllBytes(Paths.get("stubs/backend/feeds", FEEDS[tab] + ".xml")), UTF_8)
                    .split("<item>");
            RecyclerView list = newsList(main, tab);
            int news = 0;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                news += list.getAdapter().getItemViewType(i) == 0 ? 1 : 0;
            }
            assertEquals(FEEDS[tab], items.length - 1, news);
            // 7 is the length of "<title>"; the first title in part 1 belongs to the first item,
            // which must head the list.
            String title = items[1].substring(items[1].indexOf("<title>") + 7, items[1].indexOf("</title>"));
            assertEquals(title, texts(list.getChildAt(0)).get(0));
        }
    }

    @Test
    public void nativeAdsTakePlaceTwoAndEveryFourthAfter() {
        RecyclerView list = newsList(main(0), 0);
        // Four seconds let the native ads arrive before their places are read.
        Host.pass(Duration.ofSeconds(4));
        List<Integer> ads = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) != 0) {
                ads.add(i);
            }
        }
        // 7 articles: places 2 and 6; place 10 lies past the end of the list.
        assertEquals(Arrays.asList(2, 6), ads);
        assertEquals(9, list.getAdapter().getItemCount());
    }

    @Test
    public void aRefreshedBannerStaysShown() {
        userData.setBoolean("home_banner", true); // this visit shows the Google banner
        MainActivity main = main(0);
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof HomeFragment) {
                // Child 1 of the banner container is the Google AdView; after a reload the
                // container must still hold exactly two children.
                View banner = ((HomeFragment) page).binding.adView.getChildAt(1);
                ((AdView) banner).loadAd(new AdRequest.Builder().build()); // what a refresh does
                Host.pass(Duration.ofMillis(100));
                assertEquals(2, ((HomeFragment) page).binding.adView.getChildCount());
            }
        }
    }

    @Test
    public void anAppInstalledFromAnAdEarnsTheExtraBonusOnReturn() {
        signedIn("Ann", "");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        // Every tab is visited so that all their fragments exist and are resumed with the
        // activity, which the one-claim check below relies on.
        for (int tab = 0; tab < FEEDS.length; tab++) {
            newsList(screen.get(), tab);
        }
        userData.setString("is_click", "install"); // the server asks for an install from the next ad
        // A return with nothing newly installed must credit nothing.
        screen.pause().resume();
        Host.pass(Duration.ofSeconds(1));
        assertTrue(credits().isEmpty());
        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.advertised";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        int newsClicks = userData.getInt("news_click");
        screen.pause().resume();
        // only the tab in sight claims the install, though its neighbours are resumed too
        pumpUntil(() -> !credits().isEmpty());
        // The extra second gives any other tab time to add a second credit, so the single entry
        // proves only one claim is made; the click counter must also rise by exactly one.
        Host.pass(Duration.ofSeconds(1));
        assertEquals(Collections.singletonList("Extra Bonus 0.10"), credits());
        assertEquals(newsClicks + 1, userData.getInt("news_click"));
    }
}
