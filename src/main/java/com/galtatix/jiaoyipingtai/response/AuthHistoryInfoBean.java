/*
 * The car-history data of one authorisation, as /user/getCarHistory returns it; data lists the
 * sources of each kind of information.
 */
package com.galtatix.jiaoyipingtai.response;

import java.util.List;

/**
 * Declares getters only, with no setters and no constructor arguments, so each field stays null
 * until something sets it by field name, as Gson-style JSON binding does.
 */
public class AuthHistoryInfoBean {

    private String brand;
    private String model;
    private String vin;
    private String dataType;
    private String dataAuthorization;
    private List<String> dataInfoType;
    private String updateTime;
    private String dataUse;
    /**
     * One entry per kind of information with its source; dataInfoType above is a plain list of
     * kind names, while each entry's own dataInfoType pairs a single kind with one source.
     */
    private List<AuthHistoryDataBean> data;

    public String getBrand() { return brand; }
    public String getModel() { return model; }
    public String getVin() { return vin; }
    public String getDataType() { return dataType; }
    public String getDataAuthorization() { return dataAuthorization; }
    public List<String> getDataInfoType() { return dataInfoType; }
    public String getUpdateTime() { return updateTime; }
    public String getDataUse() { return dataUse; }
    public List<AuthHistoryDataBean> getData() { return data; }

    /**
     * Static so entries can be created without an outer AuthHistoryInfoBean.
     */
    public static class AuthHistoryDataBean {
        private String dataInfoType;
        private String source;

        public String getDataInfoType() { return dataInfoType; }
        public String getSource() { return source; }
    }
}
