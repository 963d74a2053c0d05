// Stand-in for the Vdopia (Chocolate) SDK's LVDOConstants: its error codes.
package com.vdopia.ads.lw;

public class LVDOConstants {
    public enum LVDOErrorCode {
        INVALID_REQUEST, AD_NOT_READY
    }
}
