// Stand-in for the Facebook SDK's AccessToken. With no Graph server, the token keeps the profile
// the login result carried, which the me-request answers with.
package com.facebook;

import java.util.ArrayList;

public class AccessToken {

    private static AccessToken currentAccessToken;

    private final String userId;
    final String name;
    final String email;

    public AccessToken(String userId, String name, String email) {
        this.userId = userId;
        this.name = name;
        this.email = email;
    }

    public String getUserId() {
        return userId;
    }

    /** Tells every tracking AccessTokenTracker about the change. */
    public static void setCurrentAccessToken(AccessToken accessToken) {
        AccessToken old = currentAccessToken;
        currentAccessToken = accessToken;
        // Trackers are called at once on this thread, whereas the Facebook SDK signals them
        // through a local broadcast.
        for (AccessTokenTracker tracker : new ArrayList<>(AccessTokenTracker.TRACKING)) {
            tracker.onCurrentAccessTokenChanged(old, accessToken);
        }
    }
}
