// Stand-in for the NetEase NIM SDK (v1 API, not served): a session's latest message and unread count.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public interface RecentContact {
    String getContactId();

    SessionTypeEnum getSessionType();

    String getRecentMessageId();

    int getUnreadCount();

    String getContent();

    MsgTypeEnum getMsgType();

    MsgAttachment getAttachment();

    String getFromAccount();

    String getFromNick();

    long getTime();
}
