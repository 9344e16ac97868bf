// Stand-in for the Google Mobile Ads SDK class t (the video controller), replacing the real SDK.
package com.google.android.gms.ads;

/** The test ads have no video. */
public class t {
    t() {
    }

    /** Whether the ad has video. */
    public boolean a() {
        // Always false in this stub, whatever the ad; the given callbacks are also never kept.
        return false;
    }

    public void b(a_2 callbacks) {
    }

    /** Video callbacks; a() is told when the video ends. */
    public static class a_2 {
        public void a() {
        }
    }
}
