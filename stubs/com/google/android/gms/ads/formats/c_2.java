// Stand-in for the Google Mobile Ads SDK class formats.c_2 (the native ad options), replacing the real SDK.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.u;

public final class c_2 {
    final u videoOptions;

    private c_2(u videoOptions) {
        this.videoOptions = videoOptions;
    }

    /** The builder. */
    public static final class a_2 {
        private u videoOptions;

        public a_2 f(u videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public c_2 a() {
            return new c_2(videoOptions);
        }
    }
}
