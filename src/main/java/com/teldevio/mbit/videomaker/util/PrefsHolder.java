/*
 * Opens the private "shared_file" preferences once and keeps them in a static field. Later
 * initPrefs calls change nothing, and sharedPrefs stays null until the first call.
 */
package com.teldevio.mbit.videomaker.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHolder {
    public static SharedPreferences sharedPrefs;

    public static void initPrefs(Context context) {
        if (sharedPrefs == null) {
            sharedPrefs = context.getSharedPreferences("shared_file", Context.MODE_PRIVATE);
        }
    }
}
