/* The device's id: Android's ANDROID_ID. */
package app.helper;

import android.content.Context;
import android.provider.Settings;

public class DeviceIdUtils {

    /**
     * Returns the ANDROID_ID string from secure settings as it is, with no caching or fallback.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
