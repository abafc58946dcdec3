/*
 * A signer that a FIDO operation can be handed; SignatureWrapper wraps a java.security.Signature.
 */
package app.crypto;

public interface FidoSigner {
}
