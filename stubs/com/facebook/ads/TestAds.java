// Stand-in helper shared by the Facebook Audience Network SDK stand-ins (no real SDK).
package com.facebook.ads;

import java.util.function.Supplier;

/** Loads through the shared test-ad logic of the Google Mobile Ads stand-in. */
final class TestAds {
    private TestAds() {
    }

    static String name(String id) {
        return com.google.android.gms.ads.TestAds.name(id);
    }

    /** Tells the listener current at delivery time; on success onLoaded runs before onAdLoaded. */
    static void load(Ad ad, String id, Supplier<? extends AdListener> listener, Runnable onLoaded) {
        com.google.android.gms.ads.TestAds.load(id, () -> {
            onLoaded.run();
            if (listener.get() != null) {
                listener.get().onAdLoaded(ad);
            }
        }, () -> {
            if (listener.get() != null) {
                listener.get().onError(ad, new AdError(1001, "No fill"));
            }
        });
    }
}
