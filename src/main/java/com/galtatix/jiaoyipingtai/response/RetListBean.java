/*
 * Serializable record for one history row. It holds a name, VIN, status text, several time
 * strings, ids, an order type, a numeric right status and a red flag. Each field is private with a
 * JavaBean-style getter and setter pair; the boolean uses isRed. Being Serializable lets a whole
 * row go into an Intent extra or a Bundle. Unset strings stay null, rightStatus defaults to 0 and
 * red to false.
 */
package com.galtatix.jiaoyipingtai.response;

import java.io.Serializable;

public class RetListBean implements Serializable {
    /**
     * authentication：授权号
     * endTime：授权截止时间
     * rightTime：确权时间
     */
    private String authTime;
    private String name;
    /**
     * status is text while rightStatus is an int, so whatever fills this bean must supply matching
     * types for each.
     */
    private String status;
    private String vin;
    private String endTime;
    private String oneId;
    private String orderType;
    private String authentication;
    private boolean red;
    private int rightStatus;
    private String confirmId;
    private String rightTime;

    public String getConfirmId() {
        return confirmId;
    }

    public void setConfirmId(String confirmId) {
        this.confirmId = confirmId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getRightTime() {
        return rightTime;
    }

    public void setRightTime(String rightTime) {
        this.rightTime = rightTime;
    }

    public String getAuthentication() {
        return authentication;
    }

    public void setAuthentication(String authentication) {
        this.authentication = authentication;
    }

    public String getOneId() {
        return oneId;
    }

    public void setOneId(String oneId) {
        this.oneId = oneId;
    }

    public int getRightStatus() {
        return rightStatus;
    }

    public void setRightStatus(int rightStatus) {
        this.rightStatus = rightStatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getAuthTime() {
        return authTime;
    }

    public void setAuthTime(String authTime) {
        this.authTime = authTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isRed() {
        return red;
    }

    public void setRed(boolean red) {
        this.red = red;
    }
}
