/*
 * Event object posted on the EventBus when the account was signed in elsewhere (type 401).
 */
package com.galtatix.jiaoyipingtai.bean;

public class MessageFaceEvent {

    private int type;

    public MessageFaceEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
