/*
 * Computes message digests, either as raw bytes or as lowercase hex text of a string's UTF-8
 * bytes.
 */
package app.crypto;

import java.security.MessageDigest;

import lombok.SneakyThrows;

public class DigestUtil {
    public static String sha256Hex(String text) {
        return hexDigest(text, "SHA-256");
    }

    public static String hexDigest(String text, String algorithm) {
        try {
            // Create MessageDigest instance for the given algorithm
            MessageDigest md = MessageDigest.getInstance(algorithm);

            // Digest the UTF-8 bytes of the input
            byte[] bytes = text.getBytes("UTF-8");
            byte[] digest = md.digest(bytes);

            // Convert the digest bytes to hexadecimal format
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                // 0xff & widens the byte without its sign, so byte -1 gives "ff" and not
                // "ffffffff".
                String s = Integer.toHexString(0xff & digest[i]);
                // A single hex digit is zero-padded, so byte 0x0a becomes "0a". This keeps the
                // output at two characters per byte, which is 64 for SHA-256.
                if (s.length() == 1) {
                    sb.append('0');
                }
                sb.append(s);
            }

            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * An unknown algorithm name escapes unchecked as NoSuchAlgorithmException.
     */
    @SneakyThrows
    public static byte[] digest(byte[] bytes, String digestAlg) {
        MessageDigest md = MessageDigest.getInstance(digestAlg);

        return md.digest(bytes);
    }
}
