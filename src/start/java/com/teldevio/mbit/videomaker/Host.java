/*
 * Sets one system property. AppStart and AppTest call prepare first, before building any activity.
 */
package com.teldevio.mbit.videomaker;

/**
 * The device that Robolectric, the host, stands in for: a Dalvik VM, so that Retrofit hands its
 * callbacks to the main looper as on a phone. Robolectric's own connected network stays as it is.
 */
public final class Host {
    private Host() {
    }

    public static void prepare() {
        System.setProperty("java.vm.name", "Dalvik");
    }
}
