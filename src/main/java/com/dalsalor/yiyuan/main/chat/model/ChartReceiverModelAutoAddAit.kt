/*
 * Looks up the message sender and, if a team member entry can be built for them, inserts an @
 * mention into the input; otherwise it shows an error toast.
 */
package com.dalsalor.yiyuan.main.chat.model

import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.sq.analytics.ToastUtils2

suspend fun ChartReceiverModel.autoAddAit(message: IMMessage) {
    var aitAdded = false
    val fetchNimUserInfo = ReceiverUtil.getInstance().fetchNimUserInfo(message.fromAccount)
    if (fetchNimUserInfo != null) {
        val createMemberInfo = createMemberInfo(teamId, fetchNimUserInfo)
        if (createMemberInfo != null) {
            // 插入@标记
            inputModel.onAtMemberListener(createMemberInfo, true)
            aitAdded = true
        }
    }
    // Reached when either the user info or the member entry came back null.
    if (!aitAdded) {
        ToastUtils2.showToastResource(R.string.string_error_long_click_ait)
    }
}
