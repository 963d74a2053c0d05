// Stand-in for the Facebook SDK's GraphRequest (me-request only): no Graph server is reached; the
// answer holds the requested fields (parameter "fields", default "id,name") of the token's profile.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    /**
     * This callback gets only the object, unlike the Facebook SDK's, whose onCompleted also
     * receives a GraphResponse.
     */
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /** Answers on the main thread; a field the profile lacks (e.g. no email) is left out. */
    public void executeAsync() {
        final JSONObject me = new JSONObject();
        try {
            // Only id, name and email are filled in here, and any other requested field is
            // dropped.
            for (String field : parameters.getString("fields", "id,name").split(",")) {
                String name = field.trim();
                if (name.equals("id")) {
                    me.putOpt(name, accessToken.getUserId());
                } else if (name.equals("name")) {
                    me.putOpt(name, accessToken.name);
                } else if (name.equals("email")) {
                    me.putOpt(name, accessToken.email);
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCompleted(me);
            }
        });
    }
}
