/*
 * Sends Facebook Login outcomes and Graph profile lookups to a single FaceBookListener. The
 * constructor registers a LoginManager callback on its own CallbackManager, so login results
 * arrive only once the hosting activity forwards onActivityResult here. getUserDetails asks the
 * Graph API for the current user's id, name and email and hands the JSON to onUserInfo. An
 * AccessTokenTracker, running from construction, logs token changes until stopTrackingAccessToken
 * is called.
 */
package com.pelretec.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONObject;

public class FacebookUtils {

    private final CallbackManager callbackManager;
    private final AccessTokenTracker accessTokenTracker;
    private FaceBookListener faceBookListener;

    public FacebookUtils(Activity activity) {
        callbackManager = CallbackManager.Factory.create();
        // These callbacks call faceBookListener without a null check, so setFaceBookListener must
        // run before any login result arrives.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                faceBookListener.onLoginSuccess(loginResult);
            }

            @Override
            public void onCancel() {
                faceBookListener.onLoginCancel();
            }

            @Override
            public void onError(FacebookException error) {
                faceBookListener.onLoginError(error);
            }
        });
        // AccessTokenTracker starts tracking when constructed; it only logs and changes no state.
        accessTokenTracker = new AccessTokenTracker() {
            @Override
            protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
                // Logs the user id, or "none" once the token is cleared, e.g. after logout.
                Log.d("facebookutils", "access token : " + (currentAccessToken == null ? "none" : currentAccessToken.getUserId()));
            }
        };
    }

    public void setFaceBookListener(FaceBookListener faceBookListener) {
        this.faceBookListener = faceBookListener;
    }

    /**
     * Starts the login; null permissions ask for the public profile and the email.
     */
    public void logIn(Activity activity, Collection<String> permissions) {
        LoginManager.getInstance().logInWithReadPermissions(activity,
                permissions == null ? Arrays.asList("public_profile", "email") : permissions);
    }

    public void getUserDetails(AccessToken accessToken) {
        // The callback delivers the response JSON to onUserInfo; the listener must already be set.
        GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object) {
                faceBookListener.onUserInfo(object);
            }
        });
        Bundle parameters = new Bundle();
        // Without a fields parameter the Graph API returns only default fields. Email appears only
        // when the email permission was granted.
        parameters.putString("fields", "id,name,email");
        request.setParameters(parameters);
        // Asynchronous; getUserDetails returns before onUserInfo runs.
        request.executeAsync();
    }

    public void logout() {
        // Clears the SDK's current login; the tracker then logs "none".
        LoginManager.getInstance().logOut();
    }

    public void stopTrackingAccessToken() {
        // Call when the owner goes away; until then the tracker keeps receiving token changes.
        accessTokenTracker.stopTracking();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Must be fed from the activity's onActivityResult; without it the login callbacks never
        // fire.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public interface FaceBookListener {
        void onLoginSuccess(LoginResult loginResult);

        void onLoginCancel();

        void onLoginError(FacebookException error);

        void onUserInfo(JSONObject object);

        void onFriendsInfo(JSONArray object);
    }
}
