/*
 * Wraps the app's default SharedPreferences and one editor created up front, reading booleans that
 * default to false and writing each boolean with a synchronous commit.
 */
package com.teldevio.mbit.videomaker.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferencesHelper {

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public PreferencesHelper(Context ctx) {
        prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        editor = prefs.edit();
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public void putBoolean(String key, Boolean value) {
        editor.putBoolean(key, value);
        // commit writes on the calling thread, so the value is stored before putBoolean returns.
        editor.commit();
    }

}
