/*
 * Posts an emoji reply for one chat message and, on success, asks NimEmojiReplyManager to reload
 * that message's replies from the server. The pending request is kept in subscriptionMap under its
 * URL, so a repeated call disposes the earlier request before sending a new one. User feedback is
 * given only through toasts.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseViewModel
import com.dalsalor.yiyuan.main.chat.helper.NimEmojiReplyManager
import com.dalsalor.yiyuan.utils.TaskUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import qsch.qtech.qtech.user.RxResponseTransformers
import qsch.qtech.qtech.user.StringUtils2
import qsch.qtech.sq.analytics.ToastUtils2

/**
 * @name 回复表情
 */
class ReplyEmojiViewModel : BaseViewModel() {

    fun sendEmojiReply(
        roomId: String,
        messageId: String,
        commonId: Int,
        commonName: String,
        nickname: String,
        speakAccId: String
    ) {
        val params = HashMap<String, Any>()
        params["roomId"] = roomId
        params["messageId"] = messageId
        params["commonId"] = commonId
        params["commonName"] = commonName
        params["nickname"] = nickname
        params["speakAccId"] = speakAccId
        val url = "yunXinImApp/emojiCommonReply"
        RxResponseTransformers.disposeQuietly(subscriptionMap[url])
        val disposable = BTApp.getInstances().httpServer.emojiCommonReply(
            setPostParams(params)
        ).subscribeOn(AndroidSchedulers.mainThread())
        .subscribe({
            // A response has arrived, so the stored entry is cleared.
            subscriptionMap[url] = null
            if (it.isSuccess) {
                if(StringUtils2.isNotEmpty(it.message)){
                    ToastUtils2.showToast(it.message)
                }
                NimEmojiReplyManager.getInstance().refreshEmojiReplyMessageByRemote(messageId)
            }
            // Checked separately from isSuccess, not as an else branch, so when neither flag is
            // set no toast appears. Unlike the success branch, the message is not checked for
            // emptiness here.
            if (it.isFail) {
                ToastUtils2.showToast(it.message)
            }
        }, { e ->
            TaskUtils.post2{
                ToastUtils2.showToastWithContext(BTApp.getContext(), e.message)
            }
        })
        subscriptionMap[url] = disposable
    }
}
