/*
 * The SDK's key-value store, kept in the app's private SharedPreferences of the context that
 * PFLoginAPIFactory last created its API with. A missing value reads as "". The boolean arguments
 * of the called forms change nothing in this store.
 */
package app.helper;

import android.content.Context;
import android.content.SharedPreferences;

import cn.galtatix.mianmi.sdk.api.PFLoginAPIFactory;
import cn.galtatix.mianmi.sdk.api.PFLoginApiImpl;

public class SecurePrefs {

    private static SharedPreferences prefs() {
        Context context = ((PFLoginApiImpl) PFLoginAPIFactory.instance()).getContext();
        return context.getSharedPreferences("mianmi_secure", Context.MODE_PRIVATE);
    }

    public static String getValue(String key) {
        return prefs().getString(key, "");
    }

    public static String getValue(String key, boolean flag) {
        return getValue(key);
    }

    public static String getValue(String key, boolean flag, boolean flag2) {
        return getValue(key);
    }

    public static void putValue(String key, String value) {
        prefs().edit().putString(key, value).commit();
    }

    public static void putValue(String key, String value, boolean flag) {
        putValue(key, value);
    }

    public static void putValue(String key, String value, boolean flag, boolean flag2) {
        putValue(key, value);
    }

    public static void removeValue(String key) {
        prefs().edit().remove(key).commit();
    }
}
