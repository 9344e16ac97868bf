// Stand-in for the Google Mobile Ads SDK class l (the interstitial ad), replacing the real SDK.
package com.google.android.gms.ads;

import android.content.Context;

/** Shows a loaded test ad as a plain dialog. */
public class l {
    private final Context context;
    private String id;
    private c_2 listener;
    private boolean loaded;

    public l(Context context) {
        this.context = context;
    }

    public void f(String id) {
        this.id = id;
    }

    public void d(c_2 listener) {
        this.listener = listener;
    }

    /** Loads; the listener set at delivery time hears the result. */
    public void c(e_2 request) {
        // The request is ignored; the real interstitial sends it with the load.
        TestAds.load(id, () -> listener, () -> loaded = true);
    }

    public boolean b() {
        return loaded;
    }

    public void i() {
        if (loaded) {
            TestAds.showDialog(context, TestAds.name(id), () -> {
                if (listener != null) {
                    listener.D();
                }
            });
        }
    }
}
