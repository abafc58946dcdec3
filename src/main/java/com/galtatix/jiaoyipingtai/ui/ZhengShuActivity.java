/* Shows the user's certificate (activity_zheng_shu): issuer, serial number and validity from getCertification. */
package com.galtatix.jiaoyipingtai.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.helper.ApiUrls;

import cn.galtatix.mianmi.sdk.api.IPFLoginAPI;
import cn.galtatix.mianmi.sdk.api.PFLoginAPIFactory;

import com.galtatix.jiaoyipingtai.databinding.ActivityZhengShuBinding;

import org.json.JSONObject;

public class ZhengShuActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityZhengShuBinding binding = ActivityZhengShuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().hide();
        binding.imgBack.setOnClickListener(v -> finish());
        // A fresh SDK instance is created and used without calling init.
        IPFLoginAPI api = PFLoginAPIFactory.createPFLoginAPI(this);
        // Passes an empty string as the second argument.
        String certification = api.getCertification(ApiUrls.certificateUrl(), "");
        try {
            // A null result, text that is not JSON, or a missing key all land in the catch block.
            JSONObject json = new JSONObject(certification);
            binding.tvZhengshu.setText(json.getString("issuerDN"));
            binding.tvXuliehao.setText(json.getString("serialNumber"));
            // Validity is shown as "beforeDate 至 afterDate".
            binding.tvYouxiaoqi.setText(json.getString("beforeDate") + " 至 " + json.getString("afterDate"));
        } catch (Exception e) {
            // Only the issuer view gets the no-certificate text; the serial number and validity
            // views keep whatever the layout gave them.
            binding.tvZhengshu.setText("暂无证书");
        }
    }
}
