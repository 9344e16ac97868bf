// Stand-in for the Facebook Audience Network SDK class NativeAd, replacing the real SDK.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/** A test native ad whose texts name its placement id. */
public class NativeAd implements Ad {
    private final String id;

    public NativeAd(Context context, String id) {
        this.id = id;
    }

    public Ad.LoadConfig<NativeAdListener> buildLoadAdConfig() { return new Ad.LoadConfig<>(); }

    public void loadAd(Ad.LoadConfig<NativeAdListener> config) {
        TestAds.load(this, id, () -> config.listener, () -> { });
    }

    public String getAdvertiserName() { return TestAds.name(id); }

    public String getAdBodyText() { return "Body of " + TestAds.name(id); }

    public String getAdSocialContext() { return "Social context of " + TestAds.name(id); }

    public boolean hasCallToAction() { return true; }

    public String getAdCallToAction() { return "Install"; }

    public String getSponsoredTranslation() { return "Sponsored"; }

    /**
     * No views are registered here, so onAdClicked and onLoggingImpression never fire. The SDK
     * tracks clicks and impressions through these views.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, MediaView iconView, List<View> clickableViews) {
    }

    public void unregisterView() {
    }
}
