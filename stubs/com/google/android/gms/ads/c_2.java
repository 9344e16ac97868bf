// Stand-in for the Google Mobile Ads SDK class c_2 (the ad listener), replacing the real SDK.
package com.google.android.gms.ads;

/** Ad callbacks, all no-ops: P() loaded, D() closed, E(code)/G(error) failed. */
public abstract class c_2 {
    public void D() {
    }

    public void E(int errorCode) {
    }

    /** Forwards to E with the error's code. */
    public void G(m error) {
        E(error.code);
    }

    public void K() {
    }

    public void O() {
    }

    public void P() {
    }

    public void T() {
    }

    public void x() {
    }
}
