/*
 * Holds one page of authorization history results: the list of RetListBean rows, a total count and
 * whether more pages follow. retList and total are public and also have accessors, so both routes
 * read and change the same state. Unset values stay null, 0 or false.
 */
package com.galtatix.jiaoyipingtai.response;

import java.util.ArrayList;

/**
 * 授权历史记录
 */
public class AuthHistoryResponse {

    private boolean hasNextPage;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public ArrayList<RetListBean> retList;
    public int total;

    public ArrayList<RetListBean> getRetList() {
        return retList;
    }

    public void setRetList(ArrayList<RetListBean> retList) {
        this.retList = retList;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
