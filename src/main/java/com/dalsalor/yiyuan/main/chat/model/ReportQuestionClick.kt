/*
 * Sends an analytics event when a question message is clicked, suspending while the sender's user
 * info is fetched.
 */
package com.dalsalor.yiyuan.main.chat.model

import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.netease.nimlib.sdk.msg.model.IMMessage
import qsch.qtech.sq.analytics.EventTracker

internal suspend fun ChartInputModel.reportQuestionClick(message: IMMessage) {
    val receiver = ReceiverUtil.getInstance()
    // A null lookup skips reporting, and the sender's display name is preferred over the fetched
    // profile name.
    receiver.fetchNimUserInfo(message.fromAccount)?.apply {
        EventTracker.reportQuestionClick(
            accountId,
            targetId, message.uuid,
            message.fromAccount,
            ReceiverUtil.getInstance().getDisplayName(message.fromAccount) ?: name)
    }
}
