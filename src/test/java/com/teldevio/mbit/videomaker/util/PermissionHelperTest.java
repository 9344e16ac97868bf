/*
 * Checks that the permission helper, built with an activity and then called statically, requests
 * only the permissions not yet granted. With CAMERA granted in advance, the last request must list
 * the storage and phone-state permissions, in that order, under code 7889.
 */
package com.teldevio.mbit.videomaker.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.teldevio.mbit.videomaker.activity.AlbumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {

    @Test
    public void asksOnlyForThePermissionsNotGranted() {
        Activity activity = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The constructor stores the activity for the static call that follows, so it has to run
        // first.
        new PermissionHelper(activity);
        PermissionHelper.requestMissingPermissions();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(7889, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE},
                request.requestedPermissions);
    }
}
