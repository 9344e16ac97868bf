// Stand-in for the Google Mobile Ads SDK class u (the video options), replacing the real SDK.
package com.google.android.gms.ads;

public final class u {
    final boolean startMuted;

    private u(boolean startMuted) {
        this.startMuted = startMuted;
    }

    /** The builder. */
    public static final class a_2 {
        private boolean startMuted = true;

        public a_2 b(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public u a() {
            return new u(startMuted);
        }
    }
}
