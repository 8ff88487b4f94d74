/*
 * A confirmation dialog that turns a chat message into a post. Confirm sends the message's session
 * id, content, uuid and server id through TopicInterfaceModel, with this dialog as the
 * StringCallback. The dialog stays open until onText (success) or onTextAt (failure) arrives. Each
 * outcome records a tracking event, shows any non-empty returned text as a toast, calls one
 * AffirmListener action and dismisses. Cancel takes the same listener path and tracking values as
 * a failed request.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import com.dalsalor.yiyuan.databinding.LayoutCreatePostBinding
import com.dalsalor.yiyuan.dialog.viewModel.TopicInterfaceModel
import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.msg.model.IMMessage
import app.core.common.callback.StringCallback
import core.common.base.listener.AffirmListener
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.ToastUtils2

class AffirmCreatePostDialog(mContext: Context, var message: IMMessage, var affirmListener: AffirmListener) :
    BaseFullScreenDialog<LayoutCreatePostBinding>(mContext), StringCallback {

    val topicModel = TopicInterfaceModel()

    override fun createBinding(): LayoutCreatePostBinding {
        return LayoutCreatePostBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        window?.attributes?.width = ViewGroup.LayoutParams.WRAP_CONTENT

        binding.cancelText.setOnClickListener{ onCancelClick(it) }
        binding.confirmText.setOnClickListener{ onConfirmClick(it) }
    }

    private fun onConfirmClick(view: View) {
        val sessionId = message.sessionId
        val content = message.content
        val uuid = message.uuid
        // serverId is converted to text for the request; the other fields are passed through as
        // they are.
        val msgId = message.serverId.toString()
        topicModel.sendMessageToComment(sessionId, content, uuid, msgId, this)
    }

    private fun onCancelClick(view: View) {
        affirmListener.onFirstAction()
        // Cancel is tracked as unsuccessful with produce type 0, the same values used for a failed
        // request.
        trackCreatePost(false, 0)
        dismiss()
    }

    private fun trackCreatePost(success: Boolean, produceType: Int) {
        EventTracker.reportCreatePost(
            NimManager.getInstance().roomId,
            NimManager.getInstance().roomName,
            message.uuid,
            produceType,
            success
        )
    }

    /**
     * On success the event is tracked with produce type 1, then onSecondAction runs. The parameter
     * message hides the IMMessage property inside this method.
     */
    override fun onText(message: String) {
        trackCreatePost(true, 1)
        if (!TextUtils.isEmpty(message)) {
            ToastUtils2.showToastWithContext(context, message)
        }
        affirmListener.onSecondAction()
        dismiss()
    }

    /**
     * On failure the code is ignored; only the text is shown. The listener gets onFirstAction,
     * just as it does on cancel.
     */
    override fun onTextAt(code: Int, message: String) {
        trackCreatePost(false, 0)
        if (!TextUtils.isEmpty(message)) {
            ToastUtils2.showToastWithContext(context, message)
        }
        affirmListener.onFirstAction()
        dismiss()
    }
}
