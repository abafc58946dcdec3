/*
 * Builds a signed authentication assertion as nested tag-length-value records, where every tag and
 * length is a 16-bit little-endian pair, and returns it base64-encoded. buildAssertion wraps the
 * output of buildSignedData. That method writes an authenticator-data record built from the AAID,
 * algorithm info, a nonce, a hash of the response's fcParams, an empty transaction hash, the
 * stored key ID and counters, then appends a signature over those bytes from signData. The
 * challenge and signing key given to the constructor are used only in that signing step. The
 * response passed in must already carry fcParams, since its text is hashed into the record.
 */
package app.uaf.assertion;

import app.crypto.Base64Codec;
import app.crypto.DigestUtil;
import app.crypto.NonceGenerator;
import app.helper.SecurePrefs;
import app.uaf.tlv.TlvMap;
import app.uaf.tlv.TlvParser;
import app.uaf.tlv.TlvTag;
import app.uaf.tlv.TlvValue;
import app.uaf.tlv.UafAlgorithm;

import android.util.Log;

import cn.galtatix.mianmi.uaf.msg.AuthenticationResponse;

import com.teltedor.crypto.CryptoTool;

import lombok.SneakyThrows;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.logging.Logger;

public class AssertionBuilder {

    /**
     * Logcat tag for the android.util.Log calls; LOGGER separately sends the finished encoded
     * assertion to java.util.logging.
     */
    private static final String TAG = "AssertionBuilder";

    private static final Logger LOGGER = Logger.getLogger(AssertionBuilder.class.getName());

    private String challenge;
    /**
     * Base64 text; signData decodes it to raw bytes before passing it to Wbsm2Sign.
     */
    private String signingKey;

    private TlvParser parser = new TlvParser();

    public AssertionBuilder(String challenge, String signingKey) {
        this.challenge = challenge;
        this.signingKey = signingKey;
    }

    /**
     * SneakyThrows lets the IOException declared by OutputStream.write(byte[]), and any checked
     * exception from the helpers, escape without a throws clause.
     */
    @SneakyThrows
    public String buildAssertion(AuthenticationResponse v) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        // TAG_UAFV1_AUTH_ASSERTION
        stream.write(toLittleEndian16(TlvTag.TAG_UAFV1_AUTH_ASSERTION.value));
        // Serialize Signed Data
        byte[] signedDataBytes = buildSignedData(v);
        // Length of the whole signed-data block, signature included; only the low 16 bits are
        // written, so the block must stay under 65536 bytes for the length to be right.
        stream.write(toLittleEndian16(signedDataBytes.length));
        stream.write(signedDataBytes);

        String result = Base64Codec.encodeBase64(stream.toByteArray());
        LOGGER.info(" : assertion : " + result);
        // Re-parses the encoded result only for logging; a missing AAID or keyID entry leaves item
        // null, so reading item.data throws and no assertion is returned.
        TlvMap map = parser.parse(result);
        Log.d(TAG, "tags: " + map.toString());

        TlvValue item = map.getEntries().get(TlvTag.TAG_AAID.value);
        Log.d(TAG, "AAID: " + new String(item.data));
        item = map.getEntries().get(TlvTag.TAG_KEYID.value);
        Log.d(TAG, "keyID: " + new String(item.data));

