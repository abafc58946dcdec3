/*
 * Builds a registration assertion as nested 16-bit little-endian tag-length records, base64url
 * encoded: the key registration data (AAID, algorithm info, hash of the response's fcParams, a new
 * key ID, counters and the new public key), then a signature over that record made with the new
 * key and the request challenge, as AssertionBuilder signs authentication.
 */
package app.uaf.assertion;

import app.crypto.Base64Codec;
import app.crypto.DigestUtil;
import app.crypto.NonceGenerator;
import app.uaf.tlv.TlvTag;
import app.uaf.tlv.UafAlgorithm;

import cn.galtatix.mianmi.uaf.msg.RegistrationResponse;

import com.teltedor.crypto.CryptoTool;
import com.teltedor.crypto.WBKey;

import lombok.SneakyThrows;

import java.io.ByteArrayOutputStream;

public class RegistrationAssertionBuilder {
    private final String challenge;
    private final WBKey wbKey;

    public RegistrationAssertionBuilder(String challenge, WBKey wbKey) {
        this.challenge = challenge;
        this.wbKey = wbKey;
    }

    @SneakyThrows
    public String buildAssertion(RegistrationResponse v) {
        ByteArrayOutputStream krd = new ByteArrayOutputStream();
        write(krd, TlvTag.TAG_AAID, "EBA0#0001".getBytes());
        write(krd, TlvTag.TAG_ASSERTION_INFO, new byte[]{0, 0, 1, (byte) UafAlgorithm.UAF_ALG_SIGN_SM2_SM3_WB.value, 0});
        write(krd, TlvTag.TAG_FINAL_CHALLENGE, DigestUtil.digest(v.fcParams.getBytes(), "SHA-256"));
        write(krd, TlvTag.TAG_KEYID, NonceGenerator.generate().getBytes());
        write(krd, TlvTag.TAG_COUNTERS, new byte[]{0, 0, 1, 0});
        write(krd, TlvTag.TAG_PUB_KEY, wbKey.getPublicKey().getBytes());

        ByteArrayOutputStream signedData = new ByteArrayOutputStream();
        write(signedData, TlvTag.TAG_UAFV1_KRD, krd.toByteArray());
        byte[] sig = CryptoTool.Wbsm2Sign(challenge, Base64Codec.encodeBase64(signedData.toByteArray()), wbKey.getWbKey());
        write(signedData, TlvTag.TAG_SIGNATURE, sig);

        ByteArrayOutputStream assertion = new ByteArrayOutputStream();
        write(assertion, TlvTag.TAG_UAFV1_REG_ASSERTION, signedData.toByteArray());
        return Base64Codec.encodeBase64(assertion.toByteArray());
    }

    @SneakyThrows
    private static void write(ByteArrayOutputStream stream, TlvTag tag, byte[] value) {
        stream.write(new byte[]{(byte) tag.value, (byte) (tag.value >> 8), (byte) value.length, (byte) (value.length >> 8)});
        stream.write(value);
    }
}
