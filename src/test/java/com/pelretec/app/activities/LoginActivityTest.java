/*
 * Drives LoginActivity's Google and Facebook buttons against the stub backend. Each sign-in taps a
 * button and answers the activity that was started for a result with an intent carrying id, name
 * and email. Each test then checks which activity followed and what userData holds. A new user
 * goes on to LoginDetailActivity, and a user who already has a phone goes to MainActivity. A
 * cancelled sign-in does nothing, and a refused one shows the server's message in an alert.
 */
package com.pelretec.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.pelretec.app.AppRun;
import com.pelretec.app.R;
import com.pelretec.app.utils.GoogleUtils;
import com.pelretec.stubs.Backend;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

public class LoginActivityTest extends AppRun {

    private LoginActivity login;

    @Before
    public void startLogin() {
        login = start(LoginActivity.class);
    }

    /** Taps a sign-in button and answers the request it started (RC_SIGN_IN Google, 64206 Facebook). */
    private void signIn(int button, int request, int result, String id, String name, String email) {
        login.findViewById(button).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(login).getNextStartedActivityForResult();
        // Checking the request code catches a button that started the other provider's sign-in.
        // The reply is delivered with the same intent so that onActivityResult sees the matching
        // request.
        assertEquals(request, asked.requestCode);
        shadowOf(login).getNextStartedActivity(); // the same request, also listed as started
        shadowOf(login).receiveResult(asked.intent, result,
                new Intent().putExtra("id", id).putExtra("name", name).putExtra("email", email));
    }

    private void waitForNext() {
        // Either outcome ends the wait: a started activity on success or an alert on refusal. peek
        // leaves the intent for next() to consume.
        pumpUntil(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowAlertDialog.getLatestAlertDialog() != null);
    }

    @Test
    public void googleSignInOfNewUserOpensSignUpDetails() {
        signIn(R.id.google, GoogleUtils.RC_SIGN_IN, Activity.RESULT_OK, "g-7", "Ann", "ann@example.com");
        waitForNext();
        next(login, LoginDetailActivity.class);
        // The stored name comes from the sign-in reply.
        assertEquals("Ann", userData.getString("name"));
        // the stored token is the new user's on the backend
        assertTrue(Backend.call(10004, userData.getString("token")).contains("\"status\":\"1\""));
    }

    @Test
    public void facebookSignInOfReturningUserOpensMain() {
        // Bob is created with social_id f-8 and given a phone before the sign-in, so the Facebook
        // reply with the same id is a returning user.
        String token = data(Backend.call(10001, null, "name", "Bob", "email", "bob@example.com",
                "social_id", "f-8", "type", "f")).get("token").getAsString();
        Backend.call(10002, token, "phone", "9876543210");
        signIn(R.id.facebook, 64206, Activity.RESULT_OK, "f-8", "Bob", "bob@example.com");
        waitForNext();
        next(login, MainActivity.class);
        assertEquals(token, userData.getString("token"));
        assertEquals("9876543210", userData.getString("phone"));
    }

    @Test
    public void cancelledSignInStaysOnLoginAndRefusedOneShowsTheServersMessage() {
        // Both cancellations happen before any check, so neither one may leave an alert or a
        // started activity.
        signIn(R.id.google, GoogleUtils.RC_SIGN_IN, Activity.RESULT_CANCELED, null, null, null);
        signIn(R.id.facebook, 64206, Activity.RESULT_CANCELED, null, null, null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(login).getNextStartedActivity());

        // A reply with an empty name is refused by the backend, and its message is shown as it is.
        // No token is stored and no activity starts.
        signIn(R.id.google, GoogleUtils.RC_SIGN_IN, Activity.RESULT_OK, "g-9", "", "cy@example.com");
        waitForNext();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Missing field: name", shadowOf(dialog).getMessage().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", userData.getString("token"));
    }
}
