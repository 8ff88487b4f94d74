/*
 * Turns an instant message's attachment into the fields that click and show analytics events need,
 * and sends them through EventTracker. Both public report methods call getData, which picks the
 * content type, content, sender id, share way, red packet state and label from the concrete
 * attachment class. getData returns null for any other attachment, and then nothing is reported.
 * Community reply messages get their content type and content from getCommunityReplayType, which
 * reads the message's remote extension. Room id and name come from the NimManager singleton at the
 * moment of reporting, and createCommunityVote builds a vote payload from the same message data.
 */
package com.dalsalor.yiyuan.bean.chart.report

import android.text.TextUtils
import android.util.Log

import com.alibaba.fastjson.JSON
import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.GameInfoAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.LinkAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.LinkMsgAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.RedPacketAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.RichTextAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.TopicAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.WikiAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.WikiIndividualAttachment
import com.dalsalor.yiyuan.bean.chart.report.bean.VotePostBean
import com.dalsalor.yiyuan.bean.collect.CommunityReplyReportBean
import com.dalsalor.yiyuan.bean.message.TopicReplyBean
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.GsonUtils
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import qsch.qtech.qtech.user.SessionUtils
import qsch.qtech.qtech.user.StringUtils2
import common.core.app.chat.helper.circle.LinkMsgHelper
import app.core.common.chat.room.listener.helper.MessageInfoHelper
import qsch.qtech.sq.analytics.EventTracker

object ImMessageLinkReporter {
    const val tag = "ImMessageLinkReporter"

    /**
     * Reports a click on a message. It returns at once and does the lookups and tracking later in
     * a coroutine. enterType defaults to 0, and a non-null shareContent replaces the content that
     * getData derives.
     */
    fun reportClickCount(
        message: IMMessage,
        enterType: Int = 0,
        shareContent: String? = null
    ) {
        // The coroutine runs on GlobalScope, so it is tied to no lifecycle and may finish after
        // the caller is gone.
        GlobalScope.launch {
            // The caller's enterType goes to getData as replayType, and a fixed 1 goes as its
            // enterType. So for community replies, click reports always take the per-level branch
            // in getCommunityReplayType.
            val attachment = message.attachment ?: return@launch

            // 安全获取数据，如果 getData 返回 null，则退出
            val data = getData(attachment, message, enterType, 1) ?: return@launch

            val nimUserInfo = ReceiverUtil.getInstance().fetchNimUserInfo(message.fromAccount)
            val roomId = NimManager.getInstance().roomId
            val roomName = NimManager.getInstance().roomName

            val senderName = MessageInfoHelper.getSenderName(message)
            // The sender id is empty when the NIM user info can't be fetched. The display name
            // falls back to the NIM user name, then to an empty string.
            val senderId = nimUserInfo?.account.orEmpty()

            // 空安全处理
            val sender = ReceiverUtil.getInstance().getDisplayName(message.fromAccount)
                ?: nimUserInfo?.name.orEmpty() // 确保可以赋值空字符串而不是 null
            // These casts need every getData branch to store a non-null String under sender_id and
            // share_content_type, which all branches shown do.
            val receiverId = data["sender_id"] as String
            val shareContentType = data["share_content_type"] as String

            // Without a shareContent argument, the share_content from getData is used, which is an
            // empty string in several branches.
            val content = shareContent ?: data["share_content"] as String

            val shareWay = data["share_way"] as Int
            // Only red packet attachments put a value here; every other branch stores null.
            val redEnvelopeState = data["red_envelope_state"] as Int?
            val label = data["messgae_label"] as Int?

            EventTracker.trackClick(
                roomId, roomName, senderName, senderId,
                sender, receiverId, shareContentType,
                content, shareWay, redEnvelopeState, label
            )
        }
    }



