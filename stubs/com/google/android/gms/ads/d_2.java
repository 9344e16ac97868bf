// Stand-in for the Google Mobile Ads SDK class d_2 (the native ad loader), replacing the real SDK.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.j;

public class d_2 {
    private final String id;
    private final j.a_2 onLoaded;
    private final c_2 listener;

    private d_2(String id, j.a_2 onLoaded, c_2 listener) {
        this.id = id;
        this.onLoaded = onLoaded;
        this.listener = listener;
    }

    /** Loads; a test ad goes to the onLoaded listener, no fill to the ad listener. */
    public void a(e_2 request) {
        // The request is ignored; the real loader sends it with the load.
        TestAds.load(id, () -> listener, () -> {
            if (onLoaded != null) {
                onLoaded.a(new TestAds.NativeAd(id));
            }
        });
    }

    /** The builder. */
    public static class a_2 {
        private final String id;
        private j.a_2 onLoaded;
        private c_2 listener;

        /**
         * The context is not kept; the real builder uses it to create the loader.
         */
        public a_2(Context context, String id) {
            this.id = id;
        }

        public a_2 e(j.a_2 onLoaded) {
            this.onLoaded = onLoaded;
            return this;
        }

        public a_2 f(c_2 listener) {
            this.listener = listener;
            return this;
        }

        /** The options do not change the test ad. */
        public a_2 g(com.google.android.gms.ads.formats.c_2 options) {
            return this;
        }

        public d_2 a() {
            return new d_2(id, onLoaded, listener);
        }
    }
}
