/*
 * Runs the splash start-up against a MockWebServer bound to the host and port of the server
 * setting. The splash must post add_device/ with the device fields and basic auth built from the
 * user and password settings. It must then store the android_settings entries of the reply in the
 * preferences file named _ and open the home screen. Host.prepare runs before anything else, and
 * the server is shut down in finally so its port is freed even when an assertion fails.
 */
package com.teldevio.mbit.videomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;

import com.teldevio.mbit.videomaker.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.time.Duration;

import okhttp3.Credentials;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Runs in its own JVM, whose three settings (pom.xml) point at a loopback server. */
@RunWith(RobolectricTestRunner.class)
public class SplashSettingsTest {

    private static String setting(String name) {
        // Each setting is read from an environment variable and Base64-decoded into a plain
        // string.
        return new String(Base64.decode(System.getenv(name), Base64.DEFAULT));
    }

    @Test
    public void postsAddDeviceStoresTheSettingsAndOpensHome() throws Exception {
        Host.prepare();
        Uri address = Uri.parse(setting("VIDEOMAKER_SERVER"));
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"status\":\"1\",\"status_code\":\"200\",\"android_settings\":"
                + "[{\"type\":\"Interstitial_Show\",\"value\":\"1\"},{\"type\":\"Fb_Native_Counter\",\"value\":\"4\"}]}"));
        server.start(InetAddress.getByName(address.getHost()), address.getPort());
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // takeRequest blocks until the first request arrives, so no polling is needed for it.
            RecordedRequest request = server.takeRequest();
            // every call of the API client carries the basic auth of the settings and closes
            assertEquals("/add_device/", request.getPath());
            assertEquals("device_token=token&device_type=0&uuid=id", request.getBody().readUtf8());
            assertEquals(Credentials.basic(setting("VIDEOMAKER_USER"), setting("VIDEOMAKER_PASS")), request.getHeader("Authorization"));
            assertEquals("close", request.getHeader("Connection"));

            Intent home = null;
            // The reply is handled asynchronously. Up to 100 rounds, each sleeping 20 ms and
            // idling the main looper by 100 ms, wait for the start intent to appear.
            for (int i = 0; i < 100 && home == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                home = shadowOf(splash).getNextStartedActivity();
            }
            assertEquals(HomeScreen.class.getName(), home.getComponent().getClassName());
            // Fb_Native_Counter was 4 in the reply, which shows each setting type stored as a
            // preference key holding its value.
            assertEquals("4", RuntimeEnvironment.getApplication().getSharedPreferences("_", 0).getString("Fb_Native_Counter", null));
        } finally {
            server.shutdown();
        }
    }
}
