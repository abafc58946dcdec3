/*
 * Finishes client-side registration once the server reports a VALID attestation, then fetches a
 * certificate later. processRegistrationResponse moves temporary key values in SecurePrefs to
 * their final names. It saves the user, device and authenticator identifiers in both SecurePrefs
 * and an EncryptedFileStore, then schedules certificateFetcher 8 seconds later on handler. The
 * fetcher reads the context and session that method assigns, so it runs only after them. It posts
 * the ids to the certificate URL, retries once after two seconds, and stores any returned cert in
 * both stores.
 */
package app.uaf.client;

import app.helper.ApiUrls;
import app.helper.EncryptedFileStore;
import app.helper.SecurePrefs;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import cn.galtatix.mianmi.sdk.api.PFLoginAPIFactory;
import cn.galtatix.mianmi.sdk.api.PFLoginApiImpl;
import cn.galtatix.mianmi.sdk.curl.Curl;

import com.google.gson.GsonBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegistrationManager {
    private Context context;
    /**
     * Null until a VALID response is processed; certificateFetcher writes the certificate into it.
     */
    EncryptedFileStore session = null;
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the object must be
     * built on a thread that has one; the fetcher runs on that thread.
     */
    private Handler handler = new Handler();
    Runnable certificateFetcher = new Runnable() {
        @Override
        public void run() {
            try {
                JSONObject certReq = new JSONObject();
                // The appId comes from the package, e.g. android:package:com.example.app for
                // package com.example.app.
                certReq.put("appId", "android:package:" + context.getPackageName());
                String userId = SecurePrefs.getValue("userId");
                // userId and deviceId are optional fields, added only when non-empty.
                if (!userId.isEmpty()) {
                    certReq.put("userId", userId);
                }
                String deviceId = SecurePrefs.getValue("deviceId");
                if (!deviceId.isEmpty()) {
                    certReq.put("deviceId", deviceId);
                }

                String certUri = ApiUrls.certificateUrl();
                Log.d(RegistrationManager.class.getName(), "getCertification: " + certUri + ",  " + certReq.toString());
                // A null or empty response here leads to the single retry in the else branch.
                String response = Curl.postInSeparateThread(certUri, "Content-Type:Application/json Accept:Application/json", certReq.toString());
                Log.d(RegistrationManager.class.getName(), "response: " + response);
                if (null != response && !response.isEmpty()) {
                    JSONObject responseJson = new JSONObject(response);
                    // A missing code or any code other than 200 also earns one retry after two
                    // seconds.
                    if (responseJson.isNull("code") || responseJson.getInt("code") != 200) {
                        Thread.sleep(2000);
                        response = Curl.postInSeparateThread(certUri, "Content-Type:Application/json Accept:Application/json", certReq.toString());
                        Log.d(RegistrationManager.class.getName(), "response: " + response);
                        // If the retry returns nothing, the fetch stops with no further attempts.
                        if (null == response || response.isEmpty()) {
                            return;
                        }
                    }
                } else {
                    Thread.sleep(2000);
                    response = Curl.postInSeparateThread(certUri, "Content-Type:Application/json Accept:Application/json", certReq.toString());
                    Log.d(RegistrationManager.class.getName(), "response: " + response);
                    if (null == response || response.isEmpty()) {
                        return;
                    }
                }
                // Parsed again because response may now be the retried one; a missing or non-200
                // code ends the fetch quietly.
                JSONObject responseJson = new JSONObject(response);
                if (responseJson.isNull("code")) {
                    return;
                }
                if (responseJson.getInt("code") != 200) {
                    return;
                }
                // data carries nested JSON as text, so it is parsed a second time to reach cert.
                String dataStr = responseJson.getString("data");

                if (null == dataStr || dataStr.isEmpty()) {
                    return;
                }

                JSONObject data = new JSONObject(dataStr);
                // isNull is true for both an absent and a null cert, giving an empty string and
                // storing nothing.
                String cert = data.isNull("cert") ? "" : data.getString("cert");
                if (!cert.isEmpty()) {
                    // The cert goes to SecurePrefs and to the file store, which is then saved.
                    SecurePrefs.putValue("certification", cert, false);
                    session.put("certification", cert, false);
                    session.save();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                // An interrupted sleep is rethrown unchecked and propagates out of run.
                throw new RuntimeException(e);
            }
        }
    };

    public RegistrationManager() {
        new GsonBuilder().disableHtmlEscaping().create();
    }

    /**
     * Returns true only when the first array element has attestVerifiedStatus VALID and every step
     * succeeds; any exception, such as a missing field, returns false, and values written before
     * it stay written.
     */
    public boolean processRegistrationResponse(String responseStr, Context context) {
        // Kept so certificateFetcher can build the appId from the package name.
        this.context = context;
        try {
            JSONArray jsonArray = new JSONArray(responseStr);
            JSONObject jsonObj = jsonArray.getJSONObject(0);
            if (jsonObj.getString("attestVerifiedStatus").equals("VALID")) {
                Log.d("TAG", "processRegistrationResponse . ");
                // Each tmp_ entry is copied to its final name when non-empty and removed either
                // way, so none remains after a VALID response.
                String sharedKey = SecurePrefs.getValue("tmp_wbkey", false);
                if (null != sharedKey && !sharedKey.isEmpty()) {
                    SecurePrefs.putValue("wbkey", sharedKey, false);
                }
                SecurePrefs.removeValue("tmp_wbkey");

                String wbPubKey = SecurePrefs.getValue("tmp_wbpubkey", false);
                if (null != wbPubKey && !wbPubKey.isEmpty()) {
                    SecurePrefs.putValue("wbpubkey", wbPubKey, false);
                }
                SecurePrefs.removeValue("tmp_wbpubkey");

                String pubKey = SecurePrefs.getValue("tmp_pubkey", false);
                if (null != pubKey && !pubKey.isEmpty()) {
                    SecurePrefs.putValue("pubkey", pubKey, false);
                }
                SecurePrefs.removeValue("tmp_pubkey");

                // These ids are the ones DeregistrationMessage and certificateFetcher later read
                // back.
                SecurePrefs.putValue("userId", jsonObj.getString("userId"));
                SecurePrefs.putValue("deviceId", jsonObj.getString("deviceId"));
                JSONObject authenticator = jsonObj.getJSONObject("authenticator");
                SecurePrefs.putValue("AAID", authenticator.getString("aaid"));
                SecurePrefs.putValue("keyId", authenticator.getString("keyID"));
                Log.d(RegistrationManager.class.getName(), "save keyId: " + authenticator.getString("keyID"));

                SecurePrefs.putValue("username", jsonObj.getString("username"), false, false);

                // A factory result of any other type throws ClassCastException, which is caught
                // below and returns false.
                PFLoginApiImpl pfLoginApi = (PFLoginApiImpl) PFLoginAPIFactory.instance();
                String appId = pfLoginApi.getAppId();
                appId.split(":");
                // The store is named by the SDK's appId, loaded before the puts and saved after
                // them, mirroring the values just put in SecurePrefs.
                session = new EncryptedFileStore(context, appId);
                session.load();
                if (null != sharedKey && !sharedKey.isEmpty()) {
                    session.put("wbkey", sharedKey, false);
                }
                if (null != wbPubKey && !wbPubKey.isEmpty()) {
                    session.put("wbpubkey", wbPubKey, false);
                }
                if (null != pubKey && !pubKey.isEmpty()) {
                    session.put("pubkey", pubKey, false);
                }
                session.put("username", jsonObj.getString("username"));
                session.put("userId", jsonObj.getString("userId"));
                session.put("deviceId", jsonObj.getString("deviceId"));
                session.put("AAID", authenticator.getString("aaid"));
                session.put("keyId", authenticator.getString("keyID"));
                session.save();

                // The certificate is requested 8000 ms later, not at once; each VALID response
                // schedules another fetch.
                handler.postDelayed(certificateFetcher, 8000L);
                return true;
            } else {
                return false;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }
    }
}
