/*
 * Shows a confirmation screen that starts a WeChat app payment and reacts to its result.
 * startActivity packs the prepay id, nonce, timestamp, signature and order bean into the intent.
 * onCreate turns them into WeChatPayParams, which the pay button hands to WeChatUtil.
 * WXPayEntryActivity later posts a PayEvent through EventBus, and getMessage maps its status to
 * the next screen or to a toast.
 */
package com.galtatix.jiaoyipingtai.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galtatix.jiaoyipingtai.R;
import com.galtatix.jiaoyipingtai.bean.PayEvent;
import com.galtatix.jiaoyipingtai.response.RetListBean;
import com.galtatix.jiaoyipingtai.ui.shouquan.AccreditDetailsActivity;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaymentConfirmActivity extends AppCompatActivity {

    private RetListBean retListBean;

    public static void startActivity(AppCompatActivity activity,String prepayId,String nonceStr,String timeStamp,String sign,RetListBean data) {
        Intent intent = new Intent(activity, PaymentConfirmActivity.class);
        intent.putExtra("prepayId", prepayId);
        intent.putExtra("nonceStr", nonceStr);
        intent.putExtra("timeStamp", timeStamp);
        intent.putExtra("sign", sign);
        // RetListBean goes in as a Serializable and is read back with getSerializableExtra in
        // onCreate.
        intent.putExtra("data", data);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_confirm);
        // Registered here and unregistered in onDestroy, so the activity still receives the result
        // while WXPayEntryActivity is in front.
        EventBus.getDefault().register(this);
        // Throws if the theme gives this activity no action bar.
        Objects.requireNonNull(getSupportActionBar()).hide();
        WeChatUtil weChatUtil = new WeChatUtil(this);
        String prepayId = getIntent().getStringExtra("prepayId");
        String nonceStr = getIntent().getStringExtra("nonceStr");
        String timeStamp = getIntent().getStringExtra("timeStamp");
        String sign = getIntent().getStringExtra("sign");
        retListBean = (RetListBean) getIntent().getSerializableExtra("data");
        WeChatPayParams weChatPayParams = new WeChatPayParams();
        weChatPayParams.setAppId("YOUR_WECHAT_APP_ID");
        weChatPayParams.setPartnerId("YOUR_WECHAT_PARTNER_ID");
        weChatPayParams.setPrepayId(prepayId);
        // Fixed package value that WeChat app pay expects alongside the prepay id, nonce,
        // timestamp and sign.
        weChatPayParams.setPackageValue("Sign=WXPay");
        weChatPayParams.setNonceStr(nonceStr);
        weChatPayParams.setTimeStamp(timeStamp);
        weChatPayParams.setSign(sign);
        // Each tap sends a new pay request built from the same parameters.
        findViewById(R.id.btn_pay).setOnClickListener(v -> weChatUtil.pay(weChatPayParams));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(PayEvent event) {
        // Status values match the ones WXPayEntryActivity posts; any other value is ignored.
        switch (event.getStatus()) {
            case 0://成功
                // On success the bean received at launch is forwarded and this screen finishes, so
                // pressing back does not return to it.
                Intent intent = new Intent(PaymentConfirmActivity.this, AccreditDetailsActivity.class);
                intent.putExtra("data", retListBean);
                startActivity(intent);
                finish();
                break;
            case -1://失败
                Toast.makeText(PaymentConfirmActivity.this, "支付失败！", Toast.LENGTH_SHORT).show();
                break;
            case -2://取消
                Toast.makeText(PaymentConfirmActivity.this, "用户已取消支付！", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
