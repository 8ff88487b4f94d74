package com.game.sdk.domain;

import com.game.sdk.bean.BaseBean;

/**
 * Reply of a sub-account login; also sent between host and applet (code -1 with the reason on failure).
 */
public class LoginSubAccountBean extends BaseBean {
    private String username;
    private String token;
    private String userid;
    private String gmUserId;
    private String cpToken;
    private int popupStatus;
    private int closeStatus;

    public LoginSubAccountBean(int code, String message) {
        super(code, message);
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getGmUserId() {
        return gmUserId;
    }

    public void setGmUserId(String gmUserId) {
        this.gmUserId = gmUserId;
    }

    public String getCpToken() {
        return cpToken;
    }

    public void setCpToken(String cpToken) {
        this.cpToken = cpToken;
    }

    public int getPopupStatus() {
        return popupStatus;
    }

    public void setPopupStatus(int popupStatus) {
        this.popupStatus = popupStatus;
    }

    public int getCloseStatus() {
        return closeStatus;
    }

    public void setCloseStatus(int closeStatus) {
        this.closeStatus = closeStatus;
    }
}
