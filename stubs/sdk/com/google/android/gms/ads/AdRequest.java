// Stand-in for the Google Mobile Ads SDK's AdRequest (pre-20 API): it carries nothing, as no ad service is reached.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
