/* The authenticator side of authentication: signs the first request of the message with the user's key. */
package app.sdk.internal.fido.uaf.operation;

import app.uaf.assertion.AuthenticationHandler;

import cn.galtatix.mianmi.uaf.msg.AuthenticationRequest;
import cn.galtatix.mianmi.uaf.msg.AuthenticationResponse;

import com.google.gson.Gson;

public class AuthOperation {
    private final Gson gson = new Gson();

    public String authenticate(String message, String username, String wbkey) {
        AuthenticationRequest request = gson.fromJson(message, AuthenticationRequest[].class)[0];
        AuthenticationResponse response = new AuthenticationHandler(wbkey).createResponse(request);
        return gson.toJson(new AuthenticationResponse[]{response});
    }
}
