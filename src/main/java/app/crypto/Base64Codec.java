/*
 * Encodes and decodes URL-safe Base64 without padding or line breaks, using the same flag set in
 * both directions.
 */
package app.crypto;

import android.util.Base64;

public final class Base64Codec {

    public static String encodeBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP | Base64.NO_PADDING | Base64.URL_SAFE);
    }

    public static byte[] decodeBase64(String s) {
        return Base64.decode(s, Base64.NO_WRAP | Base64.NO_PADDING | Base64.URL_SAFE);
    }
}
