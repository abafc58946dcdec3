/*
 * Holds mutable StreamCipher state: a direction flag, a readiness flag and 32 words.
 */
package app.crypto;

public class CipherState {

    public int direction = 1;
    public boolean ready = true;
    public long[] words = new long[32];
}
