/*
 * Wraps one private SharedPreferences file named user_data in a process-wide singleton that stores
 * every value as text. saveValue turns a value into a string and commits it at once, and getValue
 * reads the string back and converts it to the type of the default it is given. Each write method
 * opens a fresh editor and keeps it in the shared editor field, which commit and apply then use,
 * so those two act on whichever editor was opened last. isLogin builds on getValue by checking the
 * token entry.
 */
package com.galtatix.jiaoyipingtai.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SPUtil {
    private static SPUtil spUtil = null;

    public static final String TOTAL = "total";
    public static final String READ = "read";
    public static final String USER_ID = "userid";
    public static final String USER_NAME = "userName";
    public static final String NICKNAME = "nickName";
    public static final String AVATAR = "avatar";
    public static final String TOKEN = "token";
    public static final String AAID = "aaid";
    public static final String KEYID = "keyID";
    public static final String TOKEN1 = "token1";


    private SharedPreferences userPref;
    private SharedPreferences.Editor editor;


    private SPUtil(Context context) {
        initSP(context);
    }


    private void initSP(Context context){
        userPref = context.getSharedPreferences("user_data", Context.MODE_PRIVATE);
    }

    /**
     * Not synchronized: the first caller's context opens the file, and the contexts of later calls
     * are ignored.
     */
    public static SPUtil getInstance(Context context) {
        if (spUtil == null) {
            spUtil = new SPUtil(context);
        }
        return spUtil;
    }

    /**
     * 当 value 的值为 null 的时候       不保存
     */
    public void saveValue(String key, Object value) {
        // A null value leaves any stored entry untouched instead of removing it.
        if (value != null) {
            String temp = "";
            editor = userPref.edit();
            if (value instanceof String) {
                temp = (String) value;
            } else if (value instanceof Integer) {
                temp = Integer.toString((Integer) value);
            } else if (value instanceof Boolean) {
                temp = Boolean.toString((Boolean) value);
            } else if (value instanceof Float) {
                temp = Float.toString((Float) value);
            } else if (value instanceof Long) {
                temp = Long.toString((Long) value);
            } else {
                // Any other type is stored through its toString, so getValue can only return it as
                // the raw string.
                temp = value.toString();
            }
            editor.putString(key, temp);
            // Commits synchronously on the calling thread, so the value is written to disk by the
            // time this returns.
            commit();
        }
    }

    /**
     * 值以字符串保存，按 val 的类型转换后返回
     */
    public Object getValue(String key, Object val) {
        // A missing key reads as the empty string, which each branch below turns into its own
        // default.
        String str = userPref.getString(key, "");
        if (val instanceof String) {
            // An empty stored string also falls back to val, so with the key absent and val
            // "guest" the result is "guest".
            if (!TextUtils.isEmpty(str)) {
                return str;
            }else{
                return val;
            }
        } else if (val instanceof Integer) {
            // For the numeric types val only selects the type: a missing key gives -1, not val,
            // and a stored non-numeric string makes valueOf throw NumberFormatException.
            if (str.length() == 0) {
                str = "-1";
            }
            return Integer.valueOf(str);
        } else if (val instanceof Boolean) {
            if (str.length() == 0) {
                str = "false";
            }
            // Boolean.valueOf is true only for "true" in any letter case; any other text gives
            // false.
            return Boolean.valueOf(str);
        } else if (val instanceof Float) {
            if (str.length() == 0) {
                str = "-1";
            }
            return Float.valueOf(str);
        } else if (val instanceof Long) {
            if (str.length() == 0) {
                str = "-1";
            }
            return Long.valueOf(str);
        } else {
            // A null or unsupported val returns the raw string.
            return str;
        }
    }

    /**
     * 当前线程同步
     */
    public boolean commit() {
        // Commits the editor left by the most recent write method.
        return editor.commit();
    }

    /**
     * 保存到硬盘中
     */
    public void apply() {
        editor.apply();
    }

    /**
     * 当前线程同步删除多个值
     */
    public void deleteValue(String... keys) {
        // All given keys are removed in one synchronous commit; keys that are not present are
        // skipped.
        editor = userPref.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.commit();
    }

    /**
     * 删除所有数据
     */
    public boolean clearUserData() {
        editor = userPref.edit();
        // Wipes every entry in user_data, not only the keys named above.
        editor.clear();
        return editor.commit();
    }


    /**
     * 判断 sp 是否存在
     */
    public Boolean contain(String key) {
        return userPref.contains(key);
    }


    /**
     * 判断用户是否登录
     */
    public boolean isLogin() {
        // Counts as logged in only when the stored token is exactly SUCCESS; a missing token reads
        // as empty and gives false.
        String token = (String) getValue(TOKEN, "");
        if (token.equals("SUCCESS"))
            return true;
        else
            return false;

    }

}
