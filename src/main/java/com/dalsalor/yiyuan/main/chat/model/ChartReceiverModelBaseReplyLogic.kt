/*
 * Sends the reply tracking event for a message once its sender's info can be fetched.
 */
package com.dalsalor.yiyuan.main.chat.model

import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.msg.model.IMMessage
import app.core.module.feature.chat.message.game.GameRecommend
import app.core.common.chat.room.listener.helper.MessageInfoHelper
import qsch.qtech.sq.analytics.EventTracker

/**
 * 回复埋点基础逻辑
 */
suspend fun ChartReceiverModel.baseReplyLogic(nimMessage: IMMessage, type: Int, replayLocation: Int) {
    // Without sender info nothing is tracked.
    val fetchNimUserInfo = ReceiverUtil.getInstance().fetchNimUserInfo(nimMessage.fromAccount) ?: return

    try {
        val attachment = nimMessage.attachment
        var messageType = 1//文本
        // Type 1 is a post; every other type is tracked as text.
        if (type == 1) {
            messageType = 2 //帖子
        }
        var replyContent = ""
        // A post reply records the community attachment id, or an empty string if it is missing or
        // the attachment is another kind.
        if (type == 1) {
            if (attachment is CommunityAttachment) {
                replyContent = attachment.id ?: ""
            }
        } else {
            // Text replies record the message's server id as a string.
            replyContent = nimMessage.serverId.toString()
        }

        val bean = GameRecommend.getGameInfo(nimMessage)
        val gameId = bean?.gameId ?: 0
        // A game id of 0 means no game info on the message, so the game id from the wiki post data
        // is used instead.
        val trackedGameId = if (gameId == 0) NimManager.getInstance().wikiPostData.gameId else gameId
        EventTracker.trackReplyEvent(
            roomId,
            roomName,
            MessageInfoHelper.getSenderName(nimMessage),
            nimMessage.fromAccount,
            ReceiverUtil.getInstance().getDisplayName(nimMessage.fromAccount) ?: fetchNimUserInfo.name,
            messageType,
            replyContent,
            replayLocation,
            trackedGameId,
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
