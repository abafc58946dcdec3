/*
 * Immutable event object that carries a single integer status.
 */
package com.galtatix.jiaoyipingtai.bean;

public class PayEvent {

        private int status;

    public PayEvent(int status){
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

}
