package com.game.sdk.bean;

/**
 * Common head of the sdkapi replies: code 0 is success, message explains a failure.
 */
public class BaseBean {
    public int code;
    public String message;

    public BaseBean() {
    }

    public BaseBean(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
