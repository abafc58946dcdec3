/*
 * Parses X.509 certificates from bytes or a stream using a private Bouncy Castle provider
 * instance. This instance is passed to CertificateFactory directly, so it does not need to be
 * registered globally.
 */
package app.crypto;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.Provider;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import lombok.SneakyThrows;

import org.spongycastle.jce.provider.BouncyCastleProvider;

public class CertificateLoader {

    private static final Provider provider = new BouncyCastleProvider();

    public static X509Certificate parseCertificate(byte[] attestationCert) {
        return parseCertificate(new ByteArrayInputStream(attestationCert));
    }

    @SneakyThrows
    public static X509Certificate parseCertificate(InputStream inputStream) {
        // CertificateFactory accepts DER or PEM input. A CertificateException escapes unchecked
        // through SneakyThrows, and only the first certificate in the stream is returned.
        return (X509Certificate) CertificateFactory.getInstance("X.509", provider).generateCertificate(inputStream);
    }
}
