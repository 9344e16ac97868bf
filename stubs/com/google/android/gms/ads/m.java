// Stand-in for the Google Mobile Ads SDK class m (the load error), replacing the real SDK.
package com.google.android.gms.ads;

public class m {
    final int code;
    final String message;

    m(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
