/*
 * Holds the arguments of an authenticate request: the app ID, the candidate key IDs and a
 * base64url final challenge.
 */
package cn.galtatix.mianmi.uaf.msg.asm.obj;

public class AuthenticateIn {
    /**
     * 程序ID
     */
    public String appID;
    /**
     * 公共密钥ID列表
     */
    public String[] keyIDs;
    /**
     * base64 url格式的挑战字符串
     */
    public String finalChallenge;
}
