/*
 * SM4 in counter mode, so encrypting and decrypting are the same stream: initEncrypt or
 * initDecrypt keeps the 16-byte key in the state's words, process runs the stream from the
 * 16-byte iv over the data.
 */
package app.crypto;

import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.modes.SICBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

public class StreamCipher {

    public void initEncrypt(CipherState state, byte[] key) {
        for (int i = 0; i < 16; i++) {
            state.words[i] = key[i] & 0xFF;
        }
    }

    public void initDecrypt(CipherState state, byte[] key) {
        initEncrypt(state, key);
    }

    public byte[] process(CipherState state, byte[] iv, byte[] data) {
        byte[] key = new byte[16];
        for (int i = 0; i < 16; i++) {
            key[i] = (byte) state.words[i];
        }
        SICBlockCipher cipher = new SICBlockCipher(new SM4Engine());
        cipher.init(state.direction == 1, new ParametersWithIV(new KeyParameter(key), iv));
        byte[] out = new byte[data.length];
        cipher.processBytes(data, 0, data.length, out, 0);
        return out;
    }
}
