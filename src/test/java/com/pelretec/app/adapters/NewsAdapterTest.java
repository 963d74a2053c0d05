/*
 * Tests how a news row leads to its article: sharing, the interstitial shown before the detail
 * screen, the form the detail's web view posts, and the bonus its countdown earns. A WebView
 * shadow records that post for the checks to read. Other tests make both ad networks fail, open an
 * item with no picture or description, and insert a native ad above a tapped row before the ad
 * closes.
 */
package com.pelretec.app.adapters;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.pelretec.app.R;
import com.pelretec.app.activities.MainActivity;
import com.pelretec.app.activities.NewsDetailActivity;
import com.pelretec.app.fragments.MainRun;
import com.pelretec.app.pojos.NewsPojo;
import com.pelretec.stubs.Host;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

@Config(shadows = NewsAdapterTest.PostingWebView.class)
public class NewsAdapterTest extends MainRun {

    /** Keeps what the app posts; Robolectric's WebView drops a post. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        String url;
        String body;

        @Implementation
        protected void postUrl(String url, byte[] body) {
            this.url = url;
            this.body = new String(body, UTF_8);
        }
    }

    @Test
    public void articleOpensAfterTheAdAndItsCountdownEarnsNewsBonus() throws Exception {
        MainActivity main = main(0);
        RecyclerView list = newsList(main, 0);
        View row = list.getChildAt(0);
        // The row's first two texts are the title and the text after it; the share text and the
        // detail screen must both start with them.
        List<String> article = texts(row);
        row.findViewById(R.id.share).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(article.get(0) + "\n" + article.get(1)));
        row.findViewById(R.id.share_whatsapp).performClick();
        assertEquals("com.whatsapp", shadowOf(main).getNextStartedActivity().getPackage());

        // A row tap shows an interstitial first; the detail screen is only looked for after the ad
        // is closed.
        row.performClick();
        closeAd();
        NewsDetailActivity detail = next(main, NewsDetailActivity.class);
        assertEquals(article.subList(0, 2), texts(detail).subList(1, 3));
        PostingWebView web = Shadow.extract(detail.findViewById(R.id.webView));
        assertEquals(userData.getString("WEB_LINK"), web.url);
        // The title must appear URL-encoded as a whole form field, with separators on both sides.
        assertTrue(web.body.contains("&title=" + URLEncoder.encode(article.get(0), "UTF-8") + "&"));

        // Six seconds cover the detail screen's countdown. The image is then awaited with the
        // clock running, and the single 0.10 credit must appear.
        Host.pass(Duration.ofSeconds(6));
        ImageView image = detail.findViewById(R.id.image_news);
        runUntil(() -> image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 320);
        pumpUntil(() -> !credits().isEmpty());
        assertEquals(Arrays.asList("News Bonus 0.10"), credits());
        ((ViewPager) main.findViewById(R.id.main_pager)).setCurrentItem(2);
        Host.pass(Duration.ofSeconds(1));
        pumpUntil(() -> ((TextView) main.findViewById(R.id.balance)).getText().toString().equals("0.10"));
    }

    @Test
    public void whenBothAdsFailEveryTapStillOpensTheArticle() throws Exception {
        MainActivity main = main(0);
        NewsAdapter adapter = (NewsAdapter) newsList(main, 0).getAdapter();
        // Both ad objects are private fields reached by reflection.
        Field google = NewsAdapter.class.getDeclaredField("adMobInterstitial");
        google.setAccessible(true);
        ((InterstitialAd) google.get(adapter)).setAdUnitId(""); // no fill on either network
        Field facebook = com.facebook.ads.InterstitialAd.class.getDeclaredField("placementId");
        facebook.setAccessible(true);
        facebook.set(adapter.fbInterstitial, "");
        // Two taps check that the failure path leaves the adapter ready again: each tap must start
        // the detail screen and hide the loader.
        for (int tap = 0; tap < 2; tap++) {
            newsList(main, 0).getChildAt(0).performClick();
            // task by task: were the two networks to keep reloading each other, the looper would never be idle
            for (int task = 0; task < 50 && shadowOf(main).peekNextStartedActivity() == null; task++) {
                // The 50-task bound makes a reload loop end with a failed assertion instead of
                // hanging the run.
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            assertEquals(NewsDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertFalse(adapter.loader.isShowing());
        }
    }

    @Test
    public void anItemWithoutPictureOrDescriptionStillOpens() {
        // Only the title and link are set; the picture, the description and the other fields stay
        // null in the parsed item.
        NewsPojo.Rss.Channel.Item bare = new Gson().fromJson(
                "{\"title\":\"Bare\",\"link\":\"http://feeds.bbci.co.uk/news/articles/bare\"}", NewsPojo.Rss.Channel.Item.class);
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class,
                new Intent().putExtra("item", bare)).setup().get();
        PostingWebView web = Shadow.extract(detail.findViewById(R.id.webView));
        // Missing fields, and the user id with no user signed in, are posted as empty values in
        // this field order; the body doubles as the failure message.
        assertTrue(web.body, web.body.startsWith("image=&title=Bare&userId=&description=&q="));
    }

    @Test
    public void theTappedArticleOpensThoughAnAdComesInAboveItMeanwhile() {
        MainActivity main = main(0);
        RecyclerView list = newsList(main, 0);
        NewsAdapter adapter = (NewsAdapter) list.getAdapter();
        // The second row is tapped so that the inserted ad shifts it from position 1 to 2. The
        // detail screen must still show the tapped article, not what now sits at its old position.
        View row = list.getChildAt(1);
        List<String> article = texts(row);
        row.performClick();
        // while the interstitial loads, a native ad comes in above the row, as the news tabs put theirs in
        adapter.items.add(0, new NativeAd(main, "native"));
        adapter.notifyItemInserted(0);
        closeAd();
        assertEquals(article.subList(0, 2), texts(next(main, NewsDetailActivity.class)).subList(1, 3));
    }
}
