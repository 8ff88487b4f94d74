/*
 * Receives the result of sending a shared group message and reports it back to the
 * ShareToGroupDialog that started the send. On success it caches the message locally, notifies
 * observers, subscribes to the target tid and reports an empty status, which the dialog reads as
 * success. On failure or exception it reports a non-empty error text instead, and a failure with a
 * blocked team shows only the mute notice.
 */
package com.dalsalor.yiyuan.dialog.nim

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.ShareUtil
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.welvezo.youxiaofugdtyz01.R

/**
 * 分享回调
 */
class ShareSendCallback constructor(
    private val message: IMMessage,
    private val sessionId: String,
    private val dialog: ShareToGroupDialog
) :
    RequestCallback<Void> {
    override fun onException(exception: Throwable?) {
        val resultText = BTApp.getContext()
            .getString(R.string.string_nim_cloud_error)
        dialog.showShareStatus(resultText)
        dialog.dismiss()

    }

    override fun onFailed(code: Int) {

        // A blocked team shows the mute notice and returns early, so the local history is kept and
        // no separate dismiss is called here.
        if (ReceiverUtil.getInstance()
                .isTeamBlocked(sessionId, message.sessionType.value)
        ) {
            dialog.showShareStatus(BTApp.getContext().getString(R.string.string_group_away_mute))
            return
        }

        // The numeric failure code is appended to the error text, e.g. code 802 gives the error
        // string followed by "802".
        val mToast = BTApp.getContext()
            .getString(R.string.string_nim_code_error) + code

        dialog.showShareStatus(mToast)

        dialog.dismiss()
        // Removes the failed message from local message history.
        NimManager.getInstance().deleteMessageHistory(message)
    }

    override fun onSuccess(param: Void?) {
        //保存消息到本地

        NimManager.getInstance()
            .setCachedMessage(message)

        ReceiverUtil.getInstance().notifyObservers(message)

        ShareUtil.getInstanceHolder().subscribeToTid(sessionId)

        //分享成功
        val resultText = ""
        // An empty status is how the dialog recognises success when it posts its result event.
        dialog.showShareStatus(resultText)
        dialog.dismiss()
    }
}
