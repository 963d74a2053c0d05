// Stand-in for the Facebook SDK's AccessTokenTracker: tracks from construction until stopTracking().
package com.facebook;

import java.util.ArrayList;

public abstract class AccessTokenTracker {

    static final ArrayList<AccessTokenTracker> TRACKING = new ArrayList<>();

    public AccessTokenTracker() {
        TRACKING.add(this);
    }

    protected abstract void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken);

    public void stopTracking() {
        TRACKING.remove(this);
    }
}
