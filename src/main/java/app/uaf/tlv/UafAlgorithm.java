/* Signature algorithm ids written in an assertion's info record. */
package app.uaf.tlv;

public enum UafAlgorithm {
    UAF_ALG_SIGN_SM2_SM3_WB(0x0012);

    public final int value;

    UafAlgorithm(int value) {
        this.value = value;
    }
}
