/*
 * Tests MainActivity as a whole with Ann signed in. The tab bar and the pager stay in step, and
 * Back asks before exiting. The rate dialog appears on only the third of four launches. Update
 * dialogs appear only when the server's version is above the installed version code. The bottom
 * bar slides away when the news list scrolls down and comes back when it scrolls up. dialogs()
 * collects the texts of every visible dialog, and shownList and drag find the visible list and
 * feed it a touch drag.
 */
package com.pelretec.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.CommonTabLayout;
import com.pelretec.app.AppRun;
import com.pelretec.app.R;
import com.pelretec.app.utils.Constant;
import com.pelretec.stubs.Host;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppRun {

    @Before
    public void signIn() {
        signedIn("Ann", "");
    }

    /** The texts of each dialog on screen. */
    private static List<List<String>> dialogs() {
        List<List<String>> shown = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // ShadowDialog also keeps dialogs that were dismissed, so only those still showing are
            // collected.
            if (dialog.isShowing()) {
                shown.add(texts(dialog.getWindow().getDecorView()));
            }
        }
        return shown;
    }

    @Test
    public void pagesAndTabBarStayInStepAndBackAsksToExit() {
        // Clearing the date means the wait below ends only once the activity sets it to today's
        // date in ISO form.
        Constant.DATE = "";
        MainActivity main = start(MainActivity.class);
        ViewPager pages = main.findViewById(R.id.main_pager);
        CommonTabLayout tabs = main.findViewById(R.id.tab_layout_main);
        assertEquals(5, pages.getAdapter().getCount());
        assertEquals(5, tabs.getChildCount());
        tabs.getChildAt(3).performClick();
        assertEquals(3, pages.getCurrentItem());
        // setCurrentItem raises the same page-change callback that a swipe does, which the tab bar
        // follows.
        pages.setCurrentItem(1); // a swipe
        assertEquals(1, tabs.getCurrentTab());
        pumpUntil(() -> Constant.DATE.equals(LocalDate.now().toString()));

        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        // contains is used rather than equals because other dialogs may be showing at the same
        // time.
        assertTrue(dialogs().contains(Arrays.asList("Exit", "Do you really want to exit?", "Exit")));
        exit.findViewById(R.id.btn_ok).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void rateDialogComesOnEveryThirdLaunch() {
        List<Boolean> rated = new ArrayList<>();
        for (int launch = 1; launch <= 4; launch++) {
            // The reset limits each check to the dialogs of this launch. userData is kept between
            // launches, so whatever the app counts carries over from one launch to the next.
            ShadowDialog.reset();
            start(MainActivity.class);
            // Two seconds gives a delayed dialog time to appear before the texts are read.
            Host.pass(Duration.ofSeconds(2));
            rated.add(dialogs().toString().contains("Enjoying the app?"));
        }
        assertEquals(Arrays.asList(false, false, true, false), rated);
    }

    /** Launches the app (config from 10017 stored by the splash) for the signed-in user; returns the update dialogs. */
    private List<List<String>> launchedUpdateDialogs() {
        ShadowDialog.reset();
        // Zeroing the stored version lets the wait below tell when the splash has saved a fresh
        // value from the server.
        userData.setInt("update_version", 0);
        userData.setBoolean("IsHeadlineOpen", false); // set once a news list shows
        SplashActivity splash = start(SplashActivity.class);
        pumpUntil(() -> userData.getInt("update_version") > 0);
        // Three seconds lets the splash's delay run out so that it starts MainActivity.
        Host.pass(Duration.ofSeconds(3));
        next(splash, MainActivity.class);
        List<List<String>> updates = new ArrayList<>();
        for (List<String> texts : dialogs()) {
            if (texts.contains("Update Available")) {
                updates.add(texts);
            }
        }
        return updates;
    }

    @Test
    public void updateDialogsShowOnlyForAVersionAboveTheAppsVersionCode() {
        userData.setBoolean("is_loged_in", true);
        // the server's update version and the remote-config default VersionCode are both 1
        assertEquals(0, launchedUpdateDialogs().size());

        // Lowering the installed versionCode to 0 puts the server's version 1 above it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.pelretec.app").versionCode = 0;
        List<List<String>> updates = launchedUpdateDialogs();
        assertEquals(2, updates.size());
        assertTrue(updates.toString().contains("A new version with faster news lists is ready."));
        assertTrue(updates.get(0).contains("Later") && updates.get(1).contains("Later")); // skip "1", isForceUpdate false
    }

    private static RecyclerView shownList(View view) {
        // The search is depth-first, with children in index order. isShown skips lists inside
        // views that are hidden.
        if (view instanceof RecyclerView && view.isShown()) {
            return (RecyclerView) view;
        }
        // The loop condition makes the instanceof check, so a view that is not a group ends the
        // loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = shownList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void drag(View view, int dy) {
        // All events share the down time t, and their event times are 10 ms apart.
        long t = SystemClock.uptimeMillis();
        int x = view.getWidth() / 2, y = view.getHeight() / 2;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 5; step++) {
            // The five moves spread dy evenly. For dy -200 the finger goes to y-40, y-80 and so
            // on, up to y-200, which the ACTION_UP repeats.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * step, MotionEvent.ACTION_MOVE, x, y + dy * step / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y + dy, 0));
        // Half a second lets any scroll or bar animation finish before positions are read.
        Host.pass(Duration.ofMillis(500));
    }

    @Test
    public void bottomBarHidesOnScrollingDownAndShowsOnScrollingUp() {
        MainActivity main = start(MainActivity.class);
        View bar = main.findViewById(R.id.tab_layout_main);
        RecyclerView news = shownList(main.findViewById(R.id.main_pager));
        drag(news, -200); // finger up: the list scrolls down
        // A translation equal to the bar's height means it has slid fully out of view. The 0.5
        // tolerance absorbs float rounding.
        assertEquals(bar.getHeight(), bar.getTranslationY(), 0.5f);
        drag(news, 200);
        assertEquals(0f, bar.getTranslationY(), 0.5f);
    }
}
