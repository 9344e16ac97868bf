package com.teldevio.mbit.videomaker;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The device that Robolectric, the host, stands in for: a Dalvik VM, so that Retrofit hands its
 * callbacks to the main looper as on a phone, and a connected network beside a VPN entry that is
 * not connected (AdManager.isNetworkConnected reads TYPE_VPN).
 */
public final class Host {
    private Host() {
    }

    public static void prepare() {
        System.setProperty("java.vm.name", "Dalvik");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_VPN, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_VPN, 0, true, NetworkInfo.State.DISCONNECTED));
    }
}
