// Stand-in for the Facebook Audience Network SDK class AudienceNetworkAds, replacing the real SDK.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    /**
     * Does nothing here, while the SDK's initialize starts the SDK.
     */
    public static void initialize(Context context) {
    }
}
