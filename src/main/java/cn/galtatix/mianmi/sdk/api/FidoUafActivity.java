/*
 * Runs one request handed in through the launching Intent's "message" extra (optionally wrapped in
 * a "uafProtocolMessage" envelope). Substring tests on that message pick registration,
 * authentication, QR-code authentication (Auth2), white-box signing, a CTID identity check or
 * deregistration, and the result returns through setResult under "message" with RESULT_OK or
 * RESULT_CANCELED. onCreate reads authMode and posts proceed, which either runs the operation at
 * once or first verifies the user with a fingerprint dialog, a device-credential prompt, a remote
 * face check or a QR scan. Those detours resume through PinAuthCallBack, onActivityResult,
 * networkHandler or the AuthCallback methods, with authReq, scanResult and mDialog carrying state
 * across the wait. A local list of authentication dates under "authRecord" blocks further
 * authentication at ten entries until rechargeRunnable reports them and the server acknowledges.
 */
package cn.galtatix.mianmi.sdk.api;

import app.fingerprint.callback.AuthCallback;
import app.fingerprint.callback.FingerprintDialogFragment;
import app.helper.ApiUrls;
import app.helper.ClientMessageUtils;
import app.helper.DialogHelper;
import app.helper.EncryptedFileStore;
import app.helper.SecurePrefs;
import app.helper.TokenBinder;
import app.crypto.Base64Codec;
import app.crypto.KeyPairSource;
import app.crypto.Sm2Encryptor;
import app.crypto.SignatureWrapper;
import app.crypto.StreamCipherHelper;
import app.crypto.FidoSigner;
import app.sdk.internal.fido.uaf.operation.AuthOperation;
import app.sdk.internal.fido.uaf.operation.RegistrationOp;

import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.fingerprint.FingerprintManager;
import android.icu.text.SimpleDateFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import cn.galtatix.mianmi.sdk.curl.Curl;
import cn.galtatix.mianmi.sdk.curl.CurlRequestTask;
import cn.galtatix.mianmi.uaf.msg.AuthenticationRequest;
import cn.galtatix.mianmi.uaf.msg.Operation;
import cn.galtatix.mianmi.uaf.msg.RegistrationRequest;

import com.google.gson.Gson;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.teltedor.crypto.CryptoTool;

