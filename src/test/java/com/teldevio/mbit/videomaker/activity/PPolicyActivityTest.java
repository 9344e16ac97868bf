/*
 * Checks that the policy screen loads into its WebView the address stored under String_P_U in the
 * preferences file named _, which is written and committed before the activity is built so that
 * its setup can read it.
 */
package com.teldevio.mbit.videomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.teldevio.mbit.videomaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PPolicyActivityTest {

    @Test
    public void loadsThePolicyAddressOfTheSettings() {
        RuntimeEnvironment.getApplication().getSharedPreferences("_", 0).edit()
                .putString("String_P_U", "http://localhost/policy.html").commit();
        PPolicyActivity activity = Robolectric.buildActivity(PPolicyActivity.class).setup().get();
        assertEquals("http://localhost/policy.html", shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
