// Stand-in for Google Sign-In's GoogleSignInClient: hands out the sign-in Intent; it keeps no
// account between sign-ins, so signing out has nothing to clear.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.SIGN_IN";

    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }

    public Task<Void> signOut() {
        // The task is complete when returned, unlike the real client's, which finishes later
        // through Play services.
        return Tasks.forResult(null);
    }
}