    /**
     * Reports that a message was shown. Unlike clicks, it runs at once on the caller's thread.
     */
    fun reportShowCount(message: IMMessage) {
        val attachment = message.attachment ?: return
        // Both type arguments are 0, so a community reply skips the per-level choice and reports
        // the combined reply type.
        val data = getData(attachment, message, 0, 0) ?: return
        var content: String? = message.content
        // 社区消息满足条件时改用附件 id 作为上报内容
        if (attachment is CommunityAttachment && StringUtils2.isEmpty(content)) {
            content = attachment.id
        }
        // Logs which attachment class was reported, for debugging.
        Log.d(tag, "reportShowCount: ${attachment.javaClass.simpleName}")
        EventTracker.trackShow(
            NimManager.getInstance().roomId,
            NimManager.getInstance().roomName,
            message.uuid,
            message.fromAccount,
            message.fromNick,
            content,
            data["sender_id"] as String,
            data["share_content_type"] as String,
            data["share_content"] as String,
            data["share_way"] as Int,
            data["messgae_label"] as Int?
        )
    }

    /**
     * Builds the report fields from the attachment's concrete class and returns null for
     * unsupported types. replayType and enterType are only used by the community reply path in
     * getCommunityReplayType.
     */
    private fun getData(
        attachment: MsgAttachment,
        message: IMMessage,
        replayType: Int,
        enterType: Int
    ): Map<String, Any?>? {

        // Each branch builds a new map with the same six keys, so callers can read any key without
        // checking first.
        return when (attachment) {
            is LinkAttachment -> mapOf(
                "share_content_type" to "2",
                "share_content" to attachment.link.orEmpty(),
                "sender_id" to (attachment.senderPlatformId ?: "0"),
                "share_way" to attachment.from_type,
                "red_envelope_state" to null,
                "messgae_label" to 4
            )

            is WikiAttachment -> mapOf(
                "share_content_type" to "4",
                "share_content" to attachment.id.orEmpty(),
                "sender_id" to (attachment.senderPlatformId ?: "0"),
                "share_way" to attachment.from_type,
                "red_envelope_state" to null,
                "messgae_label" to 4
            )

            is LinkMsgAttachment -> {
                // A missing link gives type "-1" and empty content. An http link is reported as
                // type "2" with the link itself. Any other link is parsed into parameters and
                // reported as type "0", for example type=3 with gameid=100 gives content "100",
                // while other type values give "".
                val shareContentType: String
                val shareContent: String
                val link = attachment.clickLink
                if (link.isNullOrEmpty()) {
                    shareContentType = "-1"
                    shareContent = ""
                } else {
                    if (LinkMsgHelper.isHttpLink(link)) {
                        shareContentType = "2"
                        shareContent = link
                    } else {
                        val params = LinkMsgHelper.parseLinkParams(link)
                        shareContentType = "0"
                        // 仅 type 为 3 时取 gameid
                        shareContent = if (params["type"] == "3") params["gameid"] ?: "" else ""
                    }
                }
                mapOf(
                    "share_content_type" to shareContentType,
                    "share_content" to shareContent,
                    "sender_id" to (attachment.senderPlatformId ?: "0"),
                    "share_way" to attachment.from_type,
                    "red_envelope_state" to null,
                    "messgae_label" to 4
                )

            }

            is RichTextAttachment -> {
                // Uses exactly the same link rules as the LinkMsgAttachment branch.
                val shareContentType: String
                val shareContent: String
                val link = attachment.clickLink
                if (link.isNullOrEmpty()) {
                    shareContentType = "-1"
                    shareContent = ""
                } else {
                    if (LinkMsgHelper.isHttpLink(link)) {
                        shareContentType = "2"
                        shareContent = link
                    } else {
                        val params = LinkMsgHelper.parseLinkParams(link)
                        shareContentType = "0"
                        // 仅 type 为 3 时取 gameid
                        shareContent = if (params["type"] == "3") params["gameid"] ?: "" else ""
                    }
                }

                mapOf(
                    "share_content_type" to shareContentType,
                    "share_content" to shareContent,
                    "sender_id" to (attachment.senderPlatformId ?: "0"),
                    "share_way" to attachment.from_type,
                    "red_envelope_state" to null,
                    "messgae_label" to 4
                )

            }

            is TopicAttachment ->  mapOf(
                "share_content_type" to "1",
                "share_content" to attachment.link.orEmpty(),
                "sender_id" to (attachment.senderPlatformId ?: "0"),
                "share_way" to attachment.from_type,
                "red_envelope_state" to null,
                "messgae_label" to 4
            )

            is CommunityAttachment -> {
                // Starts from the attachment's own share way, sender and id, and then adjusts them
                // according to its state.
                var shareWay = attachment.from_type
                var senderId = attachment.senderPlatformId
                var shareContentType = "3"
                var shareContent = attachment.id.orEmpty()
                // Maps the topic type to a label: 0 becomes 1, 1 becomes 2, 5 becomes 3, and any
                // other value becomes 4.
                var messageLabel = when (attachment.topicType) {
                    0 -> 1
                    1 -> 2
                    5 -> 3
                    else -> 4
                }
                // For states 9 and 10, an empty sender id is replaced by the logged-in user's id.
                if (attachment.state == 9 || attachment.state == 10) {
                    if (TextUtils.isEmpty(senderId)) {
                        senderId = SessionUtils.getUserId()
                    }
                }
                // State 9 sets share way 2, and state 11 (below) sets share way 1. Other states
                // keep from_type unless state 10 overrides it.
                if (attachment.state == 9) {
                    shareWay = 2
                }
                if (attachment.state == 11) {
                    shareWay = 1
                }

                // State 10 replaces the type and content with the reply-level values and sets
                // share way to -1.
                if (attachment.state == 10) {
                    val communityReplyReportBean = getCommunityReplayType(
                        message,
                        attachment,
                        replayType,
                        enterType
                    )
                    shareContentType = communityReplyReportBean.shareType
                    shareContent = communityReplyReportBean.commentId
                    shareWay = -1
                }
                mapOf(
                    "share_content_type" to shareContentType,
                    "share_content" to shareContent,
                    "sender_id" to (senderId ?: "0"),
                    "share_way" to shareWay,
                    "red_envelope_state" to null,
                    "messgae_label" to messageLabel
                )
            }
            is GameInfoAttachment -> mapOf(
                "share_content_type" to "0",
                "share_content" to attachment.link.orEmpty(),
                "sender_id" to (attachment.senderPlatformId ?: "0"),
                "share_way" to attachment.from_type,
                "red_envelope_state" to null,
                "messgae_label" to 4
            )
            is RedPacketAttachment -> {
                // The red packet branch reads all its fields from the nullable data object. Unlike
                // most branches, its sender id falls back to "" rather than "0".
                mapOf(
                    "share_content_type" to "5",
                    "share_content" to (attachment.data?.pollingId ?: ""),
                    "sender_id" to (attachment.data?.senderPlatformId ?: ""),
                    "share_way" to  1,
                    "red_envelope_state" to attachment.data?.redEnvelopeBean?.status,
                    "messgae_label" to 4
                )
            }
            is WikiIndividualAttachment -> {
                // This branch always reports empty content and takes the sender from
                // wikiData.sendUserId.
                mapOf(
                    "share_content_type" to "7",
                    "share_content" to "",
                    "sender_id" to (attachment.wikiData?.sendUserId ?: "0"),
                    "share_way" to 1,
                    "red_envelope_state" to null,
                    "messgae_label" to 4
                )
            }
            else -> {
                // A null result makes both report methods return without tracking anything.
                null
            }
        }
    }


