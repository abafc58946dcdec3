/*
 * Single-field body bean that carries the oneId string through a getter and setter; oneId stays
 * null until it is set.
 */
package com.galtatix.jiaoyipingtai.request;

/**
 * 获取车辆历史Body
 */
public class GetCarHistoryRequest {

    private String oneId;

    public String getOneId() {
        return oneId;
    }

    public void setOneId(String oneId) {
        this.oneId = oneId;
    }
}
