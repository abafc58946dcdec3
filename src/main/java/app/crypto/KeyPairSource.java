/*
 * Base type for key-pair sources. Its factory always returns an AndroidKeyStoreProvider built with
 * the FingerprintManager system service.
 */
package app.crypto;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;

import java.security.KeyPair;

public abstract class KeyPairSource {
    public abstract KeyPair generateKeyPair(String keyAlias);

    public static KeyPairSource create(Context context) {
        return new AndroidKeyStoreProvider(context.getSystemService(FingerprintManager.class));
    }

}
