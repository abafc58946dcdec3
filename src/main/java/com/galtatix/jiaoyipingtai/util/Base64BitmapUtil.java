/*
 * Turns a base64 image string (with or without a data: prefix) into a Bitmap.
 */
package com.galtatix.jiaoyipingtai.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class Base64BitmapUtil {

    public static Bitmap base64ToBitmap(String base64Data) {
        String data = base64Data.contains(",") ? base64Data.substring(base64Data.indexOf(',') + 1) : base64Data;
        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
