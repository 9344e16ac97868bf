/*
 * Chooses and loads banner and interstitial ads from two networks, the Audience Network SDK and
 * the Google Mobile Ads SDK, reading ad unit ids and a network selector as strings from the
 * private preferences file named "_". The selector under interstitialShowKey picks the network to
 * try first: 0 for Audience Network, 1 for AdMob, 2 for a random pick of either. Each loader takes
 * a flag, and a first attempt runs with 0. The Audience Network onError callbacks, and the E and G
 * overrides on the AdMob listeners, call the other network's loader with 1, so a chain stops after
 * one hand-off. Small helpers cover title-casing text, opening the store listing, installer and
 * connectivity checks, toasts, and sending a file to the com.whatsapp package.
 */
package com.teldevio.mbit.videomaker.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.m;
import com.google.android.gms.ads.o;
import com.teldevio.mbit.videomaker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AdManager {
    /**
     * Holds the most recent Audience Network interstitial, and each showFbInterstitial call
     * replaces it. The listener callbacks read this field rather than a local, so they act on
     * whichever ad was created last.
     */
    private static InterstitialAd fbInterstitial;
    /**
     * Replaced on each showAdmobInterstitial call, and that method's listener reads the field at
     * callback time.
     */
    public static l admobInterstitial = null;
    /**
     * Constant true, so the adsEnabled checks in loadBannerAd and showInterstitial always pass.
     */
    public static final Boolean adsEnabled = true;

    public static String successStatusCode = "200";
    public static String trueValue = "1";
    public static String falseValue = "0";


    /**
     * These keys, through the interstitial key below, name the ad unit ids that the getters
     * further down read from the "_" preferences file.
     */
    public static String fbBannerKey = "Fb_Banner";
    public static String fbNativeKey = "fb_native";
    public static String fbInterstitialKey = "fb_interstitial";
    public static String admobBannerKey = "Admob_Banner";
    public static String admobNativeKey = "Admob_Native";
    public static String admobInterstitialKey = "admob_interstitial";
    /**
     * Holds the network selector as a numeric string of 0, 1 or 2. Both loadBannerAd and
     * showInterstitial read it, so banners and interstitials share one choice.
     */
    public static String interstitialShowKey = "Interstitial_Show";
    public static int adCounter = 0;

    public static String fbNativeCounterKey = "Fb_Native_Counter";
    public static String fbGoogleInterstitialCounterKey = "FB_Google_Interstitial_Counter";
    public static String privacyPolicyKey = "String_P_U";
    public static String videoImageUrlKey = "String_V_I_U";
    public static String videoOpenUrlKey = "String_V_O_U";
    public static String videoTemplateUrlKey = "String_V_T_U";
    public static String playlistKey = "String_PL";
    public static String baseUrl = "";
    public static String userName = "";
    public static String password = "";

    // A flag of 0 lets a failed load fall back once to the other network.
    public static void showFbInterstitial(Activity mContext, int flag) {


        // The id defaults to "0" when nothing has been stored (see getFbInterstitialId), and it is
        // trimmed before use.
        String fbInterstitialId = getFbInterstitialId(mContext).trim();
        // The ad is created and its listener attached before loadAd, so the listener sees both the
        // load result and the later dismissal.
        fbInterstitial = new InterstitialAd(mContext, fbInterstitialId);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

                // Destroys the failed ad first. With flag 0 the AdMob path then runs with flag 1,
                // which keeps that path from handing back here.
                if (fbInterstitial != null)
                    fbInterstitial.destroy();
                if (0 == flag)
                    showAdmobInterstitial(mContext, 1);


            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Shows the ad as soon as it loads, but only if the SDK still reports it loaded
                // and not invalidated.
                if (fbInterstitial != null && fbInterstitial.isAdLoaded() && !fbInterstitial.isAdInvalidated()) {
                    fbInterstitial.show();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Releases the ad once it has been dismissed.
                if (fbInterstitial != null)
                    fbInterstitial.destroy();
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }
        };

        fbInterstitial.setAdListener(interstitialAdListener);

        // loadAd returns before any callback runs, so the ad is shown later, from onAdLoaded.
        fbInterstitial.loadAd();
    }

    /**
     * Capitalises the first letter and lowercases the rest of each run of ASCII letters, leaves
     * every other character in place, and appends one trailing space. Example: "hELLO world-x"
     * becomes "Hello World-X ". A digit splits a run, so "abc1def" becomes "Abc1Def ".
     */
    public static String toTitleCase(String s) {
        StringBuffer stringBuffer = new StringBuffer();
        // CASE_INSENSITIVE lets [a-z] match upper-case letters too. Group 1 is the first letter of
        // a run and group 2 the remainder.
        Pattern p = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(s);
        while (m.find()) {
            m.appendReplacement(stringBuffer, m.group(1).toUpperCase() + m.group(2).toLowerCase());
        }
        // appendTail copies whatever follows the last match, such as trailing digits or
        // punctuation, before the space is added. Input with no letters comes back unchanged, plus
        // the space.
        return m.appendTail(stringBuffer).toString() + " ";
    }

    public static void openStoreListing(Context context) {
        final String appPackageName = context.getPackageName();
        try {
            // Tries the market: scheme first. If no activity handles it, startActivity throws
            // ActivityNotFoundException and the web listing URL is opened instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * The frame is cleared and the banner added before loading, so the frame is emptied even if
     * loading fails. On error with i == 0 it makes the caller's admobAd the frame's content again
     * and hands off to AdMob with 1.
     */
    private static void loadFbBanner(Activity activity, LinearLayout llbannerFrame, com.google.android.gms.ads.AdView admobAd, int i) {
        String fbBannerId = AdManager.getFbBannerId(activity).trim();
        // The banner height is fixed by BANNER_HEIGHT_50.
        AdView adView = new AdView(activity, fbBannerId, AdSize.BANNER_HEIGHT_50);

        llbannerFrame.removeAllViews();
// Add the ad view to your activity layout
        llbannerFrame.addView(adView);
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // With i == 1 this banner is already the fallback, so a failure leaves the empty
                // Audience Network view in the frame and tries nothing more.
                if (0 == i) {
                    llbannerFrame.removeAllViews();
                    llbannerFrame.addView(admobAd);
                    AdManager.loadAdmobBanner(activity, llbannerFrame, admobAd, 1);

                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    /**
     * Picks the banner network from the selector and starts it with flag 0, so one hand-off is
     * allowed. Example: with selector "2", n is drawn from 1..2; n = 1 loads the Audience Network
     * banner first and n = 2 the AdMob banner. Any number outside 0..2 loads nothing.
     */
    public static void loadBannerAd(Activity activity, LinearLayout llbannerFrame, com.google.android.gms.ads.AdView admobAd) {
        if (adsEnabled) {
            // The selector is read with an empty default and parsed by Integer.valueOf, which
            // throws NumberFormatException when the key is missing or not numeric.
            int bannerInt = Integer.valueOf(activity.getSharedPreferences("_", Context.MODE_PRIVATE).getString(AdManager.interstitialShowKey, ""));
            if (bannerInt == 0) {
                AdManager.loadFbBanner(activity, llbannerFrame, admobAd, 0);
            } else if (bannerInt == 1) {
                AdManager.loadAdmobBanner(activity, llbannerFrame, admobAd, 0);
            } else if (bannerInt == 2) {
                Random random = new Random();
                // nextInt(2) yields 0 or 1, so n is 1 or 2 with equal chance and one of the two
                // branches always runs.
                int n = 1 + random.nextInt(2);
                if (n == 1)
                    AdManager.loadFbBanner(activity, llbannerFrame, admobAd, 0);
                else if (n == 2)
                    AdManager.loadAdmobBanner(activity, llbannerFrame, admobAd, 0);
            }
        }

    }

    /**
     * Works on the caller's admobAd view and does not add it to llbannerFrame itself. Only the
     * Audience Network error path puts admobAd back into the frame before calling here.
     */
    private static void loadAdmobBanner(Activity activity, LinearLayout llbannerFrame, com.google.android.gms.ads.AdView admobAd, int i) {
        com.google.android.gms.ads.e_2 adRequest = new com.google.android.gms.ads.e_2.a_2().d();
        admobAd.b(adRequest);

        admobAd.setAdListener(new com.google.android.gms.ads.c_2() {
            @Override
            public void D() {
                super.D();
            }

            @Override
            public void E(int errorCode) {
                super.E(errorCode);
                // Only a first attempt (i == 0) hands off. loadFbBanner receives 1, so its own
                // onError will not come back here, and the two banners never loop.
                if (0 == i)
                    AdManager.loadFbBanner(activity, llbannerFrame, admobAd, 1);
            }

            @Override
            public void K() {
                super.K();
            }

            @Override
            public void O() {
                super.O();
            }

            @Override
            public void P() {
                super.P();
            }

            @Override
            public void T() {
                super.T();
            }

            @Override
            public void x() {
                super.x();

            }
        });
    }

    /**
     * Each getter reads one ad unit id from the private "_" preferences file under its key and
     * returns "0" when the key has never been stored. Callers trim the result.
     */
    public static String getFbInterstitialId(Context context) {
        SharedPreferences sharedPreferences1 = context.getSharedPreferences("_", Context.MODE_PRIVATE);
        return sharedPreferences1.getString(AdManager.fbInterstitialKey, "0");
    }

    public static String getFbBannerId(Context context) {
        SharedPreferences sharedPreferences1 = context.getSharedPreferences("_", Context.MODE_PRIVATE);
        return sharedPreferences1.getString(AdManager.fbBannerKey, "0");
    }

    public static String getFbNativeId(Context context) {
        SharedPreferences sharedPreferences1 = context.getSharedPreferences("_", Context.MODE_PRIVATE);
        return sharedPreferences1.getString(AdManager.fbNativeKey, "0");
    }

    public static String getAdmobBannerId(Context context) {
        SharedPreferences sharedPreferences1 = context.getSharedPreferences("_", Context.MODE_PRIVATE);
        return sharedPreferences1.getString(AdManager.admobBannerKey, "0");
    }

    public static String getAdmobInterstitialId(Context context) {
        SharedPreferences sharedPreferences1 = context.getSharedPreferences("_", Context.MODE_PRIVATE);
        return sharedPreferences1.getString(AdManager.admobInterstitialKey, "0");
    }


    public static String getAdmobNativeId(Context context) {
        SharedPreferences sharedPreferences1 = context.getSharedPreferences("_", Context.MODE_PRIVATE);
        return sharedPreferences1.getString(AdManager.admobNativeKey, "0");
    }

    /**
     * Follows the same flag rule as showFbInterstitial. Here flag 0 allows one hand-off, to
     * showFbInterstitial with 1.
     */
    public static void showAdmobInterstitial(Activity mContext, int flag) {
        String admobId = getAdmobInterstitialId(mContext).trim();
        // A new instance replaces the static field on each call, and the listener below refers to
        // the field, not a local.
        admobInterstitial = new l(mContext);
        admobInterstitial.f(admobId);
        com.google.android.gms.ads.e_2 adRequest = new com.google.android.gms.ads.e_2.a_2().d();

        admobInterstitial.c(adRequest);

        final com.google.android.gms.ads.c_2 interstitialAdListener = new com.google.android.gms.ads.c_2() {
            @Override
            public void P() {
                if (admobInterstitial.b()) {
                    admobInterstitial.i();
                }
            }

            @Override
            public void D() {
            }

            @Override
            public void G(m loadAdError) {
                super.G(loadAdError);

                // flag 1 means this call is itself the hand-off from showFbInterstitial, so
                // nothing further is tried.
                if (0 == flag) {
                    AdManager.showFbInterstitial(mContext, 1);
                }
            }
        };

        admobInterstitial.d(interstitialAdListener);
    }

    /**
     * Reads the same selector as loadBannerAd and starts the chosen interstitial with flag 0. With
     * "2", each call draws the first network afresh.
     */
    public static void showInterstitial(Activity activity) {
        if (adsEnabled) {
            SharedPreferences prefs = activity.getSharedPreferences("_", Context.MODE_PRIVATE);
            String restoredText = prefs.getString(AdManager.interstitialShowKey, "");
            // The same parsing rule as loadBannerAd applies: a missing or non-numeric selector
            // makes Integer.valueOf throw NumberFormatException.
            int getID = Integer.valueOf(restoredText);

            if (getID == 0) {

                AdManager.showFbInterstitial(activity, 0);
            } else if (getID == 1) {
                AdManager.showAdmobInterstitial(activity, 0);
            } else if (getID == 2) {
                Random random = new Random();
                int n = 1 + random.nextInt(2);
                if (n == 1)
                    AdManager.showFbInterstitial(activity, 0);
                else if (n == 2)
                    AdManager.showAdmobInterstitial(activity, 0);
            }
        }

    }

    /**
     * Returns true only when the package manager reports one of the two listed installer package
     * names. A null installer gives false.
     */
    public static boolean isInstalledFromPlayStore(Context context) {

        List<String> validInstallers = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));

        final String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());

        return installer != null && validInstallers.contains(installer);
    }

    // Returns false while a VPN is connected or connecting.
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // && binds tighter than ||, so this reads as: cm is null, or a VPN NetworkInfo exists and
        // is connected or connecting. Either case returns false.
        if (cm == null || cm.getNetworkInfo(ConnectivityManager.TYPE_VPN) != null && cm.getNetworkInfo(ConnectivityManager.TYPE_VPN).isConnectedOrConnecting()) {
            return false;
        } else {

            // Scans every network the system reports and returns true on the first one in state
            // CONNECTED. A null array, or no connected entry, falls through to false.
            NetworkInfo[] netInfo = cm.getAllNetworkInfo();

            if (netInfo != null) {
                for (int i = 0; i < netInfo.length; i++) {
                    if (netInfo[i].getState() == NetworkInfo.State.CONNECTED) {

                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Shows a short toast centred on screen, with the gravity set before show.
     */
    public static void showToast(Context context, String myText) {
        Toast myToast = Toast.makeText(context, myText, Toast.LENGTH_SHORT);
        myToast.setGravity(Gravity.CENTER, 0, 0);
        myToast.show();
    }

    /**
     * Sends the file to the com.whatsapp package as one ACTION_SEND, carrying the share text and a
     * content URI. FileProvider.getUriForFile throws IllegalArgumentException unless the path lies
     * under a directory that the named provider authority is set up to serve.
     */
    public static void shareToWhatsApp(Context context, String filePath, boolean isVideo) {
        Uri uri = FileProvider.getUriForFile(context, "com.teldevio.mbit.videomaker.provider", new File(filePath));
        Intent share_Intent = new Intent();
        share_Intent.setAction(Intent.ACTION_SEND);
        share_Intent.setPackage("com.whatsapp");
        // The share string resource gets the package name appended directly, with no separator
        // added here.
        share_Intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share) + context.getPackageName());

        share_Intent.putExtra(Intent.EXTRA_STREAM, uri);
        if (isVideo)
            share_Intent.setType("video/*");
        else
            share_Intent.setType("image/*");
        // Grants the receiving app read access to the content URI so it can open the stream.
        share_Intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // If the com.whatsapp package is missing, startActivity throws ActivityNotFoundException,
        // and this catch turns that into a toast.
        try {
            context.startActivity(share_Intent);
        } catch (Exception e) {
            showToast(context, "Whtasapp not installed.");
        }

    }

    /**
     * Initializes the Audience Network SDK, then passes the same activity to o.a.
     */
    public static void initAds(Activity context) {
        // initialize the Audience Network SDK
        AudienceNetworkAds.initialize(context);

        o.a(context);


    }
}
