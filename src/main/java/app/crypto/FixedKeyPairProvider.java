/*
 * Loads a fixed EC key pair from SecurePrefs and ignores the alias argument. The entries "pub" and
 * "priv" are URL-safe Base64 decoded. KeyFactoryUtil then reads them as X.509 SubjectPublicKeyInfo
 * and PKCS#8 bytes. Checked security errors are rethrown wrapped in RuntimeException.
 */
package app.crypto;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;

import app.helper.SecurePrefs;

public class FixedKeyPairProvider extends KeyPairSource {
    @Override
    public KeyPair generateKeyPair(String keyAlias) {
        try {
            PublicKey pub = loadPublicKey(keyAlias);
            // The private key is decoded only after the public key succeeds, so a bad "pub" entry
            // fails first.
            PrivateKey priv = KeyFactoryUtil.decodePrivateKey(Base64Codec.decodeBase64(SecurePrefs.getValue("priv")));
            return new KeyPair(pub, priv);
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    public PublicKey loadPublicKey(String keyAlias) {
        try {
            return KeyFactoryUtil.decodePublicKey(Base64Codec.decodeBase64(SecurePrefs.getValue("pub")));
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }


}
