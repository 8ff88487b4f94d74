// Stand-in for the NetEase NIM SDK (v1 API, not served): per-message settings.
package com.netease.nimlib.sdk.msg.model;

public class CustomMessageConfig {
    /** false: the message adds nothing to the session's unread count. */
    public boolean enableUnreadCount = true;
}
