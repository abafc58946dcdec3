/*
 * Receives WeChat SDK callbacks and turns a payment result into a PayEvent. Each incoming intent
 * is passed to IWXAPI.handleIntent, which calls back onReq or onResp. onResp posts 0, -1 or -2 on
 * EventBus for PaymentConfirmActivity to handle.
 */
package com.galtatix.jiaoyipingtai.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galtatix.jiaoyipingtai.bean.PayEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newest intent instead of the one the activity was
        // created with.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
            // Only payment responses are handled; any other response leaves the activity open.
            if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                switch (resp.errCode){
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        EventBus.getDefault().post(new PayEvent(-2));
                        break;
                    case BaseResp.ErrCode.ERR_COMM:
                        EventBus.getDefault().post(new PayEvent(-1));
                        break;
                    case BaseResp.ErrCode.ERR_OK:
                        EventBus.getDefault().post(new PayEvent(0));
                        break;
                }
                // Finishes after every pay response, including codes other than the three mapped
                // above, which post no event.
                finish();
            }
    }


}
