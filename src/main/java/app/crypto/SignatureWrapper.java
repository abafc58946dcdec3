/*
 * Declares a FidoSigner implementation whose constructor accepts a java.security.Signature.
 */
package app.crypto;

import java.security.Signature;

public class SignatureWrapper implements FidoSigner {
    public SignatureWrapper(Signature decryptSignature) {
    }
}
