// Stand-in for the Google Mobile Ads SDK interface formats.j (the native ad), replacing the real SDK.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.t;

/** A loaded native ad. Getters return null for an asset the ad lacks. */
public interface j {
    /** Destroys the ad. */
    void a();

    /** The advertiser. */
    String b();

    /** The body text. */
    String c();

    /** The call to action. */
    String d();

    /** The headline. */
    String e();

    /** The icon. */
    b_2 f();

    /** The price. */
    String h();

    /** The star rating. */
    Double i();

    /** The store. */
    String j();

    /** The video controller. */
    t k();

    /** Told when a native ad has loaded. */
    interface a_2 {
        void a(j ad);
    }

    /** An image asset. */
    interface b_2 {
        Drawable a();
    }
}
