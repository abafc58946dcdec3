/*
 * Header of every UAF message: version, operation, application and the server's own data.
 */
package cn.galtatix.mianmi.uaf.msg;

public class OperationHeader {
    public Version upv;
    public Operation op;
    public String appID;
    public String serverData;
}
