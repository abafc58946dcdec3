/*
 * Encrypts bytes under an SM2 public key given as an encoded curve point. encrypt takes its domain
 * from the named curve sm2p256v1 and decodes the point onto that curve. It then runs SM2Engine in
 * encryption mode with a new SecureRandom, so the same input gives different ciphertext on each
 * call.
 */
package app.crypto;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;

public class Sm2Encryptor {

    private static final BigInteger curveOrder = new BigInteger("FFFFFFFEFFFFFFFFFFFFFFFFFFFFFFFF7203DF6B21C6052B53BBF40939D54123", 16);
    private static final BigInteger curvePrime = new BigInteger("FFFFFFFEFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF00000000FFFFFFFFFFFFFFFF", 16);
    private static final BigInteger curveA = new BigInteger("FFFFFFFEFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF00000000FFFFFFFFFFFFFFFC", 16);
    private static final BigInteger curveB = new BigInteger("28E9FA9E9D9F5E344D5A9E4BCF6509A7F39789F515AB8F92DDBCBD414D940E93", 16);
    private static final BigInteger baseX = new BigInteger("32C4AE2C1F1981195F9904466A39C9948FE30BBFF2660BE1715A4589334C74C7", 16);
    private static final BigInteger baseY = new BigInteger("BC3736A2F4F6779C59BDCEE36B692153D0A9877CC62A474002DF32E52139F0A0", 16);

    private static final ECCurve.Fp curve = new ECCurve.Fp(curvePrime, curveA, curveB);

    static {
        ECDomainParameters params = new ECDomainParameters(curve, curve.createPoint(baseX, baseY), curveOrder);
    }

    public static byte[] encrypt(byte[] data, byte[] publicKey) {
        X9ECParameters x9 = GMNamedCurves.getByName("sm2p256v1");
        ECDomainParameters ecDomainParameters = new ECDomainParameters(x9.getCurve(), x9.getG(), x9.getN());
        // publicKey must be a SEC1 point encoding for this curve, either 65 bytes uncompressed or
        // 33 bytes compressed. Other input throws IllegalArgumentException here, outside the try,
        // so the caller receives it.
        ECPoint Q = x9.getCurve().decodePoint(publicKey);
        ECPublicKeyParameters ecPublicKeyParameters = new ECPublicKeyParameters(Q, ecDomainParameters);

        SM2Engine engine = new SM2Engine();
        ParametersWithRandom pwr = new ParametersWithRandom(ecPublicKeyParameters, new SecureRandom());
        // true selects encryption, and the random source supplies the per-message ephemeral key.
        engine.init(true, pwr);
        byte[] res = null;
        try {
            // Failures such as InvalidCipherTextException are printed and the method returns null.
            // A null data array also ends here because data.length is read inside the try.
            res = engine.processBlock(data, 0, data.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

}
