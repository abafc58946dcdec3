/*
 * Shows a certificate document for one vehicle inside a WebView. onCreate reads name, vin,
 * authTime and rightTime from the launching Intent and posts a JSON body with the stored token. It
 * calls the evidence photo endpoint when authTime is non-empty, else the rights photo endpoint
 * with vin and rightTime. A reply with code "200" stores its data string in docPath and calls
 * loadUrl. loadUrl Base64-encodes that string and opens a viewer page bundled in the app's assets
 * with it as the file parameter. The progress bar stays visible until the page finishes, a load
 * error occurs, or toast reports a failure.
 */
package com.galtatix.jiaoyipingtai.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galtatix.jiaoyipingtai.R;
import com.galtatix.jiaoyipingtai.util.RxOkHttpUtils;
import com.galtatix.jiaoyipingtai.util.SPUtil;
import com.blankj.utilcode.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CunZhengResultAcitivity extends AppCompatActivity {

    //姓名
    public static final String NAME = "name";
    //vin号
    public static final String VIN = "vin";
    //授权时间
    public static final String AUTH_TIME = "authTime";
    //确权时间
    public static final String RIGHT_TIME = "rightTime";

    private String name;
    private String vin;
    private String authTime;
    private WebView mWebView;
    private ImageView mImg_Back,mImg_CunZheng;
    /**
     * Written from a network callback and read in loadUrl; it holds the raw data string first and
     * its Base64 form once loadUrl has run.
     */
    private String docPath;
    private ProgressBar mPb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cun_zheng_result_acitivity);

        mPb = findViewById(R.id.loading);

        getSupportActionBar().hide();
        Intent intent = getIntent();
        String name = intent.getStringExtra(NAME);
        String vin = intent.getStringExtra(VIN);
        String authTime = intent.getStringExtra(AUTH_TIME);
        String rightTime = intent.getStringExtra(RIGHT_TIME);

        // The evidence body carries name, vin and authTime; the certificate body carries vin and
        // rightTime. With org.json, putting a null value drops the key, so a missing extra is
        // simply left out of the body.
        JSONObject cunZhengJson = new JSONObject();
        JSONObject certJson = new JSONObject();
        try {
            cunZhengJson.put("name", name);
            cunZhengJson.put("vin", vin);
            cunZhengJson.put("authTime", authTime);
            certJson.put("vin", vin);
            certJson.put("rightTime", rightTime);

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        String authBody = cunZhengJson.toString();
        String certBody = certJson.toString();
        Map<String, String>headers = new HashMap<>();

        // The token is read from the preferences key token1, with an empty string as the fallback,
        // and sent as a header named token.
        headers.put("token", SPUtil.getInstance(this).getValue("token1","").toString());
        // 有授权时间时取存证图片，否则取确权证书
        if (!StringUtils.isEmpty(authTime)){
            RxOkHttpUtils.post("https://203.0.113.10:18081/carsystem-car/user/getEvidencePhoto", authBody, headers)
                    .subscribe(
                            response -> {
                                Log.e("车辆","存证数据: "+response);
                                JSONObject resJson = new JSONObject(response);
                                // docPath is assigned before the code check, so it holds the data
                                // string even when the reply reports a failure.
                                docPath = resJson.getString("data");
                                // getString also coerces a numeric code, so both "200" and 200 in
                                // the reply match here.
                                if ("200".equals(resJson.getString("code"))){
                                    loadUrl();
                                }else {
                                    toast("获取存证失败！");
                                    Log.e("车辆","存证数据: "+"请求失败: "+resJson.toString());
                                }
                            },

                            throwable -> {
                                toast("获取存证失败！");
                                Log.e("车辆","存证数据: "+"请求失败: "+throwable.getMessage());
                            }
                    );

        }else {
            Log.e("确权证书参数：",certBody);
            // Handled the same way as the evidence branch; only the endpoint and the body differ.
            RxOkHttpUtils.post("https://203.0.113.10:18081/carsystem-car/user/getRightPhoto", certBody, headers)
                    .subscribe(
                            response -> {
                                Log.e("车辆","存证数据: "+response);
                                JSONObject resJson = new JSONObject(response);
                                docPath = resJson.getString("data");
                                if ("200".equals(resJson.getString("code"))){
                                    loadUrl();
                                }else {
                                    toast("获取存证失败！");
                                    Log.e("车辆","存证数据: "+"请求失败: "+resJson.toString());
                                }
                            },

                            throwable -> {
                                toast("获取存证失败！");
                                Log.e("车辆","存证数据: "+"请求失败: "+throwable.getMessage());
                            }
                    );

        }


        mImg_Back = findViewById(R.id.img_back);
        mImg_CunZheng = findViewById(R.id.img_cunzheng);
        mWebView = findViewById(R.id.web_cunzheng);
        WebSettings setting = mWebView.getSettings();
        // 使用默认缓存模式
        setting.setCacheMode(WebSettings.LOAD_DEFAULT);
        //设置可以访问文件
        setting.setAllowFileAccess(true);
        //启用内置缩放
        setting.setBuiltInZoomControls(true);
        // 启用javascript
        setting.setJavaScriptEnabled(true);
        // 是否可以扩大视口，让页面布局更大
        setting.setUseWideViewPort(true);
        // 允许JS自动打开窗口
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        // 开启DOM
        setting.setDomStorageEnabled(true);
        // 开启webview中的缩放
        setting.setBuiltInZoomControls(true);
        // 使用宽视口
        setting.setUseWideViewPort(true);
        // 是否使画面内容处于最小缩放尺寸
        setting.setLoadWithOverviewMode(true);
        // 是否允许访问文件
        setting.setAllowFileAccess(true);
        // 是否允许从URL加载文件和内容
        setting.setAllowFileAccessFromFileURLs(false);
        // 是否允许通过文件URL加载的Javascript读取其他的资源，包括从其他源，比如其他的文件和URL加载的内容
        setting.setAllowUniversalAccessFromFileURLs(false);
        // 是否允许定位
        setting.setGeolocationEnabled(true);

        // web聚焦
        mWebView.requestFocus();

        // MyClient only hides the progress bar. Because a client is set, links clicked in the page
        // load inside this WebView instead of an external browser.
        mWebView.setWebViewClient(new MyClient());
        mImg_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void loadUrl() {

        // Posted to the UI thread because loadUrl is called from the request callback, whose
        // thread depends on RxOkHttpUtils, and WebView calls must run on the UI thread.
        CunZhengResultAcitivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty docPath skips encoding, and the viewer is loaded with an empty file
                // parameter.
                if (!"".equals(docPath)) {
                    byte[] encodeByte = null;
                    try {
                        encodeByte = docPath.getBytes("UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        toast("存证结果加载失败！");
                        e.printStackTrace();
                    }
                    if (encodeByte != null) {
                        // Base64.DEFAULT appends a line break and wraps long output; for example
                        // "abc" becomes "YWJj" followed by a newline before it is appended to the
                        // query.
                        docPath = Base64.encodeToString(encodeByte, Base64.DEFAULT);
                    }

                }
                // Opens the viewer page from the app's assets, passing the encoded document as its
                // file query parameter.
                mWebView.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file="+docPath);
            }
        });


    }

    class MyClient extends WebViewClient {
        /**
         * Both callbacks only hide the spinner; a failed page load shows no message.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            mPb.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            mPb.setVisibility(View.GONE);
        }
    }

    /**
     * Can be called from the network callbacks because it posts both the spinner change and the
     * Toast to the UI thread.
     */
    private void toast(String msg){
        CunZhengResultAcitivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPb.setVisibility(View.GONE);
                Toast.makeText(CunZhengResultAcitivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
