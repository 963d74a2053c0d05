// Stand-in for Google Sign-In's GoogleSignIn: no Play services are reached; whoever answers the
// sign-in Intent (action GoogleSignInClient.ACTION_SIGN_IN) plays the account picker and returns the
// account as extras "id", "name", "email" and "photo_url".
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    /** GoogleSignInStatusCodes.SIGN_IN_CANCELLED */
    private static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity) {
        // The activity is ignored and no GoogleSignInOptions are taken, unlike the real getClient,
        // which needs the options.
        return new GoogleSignInClient();
    }

    /** Fails with an ApiException (status 12501) when the result holds no account. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra("id") == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED, "Sign in cancelled: no account chosen")));
        }
        String photoUrl = data.getStringExtra("photo_url");
        return Tasks.forResult(new GoogleSignInAccount(data.getStringExtra("id"), data.getStringExtra("name"),
                data.getStringExtra("email"), photoUrl == null ? null : Uri.parse(photoUrl)));
    }
}
