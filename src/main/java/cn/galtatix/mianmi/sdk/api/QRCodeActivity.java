/*
 * Shows a QR code that carries an encrypted authorization request, then polls a web endpoint until
 * that request is approved. onCreate starts a PublicKeyTask for this package's app record and
 * shows a progress dialog. mHandler receives the key response, slices the publicKey string and
 * passes it to displayQRCode. displayQRCode builds and encrypts the payload, draws the QR code and
 * starts queryRunnable on a background thread. The runnable ends the activity with RESULT_OK and
 * the caller's original message, or with RESULT_CANCELED.
 */
package cn.galtatix.mianmi.sdk.api;

import app.crypto.StreamCipherHelper;
import app.helper.ApiUrls;
import app.helper.DialogHelper;
import app.helper.QrCodeUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.galtatix.mianmi.sdk.R;
import cn.galtatix.mianmi.sdk.curl.Curl;
import cn.galtatix.mianmi.sdk.curl.PublicKeyTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QRCodeActivity extends Activity implements View.OnClickListener{
	private String TAG = QRCodeActivity.class.getName();

	private ImageView qrcodeView;
	private TextView btnReturn;

	private Dialog mDialog;

	/**
	 * queryUrl, challenge and appId are set by displayQRCode and then read by queryRunnable on
	 * another thread, so polling must start only after they are assigned.
	 */
	private String queryUrl;
	private String challenge;
	private String appId;

	/**
	 * The caller's message exactly as it came in the intent; it is returned unchanged in the
	 * RESULT_OK intent.
	 */
	private String reqMsg;

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qrcode);

		btnReturn = findViewById(R.id.btnReturn);
		btnReturn.setOnClickListener(this);
		qrcodeView = findViewById(R.id.image_qrcode);

		String url = ApiUrls.appByIdPackageUrl() +
				"android:package:" + getPackageName();
		Log.d(TAG, url);
		// The lookup runs asynchronously and reports back through mHandler with what == 1, where
		// the progress dialog is dismissed.
		PublicKeyTask pkTask = new PublicKeyTask();
		pkTask.setHandler(mHandler);
		pkTask.execute(url);
		mDialog = DialogHelper.showDialog(this,
				"二维码生成中...", false, true);
	}

	/**
	 * Requires the intent extras message, queryUrl and appId; message must be a JSON array whose
	 * first element is an object with header and challenge fields.
	 */
	public void displayQRCode(String pubkey){
		reqMsg = this.getIntent().getExtras().getString("message");
		queryUrl = this.getIntent().getExtras().getString("queryUrl");
		appId = this.getIntent().getExtras().getString("appId");

		String msgForEncode = "";
		try {
			// 仅保留 header 与 challenge 字段
			JSONArray rangeMsgArr = new JSONArray(reqMsg);
			JSONObject rangeMsgObj = (JSONObject)rangeMsgArr.get(0);
			JSONObject msgObj = new JSONObject();
			msgObj.put("header", rangeMsgObj.getJSONObject("header"));
			this.challenge = rangeMsgObj.getString("challenge");
			msgObj.put("challenge", challenge);
			msgForEncode = msgObj.toString();
			Log.d(TAG, "QRCode: "+msgForEncode);

			byte[] msgBytes = msgForEncode.getBytes("utf-8");
			// pubkey is already the 35-character slice from mHandler. key takes its characters 4
			// to 19 and iv its characters 6 to 21, so each is 16 characters and they share 14.
			// getBytes() here uses the platform default charset.
			String key = pubkey.substring(4, 20);
			String iv = pubkey.substring(6, 22);
			byte[] cipherTxt = StreamCipherHelper.encrypt(msgBytes, key.getBytes(), iv.getBytes());
			// URL-safe, unwrapped and unpadded Base64 keeps the QR payload a single run of plain
			// characters.
			msgForEncode = new String(Base64.encode(cipherTxt, Base64.URL_SAFE|Base64.NO_WRAP|Base64.NO_PADDING), "UTF-8");
			Log.d(TAG, "QRCodeEncrypt: "+msgForEncode);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			Bitmap logoBmp = QrCodeUtils.loadBitmapResource(this,
					R.mipmap.icon_logo_120);
			Bitmap qrcodeBmp = QrCodeUtils.createQrCode(msgForEncode.trim(),
					logoBmp);
			qrcodeView.setImageBitmap(qrcodeBmp);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Started here because the runnable depends on challenge, appId and queryUrl, which are
		// assigned above.
		new Thread(queryRunnable).start();
	}

	@Override
	public void onClick(View v){
		if (v.getId() == R.id.btnReturn) {
			finish();
		}
	}

	private void returnResultAndFinish(String msg) {
		Bundle bundle = new Bundle();
		bundle.putString("message", msg);
		Intent intent = new Intent();
		intent.putExtras(bundle);
		setResult(RESULT_OK,intent);
		Log.d(TAG, "returnResultAndFinish: RESULT_OK");
		finish();
	}

	/**
	 * Waits 2 s, then makes up to 60 requests, each preceded by another 2 s sleep. The first
	 * request goes out after about 4 s, and the last one about 122 s plus request time later. It
	 * stops early once the activity is finishing.
	 */
	Runnable queryRunnable = new Runnable(){
		@Override
		public void run() {
			try { // 延迟2s
				Thread.sleep(2000);
			} catch (Exception e) {
				e.printStackTrace();
			}
			boolean webQuerySuccess = false;
			for (int i = 60; i > 0 && !isFinishing(); i--) { // 轮询取回网页授权结果，最长120s
				try {
					Thread.sleep(2000);
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					JSONObject postJson = new JSONObject();
					postJson.put("challenge", challenge);
					postJson.put("appId", appId);
					Log.d(TAG, queryUrl+",   "+postJson.toString());
					String webResJsonStr = Curl.postInSeparateThread(queryUrl,
							"Content-Type:Application/json Accept:Application/json",
							postJson.toString());
					if(null!=webResJsonStr && !webResJsonStr.isEmpty()){
						Log.d(TAG, webResJsonStr);
						JSONObject webResJson = new JSONObject(webResJsonStr);
						boolean isEnd = false;
						if(!webResJson.isNull("code"))
							isEnd = webResJson.getInt("code") == 200;

						// Only code 200 with data.status true ends the loop with success. A code
						// other than 200, or status false, reaches continue and skips the break at
						// the end of the loop body, so only those cases keep polling.
						if (isEnd) {
							JSONObject webResDatJson = webResJson.getJSONObject("data");
							boolean status = webResDatJson.getBoolean("status");

							if (status) { // 网页授权成功提取结束
								webQuerySuccess = true;
								break;
							} else {
								continue;
							}
						} else
							continue;
					}else{
						// After an empty or null response the toast is shown and control falls
						// through to the break below, which ends polling without success.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(QRCodeActivity.this, "获取授权状态失败，请稍后重试！",
										Toast.LENGTH_SHORT).show();
							}
						});
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// 获取失败或解析异常时结束轮询
				break;
			}

			// Running out of attempts, an empty reply, a JSON error and the activity finishing all
			// end here as RESULT_CANCELED with an empty intent.
			if (webQuerySuccess) {
				returnResultAndFinish(reqMsg);
			} else {
				Intent it = new Intent();
				setResult(RESULT_CANCELED, it);
				finish();
			}
		}
	};

	/**
	 * Set when the activity object is constructed, so the logged time spans from construction to
	 * the key response.
	 */
	long startMillis = System.currentTimeMillis();
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {

				// The dialog is dismissed before either error toast. On an error the activity
				// stays open with no QR code.
				case 1: {
					Log.d(TAG, "AppPublickeyEndpoint：" + (System.currentTimeMillis()-QRCodeActivity.this.startMillis)+"ms");
					String hsmResultStr = null;
					Bundle bundle = msg.getData();
					if (bundle != null) {
						hsmResultStr = bundle.getString("result");
					}

					Log.d(TAG, "" + hsmResultStr);
					DialogHelper.dismissDialog(mDialog);
					if (hsmResultStr == null || hsmResultStr.isEmpty()) {
						Toast.makeText(QRCodeActivity.this, "网络故障！", Toast.LENGTH_LONG)
								.show();
						return;
					}

					String pubkey = "";
					try {
						JSONObject hsmResJson = new JSONObject(hsmResultStr);
						if(!hsmResJson.isNull("publicKey"))
							pubkey = hsmResJson.getString("publicKey");
					} catch (JSONException e) {
						e.printStackTrace();
					}

					if (pubkey.isEmpty()) {
						Toast.makeText(QRCodeActivity.this, "网络故障！", Toast.LENGTH_LONG)
								.show();
						return;
					}

					Log.d(TAG, pubkey);
					Log.d(TAG, pubkey.substring(15, 50));
					// substring(15, 50) needs a publicKey of at least 50 characters and yields the
					// 35 characters at indices 15 to 49, which displayQRCode cuts further into key
					// and iv.
					displayQRCode(pubkey.substring(15, 50));
					break;
				}
			}
		}
	};
}
