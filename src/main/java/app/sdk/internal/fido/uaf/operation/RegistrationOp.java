/*
 * The authenticator side of registration and re-registration: makes a new signing key, keeps it
 * (tmp_wbkey, tmp_wbpubkey) until the server accepts the registration, and answers the first
 * request of the message with a signed registration response.
 */
package app.sdk.internal.fido.uaf.operation;

import android.content.Context;

import app.crypto.Base64Codec;
import app.crypto.KeyPairSource;
import app.helper.SecurePrefs;
import app.uaf.assertion.RegistrationHandler;

import cn.galtatix.mianmi.uaf.msg.RegistrationRequest;
import cn.galtatix.mianmi.uaf.msg.RegistrationResponse;

import com.google.gson.Gson;
import com.teltedor.crypto.CryptoTool;
import com.teltedor.crypto.WBKey;

public class RegistrationOp {
    private final Gson gson = new Gson();

    public RegistrationOp(Context context, KeyPairSource keystore) {
    }

    public String process(String message) {
        RegistrationRequest request = gson.fromJson(message, RegistrationRequest[].class)[0];
        WBKey wbKey = CryptoTool.Wbsm2KeyGen();
        SecurePrefs.putValue("tmp_wbkey", Base64Codec.encodeBase64(wbKey.getWbKey()), false);
        SecurePrefs.putValue("tmp_wbpubkey", wbKey.getPublicKey(), false);
        RegistrationResponse response = new RegistrationHandler().createResponse(request, wbKey);
        return gson.toJson(new RegistrationResponse[]{response});
    }
}
