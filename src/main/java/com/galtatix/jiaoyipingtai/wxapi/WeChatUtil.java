/*
 * Sends a pay request to WeChat through its open SDK; the answer comes back to WXPayEntryActivity.
 */
package com.galtatix.jiaoyipingtai.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatUtil {

    /**
     * Used only to create the IWXAPI in pay.
     */
    private final Context context;

    public WeChatUtil(Context context) {
        this.context = context;
    }

    /**
     * Returns sendReq's result, which says only whether the request was handed to WeChat; the
     * payment outcome arrives separately.
     */
    public boolean pay(WeChatPayParams params) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, params.getAppId());
        // Registers the app id from the params before each send, so the request is sent under that
        // id.
        api.registerApp(params.getAppId());
        PayReq req = new PayReq();
        req.appId = params.getAppId();
        req.partnerId = params.getPartnerId();
        req.prepayId = params.getPrepayId();
        req.packageValue = params.getPackageValue();
        req.nonceStr = params.getNonceStr();
        req.timeStamp = params.getTimeStamp();
        req.sign = params.getSign();
        return api.sendReq(req);
    }
}
