// Stand-in for the NetEase NIM SDK (v1 API, not served): a message's send state.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    sending,
    success,
    fail
}
