/*
 * Checks the ad helpers against test ad networks whose ads show text naming the unit id they were
 * loaded for. Settings written through settings() before an activity is built steer each case. A
 * failed native ad of one network falls back to the other, the banner and interstitial load on the
 * chosen network, and a failed Facebook banner is replaced by an AdMob one. A last test covers
 * title case, the installer check, VPN detection and the two preference helpers.
 */
package com.teldevio.mbit.videomaker.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdView;
import com.teldevio.mbit.videomaker.AppTest;
import com.teldevio.mbit.videomaker.R;
import com.teldevio.mbit.videomaker.activity.AlbumActivity;
import com.teldevio.mbit.videomaker.activity.CatActivity;
import com.teldevio.mbit.videomaker.activity.HomeScreen;
import com.teldevio.mbit.videomaker.activity.PreferencesHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

public class AdManagerTest extends AppTest {

    @Test
    public void nativeAdFallsBackOnceToTheOtherNetwork() throws Exception {
        // The Facebook native container must stay empty while the AdMob placeholder gets the ad,
        // so the fallback goes one way only.
        settings().edit().putString("Interstitial_Show", "0").putString("fb_native", "0").commit();
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        FrameLayout admob = home.findViewById(R.id.fl_adplaceholder);
        await(() -> admob.getChildCount() > 0);

        assertEquals("Test ad admob-native-id", ((TextView) admob.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(0, ((NativeAdLayout) home.findViewById(R.id.fb_native_ad_container)).getChildCount());
    }

    @Test
    public void bannerAndInterstitialLoadOnTheChosenNetwork() throws Exception {
        settings().edit().putString("Interstitial_Show", "0").commit();
        Activity activity = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        LinearLayout frame = new LinearLayout(activity);
        // An AdMob AdView is passed in, yet the frame's first child must be a Facebook AdView, so
        // the network picked by the settings decides what is shown.
        AdManager.loadBannerAd(activity, frame, new AdView(activity));
        AdManager.showInterstitial(activity);
        // The interstitial appears as a dialog, so the wait ends when one shows.
        await(() -> ShadowDialog.getLatestDialog() != null);

        assertTrue(frame.getChildAt(0) instanceof com.facebook.ads.AdView);
        assertEquals("Test ad fb-banner-id", ((TextView) frame.getChildAt(0)).getText().toString());
        ViewGroup dialog = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        assertEquals("Test ad fb-inter-id", ((TextView) dialog.getChildAt(0)).getText().toString());
    }

    @Test
    public void failedFbBannerShowsTheAdmobBannerOnTheScreen() throws Exception {
        settings().edit().putString("Interstitial_Show", "0").putString("Fb_Banner", "0").commit();
        Intent intent = new Intent().putExtra("tag_search", "7").putExtra("Name", "Birthday");
        CatActivity activity = Robolectric.buildActivity(CatActivity.class, intent).setup().get();
        LinearLayout frame = activity.findViewById(R.id.fb_container);
        // The condition needs both the AdMob view and its text, so it only holds once the fallback
        // ad has loaded.
        await(() -> frame.getChildAt(0) instanceof AdView && ((TextView) frame.getChildAt(0)).length() > 0);

        // Exactly one child: the failed Facebook banner must leave nothing behind in the frame.
        assertEquals(1, frame.getChildCount());
        assertEquals("Test ad admob-banner-id", ((TextView) frame.getChildAt(0)).getText().toString());
    }

    @Test
    public void helpers() {
        Context app = RuntimeEnvironment.getApplication();
        // Each word gets an upper-case first letter and lower-case rest, parts joined by a hyphen
        // are treated as words too, and a trailing space follows the last word.
        assertEquals("Hello World-X ", AdManager.toTitleCase("hELLO wORLD-x"));

        assertFalse(AdManager.isInstalledFromPlayStore(app));
        // Setting the installer package to the Play Store app is what turns the check true.
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        assertTrue(AdManager.isInstalledFromPlayStore(app));

        // no VPN entry at all, as on most devices
        assertTrue(AdManager.isNetworkConnected(app));
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected VPN entry turns the result false even though the other networks stay
        // connected.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_VPN, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_VPN, 0, true, NetworkInfo.State.CONNECTED));
        assertFalse(AdManager.isNetworkConnected(app));

        new PreferencesHelper(app).putBoolean("rated", true);
        assertTrue(new PreferencesHelper(app).getBoolean("rated"));
        // A key that was never written reads as false.
        assertFalse(new PreferencesHelper(app).getBoolean("never"));

        // The static is reset so that the first call sets it. After a second call with an
        // activity, it must still equal the application's shared_file preferences.
        PrefsHolder.sharedPrefs = null;
        PrefsHolder.initPrefs(app);
        PrefsHolder.initPrefs(Robolectric.buildActivity(AlbumActivity.class).get());
        assertEquals(app.getSharedPreferences("shared_file", 0), PrefsHolder.sharedPrefs);
    }
}
