/*
 * Declares a single callback, onLoad, that takes no arguments and returns nothing.
 */
package com.pelretec.app.utils;

public interface OnLoadMoreListener {

    void onLoad();
}
