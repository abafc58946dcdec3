/*
 * Holds a public key string and a byte array, set together by setup and read back unchanged.
 */
package com.teltedor.crypto;

public class WBKey{
    String publicKey;
    byte wbKey[];
    public String getPublicKey() {
        return publicKey;
    }
    public byte[] getWbKey() {
        return wbKey;
    }
    public void setup(String publicKey, byte[] wbKey) {
        this.publicKey = publicKey;
        this.wbKey = wbKey;
    }
}
