/*
 * Reports the result of sending an IMMessage. An exception shows a generic error toast, and a
 * failure shows either a mute notice or an error text with the code appended. Success notifies
 * ReceiverUtil observers before tracking the send.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.ToastUtils2

class MessageSendCallback(
    private val message: IMMessage,
    private val fragment: ChatRoomFragment
) : RequestCallback<Void?> {
    override fun onException(exception: Throwable?) {
        ToastUtils2.showToast(fragment.getString(R.string.string_nim_system_error))
    }

    override fun onFailed(code: Int) {
    // A null jumpEnterBean or jumpRoomId makes this check null rather than true, so the code toast
    // is shown.
    if (fragment.jumpEnterBean?.jumpRoomId?.let { ReceiverUtil.getInstance().isTeamBlocked(it, fragment.sessionType) } == true) {
            ToastUtils2.showToast(
                fragment.getString(
                    R.string.string_group_away_mute
                )
            )
        } else {
            ToastUtils2.showToast(
                fragment.getString(
                    R.string.string_nim_code_error
                ) + code
            )
        }
    }

    override fun onSuccess(param: Void?) {
        ReceiverUtil.getInstance().notifyObservers(message)
        // Non-image messages, and images without a URL, are tracked with an empty URL.
        var url: String = ""
        if (message.attachment is ImageAttachment) {
            url = (message.attachment as ImageAttachment).url ?: ""
        }
        EventTracker.trackImageSend(
            NimManager.getInstance().account,
            NimManager.getInstance().teamId,
            url
        )
    }
}
