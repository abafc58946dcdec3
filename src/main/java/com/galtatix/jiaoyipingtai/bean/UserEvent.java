/*
 * Event object that carries an avatar64 string and a nickname. Both are set at construction and
 * can be changed later through setters.
 */
package com.galtatix.jiaoyipingtai.bean;

public class UserEvent {

    private String avatar64;
    private String nickname;

    public UserEvent(String avatar64, String nickname) {
        this.avatar64 = avatar64;
        this.nickname = nickname;
    }

    public String getAvatar64() {
        return avatar64;
    }

    public void setAvatar64(String avatar64) {
        this.avatar64 = avatar64;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
