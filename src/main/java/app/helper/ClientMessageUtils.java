/*
 * Builds the client-side wrappers of UAF messages: the facet hash of the APK signing key and the
 * uafProtocolMessage envelope, with or without client data.
 */
package app.helper;

import android.content.pm.PackageInfo;

import app.crypto.Base64Codec;
import app.crypto.DigestUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ClientMessageUtils {

    public static String apkKeyHash(PackageInfo info) {
        byte[] cert = info.signatures == null || info.signatures.length == 0
                ? info.packageName.getBytes() : info.signatures[0].toByteArray();
        return "android:apk-key-hash:" + Base64Codec.encodeBase64(DigestUtil.digest(cert, "SHA-256"));
    }

    public static String wrapUafMessage(String uafMessage) {
        return addClientData(uafMessage, null);
    }

    public static String addClientData(String uafMessage, String clientData) {
        try {
            JSONObject envelope = new JSONObject();
            envelope.put("uafProtocolMessage", uafMessage);
            if (clientData != null) {
                envelope.put("additionalData", clientData);
            }
            return envelope.toString();
        } catch (JSONException e) {
            return "{\"uafProtocolMessage\":\"\"}";
        }
    }
}