    /**
     * Works out the share type and content for a community reply. type is the replay type from
     * getData, and enterType decides whether a single level is chosen.
     */
    private fun getCommunityReplayType(
        message: IMMessage,
        attachment: CommunityAttachment,
        type: Int,
        enterType: Int
    ): CommunityReplyReportBean {
        var shareType = "6"
        var shareContent = ""
        // These defaults are returned unchanged if anything below throws before the final
        // assignments.
        val communityReplyReportBean = CommunityReplyReportBean(
            "6",
            attachment.id.orEmpty()
        )
        try {
            shareContent = attachment.id.orEmpty()
            // ext_data is serialized with fastjson and read back with Gson into TopicReplyBean. If
            // it is missing, the result stays type "6" with the attachment id.
            val ext = message.remoteExtension
            if (ext != null && ext["ext_data"] != null) {
                val string = JSON.toJSONString(ext["ext_data"])
                val fromJson = GsonUtils.fromJson(string, TopicReplyBean::class.java)
                if (fromJson != null) {
                    // 按回复层级得出的上报类型
                    var descShareType = "6"
                    // The combined type and content grow with each reply level that has a
                    // description. For example, id A, extId B and ext2Id C with both descriptions
                    // set give "6,3,6" and "A,B,C".
                    if (StringUtils2.isNotEmpty(fromJson.extDesc)) {
                        descShareType = "6,3"
                        shareContent = attachment.id + "," + fromJson.extId
                    }
                    if (StringUtils2.isNotEmpty(fromJson.ext2Desc)) {
                        descShareType = "6,3,6"
                        shareContent = attachment.id + "," + fromJson.extId + "," + fromJson.ext2Id
                    }
                    // With enterType 1, type 0 reports just the attachment id and type 1 reports
                    // extId as type "3". Type 2 reports ext2Id but keeps type "6". Other values
                    // fall back to the combined type and content.
                    if (enterType == 1) {
                        if (type == 0) {
                            shareContent = attachment.id.toString()
                        } else if (type == 1) {
                            shareType = "3"
                            shareContent = fromJson.extId ?: ""
                        } else if (type == 2) {
                            shareContent = fromJson.ext2Id ?: ""
                        } else {
                            shareType = descShareType
                        }
                    } else {
                        shareType = descShareType
                    }
                }
            }
            communityReplyReportBean.shareType = shareType
            communityReplyReportBean.commentId = shareContent
        } catch (e: Exception) {
            // A failure to parse is only printed, and the default bean is returned.
            e.printStackTrace()
        }
        return communityReplyReportBean
    }

