/*
 * CallManager's result callback: body text goes to onSuccess, error text to onFailed, always on
 * the main thread.
 */
package com.pelretec.app.utils;

public interface ResponseListner {

    void onSuccess(String response);

    void onFailed(String error);
}
