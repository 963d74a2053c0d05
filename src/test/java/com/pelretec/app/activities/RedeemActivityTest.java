/*
 * Exercises the redeem form against the stub backend: tab switching, the checks on a blank number,
 * a missing amount and a short balance, and a request that is sent, listed in the wallet and taken
 * off the balance. Helpers pick a tab, fill and submit the form, open the wallet from the Settings
 * tab once it shows an expected balance, and count the redeem rows the backend holds.
 */
package com.pelretec.app.activities;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.pelretec.app.AppRun;
import com.pelretec.app.R;
import com.pelretec.app.fragments.HomeFragment;
import com.pelretec.app.fragments.MainTabs;
import com.pelretec.app.fragments.SettingFragment;
import com.pelretec.stubs.Backend;
import com.pelretec.stubs.Host;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class RedeemActivityTest extends AppRun {

    /** The message of the dialog on screen, "" while none (or the loader) shows. */
    private static String dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView msg = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.msg);
        return msg == null ? "" : msg.getText().toString();
    }

    private static void tab(RedeemActivity redeem, int tab) {
        redeem.binding.redeemTab.getChildAt(tab).performClick();
    }

    private static void submit(RedeemActivity redeem, int tab, String number, String amount) {
        tab(redeem, tab);
        redeem.binding.number.setText(number);
        redeem.binding.amount.setText(amount);
        redeem.binding.btnSubmit.performClick();
    }

    private static BalanceActivity wallet(MainActivity main, String balance) {
        SettingFragment setting = MainTabs.tap(main, 2, SettingFragment.class);
        // The Settings tab may show its balance late, so after a short pass the helper waits for
        // the expected text before opening the wallet.
        Host.pass(Duration.ofMillis(500));
        TextView shown = setting.getView().findViewById(R.id.txt_balance);
        pumpUntil(() -> shown.getText().toString().equals(balance));
        setting.getView().findViewById(R.id.arrow_wallet).performClick();
        return next(main, BalanceActivity.class);
    }

    private static int redeems(String token) {
        // Counts the redeem rows, type 1 of the same listing call whose type 0 gives credits, on
        // its first page.
        return new JsonParser().parse(Backend.call(10006, token, "type", "1", "page", "0")).getAsJsonObject()
                .getAsJsonArray("data").size();
    }

    @Test
    public void redeemIsSentListedAndLowersTheBalance() {
        // Seeds a 5-coin credit, so the wallet shows 5.00 and the 2-coin redeem below leaves 3.00.
        Backend.call(10003, signedIn("Ann", "").get("token").getAsString(), "title", "Video Bonus", "amount", "5");
        MainActivity main = start(MainActivity.class);
        BalanceActivity wallet = wallet(main, "5.00");
        wallet.binding.cashout.performClick();
        RedeemActivity redeem = next(wallet, RedeemActivity.class);
        String[] labels = {"Send to Paytm", "Enter Paytm Number", "Send to Paypal", "Enter Paypal Address",
                "Send to Bitcoin Wallet", "Enter Bitcoin Wallet Address"};
        // Tabs are visited 1, 2, then 0 so that every pair of texts is seen to change, including
        // the return to the first tab. Tab t shows labels 2t and 2t+1; for example, tab 2 shows
        // entries 4 and 5.
        for (int tab : new int[]{1, 2, 0}) {
            tab(redeem, tab);
            assertEquals(Arrays.asList(labels[2 * tab], labels[2 * tab + 1]),
                    Arrays.asList(redeem.binding.msg.getText().toString(), redeem.binding.number.getHint().toString()));
        }
        submit(redeem, 1, "ann@example.com", "2");
        pumpUntil(() -> !dialog().isEmpty());
        assertEquals("Your redeem request of 2.00 coins to PayPal has been sent", dialog());

        // Leaving for Home makes wallet() enter the Settings tab anew, where the lowered balance
        // must show before the wallet opens.
        MainTabs.tap(main, 0, HomeFragment.class);
        RecyclerView listed = wallet(main, "3.00").findViewById(R.id.rec_redeem);
        pumpUntil(() -> listed.getAdapter().getItemCount() == 1);
    }

    @Test
    public void redeemChecksNumberAndAmountAndTheBalance() {
        String token = signedIn("Ann", "").get("token").getAsString();
        Backend.call(10003, token, "title", "Video Bonus", "amount", "1");
        RedeemActivity redeem = start(RedeemActivity.class);
        // A lone space counts as no number on every tab. These messages come at once, with no
        // pumping, unlike the balance check below, which only shows after pumping.
        String[] forgot = {"You forgot to enter Paytm number1", "You forgot to enter Paypal address1",
                "You forgot to enter Bitcoin wallet address1"};
        for (int tab = 0; tab < 3; tab++) {
            submit(redeem, tab, " ", "1");
            assertEquals(forgot[tab], dialog());
        }
        submit(redeem, 0, "9876543210", "");
        assertEquals("You forgot to enter ammount.", dialog());
        assertEquals(0, redeems(token));
        submit(redeem, 0, "9876543210", "1.5");
        pumpUntil(() -> !dialog().isEmpty());
        // 1.5 exceeds the seeded 1.00, so the request is refused with the current balance quoted
        // and no redeem row is added.
        assertEquals("Insufficient balance: you have 1.00 coins", dialog());
        assertEquals(0, redeems(token));
    }
}
