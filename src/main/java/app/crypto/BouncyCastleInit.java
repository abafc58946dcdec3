/*
 * Registers the Bouncy Castle provider when this class is first initialized.
 */
package app.crypto;

import java.security.Security;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class BouncyCastleInit {
    static {
        Security.addProvider(new BouncyCastleProvider());
    }
}
