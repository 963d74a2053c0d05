// Stand-in for the Facebook Audience Network SDK's Ad (pre-6 API): what every ad object is.
package com.facebook.ads;

public interface Ad {
    /**
     * Only loadAd is declared here, while the Audience Network SDK's Ad also declares destroy and
     * getPlacementId.
     */
    void loadAd();
}
