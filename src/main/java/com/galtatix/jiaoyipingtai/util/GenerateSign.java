/*
 * Signs the liveness SDK's requests: base64 of the HMAC-SHA1 of the sign text followed by the
 * text, where the text names the app id, a random number and the start and end times.
 */
package com.galtatix.jiaoyipingtai.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class GenerateSign {

    public static String appSign(String appId, String appSecret, long currentTime, long expireTime) {
        try {
            String text = "a=" + appId + "&b=" + expireTime + "&c=" + currentTime + "&d=" + new SecureRandom().nextInt(Integer.MAX_VALUE);
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(appSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] hmac = mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] signed = new byte[hmac.length + text.length()];
            System.arraycopy(hmac, 0, signed, 0, hmac.length);
            System.arraycopy(text.getBytes(StandardCharsets.UTF_8), 0, signed, hmac.length, text.length());
            return Base64.encodeToString(signed, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
