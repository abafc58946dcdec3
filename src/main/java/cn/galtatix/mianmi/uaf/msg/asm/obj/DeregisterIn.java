/*
 * Holds the arguments of a deregister request: the app ID and the single key ID to remove.
 */
package cn.galtatix.mianmi.uaf.msg.asm.obj;

public class DeregisterIn {
    /**
     * app id
     */
    public String appID;
    /**
     * keyID
     */
    public String keyID;
}
