/*
 * A deregistration request: the header and the authenticators to remove.
 */
package cn.galtatix.mianmi.uaf.msg;

public class DeregistrationRequest {
    public OperationHeader header;
    public DeregisterAuthenticator[] authenticators;
}
