/*
 * Sends a UAF message to the server for the given facet and returns the server's reply, a
 * {"uafProtocolMessage": ...} envelope whose message is empty when the facet is not authorised.
 */
package app.uaf.client;

import android.content.Context;

import app.helper.ApiUrls;
import app.helper.ClientMessageUtils;

import cn.galtatix.mianmi.sdk.curl.Curl;

public class UafRequestSender {

    public static String send(String message, String facetId, Context context, boolean isTransaction) {
        String reply = Curl.postInSeparateThread(ApiUrls.uafRequestUrl(),
                "Content-Type:Application/json Accept:Application/json facetId:" + facetId,
                ClientMessageUtils.wrapUafMessage(message));
        return reply == null ? "{\"uafProtocolMessage\":\"\"}" : reply;
    }
}
