/*
 * The client's answer to a registration request.
 */
package cn.galtatix.mianmi.uaf.msg;

public class RegistrationResponse {
    public OperationHeader header;
    public String fcParams;
    public AuthenticatorRegistrationAssertion[] assertions;
}
