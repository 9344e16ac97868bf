// Stand-in for the Facebook Audience Network SDK class NativeAdView, replacing the real SDK.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public final class NativeAdView {
    private NativeAdView() {
    }

    /** The template: a TextView with the ad's texts. */
    public static View render(Context context, NativeAd ad) {
        // No media, icon or clickable button is built here, unlike the SDK's template.
        TextView view = new TextView(context);
        view.setText(ad.getSponsoredTranslation() + "\n" + ad.getAdvertiserName() + "\n"
                + ad.getAdBodyText() + "\n" + ad.getAdCallToAction());
        return view;
    }
}
