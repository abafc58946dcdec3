/*
 * The authenticator and key that a deregistration removes.
 */
package cn.galtatix.mianmi.uaf.msg;

public class DeregisterAuthenticator {
    public String aaid;
    public String keyID;
}
