/*
 * Base for tests that start as a returning signed-in user does: the splash screen with its config
 * fetch and 3-second hold, then a chosen page of MainActivity. The helpers reach a Home news list,
 * wait with the clock running, read window and dialog texts, close ad dialogs and list the user's
 * credits from the stub backend.
 */
package com.pelretec.app.fragments;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.pelretec.app.AppRun;
import com.pelretec.app.R;
import com.pelretec.app.activities.MainActivity;
import com.pelretec.app.activities.SplashActivity;
import com.pelretec.stubs.Backend;
import com.pelretec.stubs.Host;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

/** Base of the tests that start where a signed-in user starts: the launcher, then a page of MainActivity. */
public abstract class MainRun extends AppRun {

    /** Signs Ann in, launches the app (config fetched, splash delay over) and turns MainActivity to page. */
    protected MainActivity main(int page) {
        // Animator animations off (a device setting): a running animator would carry the clock past the app's timers.
        ValueAnimator.setDurationScale(0);
        // The login flag sends the splash screen to MainActivity instead of the login screen.
        signedIn("Ann", "");
        userData.setBoolean("is_loged_in", true);
        SplashActivity splash = start(SplashActivity.class);
        // A stored ad_video value marks the config fetch as done; the 3 s pass then covers the
        // splash hold.
        pumpUntil(() -> !userData.getString("ad_video").isEmpty());
        Host.pass(Duration.ofSeconds(3));
        MainActivity main = next(splash, MainActivity.class);
        ((ViewPager) main.findViewById(R.id.main_pager)).setCurrentItem(page);
        // One second lets the chosen page load its content.
        Host.pass(Duration.ofSeconds(1));
        return main;
    }

    /** Turns the Home tab's pager to tab and waits for its list to show rows. */
    protected static RecyclerView newsList(MainActivity main, int tab) {
        ViewPager pager = main.findViewById(R.id.newsPager);
        pager.setCurrentItem(tab);
        Host.pass(Duration.ofMillis(100));
        // The page's list is its root's first child. The wait for laid-out rows lets callers read
        // getChildAt(0) at once.
        View page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(tab).getView();
        RecyclerView list = (RecyclerView) ((ViewGroup) page).getChildAt(0);
        pumpUntil(() -> list.getChildCount() > 0);
        return list;
    }

    /** Waits as pumpUntil does while the app's clock runs too (image loaders hand work back after delays). */
    protected static void runUntil(BooleanSupplier done) {
        pumpUntil(() -> {
            // Each poll moves the clock 100 ms before testing, so delayed work posted by loaders
            // comes due while waiting.
            Host.pass(Duration.ofMillis(100));
            return done.getAsBoolean();
        });
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts of the dialog shown last. */
    protected static List<String> dialog() {
        // A dialog must have been shown first; with none, getLatestDialog() gives null and the
        // call throws.
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Waits for an ad's dialog and closes it (its Close button), as the user does when the ad is over. */
    protected static void closeAd() {
        // Waits for a showing dialog with Close among its texts. Only the first matching view is
        // clicked, then 100 ms let the close take effect.
        pumpUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && dialog().contains("Close"));
        Dialog ad = ShadowDialog.getLatestDialog();
        ArrayList<View> close = new ArrayList<>();
        ad.getWindow().getDecorView().findViewsWithText(close, "Close", View.FIND_VIEWS_WITH_TEXT);
        close.get(0).performClick();
        Host.pass(Duration.ofMillis(100));
    }

    /** The user's credits on the backend (svc 10006 type 0), newest first, each as "title amount". */
    protected List<String> credits() {
        // The token comes from the stored user data, so a user must be signed in; a 3.00 credit
        // titled Quiz Bonus reads "Quiz Bonus 3.00".
        List<String> credits = new ArrayList<>();
        for (JsonElement row : new JsonParser().parse(Backend.call(10006, userData.getString("token"), "type", "0",
                "page", "0")).getAsJsonObject().getAsJsonArray("data")) {
            credits.add(row.getAsJsonObject().get("title").getAsString() + " " + row.getAsJsonObject().get("amount").getAsString());
        }
        return credits;
    }
}
