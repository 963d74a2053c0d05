/*
 * Selects CallManager's request path: POST sends the stored token header, GET sends none.
 */
package com.pelretec.app.utils;

public enum CallType {
    GET, POST
}
