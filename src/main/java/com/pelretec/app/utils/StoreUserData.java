/*
 * Reads and writes simple values in one private SharedPreferences file that every instance shares,
 * so a value set through one StoreUserData is seen by all others. Missing keys read as an empty
 * string, 0 or false. Writes use apply, which updates memory at once and saves to disk in the
 * background.
 */
package com.pelretec.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class StoreUserData {

    private static final String PREF_NAME = "user_data";

    private final SharedPreferences preferences;

    public StoreUserData(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void setInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void clearData(Activity activity) {
        // Removes every key, including the stored token, user id and ad unit ids, so later reads
        // return the defaults.
        preferences.edit().clear().apply();
    }
}
