/*
 * Runs an Android client for UAF-style registration, authentication, deregistration, face
 * verification and web signing. Each flow builds a JSON message and starts FidoUafActivity,
 * RegisterActivity or QRCodeActivity with startActivityForResult, using one of the interface's
 * request codes. init should run first: it requests permissions, derives facetId from the APK
 * signing-key hash and opens the EncryptedFileStore that hasCertification relies on. Credentials
 * live both in SecurePrefs and in that file store, and hasCertification copies the file copy back
 * into SecurePrefs when the first is empty.
 */
package cn.galtatix.mianmi.sdk.api;

import app.crypto.Base64Codec;
import app.crypto.CertificateLoader;
import app.crypto.KeyPairSource;
import app.crypto.PemSm2Verifier;
import app.crypto.Sm2Encryptor;
import app.helper.ApiUrls;
import app.helper.ClientMessageUtils;
import app.helper.DeviceIdUtils;
import app.helper.EncryptedFileStore;
import app.helper.SecurePrefs;
import app.helper.TokenBinder;
import app.uaf.client.DeregistrationMessage;
import app.uaf.client.GsonHolder;
import app.uaf.client.RegistrationManager;
import app.uaf.client.UafRequestSender;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.icu.text.SimpleDateFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import cn.galtatix.mianmi.sdk.curl.Curl;
import cn.galtatix.mianmi.sdk.permissions.PermissionCallback;
import cn.galtatix.mianmi.sdk.permissions.PermissionRequester;

import java.security.cert.X509Certificate;
import java.util.List;

import org.bouncycastle.util.encoders.Hex;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * PF登录sdk的API类，用于处理注册、认证、注销。
 */
public class PFLoginApiImpl implements IPFLoginAPI {
	private final String TAG = PFLoginApiImpl.class.getName();

	/**
	 * Every method that starts a screen casts this to Activity, so a plain non-Activity Context
	 * makes those calls throw ClassCastException.
	 */
	private Context ctx = null;
	// 处理注册类接口
	private RegistrationManager reg = new RegistrationManager();
	// 处理注销类接口
	private DeregistrationMessage dereg = new DeregistrationMessage();
	// 处理认证类接口
	private GsonHolder auth = new GsonHolder();

	private IPFLoginAPIEventHandler handler;
	private String CLIENTID = null;
	private String SECRET = null;
	private String TOKEN = null;
	private KeyPairSource fidoKeystore = null;
	private int PERMISSION_STORAGE_CODE = 10001;
	private String sdkVersion = "V1.0.0";
	/**
	 * Static, so a value computed by init or getAppId is shared by every instance, including ones
	 * the factory creates later. After either method it holds only the third colon-separated part
	 * of the signing-key hash.
	 */
	private static String facetId;
	/**
	 * Created in init, processDeregistration or setAuthMethod. hasCertification calls load on it
	 * without a null check, so it depends on one of those having run.
	 */
	private EncryptedFileStore commonData;





	/**
	 * Only stores the context. Permissions, facetId and the file store are set up later, in init.
	 */
	public PFLoginApiImpl(Context context) {
		this.ctx = context;
		Log.i("PFLoginApiImpl","pas jar version ："+sdkVersion);
	}

	/**
	 * 初始化函数
	 */

