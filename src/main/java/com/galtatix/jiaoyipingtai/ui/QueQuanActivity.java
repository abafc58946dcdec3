/*
 * Confirms the owner's rights to a record's report (activity_que_quan): shows the car history
 * report with the verification result, and on the page's confirm button asks the server to confirm the rights; on
 * success it returns result code 25 so the details screen refreshes.
 */
package com.galtatix.jiaoyipingtai.ui;

import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galtatix.jiaoyipingtai.databinding.ActivityQueQuanBinding;
import com.galtatix.jiaoyipingtai.util.RxOkHttpUtils;
import com.galtatix.jiaoyipingtai.util.SPUtil;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class QueQuanActivity extends AppCompatActivity {
    private ActivityQueQuanBinding binding;
    /**
     * Read once in onCreate from the "oneId" extra and sent unchanged by confirm.
     */
    private String oneId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQueQuanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().hide();
        oneId = getIntent().getStringExtra("oneId");
        binding.imgBack.setOnClickListener(v -> finish());
        // JavaScript must be on for the page's button to run its onclick.
        binding.webQuequan.getSettings().setJavaScriptEnabled(true);
        // Exposes this activity to the page as the global "android", which is the name the
        // button's onclick calls.
        binding.webQuequan.addJavascriptInterface(this, "android");
        // The report is HTML-escaped so any markup in it shows as text inside the pre block rather
        // than being rendered.
        String page = "<html><body><pre>" + android.text.Html.escapeHtml(getIntent().getStringExtra("report")) + "</pre><p>核验结果："
                + getIntent().getStringExtra("verifyResult") + "</p><button onclick='android.confirmRights()'>确认确权</button></body></html>";
        // With no base URL the page loads as inline data from the string built above.
        binding.webQuequan.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }

    @JavascriptInterface
    public void confirmRights() {
        // JavaScript-interface calls arrive on a WebView background thread, so the work moves to
        // the UI thread, where the loading view and toasts may be touched.
        runOnUiThread(this::confirm);
    }

    void confirm() {
        binding.loading.show();
        Map<String, String> headers = new HashMap<>();
        // The token is read from the "token1" preference; if none is stored, an empty token header
        // is sent.
        headers.put("token", SPUtil.getInstance(this).getValue("token1", "").toString());
        try {
            JSONObject object = new JSONObject();
            object.put("oneId", oneId);
            // RxOkHttpUtils delivers the reply on the main thread, so the callbacks may touch
            // views; an exception thrown in the reply callback, such as a reply that is not JSON,
            // ends up in the error callback and shows the failure toast.
            RxOkHttpUtils.post("https://203.0.113.10:18081/carsystem-car/user/confirmRight", object.toString(), headers).subscribe(response -> {
                binding.loading.hide();
                JSONObject reply = new JSONObject(response);
                if (reply.getInt("code") == 200) {
                    // Result code 25 tells the calling details screen that the rights were
                    // confirmed.
                    setResult(25);
                    finish();
                } else {
                    Toast.makeText(this, reply.getString("message"), Toast.LENGTH_SHORT).show();
                }
            }, e -> {
                binding.loading.hide();
                Toast.makeText(this, "确权失败", Toast.LENGTH_SHORT).show();
            });
        } catch (Exception e) {
            // Reached only if building the request body fails, before any call is made.
            Toast.makeText(this, "确权失败", Toast.LENGTH_SHORT).show();
        }
    }
}
