// Stand-in for the NetEase NIM SDK (v1 API, not served): the attachment of a message.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachment {
}
