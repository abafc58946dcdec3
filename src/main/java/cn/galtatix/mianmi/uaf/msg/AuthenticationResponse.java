/*
 * The client's answer to an authentication request; challenge is echoed for QR-code login.
 */
package cn.galtatix.mianmi.uaf.msg;

public class AuthenticationResponse {
    public OperationHeader header;
    public String fcParams;
    public String challenge;
    public AuthenticatorSignAssertion[] assertions;
}
