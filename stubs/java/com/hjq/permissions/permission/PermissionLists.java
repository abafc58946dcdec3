/* Stand-in for XXPermissions' PermissionLists: the permissions the app asks for. */
package com.hjq.permissions.permission;

import com.hjq.permissions.IPermission;

import android.Manifest;

public class PermissionLists {
    public static IPermission getCameraPermission() {
        return () -> Manifest.permission.CAMERA;
    }

    public static IPermission getReadExternalStoragePermission() {
        return () -> Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    public static IPermission getWriteExternalStoragePermission() {
        return () -> Manifest.permission.WRITE_EXTERNAL_STORAGE;
    }

    /**
     * Here the permission is only its manifest name; XXPermissions grants this one through a
     * settings page.
     */
    public static IPermission getManageExternalStoragePermission() {
        return () -> Manifest.permission.MANAGE_EXTERNAL_STORAGE;
    }

    public static IPermission getReadPhoneStatePermission() {
        return () -> Manifest.permission.READ_PHONE_STATE;
    }
}
