/*
 * One registration assertion: the TLV assertion in base64 and its scheme.
 */
package cn.galtatix.mianmi.uaf.msg;

public class AuthenticatorRegistrationAssertion {
    public String assertionScheme;
    public String assertion;
}
