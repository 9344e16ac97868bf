/*
 * Tracks runtime permissions for one activity, with the list and the activity held in static
 * fields. The constructor stores the activity. refreshPermissionStates builds the list of three
 * permissions once and rechecks each item's granted flag. requestMissingPermissions then asks the
 * system for the ones still denied, using request code 7889. The constructor must run before
 * either method, and a later construction switches which activity both of them use.
 */
package com.teldevio.mbit.videomaker.util;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.teldevio.mbit.videomaker.R;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {
    /**
     * Built lazily and then reused; refreshPermissionStates rebuilds it only when it is null or
     * empty.
     */
    public static ArrayList<PermissionItem> pendingPermissions;
    private static Activity activity;

    public PermissionHelper(Activity newActivity) {
        activity = newActivity;
    }

    @TargetApi(23)
    public static void requestMissingPermissions() {
        refreshPermissionStates();

        String[] permissions = toPermissionArray(pendingPermissions);
        // toPermissionArray never returns null here, so the length check decides. When every
        // permission is granted, no request is made.
        if (permissions != null && permissions.length > 0) {
            String guide = activity.getString(R.string.permission_guide);
            for (final PermissionItem item : pendingPermissions) {
                if (!item.granted) {
                    guide += "\n    " + item.description;
                }
            }
            // The array is rebuilt with the same contents, and the system reports the outcome to
            // the activity's onRequestPermissionsResult under code 7889.
            activity.requestPermissions(toPermissionArray(pendingPermissions), 7889);
        }
    }

    @TargetApi(23)
    public static void refreshPermissionStates() {
        if (pendingPermissions == null || pendingPermissions.size() == 0) {
            pendingPermissions = new ArrayList<>();
            pendingPermissions.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, activity.getString(R.string.permission_write_ex_storage)));
            pendingPermissions.add(new PermissionItem(Manifest.permission.CAMERA, activity.getString(R.string.permission_Camera)));
            pendingPermissions.add(new PermissionItem(Manifest.permission.READ_PHONE_STATE, activity.getString(R.string.permission_Camera)));
        }
        for (final PermissionItem item : pendingPermissions) {
            // granted is recomputed on every call, so a permission revoked in settings shows as
            // missing again.
            item.granted = activity.checkSelfPermission(item.permission) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Returns only the names whose granted flag is false, in list order; when all are granted the
     * array is empty.
     */
    public static String[] toPermissionArray(ArrayList<PermissionItem> items) {
        List<String> arrPermission = new ArrayList<>();
        for (final PermissionItem item : items) {
            if (!item.granted) {
                arrPermission.add(item.permission);
            }
        }
        return arrPermission.toArray(new String[arrPermission.size()]);
    }

    public static class PermissionItem {
        public String permission;
        public String description;
        public boolean granted;

        public PermissionItem(String permission, String description) {
            this.permission = permission;
            this.description = description;
        }
    }

}
