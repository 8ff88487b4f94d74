// Stand-in for the NetEase NIM SDK (v1 API, not served): the session types.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    Team(1),
    SUPER_TEAM(5);

    private final int value;

    SessionTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
