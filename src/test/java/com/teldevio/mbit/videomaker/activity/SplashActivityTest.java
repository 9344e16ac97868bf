/*
 * Starts the splash screen in a JVM without the three settings and expects only an error toast,
 * with no next activity and no request reaching the AppTest server.
 */
package com.teldevio.mbit.videomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.teldevio.mbit.videomaker.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Without the three settings (this JVM has none): SplashActivityTest's counterpart is SplashSettingsTest. */
public class SplashActivityTest extends AppTest {

    @Test
    public void withoutSettingsShowsAnErrorAndSendsNothing() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waiting for the toast gives the start-up work time to finish before the absence of any
        // request is checked.
        await(() -> ShadowToast.getLatestToast() != null);

        assertEquals("Something Went Wrong!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(0, server.getRequestCount());
    }
}
