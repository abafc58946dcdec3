/*
 * The UAF protocol version of a message.
 */
package cn.galtatix.mianmi.uaf.msg;

public class Version {
    public int major;
    public int minor;

    public Version(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }
}
