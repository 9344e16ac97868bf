// Stand-in for the Google Mobile Ads SDK class formats.UnifiedNativeAdView, replacing the real SDK.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Holds the asset views the app binds; the ad itself needs nothing from them. */
public class UnifiedNativeAdView extends FrameLayout {
    private View headline, body, callToAction, icon, price, starRating, store, advertiser;

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The view is dropped here, while the real ad view keeps it for the ad's media.
     */
    public void setMediaView(MediaView view) {
    }

    /**
     * Ignored here; the real ad view registers the ad to track clicks and impressions.
     */
    public void setNativeAd(j ad) {
    }

    public void setHeadlineView(View v) { headline = v; }

    public void setBodyView(View v) { body = v; }

    public void setCallToActionView(View v) { callToAction = v; }

    public void setIconView(View v) { icon = v; }

    public void setPriceView(View v) { price = v; }

    public void setStarRatingView(View v) { starRating = v; }

    public void setStoreView(View v) { store = v; }

    public void setAdvertiserView(View v) { advertiser = v; }

    public View getHeadlineView() { return headline; }

    public View getBodyView() { return body; }

    public View getCallToActionView() { return callToAction; }

    public View getIconView() { return icon; }

    public View getPriceView() { return price; }

    public View getStarRatingView() { return starRating; }

    public View getStoreView() { return store; }

    public View getAdvertiserView() { return advertiser; }
}
