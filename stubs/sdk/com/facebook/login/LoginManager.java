// Stand-in for the Facebook SDK's LoginManager: no Facebook app or server is reached; whoever answers
// the login Intent (action ACTION_LOGIN, request code 64206) returns the account as extras "id",
// "name" and "email".
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {

    public static final String ACTION_LOGIN = "com.facebook.LOGIN";
    public static final int LOGIN_REQUEST_CODE = 64206;

    private static LoginManager instance;

    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(ACTION_LOGIN);
        intent.putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        activity.startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }

    public void logOut() {
        // Only the token is cleared here, while the Facebook SDK's logOut also clears the current
        // Profile.
        AccessToken.setCurrentAccessToken(null);
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(LOGIN_REQUEST_CODE, new CallbackManager.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_CANCELED) {
                    callback.onCancel();
                } else if (data == null || data.getStringExtra("id") == null) {
                    callback.onError(new FacebookException("The login result holds no account"));
                } else {
                    AccessToken token = new AccessToken(data.getStringExtra("id"), data.getStringExtra("name"),
                            data.getStringExtra("email"));
                    AccessToken.setCurrentAccessToken(token);
                    callback.onSuccess(new LoginResult(token));
                }
            }
        });
    }
}
