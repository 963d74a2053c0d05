/*
 * Runs Google Sign-In through an activity result. signIn launches the client's sign-in intent with
 * RC_SIGN_IN, and the hosting activity must pass its onActivityResult back here. That result
 * becomes either onLoginSuccess with the account or onFailed with a Status. When no activity can
 * handle the sign-in intent, onConnectionFailed reports SERVICE_MISSING straight away.
 */
package com.pelretec.app.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public class GoogleUtils {

    /**
     * The request code that onActivityResult filters on; it must not clash with other request
     * codes in the same activity.
     */
    public static final int RC_SIGN_IN = 9001;

    private final Activity activity;
    private final GoogleSignInClient signInClient;
    private GoogleListener googleListener;

    public GoogleUtils(Activity activity) {
        this.activity = activity;
        signInClient = GoogleSignIn.getClient(activity);
    }

    public void setGoogleListener(GoogleListener googleListener) {
        this.googleListener = googleListener;
    }

    public void signIn() {
        try {
            // The result arrives in the activity's onActivityResult, not here.
            activity.startActivityForResult(signInClient.getSignInIntent(), RC_SIGN_IN);
        } catch (ActivityNotFoundException e) {
            // googleListener must already be set; it is called without a null check.
            googleListener.onConnectionFailed(ConnectionResult.SERVICE_MISSING, e.getMessage());
        }
    }

    public void signOut() {
        // The returned task is not observed, so completion is not reported to the listener.
        signInClient.signOut();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores other request codes, so the activity may forward every result here.
        if (requestCode != RC_SIGN_IN) {
            return;
        }
        // A cancelled result counts as no account chosen, whatever it carries.
        Intent result = resultCode == Activity.RESULT_OK ? data : null;
        try {
            // getResult(ApiException.class) rethrows the task's ApiException, which the catch
            // turns into onFailed with the same status code and message.
            googleListener.onLoginSuccess(GoogleSignIn.getSignedInAccountFromIntent(result).getResult(ApiException.class));
        } catch (ApiException e) {
            googleListener.onFailed(new Status(e.getStatusCode(), e.getStatusMessage()));
        }
    }

    public interface GoogleListener {
        void onConnectionFailed(int errorCode, String errorMessage);

        void onLoginSuccess(GoogleSignInAccount result);

        void onFailed(Status status);
    }
}
