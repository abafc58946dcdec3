/*
 * The launcher screen (activity_main): the home, authorisations and mine tabs, and the EventBus
 * subscriber that runs login (110), scanning (600), the web authorisation page with its liveness
 * check (500) and signing (66), the way back home (400), and signed-in-elsewhere (401). The SDK's
 * screens return their results here, since the tabs create the SDK with this activity.
 */
package com.galtatix.jiaoyipingtai;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import cn.galtatix.mianmi.sdk.api.IPFLoginAPI;
import cn.galtatix.mianmi.sdk.api.PFLoginAPIFactory;

import com.galtatix.jiaoyipingtai.bean.MessageEvent;
import com.galtatix.jiaoyipingtai.bean.MessageFaceEvent;
import com.galtatix.jiaoyipingtai.databinding.ActivityMainBinding;
import com.galtatix.jiaoyipingtai.databinding.DialogFirstInstallLayoutBinding;
import com.galtatix.jiaoyipingtai.ui.CaptureNewActivity;
import com.galtatix.jiaoyipingtai.ui.dialog.CustomDialog;
import com.galtatix.jiaoyipingtai.ui.mine.MineFragment;
import com.galtatix.jiaoyipingtai.ui.shouquan.AccreditListFragment;
import com.galtatix.jiaoyipingtai.ui.shouquan.ShouQuanFragment;
import com.galtatix.jiaoyipingtai.ui.shouye.ShouYeFragment;
import com.galtatix.jiaoyipingtai.util.RxOkHttpUtils;
import com.galtatix.jiaoyipingtai.util.SPUtil;
import com.galtatix.jiaoyipingtai.util.VerifyUtil;
import com.king.camera.scan.CameraScan;
import com.megvii.lv5.sdk.detect.action.ActionLivenessActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Hosts three tabs kept alive in one container, plus an optional authorisation page on top;
 * EventBus events and activity results all arrive here, and oneId ties a scanned authorisation to
 * its later liveness check and signature.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request codes for the screens this activity starts itself; the SDK's screens come back with
     * the IPFLoginAPI codes checked in onActivityResult.
     */
    private static final int REQUEST_SCAN = 600;
    private static final int REQUEST_LIVENESS = 500;
    // 活体检测 SDK 的应用凭据（替身不校验）
    private static final String LIVENESS_APP_ID = "liveness-app-id";
    private static final String LIVENESS_APP_SECRET = "liveness-app-secret";

    private ActivityMainBinding binding;
    private IPFLoginAPI api;
    /**
     * Created once and added hidden in onCreate; showTab only toggles visibility, so each tab
     * keeps its state across switches.
     */
    private final Fragment[] tabs = {new ShouYeFragment(), new AccreditListFragment(), new MineFragment()};
    /**
     * Non-null only while a scanned web authorisation is open; showTab removes it, and liveness
     * and signing results are forwarded only while it exists.
     */
    private ShouQuanFragment shouQuanFragment;
    /**
     * The oneId of the last scanned authorisation code, reused as the liveness bizToken and as the
     * data given to WbSign and verifyWbSign.
     */
    private String oneId = "";
    private CustomDialog mCustomDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().hide();
        EventBus.getDefault().register(this);
        // Created with this activity before any SDK call, so the SDK's screens return their
        // results to this activity's onActivityResult.
        api = PFLoginAPIFactory.createPFLoginAPI(this);
        binding.llShouye.setOnClickListener(this);
        binding.llShouquan.setOnClickListener(this);
        binding.llWode.setOnClickListener(this);
        // commitNow adds each tab synchronously, so showTab(0) below can show and hide them in the
        // same pass.
        for (Fragment tab : tabs) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_main, tab).hide(tab).commitNow();
        }
        showTab(0);
        // The agreement flag defaults to false, so a fresh install always sees the non-cancelable
        // dialog; refusing finishes the activity.
        if (!(Boolean) SPUtil.getInstance(this).getValue("agreed", false)) {
            showFirstInstallDialog();
        }
    }

    private void showFirstInstallDialog() {
        DialogFirstInstallLayoutBinding dialogBinding = DialogFirstInstallLayoutBinding.inflate(getLayoutInflater());
        Dialog dialog = new Dialog(this);
        dialog.setContentView(dialogBinding.getRoot());
        dialog.setCancelable(false);
        dialogBinding.btnAgree.setOnClickListener(v -> {
            SPUtil.getInstance(this).saveValue("agreed", true);
            dialog.dismiss();
        });
        dialogBinding.btnDisagree.setOnClickListener(v -> finish());
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Any view other than the home and authorisations buttons selects the mine tab.
        showTab(id == R.id.ll_shouye ? 0 : id == R.id.ll_shouquan ? 1 : 2);
    }

    private void showTab(int index) {
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Opening any tab closes an open authorisation page.
        if (shouQuanFragment != null) {
            transaction.remove(shouQuanFragment);
            shouQuanFragment = null;
        }
        for (int i = 0; i < tabs.length; i++) {
            if (i == index) {
                transaction.show(tabs[i]);
            } else {
                transaction.hide(tabs[i]);
            }
        }
        transaction.commitNow();
        binding.tvShouye.setSelected(index == 0);
        binding.tvShouquan.setSelected(index == 1);
        binding.tvWode.setSelected(index == 2);
    }

    /**
     * Event types: 110 login, 600 scan, 400 back to home, 500 liveness check for the current
     * oneId, 66 sign oneId through the SDK; other types are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(MessageEvent event) {
        if (110 == event.getType()) {
            login();
        } else if (600 == event.getType()) {
            startActivityForResult(new Intent(this, CaptureNewActivity.class), REQUEST_SCAN);
        } else if (400 == event.getType()) {
            showTab(0);
        } else if (500 == event.getType()) {
            Intent intent = new Intent(this, ActionLivenessActivity.class);
            // The sign is made from the liveness credentials, and the scanned oneId goes in as
            // bizToken, so a 500 event relies on an earlier scan having set oneId.
            intent.putExtra("sign", new VerifyUtil().generateSign(LIVENESS_APP_ID, LIVENESS_APP_SECRET));
            intent.putExtra("bizToken", oneId);
            startActivityForResult(intent, REQUEST_LIVENESS);
        } else if (66 == event.getType()) {
            api.WbSign(oneId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(MessageFaceEvent event) {
        if (401 == event.getType()) {
            // Signed in elsewhere: the local tokens are dropped, and a 200 event tells the other
            // subscribers the user is logged out before the notice is shown.
            SPUtil.getInstance(this).deleteValue("token", "token1");
            EventBus.getDefault().post(new MessageEvent(200, "退出登录"));
            mCustomDialog = new CustomDialog(this, "提示", "系统检测到您的账号已在其他设备登录", "确认", false, v -> mCustomDialog.dismiss());
            mCustomDialog.show();
        }
    }

    /**
     * 向服务器取认证请求，交给 SDK 完成认证
     */
    private void login() {
        showLoading();
        try {
            JSONObject object = new JSONObject();
            // The request names this app's facet and the user id the SDK holds; a reply with code
            // 200 carries the server's authentication request in data, and the SDK answers it
            // through onActivityResult.
            object.put("appId", api.getFacetID());
            object.put("userId", api.getAnmiId());
            RxOkHttpUtils.post("https://203.0.113.10:18081/mianmi/authentication/request", object.toString()).subscribe(response -> {
                hideLoading();
                JSONObject reply = new JSONObject(response);
                if (reply.getInt("code") == 200) {
                    api.createAuthenticationResponse(reply.getString("data"));
                } else {
                    toast(reply.getString("message"));
                }
            }, e -> toast("登录失败"));
        } catch (Exception e) {
            toast("登录失败");
        }
    }

    /**
     * Posts the SDK's response and lets the SDK check the server's reply; QR-code login only
     * reports success, while a normal login stores the token, ids and user name from the reply
     * array's first element and announces it with event 100.
     */
    private void sendAuthenticationResponse(String message, boolean qrLogin) {
        showLoading();
        RxOkHttpUtils.post("https://203.0.113.10:18081/mianmi/authentication/response", message).subscribe(response -> {
            hideLoading();
            if (!api.processAuthenticationResponse(response)) {
                toast("登录失败");
            } else if (qrLogin) {
                toast("扫码登录成功");
            } else {
                JSONObject result = new JSONArray(response).getJSONObject(0);
                SPUtil sp = SPUtil.getInstance(this);
                // TOKEN holds a fixed marker, and the server's real token goes to TOKEN1.
                sp.saveValue(SPUtil.TOKEN, "SUCCESS");
                sp.saveValue(SPUtil.TOKEN1, result.getString("token"));
                sp.saveValue(SPUtil.USER_ID, api.getAnmiId());
                sp.saveValue(SPUtil.AAID, result.optString("aaid"));
                sp.saveValue(SPUtil.KEYID, result.optString("keyID"));
                sp.saveValue(SPUtil.USER_NAME, result.optString("username"));
                EventBus.getDefault().post(new MessageEvent(100, "登录成功"));
            }
        }, e -> toast("登录失败"));
    }

    /**
     * 扫码结果：带 challenge 的是扫码登录，带 url 的是网页授权
     */
    private void onScanResult(String text) {
        try {
            JSONObject result = new JSONObject(text);
            // A challenge field marks a QR login, which the SDK completes itself; anything else
            // must carry oneId and url, and a missing field or non-JSON text ends in the
            // invalid-code toast.
            if (result.has("challenge")) {
                api.loginByQRCode();
            } else {
                oneId = result.getString("oneId");
                shouQuanFragment = ShouQuanFragment.newInstance(oneId, result.getString("url"));
                // Added over the tabs without hiding them; showTab removes it again.
                getSupportFragmentManager().beginTransaction().add(R.id.fl_main, shouQuanFragment).commitNow();
            }
        } catch (Exception e) {
            toast("无效二维码");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Read before the branches because most SDK results and the cancel toast use it; a null
        // intent gives null.
        String message = data == null ? null : data.getStringExtra("message");
        if (requestCode == REQUEST_SCAN && resultCode == RESULT_OK && data != null) {
            onScanResult(data.getStringExtra(CameraScan.SCAN_RESULT));
        } else if (requestCode == REQUEST_LIVENESS && shouQuanFragment != null) {
            shouQuanFragment.next(resultCode == RESULT_OK ? "true" : "false", resultCode == RESULT_OK ? "" : "实人认证失败");
        } else if (resultCode != RESULT_OK) {
            toast(message == null ? "操作已取消" : message);
        } else if (requestCode == IPFLoginAPI.AUTH_ACTIVITY_RES_5 || requestCode == IPFLoginAPI.AUTH_FOR_PARNER_ACTIVITY_RES_7) {
            sendAuthenticationResponse(message, requestCode == IPFLoginAPI.AUTH_FOR_PARNER_ACTIVITY_RES_7);
        } else if (requestCode == IPFLoginAPI.SIGN_ACTIVITY_RES_9 && shouQuanFragment != null) {
            // The signature returned by the SDK is checked against oneId before it reaches the
            // page; a failed check sends an empty signature with an error text.
            boolean valid = api.verifyWbSign(oneId, message);
            shouQuanFragment.next(valid ? message : "", valid ? "" : "签名验证失败");
        }
    }

    public void showLoading() {
        // Guarded, so a call before the layout is inflated does nothing.
        if (binding != null) {
            binding.loading.show();
        }
    }

    public void hideLoading() {
        if (binding != null) {
            binding.loading.hide();
        }
    }

    /**
     * Every toast also hides the loading indicator, so error paths need no separate hideLoading.
     */
    private void toast(String text) {
        hideLoading();
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus keeps no reference to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
