/*
 * Builds a UAF deregistration message for the one stored authenticator and wraps it for sending.
 * toUafJson calls buildDeregistrationRequest, which reads appId, AAID and keyId from SecurePrefs.
 * It then calls serialize, which turns the request into a one-element JSON array with Gson. The
 * array text is set as a string field of an outer JSON object.
 */
package app.uaf.client;

import app.helper.SecurePrefs;

import cn.galtatix.mianmi.uaf.msg.DeregisterAuthenticator;
import cn.galtatix.mianmi.uaf.msg.DeregistrationRequest;
import cn.galtatix.mianmi.uaf.msg.Operation;
import cn.galtatix.mianmi.uaf.msg.OperationHeader;
import cn.galtatix.mianmi.uaf.msg.Version;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeregistrationMessage {
    private Gson gson = new Gson();

    public String toUafJson() {
        String uafJSON = "";
        try {
            DeregistrationRequest deregMsg = buildDeregistrationRequest();
            String uafMsg = serialize(deregMsg);
            JSONArray jsonArray = new JSONArray(uafMsg);
            JSONObject jsonObject = new JSONObject();
            // The array is stored as a string, so the result looks like
            // {"uafProtocolMessage":"[{...}]"} with the inner JSON escaped.
            jsonObject.put("uafProtocolMessage", jsonArray.toString());
            uafJSON = jsonObject.toString();
        }catch (JSONException e) {
            e.printStackTrace();
            // On a parse or put failure the caller still gets a well-formed wrapper whose message
            // is empty.
            return "{\"uafProtocolMessage\":\"\"}";
        }
        return uafJSON;
    }


    /**
     * Any exception, for example a null keyId reaching getBytes, is printed and the method returns
     * null.
     */
    public DeregistrationRequest buildDeregistrationRequest() {
        try {
            DeregistrationRequest deregistrationRequest = new DeregistrationRequest();
            deregistrationRequest.header = new OperationHeader();
            deregistrationRequest.header.upv = new Version(1, 0);
            deregistrationRequest.header.op = Operation.Dereg;
            deregistrationRequest.header.appID = SecurePrefs.getValue("appId");

            // Exactly one authenticator is listed: the one whose AAID and keyId
            // RegistrationManager saved.
            deregistrationRequest.authenticators = new DeregisterAuthenticator[1];
            DeregisterAuthenticator authenticator = new DeregisterAuthenticator();
            authenticator.aaid = SecurePrefs.getValue("AAID");
            String tempKeyId = SecurePrefs.getValue("keyId");
            tempKeyId.getBytes();
            authenticator.keyID = tempKeyId;
            deregistrationRequest.authenticators[0] = authenticator;
            return deregistrationRequest;

        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }

    }

    /**
     * Gson writes the one-element array, so the text starts with [ as JSONArray in toUafJson
     * expects; a null request gives [null].
     */
    public String serialize(DeregistrationRequest deregistrationRequest) {
        DeregistrationRequest[] deregistrationRequestAR = new DeregistrationRequest[1];
        deregistrationRequestAR[0] = deregistrationRequest;
        return gson.toJson(deregistrationRequestAR, DeregistrationRequest[].class);
    }

}
