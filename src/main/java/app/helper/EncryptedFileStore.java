/*
 * An encrypted key-value file in the app's files folder, named by the facet id. The values are
 * kept as JSON, AES-encrypted with a key derived from the package and the file name. load reads
 * the file (an absent or unreadable file gives no values), save writes it, initialize empties it.
 */
package app.helper;

import android.content.Context;

import app.crypto.DigestUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class EncryptedFileStore {
    private final File file;
    private final byte[] key;
    private JSONObject values = new JSONObject();

    public EncryptedFileStore(Context context, String name) {
        file = new File(context.getFilesDir(), name);
        key = DigestUtil.digest((context.getPackageName() + ":" + name).getBytes(StandardCharsets.UTF_8), "SHA-256");
    }

    public void load() {
        values = new JSONObject();
        try {
            if (file.exists()) {
                values = new JSONObject(new String(cipher(Cipher.DECRYPT_MODE).doFinal(Files.readAllBytes(file.toPath())), StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String get(String name) {
        return values.optString(name, null);
    }

    public String get(String name, boolean flag) {
        return get(name);
    }

    public void put(String name, String value) {
        try {
            values.put(name, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void put(String name, String value, boolean flag) {
        put(name, value);
    }

    public void save() {
        try {
            Files.write(file.toPath(), cipher(Cipher.ENCRYPT_MODE).doFinal(values.toString().getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initialize() {
        values = new JSONObject();
        save();
    }

    private Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(Arrays.copyOf(key, 16), "AES"), new IvParameterSpec(Arrays.copyOfRange(key, 16, 32)));
        return cipher;
    }
}
