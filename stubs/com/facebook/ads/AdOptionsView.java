// Stand-in for the Facebook Audience Network SDK class AdOptionsView, replacing the real SDK.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdOptionsView extends View {
    /**
     * This view shows nothing and ignores the ad and layout, while the SDK's view shows the ad
     * choices icon.
     */
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