    /** 由消息构造投票数据，投票 id 以逗号拼接 */
    fun createCommunityVote(message: IMMessage, voteIdList: List<String>? = null): VotePostBean {
        // For non-community messages, the share content stays the message text and the sender
        // fields stay empty.
        var shareContent = message.content
        var senderId = ""
        var senderName = ""
        val attachment = message.attachment
        // For community attachments, senderName is filled from the attachment id and shareContent
        // from its link.
        if (attachment != null) {
            if (attachment is CommunityAttachment) {
                senderId = attachment.senderPlatformId.orEmpty()
                senderName = attachment.id.orEmpty()
                shareContent = attachment.link.orEmpty()
            }
        }

        // Joins the vote ids with commas, so ["a","b","c"] becomes "a,b,c". A null or empty list
        // leaves the builder null, and voteId becomes "".
        var concatenatedIds: StringBuilder? = null
        voteIdList?.forEach {
            if (concatenatedIds == null) {
                concatenatedIds = StringBuilder(it)
            } else {
                concatenatedIds?.append(",")?.append(it)
            }
        }

        // Null message fields become empty strings before they are passed to VotePostBean.
        return VotePostBean(
            NimManager.getInstance().roomId,
            NimManager.getInstance().roomName,
            message.uuid ?: "",
            message.fromAccount ?: "",
            message.fromNick ?: "",
            shareContent,
            senderId,
            senderName,
            voteId = concatenatedIds?.toString() ?: ""
        )
    }
}
