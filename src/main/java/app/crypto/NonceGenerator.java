/*
 * Random nonces for assertions: 32 bytes from SecureRandom, base64url-encoded.
 */
package app.crypto;

import java.security.SecureRandom;

public class NonceGenerator {

    private static final SecureRandom RANDOM = new SecureRandom();

    public static String generate() {
        byte[] bytes = new byte[32];
        RANDOM.nextBytes(bytes);
        return Base64Codec.encodeBase64(bytes);
    }
}
