/*
 * Event object posted on the EventBus: an integer type that tells what happened and a message.
 */
package com.galtatix.jiaoyipingtai.bean;

public class MessageEvent {

    private int type;
    private String message;

    public MessageEvent(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public int getType() {
        return type;
    }
}
