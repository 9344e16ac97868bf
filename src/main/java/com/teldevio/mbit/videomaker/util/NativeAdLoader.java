/*
 * Loads native ads from AdMob and Audience Network into containers the caller supplies, with the
 * same one-step hand-off as AdManager: a loader called with flag 0 passes a failure to the other
 * network with flag 1. An AdMob ad is inflated from the ad_creation layout, filled by
 * populateUnifiedAd and swapped into the FrameLayout. An Audience Network ad goes into the
 * NativeAdLayout in one of two ways. loadFbNativeView renders it with the SDK's NativeAdView
 * template. loadFbNative binds it into the fb_custom_ad layout through inflateFbNative. Ad unit
 * ids come from AdManager's getters, which return "0" when none is stored.
 */
package com.teldevio.mbit.videomaker.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.j;
import com.google.android.gms.ads.t;
import com.google.android.gms.ads.u;
import com.teldevio.mbit.videomaker.R;

import java.util.ArrayList;
import java.util.List;

public class NativeAdLoader {

    // A flag of 0 lets a failed load fall back once to the other network.
    public static void loadAdmobNative(FrameLayout fll, NativeAdLayout llfbAds, Context context, j listener, int flag) {
        String admobNativeId = AdManager.getAdmobNativeId(context).trim();
        com.google.android.gms.ads.d_2.a_2 builder = new com.google.android.gms.ads.d_2.a_2(context, admobNativeId);
        // The callback passed to builder.e runs for each delivered ad. It calls listener.a() when
        // a listener was given, inflates a fresh ad_creation layout with no parent, fills its
        // unified view, and then puts that layout in the frame.
        builder.e(unifiedNativeAd -> {
            if (listener != null) {
                listener.a();
            }
            RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.ad_creation, null);

            UnifiedNativeAdView adView = relativeLayout.findViewById(R.id.unified);
            populateUnifiedAd(unifiedNativeAd, adView);

            // Clearing before adding keeps at most one ad layout in fll, so repeated loads replace
            // rather than stack.
            fll.removeAllViews();
            fll.addView(relativeLayout);

        });
        com.google.android.gms.ads.formats.c_2.a_2 adOptionsBuilder = new com.google.android.gms.ads.formats.c_2.a_2();
        u.a_2 videoOptionsBuilder = new u.a_2();
        videoOptionsBuilder.b(true);
        adOptionsBuilder.f(videoOptionsBuilder.a());
        builder.g(adOptionsBuilder.a());


        // Only E is overridden. With flag 0 it hands off to loadFbNativeView, the template variant
        // rather than loadFbNative, with flag 1, so that method's onError will not call back here.
        com.google.android.gms.ads.c_2 adListener = new com.google.android.gms.ads.c_2() {
            @Override
            public void E(int errorCode) {
                if (0 == flag)
                    loadFbNativeView(context, llfbAds, fll, listener, 1);
            }
        };
        builder.f(adListener);

