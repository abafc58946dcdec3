/*
 * Wraps StreamCipher with a fresh CipherState for each call. Direction 1 with initEncrypt
 * encrypts, and direction 0 with initDecrypt decrypts. process then receives the key and iv.
 */
package app.crypto;

public class StreamCipherHelper {
    public static byte[] encrypt(byte[] iv, byte[] content, byte[] key) {
        CipherState state = new CipherState();
        state.ready = true;
        state.direction = 1;

        StreamCipher streamCipher = new StreamCipher();
        streamCipher.initEncrypt(state, content);
        return streamCipher.process(state, key, iv);
    }

    public static byte[] decrypt(byte[] iv, byte[] content, byte[] key) {
        CipherState state = new CipherState();
        state.ready = true;
        state.direction = 0;

        StreamCipher streamCipher = new StreamCipher();
        streamCipher.initDecrypt(state, content);
        return streamCipher.process(state, key, iv);
    }
}
