/*
 * Holds process-wide state that activities share, and loads the native library once, when the
 * class is first initialized, before any of its native methods can be called.
 */
package com.teldevio.mbit.videomaker;

import android.app.Application;

public class MyApplication extends Application {
    /**
     * Set while an ad covers the app; MainActivity clears it when it resumes.
     */
    public static boolean isAdShowing = false;

    static {
        // SplashActivity's native methods (server address, user and password) live here.
        System.loadLibrary("native-lib");
    }
}
