/*
 * Turns an authentication request into a response. It copies the request header, encodes the
 * final-challenge parameters as base64 JSON in fcParams, then has an AssertionBuilder sign an
 * assertion over that response. fcParams must be set before attachAssertion runs, because the
 * builder hashes it. The appID is also saved to SecurePrefs as a side effect.
 */
package app.uaf.assertion;

import app.crypto.Base64Codec;
import app.helper.SecurePrefs;

import cn.galtatix.mianmi.uaf.msg.AuthenticationRequest;
import cn.galtatix.mianmi.uaf.msg.AuthenticationResponse;
import cn.galtatix.mianmi.uaf.msg.AuthenticatorSignAssertion;
import cn.galtatix.mianmi.uaf.msg.FinalChallengeParams;
import cn.galtatix.mianmi.uaf.msg.Operation;
import cn.galtatix.mianmi.uaf.msg.OperationHeader;

import com.google.gson.Gson;

public class AuthenticationHandler {


    public AuthenticationHandler(String signingKey) {
        this.signingKey = signingKey;
    }

    public AuthenticationResponse createResponse(AuthenticationRequest v) {
        AuthenticationResponse response = new AuthenticationResponse();

        // The builder gets the request's challenge for signing and the key given to this handler's
        // constructor.
        AssertionBuilder builder = new AssertionBuilder(v.challenge, signingKey);
        Gson gson = new Gson();

        // Header
        response.header = new OperationHeader();
        response.header.serverData = v.header.serverData;
        response.header.op = v.header.op;
        response.header.upv = v.header.upv;
        response.header.appID = v.header.appID;

        // Final challenge
        FinalChallengeParams fcParams = new FinalChallengeParams();
        fcParams.appID = v.header.appID;
        SecurePrefs.putValue( "appId", fcParams.appID );
        fcParams.facetID = getFacetId();
        fcParams.challenge = v.challenge;
        SecurePrefs.getValue("pubkey", false);
        // Encoded final challenge parameters
        response.fcParams = Base64Codec.encodeBase64(gson.toJson(fcParams).getBytes());

        attachAssertion(response, builder);

        // Runs after the assertion is built, so an Auth2 request gets a response labelled Auth
        // that also carries the raw challenge; other ops keep the copied op and leave
        // response.challenge unset.
        if (v.header.op == Operation.Auth2) {
            response.header.op = Operation.Auth;
            response.challenge = v.challenge;
        }

        return response;
    }

    private void attachAssertion(AuthenticationResponse response, AssertionBuilder builder) {
        response.assertions = new AuthenticatorSignAssertion[1];
        try {
            response.assertions[0] = new AuthenticatorSignAssertion();
            // If buildAssertion throws, the stack trace is printed and the response is still
            // returned, with assertions[0] present but its assertion and scheme left unset.
            String assertion = builder.buildAssertion(response);
            response.assertions[0].assertion = assertion;
            response.assertions[0].assertionScheme = "UAFV1TLV";
        } catch( Exception ex ){
            ex.printStackTrace();
        }
    }

    //The FacetID identifying the client application making the request
    private String getFacetId() {
        // The value is always empty, so the serialised fcParams carries an empty facetID.
        return "";
    }

    private String signingKey;

}