import java.nio.charset.StandardCharsets;
import java.security.Signature;
import java.util.Date;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FidoUafActivity extends Activity implements AuthCallback {
    private String TAG = FidoUafActivity.class.getName();
    /**
     * Shared Gson used to parse registration requests and to turn a scanned QR request back into
     * the array form processOp expects.
     */
    private Gson gson = new Gson();
    /**
     * Builds the signed authentication response from authReq inside processAuthentication.
     */
    private AuthOperation authOp = new AuthOperation();
    /**
     * Created anew for each Reg or Rereg message in processOp, bound to this activity and
     * fidoKeystore.
     */
    private RegistrationOp regOp;
    /**
     * Set in onCreate before proceed can run; used by RegistrationOp and createFidoSigner.
     */
    private KeyPairSource fidoKeystore;
    /**
     * Written by processOp for Auth, Auth2 and WbSign before any user prompt, so
     * processAuthentication can read it after verification succeeds.
     */
    private String authReq; // Saved request for authentication
    private KeyguardManager keyguardManager;
    /**
     * Request codes 1 to 3 are what onActivityResult compares to tell apart the credential prompt,
     * the liveness check and the QR scanner; they must stay distinct.
     */
    private int REQUEST_CODE_CONFIRM_DEVICE_CREDENTIALS = 1;
    private int REQUEST_CODE_PERSON_VERIFICATION = 2;
    private int REQUEST_CODE_SCAN_QRCODE = 3;
    private int PERMISSION_STORAGE_CODE = 10001;
    /**
     * Tag under which the fingerprint dialog fragment is added to the fragment manager.
     */
    private static final String DIALOG_FRAGMENT_TAG = "fpDialogFragment";
    /**
     * Progress dialog shown by personVerification while the identity request runs; the response
     * handlers dismiss it.
     */
    private Dialog mDialog;
    /**
     * Defaults to 0 and is overwritten in onCreate from the stored authMethod value.
     */
    private int authMode = 0; // 0：指纹/PIN码，其他：免密
    /**
     * Raw text of the last scanned QR code; cleared in scanQRCode and read later by mHandler and
     * the Auth2 branch of networkHandler.
     */
    private String scanResult = "";

    /**
     * Always returns true, so the first branch of proceed depends only on isAuthOp and isSignOp.
     */
    private static boolean isAndroidM() {
        Log.d("TAG", "isAndroidM: true");
        return true;
    }

    /**
     * True only when fingerprint hardware exists and at least one finger is enrolled; callers fall
     * back to confirmDeviceCredential otherwise.
     */
    private boolean supportsFingerprintAuth() {
        FingerprintManager fingerprintManager = getSystemService(FingerprintManager.class);
        Log.d(TAG, "supportsFingerprintAuth: " + (fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints()));
        return fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The key store must exist before proceed runs, since the registration path hands it to
        // RegistrationOp.
        fidoKeystore = KeyPairSource.create(getApplicationContext());

        keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);

        // Start UAF operation
        new Handler().postDelayed(runnable, 200);

        // Reading authMode after posting is still in time: the delayed runnable runs on this same
        // main thread, only after onCreate has returned.
        try{
            String aModeStr = SecurePrefs.getValue("authMethod");
            if(aModeStr != null && !aModeStr.isEmpty()){
                // A non-numeric stored value makes Integer.valueOf throw; the catch logs it and
                // authMode stays 0, the fingerprint/PIN mode.
                authMode = Integer.valueOf(aModeStr);
            }
        } catch (Exception e){
            Log.d(TAG, e.getMessage());
        }
    }

    /**
     * Entry point for the request, posted from onCreate with a 200 ms delay.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
                proceed();
        }
    };

    /**
     * Routes by substring tests on the raw "message" extra in a fixed order: Auth (but not Auth2)
     * or WbSign first, then Reg, CTID, Auth2, and anything else as deregistration. The order
     * matters because the tests can overlap; a message containing both "Reg" and "CTID" takes the
     * registration branch.
     */
    public void proceed() {
        if ((isAuthOp() || isSignOp()) && isAndroidM()) {
            // Auth and WbSign are refused once ten authentication dates are stored; see
            // checkAuthRecCnt.
            if (checkAuthRecCnt()) {
                processOpAndFinish();
            } else {
                finishWithError("超过使用次数限制");
            }
        } else if (isRegOp()) { // 注册
            try {
                // Registration needs a face check first: the request goes to personVerification
                // with the "largeData" token as the face image, and the registration itself runs
                // only from networkHandler after the server accepts the check.
                String message = getIntent().getExtras().getString("message");
                message = extract(message);
                TokenBinder binder = (TokenBinder) getIntent().getExtras().getBinder("largeData");
                String token = binder.getToken();
                // 人脸核验
                personVerification(message, token);
            } catch (Exception e) {
                // Any failure here, such as missing extras or a binder that is not a TokenBinder,
                // cancels with the verification-failed message.
                e.printStackTrace();
                Toast.makeText(this, "实人核验失败！", Toast.LENGTH_LONG).show();
                finishWithError("实人核验失败！");
            }
        } else if (isCtidOp()) { // 去CTID中心校验(必须传入人脸图片)
            try {
                String message = getIntent().getExtras().getString("message");
                message = extract(message);
                TokenBinder binder = (TokenBinder) getIntent().getExtras().getBinder("largeData");
                String faceImage = binder.getToken();
                // Unlike registration, a null or empty face token is rejected before any request
                // is sent; a passed check ends in networkHandler returning the serial number and
                // time stamp.
                if(faceImage != null && !faceImage.isEmpty()){ // 传入人脸数据
                    personVerification(message, faceImage);
                } else {
                    Toast.makeText(this, "需要传入人脸数据进行核验！", Toast.LENGTH_LONG).show();
                    finishWithError("需要传入人脸数据进行核验！");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "实人核验失败！", Toast.LENGTH_LONG).show();
                finishWithError("实人核验失败！");
            }
        } else if (isAuth2Op()) { // 二维码认证
            // QR-code authentication is held to the same ten-record quota before the scanner
            // opens.
            if (checkAuthRecCnt()) {
                scanQRCode();
            } else {
                finishWithError("超过使用次数限制");
            }
        } else { // 其他操作（注销）：先做设备验证，或免密直接处理
            Log.d(TAG, "proceed else entered. Dereg?");
            Log.d(TAG, "authMode:"+authMode);
            // Deregistration still asks for user presence in mode 0, and the device-credential
            // success paths dispatch a Dereg message to processDeregistion; any other mode skips
            // the prompt.
            if(authMode == 0){
                if (supportsFingerprintAuth()) { // 指纹
                    startFingerprintAuth();
                } else { // PIN码
                    confirmDeviceCredential();
                }
            } else { // 免密 处理注销
                processDeregistion();
            }
        }
    }

    /**
     * Created on the main looper when the activity is constructed, so rechargeRunnable runs on the
     * main thread after the current callback returns.
     */
    private Handler rechargeHandler = new Handler();
    /**
     * Records one more authentication and reports all unreported ones: the stored date list gains
     * a timestamp, the batch is SM2-encrypted with the stored public key and posted, and the list
     * is cleared only when the server replies code 200 with a msg containing the success text.
     * Example: with 3 stored dates the post carries number "4" and four dates; on an empty or
     * failed reply all four are written back, so checkAuthRecCnt then sees 4.
     */
    Runnable rechargeRunnable = new Runnable() {

        @Override
        public void run() {
            // 上报认证记录：成功则清空本地记录，否则保留
            String authStr = SecurePrefs.getValue("authRecord");
            JSONArray quotaDates;
            try {
                if(authStr != null && !authStr.isEmpty()) {
                    quotaDates = new JSONArray(authStr);
                } else {
                    // 创建新的JSOnArray来
                    quotaDates = new JSONArray();
                }
                // The timestamp is added before the upload, so this authentication counts whether
                // or not the report succeeds.
                Date currentDate = new Date(System.currentTimeMillis());
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                quotaDates.put(simpleDateFormat.format(currentDate));

                JSONObject rechargeObj = new JSONObject();
                //appId
                String appId = "android:package:" + getPackageName();
                // 包名
                rechargeObj.put("appId", appId);
                // ANMI_ID
                rechargeObj.put("userId", SecurePrefs.getValue("userId"));
                // 个数
                rechargeObj.put("number", String.valueOf(quotaDates.length()));
                // 日期/规则
                rechargeObj.put("quotaDates", quotaDates);
                // 加密上传
                String pubkey = SecurePrefs.getValue("pubkey", false);
                Log.d(TAG, pubkey);
                // The stored pubkey is Base64 and is decoded to raw bytes for SM2; the ciphertext
                // is sent as unpadded, single-line URL-safe Base64.
                byte[] encrypted = Sm2Encryptor.encrypt(rechargeObj.toString().getBytes(), Base64.decode(pubkey, Base64.DEFAULT));
                String enStr = Base64.encodeToString(encrypted, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
                Log.d(TAG, enStr);
                // 向服务器请求认证
                String rechargeApiUrl = ApiUrls.deductionQuotaUrl();
                Log.d(TAG, rechargeApiUrl + "   " + rechargeObj.toString());
                // The same appId travels both in the header string and inside the encrypted body.
                String rtnMsg = Curl.postInSeparateThread(rechargeApiUrl, "Content-Type:Application/json Accept:Application/json appId:" + appId, enStr);
                Log.d(TAG, "" + rtnMsg);

                // 加密存储，写认证记录
                PFLoginApiImpl loginApi = (PFLoginApiImpl) PFLoginAPIFactory.instance();
                String facetID = loginApi.getAppId();
                EncryptedFileStore encryptedFileStore = new EncryptedFileStore(FidoUafActivity.this, facetID);
                encryptedFileStore.load();

                String msg = "";
                // An empty reply keeps the enlarged list in both stores.
                if(rtnMsg == null || rtnMsg.isEmpty()){
                    SecurePrefs.putValue("authRecord", quotaDates.toString());
                    encryptedFileStore.put("authRecord", quotaDates.toString());
                    Log.d(TAG, "服务器响应空数据");
                } else {
                    JSONObject rtnObj = new JSONObject(rtnMsg);
                    if(!rtnObj.isNull("msg")) {
                        msg = rtnObj.getString("msg");
                    }
                    // Clearing needs a code field equal to 200 and a msg containing the success
                    // text; msg stays "" when absent, so a reply without msg never clears.
                    if(!rtnObj.isNull("code") && rtnObj.getInt("code")  == 200 && msg.contains("成功")) { // 充值成功，
                        quotaDates = new JSONArray();
                        SecurePrefs.putValue("authRecord", quotaDates.toString());
                        encryptedFileStore.put("authRecord", quotaDates.toString());
                    } else {  // 充值不成功，本次也算一次成功
                        SecurePrefs.putValue("authRecord", quotaDates.toString());
                        encryptedFileStore.put("authRecord", quotaDates.toString());
                        Log.d(TAG, "服务器响应异常");
                    }
                }
            } catch (JSONException e) {
                // A JSON error, in the stored record or in the reply, skips all writes, so nothing
                // is stored for this run.
                Log.d(TAG, "Json格式解析错误！");
                e.printStackTrace();
            }
        }
    };

    @Override
    public void processDeregistion() {
        processOpAndFinish();
    }

    @Override
    public void processSign() {
        String username = SecurePrefs.getValue("username", false, false);
        Log.d(TAG, "username: " + username);
        // 获取随机数
        String wbkey = SecurePrefs.getValue("wbkey", false);
        Log.d(TAG, "wbkey : (" + Integer.toString(wbkey.length()) + ")");
        // Both values must be non-empty, as registration leaves them; otherwise the caller gets
        // the not-registered error.
        if (!username.isEmpty() && !wbkey.isEmpty()) {
            // 取出签名原文
            TokenBinder binder = (TokenBinder) getIntent().getExtras().getBinder("largeData");
            String strForSigning = "";
            try {
                if(binder.getToken() != null) {
                    strForSigning = new String(Hex.decodeHex(binder.getToken().toCharArray()));
                }
            } catch (DecoderException e) {
                // A malformed hex string (odd length or a non-hex character) is rethrown unchecked
                // rather than reported through finishWithError.
                throw new RuntimeException(e);
            }
            Log.d(TAG, "strForSigning =" + strForSigning);
            returnResultAndFinish(Base64Codec.encodeBase64(CryptoTool.Wbsm2Sign(((PFLoginApiImpl) PFLoginAPIFactory.instance()).getAppId(),
                    strForSigning, Base64Codec.decodeBase64(wbkey))), false);
        } else {
            finishWithError("您还未注册免密功能，不能进行签名操作");
        }
    }

    @Override
    public void processAuthentication(FingerprintManager.CryptoObject cryptoObject) {
        String username = SecurePrefs.getValue("username", false, false);
        Log.d(TAG, "username: " + username);
        // 获取随机数
        String wbkey = SecurePrefs.getValue("wbkey", false);
        Log.d(TAG, "wbkey : (" + Integer.toString(wbkey.length()) + ")");
        // 签名
        String response = authOp.authenticate(authReq, username, wbkey);

        // Posting rather than running inline lets the result be set and finish requested first;
        // the runnable runs on the main looper afterwards.
        rechargeHandler.post(rechargeRunnable);

        returnResultAndFinish(response, true);
    }

    private void processOpAndFinish() {
        // When the extra is missing or empty only a warning is logged and no result is set on this
        // path.
        Bundle extras = getIntent().getExtras();
        String inMsg = extras.getString("message");
        Log.d(TAG, "inMsg " + inMsg);

        if (inMsg != null && inMsg.length() > 0) {
            processOp(inMsg);
        } else {
            Log.w(TAG, "inMsg is empty");
        }
    }

    /**
     * Failure exit: the text goes back under "message" with RESULT_CANCELED and the activity
     * finishes.
     */
    private void finishWithError(String errMsg) {
        Bundle bundle = new Bundle();
        bundle.putString("message", errMsg);

        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    /**
     * Dispatches on the operation name in quotes inside the extracted message, so "\"Auth\"" does
     * not match an Auth2 request; the tests run in order Reg, Auth, Auth2, WbSign, Dereg, Rereg.
     * Reg and Rereg complete at once; Auth, Auth2 and WbSign save the request in authReq and then
     * prompt the user in authMode 0 or proceed straight away; anything unmatched, including the ""
     * that extract returns on bad input, cancels.
     */
    private void processOp(String inMsg) {
        Log.d(TAG, "processOp: " + inMsg);
        String msg = extract(inMsg);
        if (msg.contains("\"Reg\"")) {
            Log.d(TAG, "op=Reg");
            RegistrationRequest req = gson.fromJson(msg, RegistrationRequest[].class)[0];
            // 建立注册操作对象
            regOp = new RegistrationOp(FidoUafActivity.this, fidoKeystore);
            // 完成注册，并保存注册记录
            String responseMsg = regOp.process(msg);
            Log.d(TAG, responseMsg);
            returnResultAndFinish(responseMsg, true);
        } else if (msg.contains("\"Auth\"")) {
            Log.d(TAG, "op=Auth");
            authReq = msg;
            String username = SecurePrefs.getValue("username", false, false);
            Log.d(TAG, "username: " + username);
            if(authMode == 0) {
                if (supportsFingerprintAuth()) { // 指纹
                    startFingerprintAuth();
                } else { // PIN码
                    confirmDeviceCredential();
                }
            } else { // 免密
                processAuthentication(null);
            }

        } else if (msg.contains("\"Auth2\"")) {
            Log.d(TAG, "op=Auth2");
            authReq = msg;
            String username = SecurePrefs.getValue("username", false, false);
            Log.d(TAG, "username: " + username);
            if(authMode == 0) {
                if (supportsFingerprintAuth()) { // 指纹
                    startFingerprintAuth();
                } else { // PIN码
                    confirmDeviceCredential();
                }
            } else { // 免密
                processAuthentication(null);
            }
        } else if (msg.contains("\"WbSign\"")) {
            Log.d(TAG, "op=WbSign");
            authReq = msg;
            String username = SecurePrefs.getValue("username", false, false);
            Log.d(TAG, "username: " + username);
            if(authMode == 0) {
                if (supportsFingerprintAuth()) { // 指纹
                    startFingerprintAuth();
                } else { // PIN码
                    confirmDeviceCredential();
                }
            } else { // 免密
                processSign();
            }
        } else if (msg.contains("\"Dereg\"")) {
            Log.d(TAG, "op=Dereg");
            // The original, unextracted message is passed on; returnResultAndFinish extracts it
            // again before adding client data.
            returnResultAndFinish(inMsg, true);
        } else if (msg.contains("\"Rereg\"")) {  // 重新注册
            Log.d(TAG, "op=Reg");
            RegistrationRequest req = gson.fromJson(msg, RegistrationRequest[].class)[0];
            // 建立注册操作对象
            regOp = new RegistrationOp(FidoUafActivity.this, fidoKeystore);
            // 完成注册，并保存注册记录
            String responseMsg = regOp.process(msg);
            Log.d(TAG, responseMsg);
            returnResultAndFinish(responseMsg, true);
        } else {
            finishWithError("Error : 空消息，无法处理");
        }
    }

    /**
     * Result handler for the device-credential prompt used on API 30 and later.
     */
    private class PinAuthCallBack extends BiometricPrompt.AuthenticationCallback {
        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
            super.onAuthenticationError(errorCode, errString);
            Log.w(TAG, "用户取消了输入PIN码");
            finishWithError("用户取消了输入PIN码");
        }

        @Override
        public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
            super.onAuthenticationSucceeded(result);
            // Resumes by substring of the raw message: "Auth" matches both Auth and Auth2 and is
            // tested before "WbSign"; a missing or empty message is treated as authentication.
            Bundle bundle = getIntent().getExtras();
            String inMsg = bundle.getString("message");
            if (inMsg != null && !inMsg.isEmpty()) {
                if (inMsg.contains("Auth")) {
                    processAuthentication(null);
                } else if (inMsg.contains("WbSign")) {
                    processSign();
                } else if (inMsg.contains("Dereg")) {
                    processDeregistion();
                }
            } else {
                processAuthentication(null);
            }
        }

        @Override
        public void onAuthenticationFailed() {
            super.onAuthenticationFailed();
            Toast.makeText(FidoUafActivity.this, "mi失败！", Toast.LENGTH_LONG).show();
            Log.d(TAG, "PIN码验证失败！");
        }
    }

    /**
     * Asks for the device PIN, pattern or password with a title chosen by operation; on API 30 and
     * later through BiometricPrompt limited to DEVICE_CREDENTIAL, reporting to PinAuthCallBack,
     * and below that through the keyguard confirmation Intent, whose result reaches
     * onActivityResult with request code 1.
     */
    private void confirmDeviceCredential() {
        Bundle bundle = getIntent().getExtras();
        String inMsg = bundle.getString("message");
        String title;
        String description;
        // The test is case-sensitive, so the word "Dereg" does not contain "Reg" and reaches the
        // second branch.
        if (inMsg.contains("Reg")) {
            title = "免密注册";
            description = "请您先进行身份验证";
        } else if (inMsg.contains("Dereg")) {
            title = "注销";
            description = "需核验您的身份信息";
        } else {
            title = "免密登录";
            description = "请先做身份识别！";
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { //高于API30则用
            BiometricManager bManager = (BiometricManager) getSystemService(Context.BIOMETRIC_SERVICE);
            // 仅使用设备凭据（PIN码/密码）验证
            if (bManager.canAuthenticate(BiometricManager.Authenticators.DEVICE_CREDENTIAL) == BiometricManager.BIOMETRIC_SUCCESS) {
                new BiometricPrompt.Builder(this).setTitle(title).setDescription(description)
                        .setAllowedAuthenticators(BiometricManager.Authenticators.DEVICE_CREDENTIAL) // PIN码
                        .build()
                        .authenticate(new CancellationSignal(), getMainExecutor(), new PinAuthCallBack());
            } else {
                Toast.makeText(this, "您未设置PIN密码！", Toast.LENGTH_LONG).show();
                finishWithError("您未设置PIN密码！");
            }
        } else { //低于API30则用
            // createConfirmDeviceCredentialIntent returns null when no secure lock screen is set;
            // then no prompt starts here.
            Intent intent = keyguardManager.createConfirmDeviceCredentialIntent(title, description);
            if (intent != null) {
                startActivityForResult(intent, REQUEST_CODE_CONFIRM_DEVICE_CREDENTIALS);
            }
        }
    }

    /**
     * Shows the fingerprint dialog fragment, passing it the op name from the first message's
     * header when it can be read. The fragment gets no crypto object and is non-cancelable, so
     * back press or touching outside cannot dismiss it.
     */
    private void startFingerprintAuth() {
        // set operation
        String inMsg = getIntent().getExtras().getString("message");
        inMsg = extract(inMsg);
        String operation = "";
        try{
            // A parse failure, a missing header or a missing op leaves operation empty, and the
            // dialog is then shown without one.
            JSONArray array = new JSONArray(inMsg);
            JSONObject obj = (JSONObject) array.get(0);
            if(!obj.isNull("header")) {
                JSONObject header = obj.getJSONObject("header");
                operation = header.getString("op");
            }
        }  catch (JSONException e){
            Log.e(TAG, e.getMessage());
        }

        FingerprintDialogFragment fingerprintDialogFragment = new FingerprintDialogFragment();
        if(!operation.isEmpty()) {
            fingerprintDialogFragment.setOperation(operation);
        }

        fingerprintDialogFragment.setCryptoObject(null);
        fingerprintDialogFragment.setMode(FingerprintDialogFragment.DialogMode.FINGERPRINT);
        fingerprintDialogFragment.setCancelable(false);
        Log.d(TAG, "Showing fragment: " + fingerprintDialogFragment);
        fingerprintDialogFragment.show(getFragmentManager(), DIALOG_FRAGMENT_TAG);
    }

    /**
     * Wraps a SHA256withECDSA Signature initialised with the private key that
     * fidoKeystore.generateKeyPair returns for the stored username. Any failure, checked or not,
     * propagates unchanged through rethrowUnchecked.
     */
    private FidoSigner createFidoSigner() {
        try {
            Signature sig = Signature.getInstance("SHA256withECDSA");
            String username = SecurePrefs.getValue("username", false, false);
            sig.initSign(fidoKeystore.generateKeyPair(username).getPrivate());
            return new SignatureWrapper(sig);
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    // 原样抛出异常（包括受检异常），不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Success exit: the message is unwrapped by extract, optionally given client data tagged "WB",
     * and returned under "message" with RESULT_OK. Authentication, registration and deregistration
     * pass true; signatures and the identity-check summary pass false.
     */
    private void returnResultAndFinish(String message, boolean addClientData) {
        Bundle bundle = new Bundle();
        String msg = extract(message);
        if (addClientData) {
            msg = ClientMessageUtils.addClientData(msg, "WB");
        }
        bundle.putString("message", msg);

        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        Log.d(TAG, "returnResultAndFinish: RESULT_OK");
        finish();
    }

    /**
     * Handles Activity results
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The three request-code checks are independent ifs, one per launched activity.
        Log.d(TAG, String.format("onActivityResult: requestCode=%d, resultCode=%d", requestCode, resultCode));
        // Handle re-authentication
        if (requestCode == REQUEST_CODE_CONFIRM_DEVICE_CREDENTIALS) {
            if (resultCode == RESULT_OK) {
                // Same dispatch as PinAuthCallBack.onAuthenticationSucceeded, for devices below
                // API 30.
                Bundle bundle = getIntent().getExtras();
                String inMsg = bundle.getString("message");
                if (inMsg != null && !inMsg.isEmpty()) {
                    if (inMsg.contains("Auth")) {
                        processAuthentication(null);
                    } else if (inMsg.contains("WbSign")) {
                        processSign();
                    } else if (inMsg.contains("Dereg")) {
                        processDeregistion();
                    }
                } else {
                    processAuthentication(null);
                }
            } else {
                Log.w(TAG, "User cancelled credential verification");
                finishWithError("User cancelled credential verification");
            }
        }
        //实人核验 - 活体检测
        if (requestCode == REQUEST_CODE_PERSON_VERIFICATION) {
            // A passed liveness check sends the request on to the face check with the binder's
            // token.
            if (resultCode == RESULT_OK) {
                String message = getIntent().getExtras().getString("message");
                message = extract(message);
                TokenBinder binder = (TokenBinder) getIntent().getExtras().getBinder("message");
                String token = binder.getToken();
                // 人脸核验
                personVerification(message, token);
            } else {
                Log.w(TAG, "实人核验 - 活体检测失败！");
                finishWithError("实人核验 - 活体检测失败！");
            }
        }

        // 扫码结束
        if (requestCode == REQUEST_CODE_SCAN_QRCODE) {
            if (resultCode == RESULT_OK && data != null) {
                // SCAN_RESULT is the parcelable the scanner returns; originalValue is the raw text
                // held in the code.
                HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
                if (obj != null) {
                    Log.d(TAG, "Scanned: " + obj.originalValue);
                    scanResult = obj.originalValue;
                    try {
                        String rawStr = scanResult;
                        // Text starting with {" is read as plain JSON; anything else is treated as
                        // unpadded URL-safe Base64 of ciphertext, decrypted with a key and IV cut
                        // from the stored pubkey string. Example: substring(15, 50) takes pubkey
                        // characters 15 to 49, so key is characters 19 to 34 and iv characters 21
                        // to 36, 16 each; a pubkey shorter than 50 characters throws and ends in
                        // the bad-QR error.
                        if (!scanResult.startsWith("{\"")) {
                            String pubkey = SecurePrefs.getValue("pubkey", false);
                            String trimStr = pubkey.substring(15, 50);
                            String key = trimStr.substring(4, 20);
                            String iv = trimStr.substring(6, 22);
                            // base64URL解码
                            byte[] plainBytes = StreamCipherHelper.decrypt(Base64.decode(obj.originalValue.getBytes(), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP),
                                    key.getBytes(), iv.getBytes());
                            rawStr = new String(plainBytes, StandardCharsets.UTF_8);
                            Log.d(TAG, "QRCodeDecrypt: " + rawStr);
                        }

                        // The code carries a single request object; its op is forced to Auth2 and
                        // it is wrapped in a one-element array so processOp takes the Auth2
                        // branch.
                        AuthenticationRequest authReq = new Gson().fromJson(rawStr, AuthenticationRequest.class);
                        authReq.header.op = Operation.Auth2;
                        AuthenticationRequest[] authMessages = {authReq};
                        String inMsg = gson.toJson(authMessages);

                        processOp(inMsg);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.w(TAG, "二维码格式不正确！");
                        finishWithError("二维码格式不正确！");
                    }

                } else {
                    Log.w(TAG, "您取消了扫描二维码！");
                    finishWithError("您取消了扫描二维码！");
                }
            } else {
                Log.w(TAG, "您取消了扫描二维码！");
                finishWithError("您取消了扫描二维码！");
            }
        }
    }

    /**
     * Unwraps the outer envelope: if the text has a "uafProtocolMessage" key, that field's value
     * is returned with escaped quotes (\") turned into plain quotes; otherwise the text is
     * returned unchanged. Null or unparsable input is caught and yields "", which processOp treats
     * as an unknown message.
     */
    private String extract(String messageJsonString) {
        String msgObj = "";
        try {
            if (messageJsonString.contains("\"uafProtocolMessage\"")) {
                JSONObject messageDict = new JSONObject(messageJsonString);
                msgObj = messageDict.getString("uafProtocolMessage");
                msgObj = msgObj.replace("\\\"", "\"");
            } else {
                msgObj = messageJsonString;
            }
            return msgObj;
        } catch (Exception e) {
            Log.w(TAG, "Input message is invalid!", e);
            return "";
        }
    }

    /**
     * Resets scanResult and opens the scanner limited to QR codes; the result arrives in
     * onActivityResult under REQUEST_CODE_SCAN_QRCODE.
     */
    private void scanQRCode() {
        Log.w(TAG, "scanQRCode");
        Log.w(TAG, "hasPermissions: Manifest.permission.CAMERA");
        scanResult = "";
        ScanUtil.startScan(FidoUafActivity.this, REQUEST_CODE_SCAN_QRCODE,
                new HmsScanAnalyzerOptions.Creator()
                        .setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE)
                        .create());
    }

    /**
     * Excludes any message containing "Auth2", so QR authentication is routed by isAuth2Op
     * instead. Like the other checks below, it reads the raw extra and throws NullPointerException
     * when it is missing.
     */
    private boolean isAuthOp() {
        String inMsg = getIntent().getExtras().getString("message");
        Log.d(TAG, "isAuthOp contains:" + inMsg);
        if (inMsg.contains("Auth") && !inMsg.contains("Auth2")) {
            Log.d(TAG, "isAuthOp: true");
            Log.d(TAG, "op=Auth");
            return true;
        } else {
            return false;
        }
    }

    private boolean isSignOp() {
        String inMsg = getIntent().getExtras().getString("message");
        if (inMsg.contains("WbSign")) {
            Log.d(TAG, "op=WbSign");
            return true;
        } else {
            return false;
        }
    }

    private boolean isAuth2Op() {
        String inMsg = getIntent().getExtras().getString("message");
        if (inMsg.contains("Auth2")) {// 二维码认证
            Log.d(TAG, "op=Auth2");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Case-sensitive, so it matches "Reg" but not the word "Dereg".
     */
    private boolean isRegOp() {
        String inMsg = getIntent().getExtras().getString("message");
        if (inMsg.contains("Reg")) {
            Log.d(TAG, "op=Reg");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Matches any message containing "CTID"; proceed reaches it only after the auth, sign and
     * registration tests have failed.
     */
    private boolean isCtidOp() {
        String inMsg = getIntent().getExtras().getString("message");
        if (inMsg.contains("CTID")) {
            Log.d(TAG, "op=Reg");
            return true;
        } else {
            return false;
        }
    }


    /**
     * Sends the face image and identity fields of the first request object to a CTID check
     * endpoint and shows a progress dialog; the reply is handled in networkHandler. Any exception
     * while building the request, such as a missing facetID or anmiId, or a null faceImage,
     * cancels with the verification-failed message.
     */
    private void personVerification(String message, String faceImage) {
        try {
            JSONArray msgArray = new JSONArray(message);
            if (msgArray.length() > 0) {
                JSONObject postBody = new JSONObject();
                // 请求CTID中心核身接口
                String apiUrl;
                String name = "";
                if (!((JSONObject) msgArray.get(0)).isNull("username")) {
                    name = ((JSONObject) msgArray.get(0)).getString("username");
                }
                String idCard = "";
                if (!((JSONObject) msgArray.get(0)).isNull("idCard")) {
                    idCard = ((JSONObject) msgArray.get(0)).getString("idCard");
                }
                // With both name and idCard present the check runs against ctidCheckUrl with
                // facetID as appId; otherwise it runs by anmiId against ctidCheckByPidUrl.
                if (!name.isEmpty() && !idCard.isEmpty()) { // 有用户名和身份证号，使用核身接口
                    apiUrl = ApiUrls.ctidCheckUrl();
                    postBody.put("name", name);
                    postBody.put("code", idCard);
                    String appID = ((JSONObject) msgArray.get(0)).getString("facetID");
                    postBody.put("appId", appID);
                } else { // 没有用户名和身份证号，使用PID的核身接口
                    String userId = ((JSONObject) msgArray.get(0)).getString("anmiId");
                    apiUrl = ApiUrls.ctidCheckByPidUrl();
                    if (userId != null && !userId.isEmpty()) {
                        postBody.put("anmiId", userId);
                    }
                }

                if (!((JSONObject) msgArray.get(0)).isNull("challenge")) {
                    String challenge = ((JSONObject) msgArray.get(0)).getString("challenge");
                    postBody.put("challenge", challenge);
                }

                // A non-empty faceImage argument replaces the binder token, but the binder is
                // still read, so the "largeData" extra must be present.
                TokenBinder binder = (TokenBinder) getIntent().getExtras().getBinder("largeData");
                String faceStr = binder.getToken();
                if (!faceImage.isEmpty()) {
                    faceStr = faceImage;
                }
                postBody.put("imgB64", faceStr);

                Log.d(TAG, "postBody fields: " + postBody.length());
                Log.d(TAG, apiUrl);
                // The reply comes back asynchronously as a what == 1 message to networkHandler,
                // which dismisses the dialog shown next.
                CurlRequestTask task = new CurlRequestTask();
                task.setHandler(networkHandler);
                task.execute(apiUrl, "Content-Type:Application/json Accept:Application/json", postBody.toString());
                mDialog = DialogHelper.show(this, "实人核验中...", false, true);
            }
        } catch (Exception e) {
            Toast.makeText(this, "实人核验失败！", Toast.LENGTH_LONG).show();
            e.printStackTrace();
            finishWithError("实人核验失败！");
        }
    }

    /**
     * Handles a what == 1 reply carrying a publicKey: key and IV are cut from it as in
     * onActivityResult, scanResult is decrypted with them and the result runs as an Auth2 request.
     * An empty reply or missing publicKey only shows a network-failure toast and returns, while a
     * JSON parse error is rethrown unchecked.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Bundle data = msg.getData();
                String result = data == null ? null : data.getString("result");
                Log.d(TAG, result);
                DialogHelper.dismiss(mDialog);
                if (result == null || result.isEmpty()) {
                    Toast.makeText(FidoUafActivity.this, "网络故障！", Toast.LENGTH_LONG).show();
                    return;
                }
                // 扫码认证 解密处理
                String pubkey = "";
                try {
                    JSONObject rtnObj = new JSONObject(result);
                    if (!rtnObj.isNull("publicKey")) {
                        pubkey = rtnObj.getString("publicKey");
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

                if(pubkey.isEmpty()){
                    Toast.makeText(FidoUafActivity.this, "网络故障！", Toast.LENGTH_LONG).show();
                    return;
                }
                Log.d(TAG, pubkey);
                try {
                    String trimStr = pubkey.substring(15, 50);
                    String key = trimStr.substring(4, 20);
                    String iv = trimStr.substring(6, 22);
                    // base64URL解码
                    byte[] plainBytes = StreamCipherHelper.decrypt(Base64.decode(scanResult.getBytes(), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP), key.getBytes(), iv.getBytes());
                    String rawStr = new String(plainBytes, StandardCharsets.UTF_8);
                    Log.d(TAG, "QRCodeDecrypt: " + rawStr);

                    AuthenticationRequest authReq = new Gson().fromJson(rawStr, AuthenticationRequest.class);
                    authReq.header.op = Operation.Auth2;
                    AuthenticationRequest[] authMessages = {authReq};
                    String inMsg = gson.toJson(authMessages);

                    processOp(inMsg);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.w(TAG, "二维码格式不正确！");
                    finishWithError("二维码格式不正确！");
                }
            }
        }
    };

    /**
     * Completes personVerification. The reply passes only with code 200 and data.result true; the
     * next step then depends on the original message: registration runs through
     * processOpAndFinish, Auth2 runs processOp on scanResult, and anything else returns a JSON
     * summary with result "true", businessSerialNumber and timeStamp.
     */
    private Handler networkHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Bundle data = msg.getData();
                String result = data == null ? null : data.getString("result");
                DialogHelper.dismiss(mDialog);
                Log.d(TAG, "" + result);
                if (result == null || result.isEmpty()) {
                    Toast.makeText(FidoUafActivity.this, "实人核验失败！", Toast.LENGTH_LONG).show();
                    finishWithError("实人核验失败！");
                    return;
                }

                String businessSerialNumber = "";
                String timeStamp = "";
                try {
                    JSONObject rtnObj = new JSONObject(result);
                    JSONObject dataObj = null;
                    if (!rtnObj.isNull("data")) {
                        dataObj = rtnObj.getJSONObject("data");
                    }

                    // Short-circuit order matters: a missing or non-200 code fails before dataObj
                    // is used; with code 200 but no data, dataObj.getBoolean throws
                    // NullPointerException, which the catch turns into the same failure.
                    if (rtnObj.isNull("code") || rtnObj.getInt("code") != 200 || dataObj.getBoolean("result") != true) {
                        if (dataObj != null) {
                            Log.d(TAG, rtnObj.getString("data"));
                        }
                        Toast.makeText(FidoUafActivity.this, "实人核验失败！", Toast.LENGTH_LONG).show();
                        Log.w(TAG, "实人核验失败！");
                        finishWithError("实人核验失败！");
                        return;
                    }
                    // A missing businessSerialNumber or timeStamp throws JSONException and also
                    // fails the check.
                    businessSerialNumber = dataObj.getString("businessSerialNumber");
                    timeStamp = dataObj.getString("timeStamp");
                } catch (Exception e) {
                    Toast.makeText(FidoUafActivity.this, "实人核验失败！", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                    finishWithError("实人核验失败！");
                    return;
                }

                if (isRegOp()) { // 注册
                    processOpAndFinish();
                } else if (isAuth2Op()) { // 二维码认证
                    processOp(scanResult);
                } else { // 非二维码认证时，返回核身成功结果
                    JSONObject msgJSON = new JSONObject();
                    try {
                        msgJSON.put("result", "true");
                        msgJSON.put("businessSerialNumber", businessSerialNumber);
                        msgJSON.put("timeStamp", timeStamp);
                        returnResultAndFinish(msgJSON.toString(), false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * Gate for Auth, WbSign and Auth2: passes while fewer than ten dates are stored under
     * "authRecord", and an absent or empty record passes. Example: 9 stored dates pass; the
     * authentication that follows adds a tenth in rechargeRunnable unless the server report clears
     * the list, and the next call then fails.
     */
    private Boolean checkAuthRecCnt() {
        String authStr = SecurePrefs.getValue("authRecord");
        JSONArray quotaDate;
        if (authStr == null || authStr.isEmpty()) {
            return true;
        }
        try {
            quotaDate = new JSONArray(authStr);
        } catch (JSONException e) {
            finishWithError("超过使用次数限制");
            Toast.makeText(this, "超过使用次数限制！", Toast.LENGTH_LONG).show();
            throw new RuntimeException(e);
        }
        // 判断quotaDate的个数，是否在规定的范围内
        int counter = quotaDate.length();
        if (counter < 10) {
            return true;
        } else {
            // On refusal the request is already cancelled here, before the caller's own
            // finishWithError runs.
            finishWithError("超过使用次数限制");
            Toast.makeText(this, "超过使用次数限制！", Toast.LENGTH_LONG).show();
            return false;
        }
    }
}
