/*
 * Checks the home screen's buttons. Every tap is followed by reading the next started intent, so
 * each button must start exactly one activity or none. One test maps the buttons to their target
 * screens, the share chooser and the store link. The other takes every network down first and
 * expects Create to start nothing and show a toast instead.
 */
package com.teldevio.mbit.videomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.teldevio.mbit.videomaker.AppTest;
import com.teldevio.mbit.videomaker.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

public class HomeScreenTest extends AppTest {

    /**
     * Returns null when the click started nothing, which the offline test relies on. Each call
     * consumes the intent, so later calls see only their own.
     */
    private static Intent click(HomeScreen home, int id) {
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void opensEachPlaceSharesAndRates() {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();

        assertEquals(AlbumActivity.class.getName(), click(home, R.id.myvideo).getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), click(home, R.id.Create).getComponent().getClassName());
        assertEquals(PPolicyActivity.class.getName(), click(home, R.id.p_policy).getComponent().getClassName());
        Intent chooser = click(home, R.id.shareapp);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the share string followed directly by the package name, with no
        // separator.
        assertEquals(home.getString(R.string.share) + "com.teldevio.mbit.videomaker", share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("market://details?id=com.teldevio.mbit.videomaker", click(home, R.id.rateus).getDataString());
    }

    @Test
    public void createNeedsANetwork() {
        ConnectivityManager cm = (ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every known network type is replaced with a disconnected entry before the screen is
        // built, so its connectivity check sees no connection.
        for (NetworkInfo info : cm.getAllNetworkInfo())
            shadowOf(cm).setNetworkInfo(info.getType(), ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    info.getType(), 0, false, NetworkInfo.State.DISCONNECTED));
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();

        assertNull(click(home, R.id.Create));
        assertEquals("Please Check Internet Connection!", ShadowToast.getTextOfLatestToast());
    }
}
