/* Stand-in for XXPermissions' description type: told when the asking starts and ends. */
package com.hjq.permissions;

import android.content.Context;

import java.util.List;

public interface OnPermissionDescription {
    void askWhileRequestPermission(Context context, List<IPermission> permissions);

    void onRequestPermissionEnd(Context context, List<IPermission> permissions);
}
