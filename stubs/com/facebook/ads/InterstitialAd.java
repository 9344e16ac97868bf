// Stand-in for the Facebook Audience Network SDK class InterstitialAd, replacing the real SDK.
package com.facebook.ads;

import android.content.Context;

/** Shows a loaded test ad as a plain dialog. */
public class InterstitialAd implements Ad {
    private final Context context;
    private final String id;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String id) {
        this.context = context;
        this.id = id;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        TestAds.load(this, id, () -> listener, () -> loaded = true);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Always false here, while the SDK reports true once a loaded ad has expired or been
     * invalidated.
     */
    public boolean isAdInvalidated() {
        return false;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        com.google.android.gms.ads.TestAds.showDialog(context, TestAds.name(id), () -> {
            if (listener != null) {
                listener.onInterstitialDismissed(this);
            }
        });
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
        }
    }

    /** Forgets the loaded ad and the listener; a dialog already showing stays until dismissed. */
    public void destroy() {
        loaded = false;
        listener = null;
    }
}
