/*
 * Stand-in for the native library teltedor_jni that CryptoTool loads, which cannot be had: its two
 * native methods hand on to com.teltedor.crypto.WbSm2Native, which does real SM2 key generation
 * and signing with (Spongy) BouncyCastle.
 */
#include <jni.h>

static jclass impl(JNIEnv *env) {
    return (*env)->FindClass(env, "com/teltedor/crypto/WbSm2Native");
}

JNIEXPORT jobject JNICALL Java_com_teltedor_crypto_CryptoTool_Wbsm2KeyGen(JNIEnv *env, jclass cls) {
    jclass k = impl(env);
    jmethodID m = (*env)->GetStaticMethodID(env, k, "keyGen", "()Lcom/teltedor/crypto/WBKey;");
    return (*env)->CallStaticObjectMethod(env, k, m);
}

JNIEXPORT jbyteArray JNICALL Java_com_teltedor_crypto_CryptoTool_Wbsm2Sign(JNIEnv *env, jclass cls,
        jstring id, jstring message, jbyteArray key) {
    jclass k = impl(env);
    jmethodID m = (*env)->GetStaticMethodID(env, k, "sign", "(Ljava/lang/String;Ljava/lang/String;[B)[B");
    return (jbyteArray) (*env)->CallStaticObjectMethod(env, k, m, id, message, key);
}
