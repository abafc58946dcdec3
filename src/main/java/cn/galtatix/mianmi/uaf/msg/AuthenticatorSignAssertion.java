/*
 * One authentication assertion: the signed TLV assertion in base64 and its scheme.
 */
package cn.galtatix.mianmi.uaf.msg;

public class AuthenticatorSignAssertion {
    public String assertionScheme;
    public String assertion;
}
