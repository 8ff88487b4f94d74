/*
 * Mutable configuration holder for an app key, app secret, debug flag, API URL and API prefix.
 * Every string field starts as an empty string instead of null, so readers get "" when nothing was
 * set.
 */
package com.game.sdk.bean;

public class FinClipBean {
    public String appKey ="";
    public String appSecret ="";

    /**
     * Defaults to false; its accessors follow the boolean naming pair isDebug and setDebug.
     */
    public boolean isDebug;

    public String apiUrl = "";
    public String apiPrefix = "";


    public String getApiPrefix() {
        return apiPrefix;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public void setApiPrefix(String apiPrefix) {
        this.apiPrefix = apiPrefix;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public void setDebug(boolean debug) {
        isDebug = debug;
    }
}
