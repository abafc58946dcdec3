/*
 * The server's registration request; publicKey is the server key the client keeps for later checks.
 */
package cn.galtatix.mianmi.uaf.msg;

public class RegistrationRequest {
    public OperationHeader header;
    public String challenge;
    public String username;
    public String publicKey;
}
