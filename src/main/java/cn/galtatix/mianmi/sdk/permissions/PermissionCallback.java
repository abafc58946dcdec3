/* Told which of the asked permissions were granted, denied, or denied for good. */
package cn.galtatix.mianmi.sdk.permissions;

import java.util.List;

public interface PermissionCallback {
    void onGranted(String[] permissions);

    void onDenied(List<String> permissions);

    void onAskAgain(List<String> permissions);
}
