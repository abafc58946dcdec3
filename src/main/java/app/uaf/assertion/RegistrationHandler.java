/*
 * Turns a registration request into a response. It copies the header and stores base64 JSON
 * final-challenge parameters in fcParams. It then has a RegistrationAssertionBuilder, holding the
 * request challenge and the given WBKey, produce the single assertion. fcParams is filled before
 * attachAssertion runs, and only afterwards is the request's public key saved to SecurePrefs under
 * tmp_pubkey. Unlike authentication, facetID here is set to the appID.
 */
package app.uaf.assertion;

import app.crypto.Base64Codec;
import app.helper.SecurePrefs;

import cn.galtatix.mianmi.uaf.msg.AuthenticatorRegistrationAssertion;
import cn.galtatix.mianmi.uaf.msg.FinalChallengeParams;
import cn.galtatix.mianmi.uaf.msg.OperationHeader;
import cn.galtatix.mianmi.uaf.msg.RegistrationRequest;
import cn.galtatix.mianmi.uaf.msg.RegistrationResponse;

import com.google.gson.Gson;
import com.teltedor.crypto.WBKey;

import java.util.logging.Logger;

public class RegistrationHandler {

    public RegistrationHandler() {
        Logger.getLogger(getClass().getName());
    }

    public RegistrationResponse createResponse(RegistrationRequest v, WBKey wbKey) {
        RegistrationResponse response = new RegistrationResponse();

        RegistrationAssertionBuilder builder = new RegistrationAssertionBuilder(v.challenge, wbKey);
        Gson gson = new Gson();

        prepareResponse(v, response);
        // Header
        response.header = new OperationHeader();
        response.header.serverData = v.header.serverData;
        response.header.appID = v.header.appID;
        response.header.op = v.header.op;
        response.header.upv = v.header.upv;

        // Final challenge
        FinalChallengeParams fcParams = new FinalChallengeParams();
        fcParams.appID = v.header.appID;
        SecurePrefs.putValue( "appId", fcParams.appID );
        fcParams.facetID = v.header.appID;
        fcParams.challenge = v.challenge;
        // Encoded final challenge parameters
        response.fcParams = Base64Codec.encodeBase64(gson.toJson(fcParams).getBytes());

        attachAssertion(response, builder);

        // Runs even when building the assertion failed, because attachAssertion catches and prints
        // the exception instead of passing it on.
        SecurePrefs.putValue( "tmp_pubkey", v.publicKey, false );

        return response;
    }

    private void attachAssertion(RegistrationResponse response, RegistrationAssertionBuilder builder) {
        response.assertions = new AuthenticatorRegistrationAssertion[1];
        try {
            response.assertions[0] = new AuthenticatorRegistrationAssertion();
            // A failure here is printed and swallowed, leaving assertions[0] with no assertion or
            // scheme while the response is still returned.
            String assertion = builder.buildAssertion(response);
            response.assertions[0].assertion = assertion;
            response.assertions[0].assertionScheme = "UAFV1TLV";
        } catch( Exception ex ){
            ex.printStackTrace();
        }
    }

    private void prepareResponse(RegistrationRequest v, RegistrationResponse response) {
    }

}
