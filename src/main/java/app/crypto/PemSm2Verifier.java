/*
 * Verifies SM2 signatures against a public key read from PEM text. verifyWithPem registers the
 * provider, turns the PEM into a JCA PublicKey through parsePublicKey, then passes it to
 * verifySignature. verifySignature rebuilds lightweight EC parameters from that key, splits the
 * DER signature into r and s, and runs SM2Signer with a user ID. No state is kept between calls.
 * Any exception inside verifySignature becomes a false result, while a parse error in
 * parsePublicKey propagates to the caller.
 */
package app.crypto;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.Reader;
import java.io.StringReader;
import java.math.BigInteger;
import java.security.PublicKey;
import java.security.Security;
import java.util.Enumeration;

import lombok.SneakyThrows;

import org.spongycastle.asn1.ASN1InputStream;
import org.spongycastle.asn1.ASN1Integer;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.ASN1Sequence;
import org.spongycastle.asn1.x509.SubjectPublicKeyInfo;
import org.spongycastle.cert.X509CertificateHolder;
import org.spongycastle.crypto.params.ECDomainParameters;
import org.spongycastle.crypto.params.ECPublicKeyParameters;
import org.spongycastle.crypto.params.ParametersWithID;
import org.spongycastle.crypto.signers.SM2Signer;
import org.spongycastle.jcajce.provider.asymmetric.ec.BCECPublicKey;
import org.spongycastle.jce.provider.BouncyCastleProvider;
import org.spongycastle.jce.spec.ECParameterSpec;
import org.spongycastle.openssl.PEMKeyPair;
import org.spongycastle.openssl.PEMParser;
import org.spongycastle.openssl.jcajce.JcaPEMKeyConverter;

public class PemSm2Verifier {

    @SneakyThrows
    private static PublicKey parsePublicKey(Reader reader) {
        // try-with-resources closes the parser, and closing the parser also closes the reader it
        // wraps.
        try (PEMParser pemParser = new PEMParser(reader)) {
            JcaPEMKeyConverter converter = new JcaPEMKeyConverter();
            // Only the first PEM object is read, so any later blocks in the same text are ignored.
            Object pemObject = pemParser.readObject();
            PublicKey publicKey;

            // A key-pair block yields the public half of the converted pair, and the private half
            // is discarded.
            if (pemObject instanceof PEMKeyPair) {
                Log.e("verfiy", "is pemkeypari");
                PEMKeyPair keyPair = (PEMKeyPair) pemObject;
                publicKey = converter.getKeyPair(keyPair).getPublic();
            } else if (pemObject instanceof SubjectPublicKeyInfo) {
                Log.e("verfiy", "is SubjectPublicKeyInfo ----------");
                SubjectPublicKeyInfo subjectPublicKeyInfo = (SubjectPublicKeyInfo) pemObject;
                Log.e("verfiy", "is SubjectPublicKeyInfo ---------- 2222");
                Log.e("verfiy", "algo"+subjectPublicKeyInfo.getAlgorithm());
                publicKey = converter.getPublicKey(subjectPublicKeyInfo);
                Log.e("verfiy", "is SubjectPublicKeyInfo ----------3333");
            } else if (pemObject instanceof X509CertificateHolder) {
                X509CertificateHolder certHolder = (X509CertificateHolder) pemObject;
                publicKey = converter.getPublicKey(certHolder.getSubjectPublicKeyInfo());
            } else {
                throw new IllegalArgumentException("Unsupported public key format '" + pemObject.getClass().getSimpleName() + "\"");
            }

            return publicKey;
        }
    }

    /**
     * data is the signed message, userId is the SM2 user ID passed through ParametersWithID, and
     * signature is a DER SEQUENCE of two INTEGERs, r then s.
     */
    public static boolean verifySignature(byte[] data, byte[] userId, byte[] signature, PublicKey publicKey) {
        try {
            // 创建验证器
            SM2Signer verifier = new SM2Signer();
            // 提取公钥参数
            ECPublicKeyParameters publicKeyParams = null;
            // Parameters are built only for a BCECPublicKey. Any other key type leaves
            // publicKeyParams null.
            if (publicKey instanceof BCECPublicKey) {
                BCECPublicKey bcPublicKey = (BCECPublicKey) publicKey;
                ECParameterSpec ecSpec = bcPublicKey.getParameters();
                // Curve, generator and order are copied into the lightweight domain type that
                // SM2Signer needs. This constructor sets the cofactor to one.
                ECDomainParameters domainParameters = new ECDomainParameters(
                        ecSpec.getCurve(),
                        ecSpec.getG(),
                        ecSpec.getN()
                );
                publicKeyParams = new ECPublicKeyParameters(bcPublicKey.getQ(), domainParameters);
            }

            // 输入签名
            BigInteger r = null;
            BigInteger s = null;
            ByteArrayInputStream inputStream = new ByteArrayInputStream(signature);
            ASN1InputStream asn1InputStream = new ASN1InputStream(inputStream);
            ASN1Primitive asn1 = asn1InputStream.readObject();
            // If the decoded object is not a SEQUENCE, r and s stay null. A SEQUENCE with fewer
            // than two elements, or with a non-INTEGER element, throws here and ends in false.
            // Elements after the second are ignored.
            if (asn1 instanceof ASN1Sequence) {
                ASN1Sequence sequence = (ASN1Sequence) asn1;
                Enumeration objects = sequence.getObjects();
                r = ((ASN1Integer) objects.nextElement()).getValue();
                s = ((ASN1Integer) objects.nextElement()).getValue();
            }

            // 初始化验证器
            verifier.init(false, new ParametersWithID(publicKeyParams, userId));

            // SM2Signer hashes data itself, so data must be the raw message and not a precomputed
            // digest.
            return verifier.verifySignature(data, r, s);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean verifyWithPem(byte[] userId, byte[] data, String publicPem, byte[] signature) {
        // This runs on every call. Security.addProvider returns -1 and changes nothing once a
        // provider with the same name is installed.
        Security.addProvider(new BouncyCastleProvider());
        Log.e("verfiy", "PublicPem: " + publicPem);
        // Parse failures leave this method as unchecked exceptions through SneakyThrows instead of
        // becoming false.
        PublicKey publicKey = parsePublicKey(new StringReader(publicPem));
        Log.e("verfiy", "publickey " + publicKey);
        return verifySignature(data, userId, signature, publicKey);

    }


}
