/*
 * Collects a user name and an 18-character ID number, checks the ID's check digit, and returns
 * both values encrypted to the caller. After validation, and once the terms checkbox is ticked,
 * onClick starts a PublicKeyTask. mHandler receives the Base64 public key, encrypts both inputs
 * with Sm2Encryptor and finishes with RESULT_OK. The exit button finishes with RESULT_CANCELED.
 * username, idCard and startMillis are fields because they are set in the click path and read
 * later inside mHandler.
 */
package cn.galtatix.mianmi.sdk.api;

import app.crypto.Sm2Encryptor;
import app.helper.ApiUrls;
import app.helper.DialogHelper;
import app.helper.SecurePrefs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import cn.galtatix.mianmi.sdk.R;
import cn.galtatix.mianmi.sdk.curl.PublicKeyTask;

import java.io.UnsupportedEncodingException;

import org.bouncycastle.util.encoders.Hex;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends Activity implements View.OnClickListener {
	private String TAG = RegisterActivity.class.getName();

	private EditText editTextName;
	private EditText editTextIDCard;
	private TextView btnExit;
	private Button btnRegist;
	private RadioButton agreementRead;
	private TextView tvGoConfig;
	private TextView tvFingerPrint;

	/**
	 * Plain inputs kept between the register click and the key response, where mHandler encrypts
	 * them.
	 */
	private String username = "";
	private String idCard = "";

	private Dialog mDialog;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);

		init();

	}

	private void init(){
		editTextName = findViewById(R.id.register_name);
		editTextIDCard = findViewById(R.id.register_idcard);
		btnExit = findViewById(R.id.register_exit);
		btnRegist = findViewById(R.id.btn_register);
		agreementRead = findViewById(R.id.radioButton);

		btnExit.setOnClickListener(this);
		btnRegist.setOnClickListener(this);

		editTextIDCard.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Runs the checksum as soon as the text is exactly 18 characters long. Other
				// lengths raise no dialog here, because the register button checks length again.
				idCard = editTextIDCard.getText().toString();

				if(idCard.length() == 18){
					boolean check = checkIdCardValid(idCard);
					if(!check)
					new AlertDialog.Builder(RegisterActivity.this).setMessage("身份信息输入有误，请您核对后重新输入。")
							.setIcon(R.mipmap.icon_tanhao)
							.setPositiveButton("确认", null).create().show();
				}
			}

		});
	}

	@Override
	public void onClick(View v) {
		// Checks run in this order: empty name, then length other than 18, then checksum. Each
		// failure shows a dialog and returns before any network request.
		if (v.getId() == R.id.btn_register) {
			username = editTextName.getText().toString();
			idCard = editTextIDCard.getText().toString();

			if (username.isEmpty()) {
				new AlertDialog.Builder(this).setMessage("请输入用户名！")
						.setIcon(R.mipmap.icon_tanhao)
						.setPositiveButton("确认", null).create().show();
				return;
			}

			if(idCard.isEmpty() || idCard.length() != 18){
				new AlertDialog.Builder(this).setMessage("身份信息输入有误，请您核对后重新输入。")
						.setIcon(R.mipmap.icon_tanhao)
						.setPositiveButton("确认", null).create().show();
				return;
			}

			boolean check = checkIdCardValid(idCard);
			if(!check){
				new AlertDialog.Builder(this).setMessage("身份信息输入有误，请您核对后重新输入。")
						.setIcon(R.mipmap.icon_tanhao)
						.setPositiveButton("确认", null).create().show();
				return;
			}

			// Resets the timer so the handler logs how long the key lookup took.
			startMillis = System.currentTimeMillis();
			// Whether the box is already ticked or gets ticked in the dialog below, both paths
			// start the same key request and progress dialog.
			if (agreementRead.isChecked()) {
				String url = ApiUrls.appByIdUrl() + "android:package:" +
						getPackageName();
				Log.d(TAG, url);
				PublicKeyTask pkTask = new PublicKeyTask();
				pkTask.setHandler(mHandler);
				pkTask.execute(url);
				mDialog = DialogHelper.showDialog(RegisterActivity.this,
						"注册中...", false, true);
			}
			else {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage("请阅读并同意《免密登录认证服务条款》");
				builder.setIcon(R.mipmap.icon_tanhao);
				builder.setPositiveButton("确认",
						new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
										int which) {
						// Confirming counts as agreeing, so the box is ticked and registration
						// goes on without a second tap. Cancel leaves the state unchanged.
						agreementRead.setChecked(true);
						String url = ApiUrls.appByIdUrl() + "android:package:" +
								getPackageName();
						Log.d(TAG, url);
						PublicKeyTask pkTask = new PublicKeyTask();
						pkTask.setHandler(mHandler);
						pkTask.execute(url);
						mDialog = DialogHelper.showDialog(RegisterActivity.this,
								"注册中...", false, true);
					}
				});
				builder.setNegativeButton("取消", null);
				builder.setCancelable(true);
				builder.create().show();
			}
		}
		else if(v.getId() == R.id.register_exit) {
			// Cancelling still returns an intent, whose message extra tells the caller the user
			// cancelled.
			Bundle bundle = new Bundle();
			bundle.putString("message", "用户取消");
			Intent intent = new Intent();
			intent.putExtras(bundle);
			setResult(Activity.RESULT_CANCELED, intent);
			finish();
		}
	}

	/** 身份证校验算法 */
	// 身份证验证所需参数
	static private int[] checkParam = {7,9,10,5,8,4,2,1,6,3,7,9,10,5,8,4,2};
	/**
	 * checkDigit[k] is the expected last character when the weighted sum mod 11 is k. checkParam
	 * has one weight for each of the first 17 characters.
	 */
	static private char[] checkDigit = {'1','0','X','9','8','7','6','5','4','3','2'};

	/*
	 * 校验第18位数字是否符合，最后一位0,1,2,3,4,5,6,7,8,9,X
	 */
	private boolean checkIdCardValid(String idCard) {
		// Example: sixteen zeros followed by 1 give a sum of 1*2 = 2, and 2 % 11 = 2, so the 18th
		// character must be checkDigit[2], which is X. Callers pass exactly 18 characters, so i
		// covers indices 0 to 16, one per weight.
		boolean check = false;
		int sum = 0;
		for(int i=0;i<idCard.length()-1;i++){
			char ch = idCard.charAt(i);
			// A non-digit anywhere in the first 17 characters rejects the ID at once. Only the
			// last character may be a letter.
			if(ch >= '0'&&ch <= '9'){
				sum += Integer.parseInt(String.valueOf(idCard.charAt(i)))*checkParam[i];
			}else{
				return false;
			}
		}

		int k = sum%11;
		// Upper-casing the last character means a lowercase x is accepted like X.
		if(checkDigit[k] == Character.toUpperCase(idCard.charAt(idCard.length()-1))){
			check = true;
		}
		return check;
	}

	long startMillis = System.currentTimeMillis();
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {

				// Only what == 1 is handled. The bundle's result should be JSON with a non-null
				// publicKey. The dialog is dismissed before either error toast, and after an error
				// the form stays open so the user can retry.
				case 1: {
					Log.d(TAG, "AppPublickeyEndpoint：" + (System.currentTimeMillis()-RegisterActivity.this.startMillis)+"ms");
					String hsmResultStr = null;
					Bundle bundle = msg.getData();
					if (bundle != null) {
						hsmResultStr = bundle.getString("result");
					}

					Log.d(TAG, "" + hsmResultStr);
					DialogHelper.dismissDialog(mDialog);
					if (hsmResultStr == null || hsmResultStr.isEmpty()) {
						Toast.makeText(RegisterActivity.this, "网络故障！", Toast.LENGTH_LONG)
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
						Toast.makeText(RegisterActivity.this, "网络故障！", Toast.LENGTH_LONG)
								.show();
						return;
					}

					Log.d(TAG, pubkey);
					Log.d(TAG, "pubkey Hex: "+Hex.toHexString(Base64.decode(pubkey, Base64.DEFAULT)));
					try {
						// The raw Base64 key is saved under tmp_pubkey before encryption begins.
						SecurePrefs.putValue("tmp_pubkey", pubkey, false);

						startMillis = System.currentTimeMillis();
						// Each input is encrypted with the Base64-decoded key. The hex form is
						// used only for logging, and a separate encrypt call produces the Base64
						// value that is returned.
						String hexUserName = Hex.toHexString(Sm2Encryptor.encrypt(username.getBytes("UTF-8"),
								Base64.decode(pubkey, Base64.DEFAULT)));
						Log.d(TAG, "hexUsername:" + hexUserName);
						String encryptedUsername = Base64.encodeToString(Sm2Encryptor.encrypt(username.getBytes("UTF-8"),
							Base64.decode(pubkey, Base64.DEFAULT)), Base64.URL_SAFE|Base64.NO_WRAP|Base64.NO_PADDING);
						String hexIdCard = Hex.toHexString(Sm2Encryptor.encrypt(idCard.getBytes("UTF-8"),
							Base64.decode(pubkey, Base64.DEFAULT)));
						Log.d(TAG, "hexIdCard:" + hexIdCard);
						String encryptedIdCard = Base64.encodeToString(Sm2Encryptor.encrypt(idCard.getBytes("UTF-8"),
								Base64.decode(pubkey, Base64.DEFAULT)), Base64.URL_SAFE|Base64.NO_WRAP|Base64.NO_PADDING);
						Log.d(TAG, "userNameIdCardEncrypt：" + (System.currentTimeMillis()-startMillis)+"ms");
						Log.d(TAG, "encryptedUsername:" + encryptedUsername);
						Log.d(TAG, "encryptedIdCard:" + encryptedIdCard);

						// The returned extras are username and idcard, each URL-safe, unwrapped
						// and unpadded Base64 of the ciphertext.
						bundle = new Bundle();
						bundle.putString("username", encryptedUsername);
						// The plain user name, not the encrypted one, is what gets stored in
						// SecurePrefs.
						SecurePrefs.putValue("username", username, false, false);
						bundle.putString("idcard", encryptedIdCard);
						Intent intent = new Intent();
						intent.putExtras(bundle);
						setResult(Activity.RESULT_OK, intent);
						Log.d(TAG, "returnResultAndFinish: RESULT_OK");
						finish();
					} catch (UnsupportedEncodingException e) {
						// UTF-8 is a charset every Java platform must support, so this branch is
						// not expected to run.
						throw new RuntimeException(e);
					}

					break;
				}
			}
		}
	};

	/**
	 * Returns -1 when the device has no fingerprint hardware (below Android R only). Returns 1
	 * when a lock screen or enrolled fingerprint is missing, and 0 when fingerprint use is
	 * possible. Each non-zero result also writes a message to tvFingerPrint.
	 */
	private int supportFingerprint(){
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
			KeyguardManager keyguardManager = getSystemService(KeyguardManager.class);
			FingerprintManager fingerprintManager = getSystemService(FingerprintManager.class);
			if (!fingerprintManager.isHardwareDetected()) {
				tvFingerPrint.setText("您的手机不支持指纹功能!");
				return -1;
			} else if (!keyguardManager.isKeyguardSecure()) {
				// Show a message that the user hasn't set up a lock screen.
				tvFingerPrint.setText("您还未设置锁屏，请先设置锁屏并添加一个指纹。");
				return 1;
			} else if (!fingerprintManager.hasEnrolledFingerprints()) {
				tvFingerPrint.setText("您至少需要在系统设置中添加一个指纹。");
				return 1;
			}
		} else{
			// From Android R onward, BiometricManager is checked first for a device credential and
			// then for strong biometrics. Missing or unavailable hardware here gives 1 with the
			// lock-screen message rather than -1.
			BiometricManager biometricManager = (BiometricManager)this.getSystemService(BIOMETRIC_SERVICE);
			if (biometricManager.canAuthenticate(BiometricManager.Authenticators.DEVICE_CREDENTIAL) != BiometricManager.BIOMETRIC_SUCCESS) {
				tvFingerPrint.setText("您还未设置锁屏，请先设置锁屏并添加一个指纹。");
				return 1;
			}
			int canAuthenticate = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG);
			if(canAuthenticate == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED){
				tvFingerPrint.setText("您至少需要在系统设置中添加一个指纹。");
				return 1;
			} else if(canAuthenticate == BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
					|| canAuthenticate == BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE) {
				tvFingerPrint.setText("您还未设置锁屏，请先设置锁屏并添加一个指纹。");
				return 1;
			}
		}
		return 0;
	}

}
