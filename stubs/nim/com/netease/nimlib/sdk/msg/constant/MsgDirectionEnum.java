// Stand-in for the NetEase NIM SDK (v1 API, not served): sent or received.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    Out,
    In
}
