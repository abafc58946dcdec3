package com.galtatix.jiaoyipingtai.contract;

/**
 * Http请求结果的回调接口
 */
public interface HttpCallBackListener {

    /**
     * 成功
     * @param result 返回结果
     */
    void onSuccess(String result);

    /**
     * 失败
     * @param e 错误信息
     * @param reCode 错误码
     */
    void onFailure(int reCode, String e);

}
