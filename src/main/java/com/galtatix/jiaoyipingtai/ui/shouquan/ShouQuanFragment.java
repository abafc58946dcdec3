/*
 * Hosts a WebView page for an authorization flow. The page address is built from the fragment
 * arguments plus the saved token, and the header title is copied from the page after each load
 * finishes. Page scripts call the "android" bridge, whose methods only post MessageEvent objects
 * on the default EventBus for other code to handle. Results flow back into the page through next,
 * which runs the page's livenessCheckSuccessfully function. Back presses and the header back icon
 * step through WebView history first; only the system back press falls through to the activity
 * when no history remains.
 */
package com.galtatix.jiaoyipingtai.ui.shouquan;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import com.galtatix.jiaoyipingtai.R;
import com.galtatix.jiaoyipingtai.bean.MessageEvent;
import com.galtatix.jiaoyipingtai.util.SPUtil;
import com.blankj.utilcode.util.LogUtils;

import org.greenrobot.eventbus.EventBus;

public class ShouQuanFragment extends Fragment {
    private static final String ARG_ONE_ID = "param1";
    private static final String ARG_WEB_URL = "param2";

    private String oneId;
    private String webUrl;
    private WebView mWeb_ShouQuan;
    private ImageView mImg_Back;
    private TextView mTv_Title;



    public ShouQuanFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments go into a Bundle rather than fields so they survive the system recreating the
     * fragment; onCreate reads them back.
     */
    public static ShouQuanFragment newInstance(String oneId, String webUrl) {
        ShouQuanFragment fragment = new ShouQuanFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ONE_ID, oneId);
        args.putString(ARG_WEB_URL, webUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If no arguments were set, oneId and webUrl stay null, and the URL built in onCreateView
        // then contains the text "null".
        if (getArguments() != null) {
            oneId = getArguments().getString(ARG_ONE_ID);
            webUrl = getArguments().getString(ARG_WEB_URL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_shou_quan, container, false);
        mWeb_ShouQuan = view.findViewById(R.id.web_shouquan);
        mImg_Back = view.findViewById(R.id.img_back);
        mImg_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the system back callback, this icon does nothing when the WebView has no
                // history; it never closes the screen.
                if (mWeb_ShouQuan.canGoBack()){
                    mWeb_ShouQuan.goBack();
                }

            }
        });
        mTv_Title = view.findViewById(R.id.tv_title);
        WebSettings mWebSettings =mWeb_ShouQuan.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
// 启用DOM存储
        mWebSettings.setDomStorageEnabled(true);
        // The token is read from shared storage with an empty-string default, so without a saved
        // token the URL ends in "&token=".
        String token = (String) SPUtil.getInstance(getActivity()).getValue("token","");
        // Plain concatenation: webUrl "P?id=", oneId "42" and token "abc" give
        // "P?id=42&token=abc", so webUrl must already end where the id belongs.
        mWeb_ShouQuan.loadUrl(webUrl+oneId+"&token="+token);
        //注册js暴露到web
        mWeb_ShouQuan.addJavascriptInterface(new JsInteration(), "android");
        mWeb_ShouQuan.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //get title
                String title = view.getTitle();
                mTv_Title.setText(title);
            }
        });
        return view;
    }

    /**
     * Created enabled; onAttach registers it against this fragment's lifecycle, so it only
     * intercepts back presses while the fragment is started.
     */
    private OnBackPressedCallback mCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // Handle the back button event
            if (mWeb_ShouQuan.canGoBack()){
                mWeb_ShouQuan.goBack();
            } else {
                // Disabling first makes the dispatcher skip this callback, so the forwarded press
                // reaches the next handler instead of recursing here; re-enabling afterwards keeps
                // it active for later presses.
                setEnabled(false);
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
                setEnabled(true);
            }

        }

    };
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        requireActivity().getOnBackPressedDispatcher().addCallback(this, mCallback);
    }
    /**
     * Delivers a liveness-check outcome to the page. Both strings are placed between single
     * quotes, e.g. next("ok", "") evaluates javascript:livenessCheckSuccessfully('ok', ''), and
     * the page's return value is only logged. It uses the WebView, so onCreateView must have run
     * first.
     */
    public void next(String result,String errorMessage){
        mWeb_ShouQuan.getSettings().setJavaScriptEnabled(true);
        String callH5Function = "javascript:livenessCheckSuccessfully('" + result + "', '" + errorMessage + "')";
        // 调用html
        mWeb_ShouQuan.evaluateJavascript(callH5Function,  new ValueCallback<String>(){
            @Override
             public void onReceiveValue(String value) {
                 LogUtils.e("--------"+value);
            }
         });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the back callback from the dispatcher directly, in addition to the
        // lifecycle-based removal.
        mCallback.remove();
    }



    /**
     * Static, so it holds no reference to the fragment; each method only posts a MessageEvent with
     * a fixed code and text, leaving the reaction to EventBus subscribers.
     */
    public static class  JsInteration {
        /**
         * 跳转首页
         */
        @JavascriptInterface
        public void backHome() {
            EventBus.getDefault().post(new MessageEvent(400,"授权成功"));
        }
        /**
         * 实人认证
         */
        @JavascriptInterface
        public void startLivenessCheck() {
            EventBus.getDefault().post(new MessageEvent(500,"实人认证"));
        }
        /**
         * 电子签名
         */
        @JavascriptInterface
        public void startSigning() {
            // Posts code 66 with the same text as startLivenessCheck, so subscribers can tell the
            // two apart only by code.
            EventBus.getDefault().post(new MessageEvent(66,"实人认证"));
        }
    }
}
