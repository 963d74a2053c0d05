/*
 * Checks the Invite tab for a signed-in user. It must show the user id as the referral code, put
 * it on the clipboard on Copy and send it in a text on Share, and three Settings controls must
 * each open the level-earn screen showing the same code.
 */
package com.pelretec.app.fragments;

import static com.pelretec.app.fragments.MainTabs.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.pelretec.app.AppRun;
import com.pelretec.app.R;
import com.pelretec.app.activities.LevelEarnActivity;
import com.pelretec.app.activities.MainActivity;

import org.junit.Test;

public class InviteFragmentTest extends AppRun {

    @Test
    public void inviteShowsCopiesAndSharesTheReferralCode() {
        String code = signedIn("Ann", "").get("user_id").getAsString();
        MainActivity main = start(MainActivity.class);
        InviteFragment invite = tap(main, 3, InviteFragment.class);
        assertEquals(code, invite.binding.referral.getText().toString());
        invite.binding.copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        invite.binding.shareCode.performClick();
        // The started intent wraps the send intent in EXTRA_INTENT, as a chooser does. Only the
        // text from "Referral Code" on is compared, so any lead-in may vary.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertEquals("Referral Code : *" + code + "*\n\nhttps://play.google.com/store/apps/details?id=com.pelretec.app",
                text.substring(text.indexOf("Referral Code")));

        for (int control : new int[]{R.id.arrow_invite, R.id.invite_more, R.id.invite_arrow}) {
            // The Settings tab is tapped afresh on every pass, since each control leaves for the
            // level-earn screen.
            tap(main, 2, SettingFragment.class).getView().findViewById(control).performClick();
            LevelEarnActivity earn = next(main, LevelEarnActivity.class);
            assertEquals(code, ((TextView) earn.findViewById(R.id.referral)).getText().toString());
        }
    }
}
