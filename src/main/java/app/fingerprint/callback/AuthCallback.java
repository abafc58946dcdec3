/*
 * Receives fingerprint flow outcomes: sign, deregistration, or authentication carrying a crypto
 * object.
 */
package app.fingerprint.callback;

import android.hardware.fingerprint.FingerprintManager;

public interface AuthCallback {
    void processSign();
    void processDeregistion();
    void processAuthentication(FingerprintManager.CryptoObject crypto);
}
