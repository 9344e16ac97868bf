// Stand-in for the Google Mobile Ads SDK class e_2 (the ad request), replacing the real SDK.
package com.google.android.gms.ads;

public class e_2 {
    private e_2() {
    }

    /** The builder. */
    public static class a_2 {
        public e_2 d() {
            return new e_2();
        }
    }
}
