/*
 * Asks the system for the missing permissions and tells the callback at once what is granted and
 * what is still denied; a denied one the system will not ask for again goes to onAskAgain.
 */
package cn.galtatix.mianmi.sdk.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class PermissionRequester {

    public static void request(Context context, PermissionCallback callback, String[] permissions) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        List<String> askAgain = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else if (context instanceof Activity && !((Activity) context).shouldShowRequestPermissionRationale(permission)) {
                askAgain.add(permission);
            } else {
                denied.add(permission);
            }
        }
        if (!denied.isEmpty() && context instanceof Activity) {
            ((Activity) context).requestPermissions(denied.toArray(new String[0]), 10001);
        }
        callback.onGranted(granted.toArray(new String[0]));
        callback.onDenied(denied);
        callback.onAskAgain(askAgain);
    }
}
