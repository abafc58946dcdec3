/*
 * Event object posted on the EventBus when the account was signed in elsewhere (type 401).
 */
package com.galtatix.jiaoyipingtai.bean;

public class MessageFaceEvent {

    private int type;
    private String message;

    public MessageFaceEvent(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
