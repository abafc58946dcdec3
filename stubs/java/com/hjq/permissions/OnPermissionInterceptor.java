/* Stand-in for XXPermissions' interceptor type. */
package com.hjq.permissions;

public interface OnPermissionInterceptor {
}
