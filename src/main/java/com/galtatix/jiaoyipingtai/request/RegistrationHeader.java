/*
 * Plain holder for two string header values, op and serverData, each exposed through a getter and
 * setter; both stay null until set.
 */
package com.galtatix.jiaoyipingtai.request;

/**
 * 提供给注册的第一次请求的Header参数
 */
public class RegistrationHeader {

    private String op;
    private String serverData;

    public String getOp() {
        return op;
    }

    public void setOp(String op) {
        this.op = op;
    }

    public String getServerData() {
        return serverData;
    }

    public void setServerData(String serverData) {
        this.serverData = serverData;
    }
}
