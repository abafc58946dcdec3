/*
 * Shows an agreement web page whose address arrives in the "webUrl" intent extra, and offers
 * account deregistration from the same screen. Deregistration runs in stages. The destroy row
 * opens a confirmation dialog, and confirming calls api.Deregistration. Later, onActivityResult
 * picks up a RESULT_OK result for IPFLoginAPI.DEREG_ACTIVITY_RES_4 and hands its "message" extra
 * to deregistration. That method posts the message to the server. On code "200" it clears the
 * stored user name and token, calls the login API's processDeregistration, broadcasts a
 * MessageEvent, and closes with RESULT_OK. A loading popup covers the request and is hidden on
 * every outcome.
 */
package com.galtatix.jiaoyipingtai.ui.shouye;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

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

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class AgreementActivity extends AppCompatActivity implements View.OnClickListener {
    private WebView mWeb_Agreement;
    private ImageView backBtn;
    private LinearLayout mDestroy;
    private IPFLoginAPI api;
    private CustomDialog mDialog;
    private String webUrl="";
    private LoadingPopupView loadingPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        // requireNonNull throws if the theme provides no support action bar, so this screen needs
        // a theme that has one.
        Objects.requireNonNull(getSupportActionBar()).hide(); // add action to hide action bar
        // Created and initialised here because both the confirmation dialog and the deregistration
        // path call it later.
        api = PFLoginAPIFactory.createPFLoginAPI(this);
        api.init();
        // 创建自定义的加载提示框
        loadingPopup = new XPopup.Builder(this)
                .asLoading("加载中...");
        backBtn = findViewById(R.id.img_back);
        mDestroy = findViewById(R.id.ll_destroy);
        SPUtil.getInstance(this).isLogin();

        mWeb_Agreement = findViewById(R.id.web_agreement);

        // 允许WebView执行JavaScript
        WebSettings webSettings = mWeb_Agreement.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // 设置混合内容模式
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        // 覆盖WebViewClient以处理页面加载
        mWeb_Agreement.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.d("WebView", "Page loaded: " + url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.e("WebView", "Error loading page: " + error.toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Loading the URL here and returning true keeps every link inside this WebView
                // instead of handing it to another app.
                view.loadUrl(request.getUrl().toString());
                return true;
            }
        });

        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, replacing the "" default, so the
        // check below tests both null and empty.
        if (intent != null) {
            webUrl = intent.getStringExtra("webUrl");
        }

        if (webUrl != null && !webUrl.isEmpty()) {
            Log.d("WebView", "Loading URL: " + webUrl);
            mWeb_Agreement.loadUrl(webUrl);

        } else {
            Log.e("WebView", "Invalid URL");
        }


        // 如果webUrl不为空且不为空字符串，则加载它
        if (webUrl != null && !webUrl.isEmpty()) {
            mWeb_Agreement.loadUrl(webUrl);
        }

        // 设置按钮的点击监听器
        backBtn.setOnClickListener(this);
        mDestroy.setOnClickListener(this);
    }




    /**
     * 点击事件回调
     *
     * @param v             被点击的View对象
     */
    @Override
    public void onClick(View v) {
        // Web history is unwound one page per tap; the activity finishes only once no earlier page
        // remains.
        if (R.id.img_back == v.getId()) { // 返回按钮
            // 如果WebView可以返回，则返回WebView上一页，否则结束当前活动
            if (mWeb_Agreement.canGoBack()) {
                mWeb_Agreement.goBack();
            } else {
                finish();
            }
        }else if(R.id.ll_destroy == v.getId()){//注销协议页面

            // 用户注销账户
            confirmDeregistration();
        }
    }

    /**
     * 注销账户
     */
    private void confirmDeregistration() {
        // Cancelling only dismisses the dialog; confirming dismisses it and then calls
        // api.Deregistration, so no server request is made directly from here.
        mDialog = new CustomDialog(this, "是否确认注销", "注销账户是一项不可逆的操作，请确保您已经仔细考虑了这一决定。您是否仍然希望继续？"
                , "注销", v -> mDialog.dismiss(), v -> {
            mDialog.dismiss();
            api.Deregistration();
        });
        mDialog.show();
    }

    /**
     * 注销账户业务逻辑
     */
    private void deregistration(String string) {
        // The popup is shown before the request; success hides it on the UI thread, and both
        // failure paths hide it through toast.
        showLoading();
        // All UI work inside these callbacks goes through runOnUiThread, so the response handlers
        // do not depend on running on the main thread.
        RxOkHttpUtils.post("https://203.0.113.10:18081/mianmi/deregistration/request", string).subscribe(response -> {
            Log.e("车辆", "注销响应数据: " + response);
            JSONObject jsonObject = new JSONObject(response);
            //判断接口返回值是否成功进行注销操作
            if ("200".equals(jsonObject.getString("code"))) {
                Log.e("ZBK", "进入SDK注销流程");
                //注销成功清空用户信息
                SPUtil.getInstance(this).deleteValue("userName");
                SPUtil.getInstance(this).deleteValue("token");
                api.processDeregistration("");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        EventBus.getDefault().post(new MessageEvent(200, "退出登录成功"));
                        // RESULT_OK informs the activity that started this screen, while the
                        // posted event informs any other EventBus subscribers.
                        setResult(RESULT_OK);
                        finish();
                    }
                });

            } else {
                toast(jsonObject.getString("message"));
                Log.e("车辆", "注销响应数据: 请求失败: " + jsonObject.toString());
            }
        }, throwable -> {
            throwable.printStackTrace();
            toast("注销失败");
            Log.e("车辆", "注销响应数据error: 请求失败: " + throwable.getMessage());
        });
    }

    /**
     * toast提示
     *
     * @param msg 提示信息
     */
    private void toast(String msg) {
        // Hides the loading popup before showing the message, and runs on the UI thread so that
        // network callbacks can call it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                Toast.makeText(AgreementActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void showLoading() {
        // The isShow guards make show and hide idempotent: a repeat call does nothing.
        if (loadingPopup != null && !loadingPopup.isShow()) {
            loadingPopup.show();
        }
    }

    public void hideLoading() {
        if (loadingPopup != null&& loadingPopup.isShow()) {
            loadingPopup.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a still-visible popup so it is not left attached to a destroyed activity.
        hideLoading();
    }



    /**
     * 回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for the deregistration request code proceeds; its "message"
        // extra is the string that deregistration posts to the server.
        if (requestCode == IPFLoginAPI.DEREG_ACTIVITY_RES_4 && resultCode == RESULT_OK) {
            deregistration(data.getStringExtra("message"));
        }
    }

}
