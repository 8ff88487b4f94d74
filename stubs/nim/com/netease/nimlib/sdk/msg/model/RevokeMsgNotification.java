// Stand-in for the NetEase NIM SDK (v1 API, not served): a recalled message (nothing in this process recalls one).
package com.netease.nimlib.sdk.msg.model;

public interface RevokeMsgNotification {
}