        return result;
    }

    @SneakyThrows
    private byte[] buildSignedData(AuthenticationResponse v) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        stream.write(toLittleEndian16(TlvTag.TAG_UAFV1_SIGNED_DATA.value));
        byte[] authenticatorData = buildAuthenticatorData(v);
        stream.write(toLittleEndian16(authenticatorData.length));
        stream.write(authenticatorData);

        // Signature
        byte[] tmpBuf = stream.toByteArray();
        stream.write(toLittleEndian16(TlvTag.TAG_SIGNATURE.value));
        byte[] sig = signData(tmpBuf);
        stream.write(toLittleEndian16(sig.length));
        stream.write(sig);

        return stream.toByteArray();
    }

    private static byte[] buildAlgorithmField() {
        // Three single bytes followed by the signature algorithm (little-endian)
        ByteBuffer buffer = ByteBuffer.allocate(5);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.put((byte)0);
        buffer.put((byte)0);
        buffer.put((byte)1);

        buffer.putShort((short)UafAlgorithm.UAF_ALG_SIGN_SM2_SM3_WB.value);

        byte[] buf = buffer.array();

        // array() returns the whole 5-byte backing array, which is fully filled because the
        // capacity equals the bytes put; clone hands back a separate copy.
        return buf.clone();
    }

    @SneakyThrows
    private byte[] buildAuthenticatorData(AuthenticationResponse v) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        stream.write(toLittleEndian16(TlvTag.TAG_AAID.value));
        byte[] aaidBuf = buildAaid();
        stream.write(toLittleEndian16(aaidBuf.length));
        stream.write(aaidBuf);

        stream.write(toLittleEndian16(TlvTag.TAG_ASSERTION_INFO.value));
        byte[] algorithmField = buildAlgorithmField();
        stream.write(toLittleEndian16(algorithmField.length));
        stream.write(algorithmField);

        stream.write(toLittleEndian16(TlvTag.TAG_AUTHENTICATOR_NONCE.value));
        // The value is the byte encoding of the string sha256Hex returns for a newly generated
        // nonce, so its length is that string's length.
        byte[] nonce = DigestUtil.sha256Hex(NonceGenerator.generate()).getBytes();
        stream.write(toLittleEndian16(nonce.length));
        stream.write(nonce);

        stream.write(toLittleEndian16(TlvTag.TAG_FINAL_CHALLENGE.value));
        byte[] finalChallengeBuf = buildFinalChallengeHash(v);
        stream.write(toLittleEndian16(finalChallengeBuf.length));
        stream.write(finalChallengeBuf);

        stream.write(toLittleEndian16(TlvTag.TAG_TRANSACTION_CONTENT_HASH.value));
        // The transaction content hash record has length zero, and no value bytes follow it.
        stream.write(toLittleEndian16(0));

        stream.write(toLittleEndian16(TlvTag.TAG_KEYID.value));
        byte[] keyIdBuf = buildKeyId();
        stream.write(toLittleEndian16(keyIdBuf.length));
        stream.write(keyIdBuf);

        stream.write(toLittleEndian16(TlvTag.TAG_COUNTERS.value));
        byte[] counters = buildCounters();
        stream.write(toLittleEndian16(counters.length));
        stream.write(counters);

        return stream.toByteArray();
    }

    private byte[] buildFinalChallengeHash(AuthenticationResponse v) {
        // Hashes the bytes of the base64 fcParams text itself, not the decoded JSON; a null
        // fcParams throws here, so the handler sets it before building.
        return DigestUtil.digest(v.fcParams.getBytes(), "SHA-256");
    }

    @SneakyThrows
    private byte[] buildCounters() {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Two 16-bit little-endian counters, 0 then 1, giving the four bytes 00 00 01 00.
        stream.write(toLittleEndian16(0));
        stream.write(toLittleEndian16(1));

        return stream.toByteArray();
    }

    private byte[] signData(byte[] dataForSigning) {
        Log.d(TAG, "getSignature");
        // Wbsm2Sign receives the data as base64 text rather than raw bytes, together with the
        // challenge string and the decoded key.
        String dataForSigningB64 = Base64Codec.encodeBase64(dataForSigning);
        Log.d(TAG, "dataForSigning : (" + Integer.toString(dataForSigning.length) + "), " + dataForSigningB64);
        Log.d(TAG, "challenge : (" + Integer.toString(challenge.length()) + "), " + challenge);
        Log.d(TAG, "signingKey : (" + Integer.toString(signingKey.length()) + ")");

        byte[] result = CryptoTool.Wbsm2Sign(challenge, dataForSigningB64, Base64Codec.decodeBase64(signingKey));
        Log.i(TAG, " : signature : " + Base64Codec.encodeBase64(result));
        return result;
    }

    @SneakyThrows
    private byte[] buildKeyId() {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        // If getValue returns null for keyId, getBytes throws, and the exception reaches the catch
        // block of the handler that called buildAssertion.
        String keyId = SecurePrefs.getValue("keyId");
        Log.d(TAG, "Get keyId: " + keyId);
        stream.write(keyId.getBytes());

        return stream.toByteArray();
    }

    @SneakyThrows
    private byte[] buildAaid() {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Fixed AAID written in the platform default charset.
        stream.write("EBA0#0001".getBytes());

        return stream.toByteArray();
    }

    /**
     * Keeps the low 16 bits, low byte first, and drops higher bits; for example, 300 (0x012C)
     * gives 2C 01 and 65536 gives 00 00.
     */
    private byte[] toLittleEndian16(int value) {
        return new byte[] {
                (byte)((value) & 0x00FF),
                (byte)((value & 0xFF00) >> 8)
        };
    }

}
