/* The app's permission interceptor for XXPermissions; it keeps the library's default handling. */
package com.galtatix.jiaoyipingtai.util;

import com.hjq.permissions.OnPermissionInterceptor;

public class PermissionInterceptor implements OnPermissionInterceptor {
}
