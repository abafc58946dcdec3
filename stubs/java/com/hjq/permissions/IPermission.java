/* Stand-in for XXPermissions' permission type: the Android permission name. */
package com.hjq.permissions;

public interface IPermission {
    String getPermissionName();
}
