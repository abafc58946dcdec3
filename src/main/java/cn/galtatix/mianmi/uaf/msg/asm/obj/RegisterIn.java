/*
 * Holds the arguments of a register request: the username, the app ID, an integer attestation type
 * and a base64url final challenge.
 */
package cn.galtatix.mianmi.uaf.msg.asm.obj;

public class RegisterIn {
    /**
     * username
     */
    public String username;
    /**
     * app ID
     */
    public String appID;
    /**
     * attestation类型
     */
    public int attestationType;
    /**
     * base64 url格式的挑战字符串
     */
    public String finalChallenge;
}
