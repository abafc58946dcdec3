/*
 * Asks the system for the missing permissions and tells the callback at once what is granted and
 * what is still missing: a missing one the user may be asked for again goes to onDenied, one the
 * system says needs no explanation any more (denied before, "don't ask again") to onAskAgain.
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
        List<String> missing = new ArrayList<>();
        List<String> askAgain = new ArrayList<>();
        for (String permission : permissions) {
            (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED ? granted : missing).add(permission);
        }
        if (!missing.isEmpty() && context instanceof Activity) {
            Activity activity = (Activity) context;
            for (String permission : missing) {
                if (!activity.shouldShowRequestPermissionRationale(permission)
                        && activity.getPreferences(Context.MODE_PRIVATE).getBoolean(permission, false)) {
                    askAgain.add(permission);
                }
                activity.getPreferences(Context.MODE_PRIVATE).edit().putBoolean(permission, true).apply();
            }
            activity.requestPermissions(missing.toArray(new String[0]), 10001);
        }
        missing.removeAll(askAgain);
        callback.onGranted(granted.toArray(new String[0]));
        callback.onDenied(missing);
        callback.onAskAgain(askAgain);
    }
}
