// Stand-in for the NetEase NIM SDK (v1 API, not served): a recalled message, told to the revoke observers (NimCore hears the app's server's recalls).
package com.netease.nimlib.sdk.msg.model;

public interface RevokeMsgNotification {
    IMMessage getMessage();
}
