/*
 * Builds EC keys through KeyFactory "ECDSA" from the provider registered as "SC". If that provider
 * is not registered, NoSuchProviderException is thrown, a GeneralSecurityException.
 */
package app.crypto;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.logging.Logger;

public class KeyFactoryUtil {

    private static Logger log = Logger.getLogger(KeyFactoryUtil.class.getName());

    /**
     * X509EncodedKeySpec requires DER SubjectPublicKeyInfo bytes, not a bare point.
     */
    public static PublicKey decodePublicKey(byte[] x509) throws GeneralSecurityException {
        return KeyFactory.getInstance("ECDSA", "SC").generatePublic(new X509EncodedKeySpec(x509));
    }

    public static PrivateKey decodePrivateKey(byte[] pkcs8) throws GeneralSecurityException {
        return KeyFactory.getInstance("ECDSA", "SC").generatePrivate(new PKCS8EncodedKeySpec(pkcs8));
    }

}
