package com.sq.sdk.zennorio.live.bean;

/**
 * One member of a shared (co-play) room, as the room reports it in JSON, plus two local marks:
 * newly joined, and empty seat placeholder.
 */
public class MemberBean {
    private int id;
    private String uid;
    private String token;
    private boolean admin;
    private String userID;
    private String nickname;
    private int role;
    private transient boolean newAdd;
    private transient boolean empty;

    public int getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public boolean isAdmin() {
        return admin;
    }

    public String getUserID() {
        return userID;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /** 400 is the room's host. */
    public int getRole() {
        return role;
    }

    public boolean isNewAdd() {
        return newAdd;
    }

    public void setNewAdd(boolean newAdd) {
        this.newAdd = newAdd;
    }

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }
}
