/*
 * Holds app-wide settings as public static, non-final fields, so any code can reassign them at
 * runtime.
 */
package com.pelretec.app.utils;

public class Constant {

    // The app's backend; a run on this machine points it at the local replacement (system property "backend.url").
    public static String BASE_URL = System.getProperty("backend.url", "http://127.0.0.1:8080/");

    public static String DATE = "";

    public static String KIIP_MOMENT = "mili_box";
}
