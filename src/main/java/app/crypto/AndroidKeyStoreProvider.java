/*
 * Reads an existing key pair from the Android keystore. aliasFor prefixes the caller's id with
 * "g", so the id "abc" becomes the entry "gabc". The public key comes from the entry's
 * certificate, and the private key comes from the same alias.
 */
package app.crypto;

import android.hardware.fingerprint.FingerprintManager;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.X509Certificate;

public class AndroidKeyStoreProvider extends KeyPairSource {

    public AndroidKeyStoreProvider(FingerprintManager fingerprintManager) {

    }

    private String aliasFor(String input) {
        return "g" + input;
    }

    @Override
    public KeyPair generateKeyPair(String keyAlias) {
        try {
            PublicKey pub = getPublicKey(keyAlias);
            KeyStore keyStore = loadKeyStore();

            // A null password is passed because AndroidKeyStore entries are not password
            // protected. If no key exists for the alias, getKey returns null, giving a pair with a
            // null private key.
            PrivateKey priv = (PrivateKey) keyStore.getKey(aliasFor(keyAlias), null);
            return new KeyPair(pub, priv);
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A fresh KeyStore is loaded on every call, so generateKeyPair loads it twice. A KeyStore must
     * be loaded before it is queried, and AndroidKeyStore takes a null parameter.
     */
    private KeyStore loadKeyStore() {
        try {
            KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
            ks.load(null);
            return ks;
        } catch (GeneralSecurityException | IOException e) {
            throw new RuntimeException(e);
        }
    }

    public PublicKey getPublicKey(String fidoAppId) {
        return getCertificate(fidoAppId).getPublicKey();
    }

    public X509Certificate getCertificate(String fidoAppId) {
        try {
            KeyStore keyStore = loadKeyStore();
            String alias = aliasFor(fidoAppId);
            // getCertificate returns null for an unknown alias, so getPublicKey then throws
            // NullPointerException.
            return (X509Certificate) keyStore.getCertificate(alias);
        } catch (KeyStoreException e) {
            throw new RuntimeException(e);
        }
    }
}
