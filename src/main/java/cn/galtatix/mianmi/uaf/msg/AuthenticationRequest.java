/*
 * The server's authentication request.
 */
package cn.galtatix.mianmi.uaf.msg;

public class AuthenticationRequest {
    public OperationHeader header;
    public String challenge;
}
