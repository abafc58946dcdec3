/*
 * Exposes native key generation and signing, loaded through the JNI library at class
 * initialization.
 */
package com.teltedor.crypto;

public class CryptoTool
{
    static {
        System.loadLibrary("teltedor_jni");
    }
    public native static WBKey Wbsm2KeyGen();
    public native static byte[] Wbsm2Sign(String id, String message, byte[] wbKey);
}
