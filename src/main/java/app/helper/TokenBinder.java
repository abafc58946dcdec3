/* Hands a large string (token, face image, data to sign) to FidoUafActivity as a Binder. */
package app.helper;

import android.os.Binder;

public class TokenBinder extends Binder {
    private final String token;

    public TokenBinder(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
