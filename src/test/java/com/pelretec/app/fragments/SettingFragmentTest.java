/*
 * Tests the settings tab and the wallet screen against the backend. Credits seeded through service
 * 10003 drive the balance and the history, which comes in pages of 30. Stopping and restarting the
 * backend stands for a lost connection. The store, feedback, how-it-works and logout entries are
 * checked by the intents they start.
 */
package com.pelretec.app.fragments;

import static com.pelretec.app.fragments.MainTabs.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelretec.app.AppRun;
import com.pelretec.app.R;
import com.pelretec.app.activities.BalanceActivity;
import com.pelretec.app.activities.LoginActivity;
import com.pelretec.app.activities.MainActivity;
import com.pelretec.app.activities.SplashActivity;
import com.pelretec.app.utils.Constant;
import com.pelretec.app.databinding.FragmentSettingBinding;
import com.pelretec.stubs.Backend;
import com.pelretec.stubs.Host;

import java.net.URI;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SettingFragmentTest extends AppRun {

    /**
     * Signs Ann in and credits her "Bonus 1" up to "Bonus n", 0.10 each, then returns her token
     * for further calls.
     */
    private String credited(int times) {
        String token = signedIn("Ann", "").get("token").getAsString();
        for (int i = 1; i <= times; i++) {
            Backend.call(10003, token, "title", "Bonus " + i, "amount", "0.10");
        }
        return token;
    }

    private static RecyclerView list(BalanceActivity wallet, int id, int size) {
        RecyclerView list = wallet.findViewById(id);
        pumpUntil(() -> list.getAdapter().getItemCount() == size);
        return list;
    }

    private static void scroll(RecyclerView list, int to) {
        list.scrollToPosition(to);
        Host.pass(Duration.ofMillis(100));
    }

    @Test
    public void walletShowsBalanceAndPagedHistory() {
        // 35 credits of 0.10 make 3.50; redeeming 1 by method 1 (PayPal) leaves a balance of 2.50.
        Backend.call(10005, credited(35), "number", "ann@example.com", "amount", "1", "method", "1");
        MainActivity main = start(MainActivity.class);
        FragmentSettingBinding setting = tap(main, 2, SettingFragment.class).settingBinding;
        pumpUntil(() -> setting.txtBalance.getText().toString().equals("2.50"));
        assertEquals("2.50", setting.balance.getText().toString());
        setting.arrowWallet.performClick();
        BalanceActivity wallet = next(main, BalanceActivity.class);
        assertEquals("2.50", ((TextView) wallet.findViewById(R.id.txt_balance)).getText().toString());
        // History comes newest first in pages of 30, so the first page of 35 credits holds 30
        // rows, with Bonus 35 on top.
        RecyclerView transactions = list(wallet, R.id.rec_transaction, 30);
        RecyclerView redeems = list(wallet, R.id.rec_redeem, 1);
        Host.pass(Duration.ofMillis(100));
        assertEquals(Arrays.asList("Bonus 35", "0.10"), texts(transactions.getChildAt(0)).subList(0, 2));
        assertEquals(Arrays.asList("ann@example.com", "1.00", "PayPal", "Pending"),
                texts(redeems.getChildAt(0)).subList(0, 4));
        // Scrolling to the last row asks for page 1, which holds the five oldest credits, 35 rows
        // in all.
        scroll(transactions, 29);
        Host.pass(Duration.ofSeconds(3));
        list(wallet, R.id.rec_transaction, 35);
    }

    @Test
    public void historyStopsPagingAtAnEmptyPage() {
        credited(30);
        BalanceActivity wallet = start(BalanceActivity.class);
        RecyclerView transactions = list(wallet, R.id.rec_transaction, 30);
        // Counts the full data-set changes made after the first page has loaded.
        int[] answered = {0};
        transactions.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                answered[0]++;
            }
        });
        scroll(transactions, 29);
        // 31 items means one row beyond the 30 credits shows while the next page is requested.
        assertEquals(31, transactions.getAdapter().getItemCount());
        Host.pass(Duration.ofSeconds(3));
        // Page 1 of 30 credits is empty, and that answer must change the data set exactly once.
        pumpUntil(() -> answered[0] == 1);
        scroll(transactions, 0);
        // Scrolling to the end again must add no row, so the list stays at 30 items.
        scroll(transactions, 29);
        assertEquals(30, transactions.getAdapter().getItemCount());
    }

    @Test
    public void profileShowsAndSettingsOpenTheirPages() {
        signedIn("Ann", "");
        userData.setString("user_url", "http://feeds.bbci.co.uk/img/ann.png");
        userData.setString("how_it_work", Backend.baseUrl() + "page/how-it-works");
        MainActivity main = start(MainActivity.class);
        FragmentSettingBinding setting = tap(main, 2, SettingFragment.class).settingBinding;
        assertEquals(Arrays.asList("Ann", "ann@example.com", "9876543210"), texts((View) setting.userName.getParent()));
        pumpUntil(() -> {
            Host.pass(Duration.ofMillis(50)); // Picasso hands its results over in timed batches
            return ((BitmapDrawable) setting.userProfile.getDrawable()).getBitmap().getWidth() == 320;
        });
        // All four store entries must open the app's Play Store page.
        for (View store : new View[]{setting.arrowRate, setting.arrowUpdate, setting.rateUs, setting.update}) {
            store.performClick();
            assertEquals("https://play.google.com/store/apps/details?id=com.pelretec.app",
                    shadowOf(main).getNextStartedActivity().getDataString());
        }
        for (View feedback : new View[]{setting.arrowFeedback, setting.feedback}) {
            feedback.performClick();
            // The feedback entries start an intent that carries the mail intent in EXTRA_INTENT,
            // as a chooser does.
            Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            assertEquals("mailto", mail.getData().getScheme());
        }
        setting.howToWork.performClick();
        assertEquals(userData.getString("how_it_work"), shadowOf(main).getNextStartedActivity().getDataString());
        setting.btnLogout.performClick();
        next(main, SplashActivity.class);
        assertTrue(main.isFinishing());
        // Logging out must finish MainActivity, open the splash screen and empty the stored token.
        assertEquals("", userData.getString("token"));
    }

    @Test
    public void logoutForgetsTheSignedInUser() {
        signedIn("Ann", "");
        MainActivity main = start(MainActivity.class);
        tap(main, 2, SettingFragment.class).settingBinding.logout.performClick();
        SplashActivity splash = next(main, SplashActivity.class);
        assertFalse(userData.getBoolean("is_loged_in"));
        // the server's settings, cleared with the user, come back before the login screen
        pumpUntil(() -> userData.getInt("ad_fullscreenclick") != 0);
        // The extra three seconds give the splash screen time to move on to login.
        Host.pass(Duration.ofSeconds(3));
        next(splash, LoginActivity.class);
    }

    @Test
    public void walletListsThatCannotLoadLetTheirLoadersGo() {
        signedIn("Ann", "");
        // With the server stopped, every wallet request fails to connect.
        Backend.stop(); // no connection
        BalanceActivity wallet = start(BalanceActivity.class);
        // Each wallet page is either a RedeemListFragment or a TransactionListFragment; the test
        // waits until each has hidden its loader.
        for (Fragment page : wallet.getSupportFragmentManager().getFragments()) {
            pumpUntil(() -> !(page instanceof RedeemListFragment ? ((RedeemListFragment) page).loader
                    : ((TransactionListFragment) page).loader).isShowing());
        }
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aHistoryPageThatFailedIsAskedForAgain() throws Exception {
        credited(35);
        BalanceActivity wallet = start(BalanceActivity.class);
        RecyclerView transactions = list(wallet, R.id.rec_transaction, 30);
        Backend.stop(); // the connection drops
        // Scrolling to the end asks for page 1 while the server is down, so that request fails and
        // shows the toast.
        scroll(transactions, 29);
        Host.pass(Duration.ofSeconds(3));
        pumpUntil(() -> "No internet connection".equals(ShadowToast.getTextOfLatestToast()));
        // Backend.start clears all users, so the second credited(35) signs Ann in afresh and
        // rebuilds her 35 credits.
        Backend.start(URI.create(Constant.BASE_URL).getPort()); // and comes back, its state built anew
        credited(35);
        scroll(transactions, 0);
        // Scrolling back to the end asks for page 1 again, which must now bring the list to 35
        // rows.
        scroll(transactions, 29);
        Host.pass(Duration.ofSeconds(3));
        list(wallet, R.id.rec_transaction, 35);
    }
}
