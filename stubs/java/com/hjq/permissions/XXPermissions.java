/*
 * Stand-in for XXPermissions (com.hjq.permissions), which no registry serves: checks each asked
 * permission with the context and reports the granted and denied ones to the callback, after
 * showing the description while it asks. The interceptor is kept but the system dialog is not.
 */
package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class XXPermissions {
    private final Context context;
    private final List<IPermission> permissions = new ArrayList<>();
    private OnPermissionDescription description;

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(IPermission permission) {
        permissions.add(permission);
        return this;
    }

    public XXPermissions interceptor(OnPermissionInterceptor interceptor) {
        return this;
    }

    public XXPermissions description(OnPermissionDescription description) {
        this.description = description;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<IPermission> granted = new ArrayList<>();
        List<IPermission> denied = new ArrayList<>();
        for (IPermission permission : permissions) {
            boolean ok = context.checkSelfPermission(permission.getPermissionName()) == PackageManager.PERMISSION_GRANTED;
            (ok ? granted : denied).add(permission);
        }
        if (description != null && !denied.isEmpty()) {
            description.askWhileRequestPermission(context, denied);
            description.onRequestPermissionEnd(context, denied);
        }
        callback.onResult(granted, denied);
    }
}
