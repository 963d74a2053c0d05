/*
 * Tests the screen where a user who has just signed up enters a phone number and an optional
 * referral code. Before each test Bob is created on the backend without a phone, only his token is
 * stored, and the activity is started. submit types both fields, taps Next and waits until either
 * an alert appears or the activity finishes. Accepted input saves the phone, adds Bob to the
 * referrer's team and opens SubscribeActivity. A blank number, a short number or an unknown code
 * each leave the screen open with a message.
 */
package com.pelretec.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pelretec.app.AppRun;
import com.pelretec.app.R;
import com.pelretec.stubs.Backend;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class LoginDetailActivityTest extends AppRun {

    private LoginDetailActivity details;

    /** A user just signed in for the first time (no phone yet), as LoginActivity leaves it. */
    @Before
    public void newUser() {
        JsonObject user = data(Backend.call(10001, null, "name", "Bob", "email", "bob@example.com",
                "social_id", "g-2", "type", "g"));
        userData.setString("token", user.get("token").getAsString());
        details = start(LoginDetailActivity.class);
    }

    /** Types phone and referral code, taps Next; returns the message shown, or null when it moved on. */
    private String submit(String phone, String referral) {
        // Without the reset, an alert left by an earlier submit would end the wait at once and be
        // read as this submit's message.
        ShadowAlertDialog.reset();
        ((EditText) details.findViewById(R.id.number)).setText(phone);
        ((EditText) details.findViewById(R.id.referral)).setText(referral);
        details.findViewById(R.id.btn_next).performClick();
        pumpUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null || details.isFinishing());
        // Finishing is checked first: an activity that finished has moved on, so no message is
        // returned.
        return details.isFinishing() ? null : shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void phoneAndReferralCodeJoinTheReferrersTeamAndOpenSubscribe() {
        JsonObject ann = data(Backend.call(10001, null, "name", "Ann", "email", "ann@example.com",
                "social_id", "g-1", "type", "g"));
        // Ann's user_id serves as her referral code.
        assertNull(submit("9876543210", ann.get("user_id").getAsString()));
        next(details, SubscribeActivity.class);
        assertEquals("9876543210", userData.getString("phone"));
        // Call 10009 with Ann's token reports a team of one, which is Bob, who joined through her
        // code.
        assertEquals("1", data(Backend.call(10009, ann.get("token").getAsString())).get("total_team").getAsString());
    }

    @Test
    public void phoneOf10To13CharactersAndAKnownOrNoReferralCode() {
        assertEquals("Please enter mobile number", submit("  ", ""));
        // A nine-digit number is refused, while "+919876543210", which is 13 characters long,
        // passes, so the plus sign counts toward the length.
        assertEquals("Please enter valid mobile number", submit("987654321", ""));
        // nothing was saved above: an unknown code is still the server's only objection
        assertEquals("Invalid referral code 4711", submit("9876543210", "4711"));
        assertNull(submit("+919876543210", ""));
        assertEquals("+919876543210", userData.getString("phone"));
    }
}
