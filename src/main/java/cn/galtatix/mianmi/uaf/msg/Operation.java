/*
 * The UAF operation named in a message header; Auth2 is the QR-code login form of Auth.
 */
package cn.galtatix.mianmi.uaf.msg;

public enum Operation {
    Reg, Auth, Auth2, Dereg
}
