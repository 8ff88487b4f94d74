/*
 * Turns a long-press on a member into an @-mention: fetch the user's info, track the event, build
 * a member record and hand it to the input model.
 */
package com.dalsalor.yiyuan.main.chat.model

import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.welvezo.youxiaofugdtyz01.R

import qsch.qtech.sq.analytics.ToastUtils2
import qsch.qtech.sq.analytics.EventTracker

internal suspend fun ChartReceiverModel.longClickAit(id: String) {
    val userInfo = ReceiverUtil.getInstance().fetchNimUserInfo(id)
    if (userInfo != null) {
        EventTracker.trackLongClickAit(
            teamId,
            teamName,
            id,
            ReceiverUtil.getInstance().getDisplayName(userInfo.account)
                ?: userInfo.name,
        )
        val member = createMemberInfo(sessionId, userInfo)
        if (member != null) {
            inputModel.onAtMemberListener(member, true)
            // Returning here skips the toast below, so it shows only when the user info or the
            // member record is null.
            return
        }
    }
    ToastUtils2.showToastResource(R.string.string_error_long_click_ait)
}
