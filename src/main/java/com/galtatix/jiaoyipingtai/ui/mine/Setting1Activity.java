/*
 * Runs account deregistration in two stages. The confirmation dialog hands off to the login SDK,
 * and the SDK's result returns through onActivityResult with request code DEREG_ACTIVITY_RES_4 and
 * a "message" extra. That extra is then posted to the server. On success, local credentials are
 * removed, the SDK completes its own deregistration, and a MessageEvent of type 200 is broadcast
 * before the activity closes with RESULT_OK. A loading popup covers the server call.
 */
package com.galtatix.jiaoyipingtai.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.galtatix.mianmi.sdk.api.IPFLoginAPI;
import cn.galtatix.mianmi.sdk.api.PFLoginAPIFactory;

import com.galtatix.jiaoyipingtai.R;
import com.galtatix.jiaoyipingtai.bean.MessageEvent;
import com.galtatix.jiaoyipingtai.ui.dialog.CustomDialog;
import com.galtatix.jiaoyipingtai.util.RxOkHttpUtils;
import com.galtatix.jiaoyipingtai.util.SPUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class Setting1Activity extends AppCompatActivity implements View.OnClickListener {

    private CustomDialog mDialog;
    private ImageView mImg_Back;
    private IPFLoginAPI api;
    private TextView mTv_destroy;
    private LoadingPopupView loadingPopup;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置当前的布局
        setContentView(R.layout.activity_setting1_layout);
        getSupportActionBar().hide();

        // Created and initialized once here, then reused by the confirmation dialog and by
        // deregistration.
        api = PFLoginAPIFactory.createPFLoginAPI(Setting1Activity.this);
        api.init();
        //加载页面
        loadingPopup = new XPopup.Builder(this)
                .asLoading("加载中...");
        mImg_Back = findViewById(R.id.img_back);
        mImg_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTv_destroy = findViewById(R.id.tv_destroy);
        mTv_destroy.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (R.id.tv_destroy == i) {
            confirmDeregistration();
        }

    }


    private void confirmDeregistration() {
        // The confirm button only closes the dialog and calls Deregistration; the server request
        // comes later, from onActivityResult.
        mDialog = new CustomDialog(this, "是否确认注销", "注销账户是一项不可逆的操作，请确保您已经仔细考虑了这一决定。您是否仍然希望继续？", "注销",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();

                api.Deregistration();

            }
        });
        mDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Posts to the UI thread so the network callbacks can call it, and hides the loading popup
     * before showing the text.
     */
    private void toast(String str) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                Toast.makeText(Setting1Activity.this, str, Toast.LENGTH_SHORT).show();
            }
        });
    }


    public void showLoading() {
        // The isShow checks stop repeated calls from showing or dismissing the popup twice.
        if (loadingPopup != null && !loadingPopup.isShow()) {
            loadingPopup.show();
        }
    }

    public void hideLoading() {
        if (loadingPopup != null && loadingPopup.isShow()) {
            loadingPopup.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 注销账号
     *
     * @param deregistrationRequestData 注销请求数据
     */
    private void deregistration(String deregistrationRequestData) {

        // The popup stays up until the success branch, the failure toast or the error toast hides
        // it.
        showLoading();

        RxOkHttpUtils.post("https://203.0.113.10:18081/mianmi/deregistration/request", deregistrationRequestData).subscribe(response -> {

            Log.e("车辆", "注销响应数据: " + response);
            JSONObject objMessage = new JSONObject(response);
            String code = objMessage.getString("code");
            // On code "200", userName and token are removed, the SDK is told to finish
            // deregistering, and the rest runs on the UI thread.
            if ("200".equals(code)) {
                Log.e("ZBK", "进入SDK注销流程");

                SPUtil.getInstance(Setting1Activity.this).deleteValue("userName");
                SPUtil.getInstance(Setting1Activity.this).deleteValue("token");
                api.processDeregistration("");// SDK注销
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        // Type 200 reaches subscribers such as MineFragment, which switches to its
                        // logged-out view. RESULT_OK is set for the caller before the activity
                        // finishes.
                        EventBus.getDefault().post(new MessageEvent(200, "退出登录成功"));
                        Setting1Activity.this.setResult(RESULT_OK);
                        finish();
                    }
                });
            } else {
                // For any other code, the server's "message" field is shown in a toast.
                toast(objMessage.getString("message"));
                Log.e("车辆", "注销响应数据: " + "请求失败: " + objMessage.toString());
            }
        }, e -> {
            e.printStackTrace();
            toast("注销失败");
            Log.e("车辆", "注销响应数据error: " + "请求失败: " + e.getMessage());
        });
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful SDK result with this request code continues. Its "message" extra is
        // forwarded unchanged as the request body.
        if (requestCode == IPFLoginAPI.DEREG_ACTIVITY_RES_4 && resultCode == RESULT_OK) {//删除账号
            String deregistrationRequestData = data.getStringExtra("message");
            deregistration(deregistrationRequestData);
        }
    }


}