	public void init() {

		// 动态权限申请
		String[] perms = new String[]{
				Manifest.permission.CAMERA,
				Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_PHONE_STATE

		};
		// One try covers the permission request and the facetId work. Only NameNotFoundException
		// from the package lookup is caught, and it skips creating commonData.
		try {
			// The callback only logs the names of the granted, denied or permanently denied
			// permissions, joined without separators. A refusal does not stop init.
			PermissionRequester.request(ctx, new PermissionCallback(){

				@Override
				public void onGranted(String[] permissions) {
					String tmp = "";
					if (permissions != null){
						for (String s : permissions) {
							tmp += s;
						}
					}
					Log.d(TAG, "批准如下权限： " + tmp );

				}

				@Override
				public void onDenied(List<String> permissions) {
					String tmp = "";
					if (permissions.size() > 0){
						for (String s : permissions) {
							tmp += s;
						}
					}
					Log.d(TAG, "拒绝了如下权限： " + tmp );

				}

				@Override
				public void onAskAgain(List<String> permissions) {
					String tmp = "";
					if (permissions.size() > 0){
						for (String s : permissions) {
							tmp += s;
						}
					}
					Log.d(TAG, "如下权限被拒绝且不再询问，需要去设置开启： " + tmp );
				}

			} ,perms);

			// On API 30 and later, if the app lacks all-files access, the user is sent to the
			// system settings page for this package. init does not wait for the outcome.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
				// 判断是否为android11
				if (!Environment.isExternalStorageManager()){
					Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
					Uri uri = Uri.fromParts("package", ctx.getPackageName(), null);
					intent.setData(uri);
					ctx.startActivity(intent);
				}
			}


			// 计算facetId
			facetId = ClientMessageUtils.apkKeyHash(ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNATURES));
			// Keeps only index 2 of the colon-split hash, so the hash string must contain at least
			// two colons, or this throws ArrayIndexOutOfBoundsException.
			facetId = facetId.split(":")[2];
			Log.d(TAG, "filename: " + facetId);
			// The trimmed facetId is the name of the encrypted file store. processDeregistration
			// and setAuthMethod reopen the store under the same value.
			commonData = new EncryptedFileStore(ctx, facetId);
			
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		// 存储facetId
		SecurePrefs.putValue("facetId", facetId, false);
		Log.d(TAG, "facetId: " + facetId);
		SecurePrefs.getValue("facetId", false);

	}

	public Context getContext(){
		return ctx;
	}

	/**
	 * Returns the cached facetId, or computes it from the signing-key hash when it is still null.
	 * Like init, it writes the trimmed hash to SecurePrefs.
	 */
	public String getAppId(){
		// 计算facetId
		if (facetId == null){
			try {
				facetId = ClientMessageUtils.apkKeyHash(ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNATURES));

			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			facetId = facetId.split(":")[2];
			// 存储facetId
			SecurePrefs.putValue("facetId", facetId, false);
			Log.d(TAG, "filename: " + facetId);
		}

		return facetId;
	}


	/**
	 * 判断证书信息
	 * @return true或者false
	 */
	public boolean hasCertification(){
		// SecurePrefs is checked first. Both username and wbkey must be non-empty to return true
		// without touching the file store.
		String username = SecurePrefs.getValue("username", false, false);
		Log.d(TAG, "username: " + username);
		String wbkey = SecurePrefs.getValue("wbkey", false);
		Log.d(TAG, "wbkey stored: " + !wbkey.isEmpty());

		if (!wbkey.isEmpty() && !username.isEmpty()) return true;

		// 读取本地持久数据
		commonData.load();
		// 根据wbkey，判断是否注册过
		wbkey = commonData.get("wbkey", false);

		if (wbkey == null || wbkey.isEmpty()) return false;
		// 将本地持久存储的数据转换成安全存储数据
		SecurePrefs.putValue("username", commonData.get("username"), false, false);
		SecurePrefs.putValue("keyId", commonData.get("keyId"));
		SecurePrefs.putValue("AAID", commonData.get("AAID"));
		SecurePrefs.putValue("userId", commonData.get("userId"));
		SecurePrefs.putValue("wbkey", commonData.get("wbkey", false), false);
		SecurePrefs.putValue("pubkey", commonData.get("pubkey", false), false);
		SecurePrefs.putValue("deviceId", commonData.get("deviceId"));
		SecurePrefs.putValue("certification", commonData.get("certification", false), false);
		SecurePrefs.putValue("authRecord", commonData.get("authRecord"));

		return true;
	}


	/**
	 *获取联网注册用户信息
	 * @param handler handler
	 */
	public void getRegistrationInformation(final IPFLoginAPIEventHandler handler){

		// Only starts RegisterActivity with request code REG_ACTIVITY_GET_USERINFO (2). The result
		// arrives through the Activity's result callback, not through this method.
		Intent intent=new Intent(ctx, RegisterActivity.class);
		((Activity) ctx).startActivityForResult(intent, REG_ACTIVITY_GET_USERINFO);

	}

	/**
	 * 创建注册信息
	 * @param request request
	 * @param username username
	 * @param idCard idCard
	 * @param token token
	 */
	public void createRegistrationResponse(String request, String username, String idCard, String token){

		// Stays null when request is not a JSON array, which shows the toast and returns. An empty array
		// also shows the toast and returns.
		JSONArray message = null;
		try {
			Log.d(TAG, "facetId: " + facetId);
			message = new JSONArray(request);
			// Only the first element receives the name, the ID number and the facet ID in the form
			// android:package:<package name>. Any further elements are sent unchanged.
			if (message.length() > 0){
				((JSONObject)message.get(0)).put("username", username);
				((JSONObject)message.get(0)).put("idCard", idCard);
				// 计算facetId
				((JSONObject)message.get(0)).put("facetID", "android:package:" + ctx.getPackageName());

			}else {
				Toast toast = Toast.makeText(ctx, "注册消息格式错误！", Toast.LENGTH_SHORT);
				toast.show();
				return;
			}
		}catch (Exception e){
			Toast toast = Toast.makeText(ctx, "注册消息格式错误！", Toast.LENGTH_SHORT);
			toast.show();
			e.printStackTrace();
		}

		if (message == null) {
			return;
		}

		Log.d(TAG, "UAF reg request: " + message.toString());

		// The sender's reply becomes FidoUafActivity's message. A reply with an empty
		// uafProtocolMessage means the facet ID was not authorised, as the toast says, and no
		// activity starts.
		String response = UafRequestSender.send(message.toString(), "android:package:" + ctx.getPackageName(), ctx, false);
		if (response.equals("{\"uafProtocolMessage\":\"\"}"))
		{
			Toast toast = Toast.makeText(ctx, "facetID未被服务器授权，请联系管理员！", Toast.LENGTH_SHORT);
			toast.show();
		}else{
			Intent intent = new Intent(ctx, FidoUafActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("message", response);
			// The token is passed as a Binder, not a string extra. personVerification and WbSign
			// hand their data over the same way.
			bundle.putBinder("largeData", new TokenBinder(token));
			intent.putExtras(bundle);
			((Activity) ctx).startActivityForResult(intent, REG_ACTIVITY_RES_3);

		}

	}

	/**
	 * 处理注册响应函数
	 * @param response response
	 * @return true或者false
	 */

	public boolean processRegistrationResponse(String response){
		Log.d(TAG, "processRegistrationResponse . ");
		// Delegates entirely to RegistrationManager, passing the context along.
		return reg.processRegistrationResponse(response, ctx);
	}

	/**
	 * 创建认证响应
	 * @param request request
	 */
	public void createAuthenticationResponse(String request) {

		//  调用相应 FIDO UAF协议的交互页面。
		// Create an Intent to launch the UAF interface
		String response = UafRequestSender.send(request, "android:package:" + ctx.getPackageName(), ctx, false);

		Log.d(TAG, "UAF reg request: " + response);
		// Unlike registration and reregistration, this reply is forwarded without the
		// empty-uafProtocolMessage check.
		Intent intent = new Intent(ctx, FidoUafActivity.class);

		Bundle bundle = new Bundle();
		bundle.putString("message", response);

		intent.putExtras(bundle);
		((Activity) ctx).startActivityForResult(intent, AUTH_ACTIVITY_RES_5);

	}


	/**
	 * 处理认证响应函数
	 * @param response response
	 * @return true或者false
	 */
	public boolean processAuthenticationResponse(String response){
		Log.d(TAG, "processAuthenticationResponse . ");

		try {
			// Returns true only when response is a JSON array whose first object has a non-null status
			// equal to SUCCESS. For example, [{"status":"SUCCESS"}] gives true, while
			// [{"status":"FAILED"}], [] or non-JSON text give false.
			JSONArray message = new JSONArray(response);
			if (message.length() > 0) {
				if (!(((JSONObject)message.get(0)).isNull("status")))
				{
					String authResult = ((JSONObject) message.get(0)).getString("status");
					return authResult.equals("SUCCESS");
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		return false;

	}


	/**
	 * 注销
	 */
	public void Deregistration(){

		// The deregistration message comes ready-made from DeregistrationMessage and goes straight
		// to FidoUafActivity under DEREG_ACTIVITY_RES_4.
		String s = dereg.toUafJson();
		Intent intent = new Intent(ctx, FidoUafActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("message", s);
		intent.putExtras(bundle);
		((Activity) ctx).startActivityForResult(intent, DEREG_ACTIVITY_RES_4);

	}

	/**
	 * 处理注销响应函数
	 * @param response response
	 */
	public void processDeregistration(String response){

		// 清除本地存储（清除本地证书）
		SecurePrefs.removeValue("username");
		// Removing username and wbkey here means the first check in hasCertification no longer
		// passes.
		SecurePrefs.removeValue("keyId");
		SecurePrefs.removeValue("AAID");
		SecurePrefs.removeValue("userId");
		SecurePrefs.removeValue("wbkey");
		SecurePrefs.removeValue("pubkey");
		SecurePrefs.removeValue("deviceId");
		SecurePrefs.removeValue("certification");



		// 防止没有赋值情况，通过sp获取facetId 还不行通过函数重新取（这里认为一定会有一个值。）
		if (null == commonData){
			// If init never ran, facetId is read from SecurePrefs, and failing that is recomputed
			// by getAppId. This way the store opened here carries a facet-derived name.
			if (null == facetId || facetId.isEmpty()) {
				facetId = SecurePrefs.getValue("facetId", false);
			}

			if (null == facetId || facetId.isEmpty()) {
				facetId = getAppId();
			}

			commonData = new EncryptedFileStore(ctx, facetId);

		}

		// 按照特定文件的key-value键值对方式存储本地（清除本地证书）
		commonData.initialize();

		Log.d(TAG, "Deregistration:Certification Cleared. ");

	}

	/**
	 *获取校对id
	 * @return String
	 */
	public String getFacetID() {
		// The full facet ID, which other methods build inline as well. The facetId field holds
		// only the hash part.
		return "android:package:" + ctx.getPackageName();
	}
	/**
	 * p侧人脸
	 *
	 * @param name name
	 * @param idCard idCard
	 * @param anmiId annuId
	 * @param token token
	 */
	public void personVerification(String name, String idCard, String anmiId, String token){
		// P侧人脸认证
		try {
			// 公钥加密个人姓名和身份证号
			String facetID = "android:package:" + ctx.getPackageName();

			// 获取安米ID
			if (null == anmiId || anmiId.isEmpty())
				anmiId = SecurePrefs.getValue("userId");

			// 获取公钥
			String pubkey = SecurePrefs.getValue("pubkey", false);
			// Without a cached public key, the key is fetched from ApiUrls.appByIdUrl() plus the
			// facet ID. An empty reply, or one with no publicKey, shows the network toast and
			// stops.
			if (pubkey.isEmpty()){
				// 请求企业系统公钥
				String query_url = ApiUrls.appByIdUrl() + facetID;
				Log.d(TAG, query_url);
				String response = Curl.getInSeparateThread(query_url);
				if (null == response || response.isEmpty()) {
					Toast toast = Toast.makeText(ctx, "网络故障，请稍后重试！", Toast.LENGTH_SHORT);
					toast.show();
					return;
				}
				try {
					JSONObject message = new JSONObject(response);
					if (!(message.isNull("publicKey"))) {
						pubkey = message.getString("publicKey");
					}
				} catch (JSONException e) {
					// A malformed reply is rethrown unchecked and caught by the outer catch, which
					// only prints the trace, so no toast appears.
					throw new RuntimeException(e);
				}

				if (pubkey.isEmpty()) {
					Toast toast = Toast.makeText(ctx, "网络故障，请稍后重试！", Toast.LENGTH_SHORT);
					toast.show();
					return;
				}
			}

			JSONObject payload = new JSONObject();
			if (!(null == name || name.isEmpty())) {
				// The name and ID number are each SM2-encrypted with the Base64-decoded public
				// key. The result is Base64-encoded URL-safe, without padding, on a single line.
				payload.put("username", Base64.encodeToString(Sm2Encryptor.encrypt(name.getBytes("UTF-8"), Base64.decode(pubkey, Base64.DEFAULT)), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP));
			} else {
				// A missing name is allowed only when an anmiId is known, either passed in or read
				// from userId. The same rule applies to the ID number below. For example, name
				// null, anmiId empty and no stored userId shows the toast and returns.
				if (null == anmiId || anmiId.isEmpty()) {
					Toast toast = Toast.makeText(ctx, "请提供用户姓名！", Toast.LENGTH_SHORT);
					toast.show();
					return;
				}
			}

			if (!(null == idCard || idCard.isEmpty())) {
				payload.put("idCard", Base64.encodeToString(Sm2Encryptor.encrypt(idCard.getBytes("UTF-8"), Base64.decode(pubkey, Base64.DEFAULT)), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP));
			} else {
				if (null == anmiId || anmiId.isEmpty()) {
					Toast toast = Toast.makeText(ctx, "请提供用户身份证号！", Toast.LENGTH_SHORT);
					toast.show();
					return;
				}
			}

			// anmiId is added whenever present, even when name and idCard are both supplied.
			if (null != anmiId && !anmiId.isEmpty())
				payload.put("anmiId", anmiId);

			payload.put("facetID", facetID);

			// The single payload object is wrapped in an array, the same shape the other UAF
			// messages use.
			payload.put("op", "CTID");

			JSONArray message = new JSONArray();
			message.put(payload);

			Intent intent = new Intent(ctx, FidoUafActivity.class);

			Bundle bundle = new Bundle();
			bundle.putString("message", message.toString());
			bundle.putBinder("largeData", new TokenBinder(token));

			intent.putExtras(bundle);
			((Activity) ctx).startActivityForResult(intent, ACTIVITY_VERIFY_PERSON);


		} catch (Exception e) {
			// Encoding, encryption and parsing failures end here silently, with no toast and no
			// activity started.
			e.printStackTrace();
		}



	}

	/**
	 * PF扫码登录
	 */
	public void loginByQRCode() {

		Log.d(TAG, "loginByQRCode ");

		// Builds only {"op":"Auth2"}, which ClientMessageUtils.wrapUafMessage then wraps before it
		// is handed to FidoUafActivity under request code 7.
		JSONObject header = new JSONObject();
		try {
			header.put("op", "Auth2");
		}catch (Exception e) {
			e.printStackTrace();
		}

		Log.d(TAG, "UAF Auth2 request: " + header.toString());

		Intent intent = new Intent(ctx, FidoUafActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("message", ClientMessageUtils.wrapUafMessage(header.toString()));

		intent.putExtras(bundle);
		((Activity) ctx).startActivityForResult(intent, AUTH_FOR_PARNER_ACTIVITY_RES_7);

	}

	/**
	 * PF侧调用人脸核身请求人脸核身二维码
	 * 
	 * @param queryUrl 异步查询地址
	 * @param request 后台生成的UAF认证信息
	 */
	public void startReregistration(String queryUrl, String request) {
		//  调用相应 FIDO UAF协议的交互页面。

		Intent intent = new Intent(ctx, QRCodeActivity.class);
		// QRCodeActivity receives the UAF message, the polling address and the full facet ID. No
		// network call happens here.
		Bundle bundle = new Bundle();
		bundle.putString("message", request);
		bundle.putString("queryUrl", queryUrl);
		bundle.putString("appId", getFacetID());
		intent.putExtras(bundle);
		((Activity) ctx).startActivityForResult(intent, REREG_ACTIVITY_AUTH_6);

	}
	
	

	/**
	 * 调用人脸核身，刷脸注册
	 * @param request 后台返回的UAF认证信息
	 */
	public void createReregistrationResponse(String request) {

		JSONArray message = null;
		try {

			// Parsing only checks that request is valid JSON, since the array is serialised again before
			// sending. Invalid text prints the trace and returns with no toast.
			message = new JSONArray(request);

		} catch (Exception e) {

			e.printStackTrace();
			return;
		}

 		String response = UafRequestSender.send(message.toString(), "android:package:" + ctx.getPackageName(), ctx, false);

		Log.d(TAG, "UAF reg request: " +  response);
		// The same unauthorised-facet check as in createRegistrationResponse. On a match it
		// returns before starting FidoUafActivity.
		if (response.equals("{\"uafProtocolMessage\":\"\"}")){
			Toast toast = Toast.makeText(ctx, "facetID未被服务器授权，请联系管理员！", Toast.LENGTH_SHORT);
			toast.show();
			return;
		}
		Intent intent = new Intent(ctx, FidoUafActivity.class);

		Bundle bundle = new Bundle();
		bundle.putString("message", response);

		intent.putExtras(bundle);
		((Activity) ctx).startActivityForResult(intent, REREG_ACTIVITY_RES_8);

	}


    @Override
	public String getCertification(String query_url, String id_card) {
		// A locally stored certificate takes priority, and query_url is then ignored. If that
		// certificate fails to parse, the method returns null without asking the server.
		String storedCertification = SecurePrefs.getValue("certification", false);
		if (!storedCertification.isEmpty()){
			try{
				// Strips the PEM header, footer and platform line separators so that only Base64
				// text remains to decode.
				String caStr = storedCertification.
						replace("-----BEGIN CERTIFICATE-----",
								"").
						replaceAll(System.lineSeparator(), "").
						replace("-----END CERTIFICATE-----", "");
				X509Certificate certification = CertificateLoader.parseCertificate(Base64.decode(caStr, Base64.DEFAULT));
				Log.d(TAG, "certification: " + caStr);
				JSONObject certificationJson = new JSONObject();
				// The summary JSON holds the version, the serial number as a decimal string, the
				// issuer DN, the validity dates as yyyy-MM-dd, the signature algorithm name and
				// the Base64 public key.
				certificationJson.put("version", certification.getVersion());
				certificationJson.put("serialNumber", certification.getSerialNumber().toString());
				certificationJson.put("issuerDN", certification.getIssuerDN().getName());
				// android.icu.text.SimpleDateFormat requires API level 24 or later.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				certificationJson.put("beforeDate", sdf.format(certification.getNotBefore()));
				certificationJson.put("afterDate", sdf.format(certification.getNotAfter()));
				certificationJson.put("sigAlgName", certification.getSigAlgName());
				certificationJson.put("publicKey", Base64.encodeToString(certification.getPublicKey().getEncoded(), Base64.DEFAULT));

				Log.d(TAG, "Decode certification locally.");
				return certificationJson.toString();
			} catch (Exception e){
				e.printStackTrace();
			}
			return null;
		}

		// 远程请求证书
		try {
			// Remote path: posts appId, idCard and, when stored, userId and deviceId as JSON to
			// query_url.
			JSONObject message = new JSONObject();
			message.put("appId", getFacetID());
			message.put("idCard", id_card);
			String id = SecurePrefs.getValue("userId");
			if (!id.isEmpty()) {
				message.put("userId", id);
			}

			id = SecurePrefs.getValue("deviceId");
			if (!id.isEmpty()){
				message.put("deviceId", id);
			}
			Log.d(TAG, "getCertification: " + query_url + ",  " + message.toString());
			String response = Curl.postInSeparateThread(query_url, "Content-Type:Application/json Accept:Application/json",
					message.toString());
			Log.d(TAG, "response: " + response);

			if (response == null || response.isEmpty()) {
				Toast toast = Toast.makeText(ctx, "获取证书失败，请稍后重试！",  Toast.LENGTH_SHORT);
				toast.show();
				return null;
			}

			message = new JSONObject(response);
			// Returns data only when code is 200 and data is non-empty. Any other code, such as
			// {"code":500}, or empty data returns null without a toast, while a missing code shows
			// the toast.
			if (!(message.isNull("code"))) {
				int respCode = message.getInt("code");
				if (respCode == 200) {

					String certification = message.getString("data");
					if (!certification.isEmpty()) {
						return certification;
					}
				}
			} else {
				Toast toast = Toast.makeText(ctx, "获取证书失败，请稍后重试！",  Toast.LENGTH_SHORT);
				toast.show();
				return null;
			}
		}catch (JSONException e){
			// A non-JSON reply or a missing data field ends here, and the method returns null.
			e.printStackTrace();
		}
		return null;
	}


	/**
	 * Returns an empty string instead of null when no userId is stored.
	 */
	public String getAnmiId(){
		String id = SecurePrefs.getValue("userId");
		if (null == id || id.isEmpty())
			return "";
		return id;
	}

	@Override
	public String getAnmiDeviceId() {
		return DeviceIdUtils.getDeviceId(ctx);
	}


	/**
	 * 验证网页出示证书对网页请求签名的签名结果。
	 */
	public void WbSign(String data) {

		Log.d(TAG, "WbSign ");

		// The request is an array holding one object whose header has op WbSign. The data to sign
		// is not in this message; it travels separately through TokenBinder.
		JSONArray message = new JSONArray();

		try
		{
			JSONObject header = new JSONObject();
			header.put("op", "WbSign");
			JSONObject JSONMessage=new JSONObject();
			JSONMessage.put("header", header);
			message.put(JSONMessage);

		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		Log.d(TAG, "UAF WbSign request: " + message.toString());

		Intent intent=new Intent(ctx, FidoUafActivity.class);
		Bundle bundle=new Bundle();
		bundle.putString("message", ClientMessageUtils.wrapUafMessage(message.toString()));
		// data.getBytes uses the platform default charset before hex encoding, so "ab" becomes
		// "6162". A null data throws NullPointerException before any activity starts.
		bundle.putBinder("largeData", new TokenBinder(Hex.toHexString(data.getBytes())));

		intent.putExtras(bundle);
		((Activity)ctx).startActivityForResult(intent, SIGN_ACTIVITY_RES_9);

	}


	/**
	 * 验证网页签名结果
	 *
	 * @param raw_data raw data message
	 * @param signature signed by browser
	 *
	 * @return true is valid
	 */
	@Override
	public boolean verifyWbSign(String raw_data, String signature) {

		// Uses the stored wbpubkey, a different key from the wbkey checked in hasCertification.
		// getAppId is passed as UTF-8 together with the raw data in the default charset and the
		// Base64-decoded signature.
		String wbpubkey = SecurePrefs.getValue("wbpubkey", false);
		Log.d(TAG, "wbpubkey : (" + Integer.toString(wbpubkey.length()) + "), " + wbpubkey);

		try {
			return PemSm2Verifier.verifyWithPem(getAppId().getBytes("UTF-8"),
					raw_data.getBytes(),
					wbpubkey,
					Base64Codec.decodeBase64(signature));
		} catch (Exception e) {
			// Any failure, such as an unreadable key, bad Base64 or a null argument, is logged and
			// reported as false.
			Log.e(TAG, "error on read public key" + e);
		}

		return false;
	}


	/**
	 * 设置授权方式
	 *
	 * @param authMethod 授权方式
	 */
	@Override
	public void setAuthMethod(int authMethod) {
		// The value is stored in SecurePrefs and in the file store. The store is reopened under
		// facetId and loaded first, then saved with authMethod set.
		SecurePrefs.putValue("authMethod", String.valueOf(authMethod));
		commonData = new EncryptedFileStore(ctx, facetId);
		commonData.load();
		commonData.put("authMethod", String.valueOf(authMethod));
		commonData.save();
	}
}
