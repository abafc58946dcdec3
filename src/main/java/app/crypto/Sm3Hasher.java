/*
 * Computes an SM3 hash in one call. Extending BouncyCastleInit causes the provider to be
 * registered when this class initializes.
 */
package app.crypto;

import org.bouncycastle.crypto.digests.SM3Digest;

public class Sm3Hasher extends BouncyCastleInit {
    public static byte[] hash(byte[] msg) {
        SM3Digest sm3 = new SM3Digest();
        sm3.update(msg, 0, msg.length);

        // The buffer is sized from the digest, which is 32 bytes for SM3.
        byte[] digest = new byte[sm3.getDigestSize()];
        sm3.doFinal(digest, 0);

        return digest;
    }
}
