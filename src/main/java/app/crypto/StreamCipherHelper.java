/*
 * Wraps StreamCipher with a fresh CipherState for each call. Direction 1 with initEncrypt
 * encrypts, and direction 0 with initDecrypt decrypts. process then receives the iv and data.
 */
package app.crypto;

public class StreamCipherHelper {
    public static byte[] encrypt(byte[] data, byte[] key, byte[] iv) {
        CipherState state = new CipherState();
        state.ready = true;
        state.direction = 1;

        StreamCipher streamCipher = new StreamCipher();
        streamCipher.initEncrypt(state, key);
        return streamCipher.process(state, iv, data);
    }

    public static byte[] decrypt(byte[] data, byte[] key, byte[] iv) {
        CipherState state = new CipherState();
        state.ready = true;
        state.direction = 0;

        StreamCipher streamCipher = new StreamCipher();
        streamCipher.initDecrypt(state, key);
        return streamCipher.process(state, iv, data);
    }
}
