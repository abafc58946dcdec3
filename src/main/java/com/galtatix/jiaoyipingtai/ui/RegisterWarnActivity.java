/*
 * Explains password-free login (activity_resgiter_warn) and registers: the user agrees, enters
 * name and ID number (getRegistrationInformation), the server gives the registration request for
 * them, the SDK answers it (createRegistrationResponse), the server checks the answer and the SDK
 * keeps the result (processRegistrationResponse); then it returns to MainActivity.
 */
package com.galtatix.jiaoyipingtai.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.galtatix.mianmi.sdk.api.IPFLoginAPI;
import cn.galtatix.mianmi.sdk.api.PFLoginAPIFactory;

import com.galtatix.jiaoyipingtai.MainActivity;
import com.galtatix.jiaoyipingtai.databinding.ActivityResgiterWarnBinding;
import com.galtatix.jiaoyipingtai.util.RxOkHttpUtils;

import org.json.JSONObject;

public class RegisterWarnActivity extends AppCompatActivity {
    private ActivityResgiterWarnBinding binding;
    /**
     * Created and initialised in onCreate before any button can use it; both registration steps go
     * through this one instance.
     */
    private IPFLoginAPI api;
    /**
     * Starts false, so "next" refuses until the agree icon has been tapped an odd number of times.
     */
    private boolean agreed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityResgiterWarnBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().hide();
        api = PFLoginAPIFactory.createPFLoginAPI(this);
        api.init();
        binding.imgBack.setOnClickListener(v -> finish());
        // The assignment flips the flag and passes the new value in one step: the first tap makes
        // it true and selects the icon, and a second tap clears both.
        binding.ivAgree.setOnClickListener(v -> binding.ivAgree.setSelected(agreed = !agreed));
        binding.tvNext.setOnClickListener(v -> {
            if (agreed) {
                // The SDK opens its own screen for the user's name and ID number; that screen's
                // answer arrives in onActivityResult with REG_ACTIVITY_GET_USERINFO.
                api.getRegistrationInformation(null);
            } else {
                Toast.makeText(this, "请阅读并同意服务条款", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled step or an empty result ends here for both steps, with no toast.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == IPFLoginAPI.REG_ACTIVITY_GET_USERINFO) {
            String username = data.getStringExtra("username");
            String idCard = data.getStringExtra("idcard");
            try {
                JSONObject object = new JSONObject();
                // Only appId and username go to the server; the ID number is not sent here but is
                // passed, with the server's data, to createRegistrationResponse.
                object.put("appId", api.getFacetID());
                object.put("username", username);
                RxOkHttpUtils.post("https://203.0.113.10:18081/mianmi/registration/request", object.toString()).subscribe(response -> {
                    JSONObject reply = new JSONObject(response);
                    if (reply.getInt("code") == 200) {
                        // The SDK answers the server's registration request; its message comes
                        // back later as a REG_ACTIVITY_RES_3 result.
                        api.createRegistrationResponse(reply.getString("data"), username, idCard, "");
                    } else {
                        toast(reply.getString("message"));
                    }
                }, e -> toast("注册失败"));
            } catch (Exception e) {
                toast("注册失败");
            }
        } else if (requestCode == IPFLoginAPI.REG_ACTIVITY_RES_3) {
            // The SDK's message is posted unchanged as the JSON body, and the reply text is passed
            // straight to processRegistrationResponse, which decides success.
            RxOkHttpUtils.post("https://203.0.113.10:18081/mianmi/registration/response", data.getStringExtra("message")).subscribe(response -> {
                if (api.processRegistrationResponse(response)) {
                    toast("注册成功");
                    // CLEAR_TOP returns to the MainActivity already in the task and closes any
                    // screens above it.
                    startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    finish();
                } else {
                    toast("注册失败");
                }
            }, e -> toast("注册失败"));
        }
    }

    private void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
