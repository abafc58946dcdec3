/*
 * Body of the /user/authHistory request: whose records and which page.
 */
package com.galtatix.jiaoyipingtai.request;

public class AuthHistoryRequest {

    private String anMiId;
    private int pageSize;
    private int pageNum;

    public void setAnMiId(String anMiId) {
        this.anMiId = anMiId;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
