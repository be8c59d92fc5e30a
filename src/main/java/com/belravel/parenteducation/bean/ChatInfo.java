/*
 * Plain holder for one chat message, storing the sender's uid and the text. The getters and
 * setters do no checks, so either field may be null.
 */
package com.belravel.parenteducation.bean;

/**
 * 聊天消息数据类
 */
public class ChatInfo {
    private String fromUid;
    private String message;

    public String getFromUid() {
        return fromUid;
    }

    public void setFromUid(String fromUid) {
        this.fromUid = fromUid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
