/* Stand-in for XXPermissions' result callback. */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onResult(List<IPermission> grantedList, List<IPermission> deniedList);
}
