package com.sq.sdk.zennorio.live.bean;

/**
 * One line of the live room chat: who sent it, the text, and an optional icon instead of a
 * sender.
 */
public class LiveImMsgBean {
    private String senderUid;
    private String message;
    private int msgImageResId;

    public String getSenderUid() {
        return senderUid;
    }

    public void setSenderUid(String senderUid) {
        this.senderUid = senderUid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getMsgImageResId() {
        return msgImageResId;
    }

    public void setMsgImageResId(int msgImageResId) {
        this.msgImageResId = msgImageResId;
    }
}
