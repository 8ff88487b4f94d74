/*
 * Holds a user's name, SDK token and user id. Each starts as an empty string, so an unset value
 * reads as "" rather than null.
 */
package com.game.sdk.bean;

public class UserInfoBean {
    public String username = "";
    public String sdkToken = "";
    public String userId = "";

    public String getSdkToken() {
        return sdkToken;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public void setSdkToken(String sdkToken) {
        this.sdkToken = sdkToken;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
