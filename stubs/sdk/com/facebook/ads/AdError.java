// Stand-in for the Facebook Audience Network SDK's AdError (pre-6 API).
package com.facebook.ads;

/**
 * Unlike the Audience Network SDK's AdError, this carries a message but no error code.
 */
public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