        builder.a().a(new com.google.android.gms.ads.e_2.a_2().d());


    }

    /**
     * Binds a loaded Audience Network NativeAd into a newly inflated fb_custom_ad layout and adds
     * it to nativeAdLayout. Each call adds one more child, and earlier children stay.
     */
    public static void inflateFbNative(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        // Unregister last ad
        nativeAd.unregisterView();
        // Any exception while inflating or binding, such as a null from a missing view id, is
        // printed and swallowed, and whatever was already added stays in place.
        try {

            // Add the Ad view into the ad container.
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflating with attachToRoot false returns the layout root itself, typed as
            // LinearLayout, which is then added explicitly.
            LinearLayout flfbAds = (LinearLayout) inflater.inflate(R.layout.fb_custom_ad, nativeAdLayout, false);
            nativeAdLayout.addView(flfbAds);

            LinearLayout adChoicesContainer = flfbAds.findViewById(R.id.ad_choices_container);
            // The AdOptionsView is tied to both the ad and its NativeAdLayout, and it replaces
            // anything already in the choices container.
            AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, nativeAdLayout);
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            MediaView nativeAdIcon = flfbAds.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = flfbAds.findViewById(R.id.native_ad_title);
            MediaView nativeAdMedia = flfbAds.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = flfbAds.findViewById(R.id.native_ad_social_context);
            TextView nativeAdBody = flfbAds.findViewById(R.id.native_ad_body);
            TextView sponsoredLabel = flfbAds.findViewById(R.id.native_ad_sponsored_label);
            Button nativeAdCallToAction = flfbAds.findViewById(R.id.native_ad_call_to_action);

            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdBody.setText(nativeAd.getAdBodyText());
            nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
            // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
            // call to action.
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

            // Create a list of clickable views
            List<View> clickableViews = new ArrayList<>();
            // Only the title and the button go in the list; the body, social context and sponsored
            // label are left out.
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);

            // Register the Title and CTA button to listen for clicks.
            nativeAd.registerViewForInteraction(
                    flfbAds,
                    nativeAdMedia,
                    nativeAdIcon,
                    clickableViews);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Maps each asset view id in the ad_creation layout onto the UnifiedNativeAdView, fills the
     * views from the ad's getters, and calls setNativeAd last. The setters must run first, because
     * getHeadlineView and the other getters return what they set. When a getter returns null, the
     * body, call to action, star rating and advertiser views become INVISIBLE and keep their
     * space, while the icon, price and store views become GONE.
     */
    public static void populateUnifiedAd(j nativeAd, UnifiedNativeAdView adView) {

        adView.setMediaView((com.google.android.gms.ads.formats.MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.e());


        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.c() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.c());
        }

        if (nativeAd.d() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.d());
        }

        if (nativeAd.f() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.f().a());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.h() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.h());
        }

        if (nativeAd.j() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.j());
        }

        if (nativeAd.i() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.i().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.b() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Runs only after every asset view has been set and filled.
        adView.setNativeAd(nativeAd);

        t vc = nativeAd.k();

        if (vc.a()) {
            // The t.a_2 override only calls super.a(), so it adds nothing beyond the base class.
            vc.b(new t.a_2() {
                @Override
                public void a() {
                    super.a();
                }
            });
        }
    }

    /**
     * Loads an Audience Network native ad and, once loaded, binds it into the custom fb_custom_ad
     * layout through inflateFbNative. With flag 0, onError hands off to loadAdmobNative with 1.
     */
    public static void loadFbNative(Context context, NativeAdLayout llfbAds, FrameLayout fll, j listener, int flag) {
        String fbNativeId = AdManager.getFbNativeId(context).trim();
        NativeAd nativeAd = new NativeAd(context, fbNativeId);
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(new NativeAdListener() {
                            @Override
                            public void onMediaDownloaded(Ad ad) {
                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                // Native ad failed to load
                                if (0 == flag)
                                    loadAdmobNative(fll, llfbAds, context, listener, 1);
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                // The nativeAd captured here is the same object loadAd was called
                                // on, so the loaded ad is the one that gets bound.
                                inflateFbNative(context, nativeAd, llfbAds);

                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {
                            }
                        })
                        .build());
    }

    /**
     * Follows the same flow as loadFbNative but renders the ad with the SDK's NativeAdView
     * template instead of the custom layout. This is the variant loadAdmobNative hands off to.
     */
    public static void loadFbNativeView(Context context, NativeAdLayout llfbAds, FrameLayout fll, j listener, int flag) {
        String fbNativeId = AdManager.getFbNativeId(context).trim();
        NativeAd nativeAd = new NativeAd(context, fbNativeId);
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(new NativeAdListener() {
                            @Override
                            public void onMediaDownloaded(Ad ad) {
                           }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                // Native ad failed to load
                                if (0 == flag)
                                    loadAdmobNative(fll, llfbAds, context, listener, 1);
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                View adView = NativeAdView.render(context, nativeAd);
                                // Adds the rendered view at match-parent width and a fixed height
                                // of 400 pixels, alongside any earlier children.
                                llfbAds.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));


                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {
                            }
                        })
                        .build());
    }
}
