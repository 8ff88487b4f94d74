/*
 * Handles the result of sending one chat message through the NIM SDK, holding that message and the
 * input model it came from. On success it refreshes question listeners, passes the sent message to
 * observers and clears the model's mention, input and discussed-game state. On failure or
 * exception it clears the sending flag and shows an error toast. The toast uses the chat
 * fragment's context, so the fragment must still be attached, because requireContext throws
 * otherwise.
 */
package com.dalsalor.yiyuan.main.chat.model

import com.dalsalor.yiyuan.main.chat.model.helper.QuestionHelper
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import android.util.Log
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.qtech.user.Logger2
import qsch.qtech.sq.analytics.ToastUtils2

/**
 * 发送消息的回调
 */
 class SendMessageCallback(
    private val message: IMMessage,
    private val model: ChartInputModel) : RequestCallback<Void> {
    override fun onSuccess(aVoid: Void?) {
        QuestionHelper.getInstance().notifyUpdateListener()
        ReceiverUtil.getInstance().notifyObservers(message)
        model.clearAitState()
        model.resetInputState()
        model.discussGame = null
    }

    override fun onFailed(code: Int) {
        model.isSending = false
        // A blocked team gets the group mute message; any other failure shows a generic error with
        // the numeric code appended.
        if (ReceiverUtil.getInstance()
                .isTeamBlocked(model.tid, message.sessionType.value)
        ) {
            ToastUtils2.showToastWithContext(model.chatFragment.requireContext(), model.chatFragment.requireContext().getString(
                    R.string.string_group_away_mute))
        } else {
            ToastUtils2.showToastWithContext(model.chatFragment.requireContext(), model.chatFragment.requireContext().getString(
                    R.string.string_nim_code_error) + code)
        }
    }

    override fun onException(exception: Throwable?) {
        model.isSending = false
        // The full stack trace of the exception is written to the log
        Logger2.error("NimManager", "发送失败 code:" + Log.getStackTraceString(exception))
        ToastUtils2.showToastWithContext(model.chatFragment.requireContext(), model.chatFragment.requireContext().getString(
                R.string.string_nim_system_error))
    }

}
