// Stand-in for the Google Mobile Ads SDK class o (initialization), replacing the real SDK.
package com.google.android.gms.ads;

import android.content.Context;

public final class o {
    private o() {
    }

    /**
     * Does nothing in this stub; the real SDK starts its initialization here.
     */
    public static void a(Context context) {
    }
}
