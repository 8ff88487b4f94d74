/*
 * Shows a full-screen preview of a shareable item (a game, community post, topic or wiki entry,
 * chosen by fromType 1 to 4) and sends it to a preselected group chat as a custom NIM message.
 * onCreate finds the selected room, tracks the show event and fills the preview. The ok button
 * builds a type-specific attachment, creates the message and hands it to ShareUtil with a
 * ShareSendCallback. Every outcome, whether an immediate permission failure or the callback's
 * result, goes through showShareStatus. That method opens a status dialog and closes this one.
 */
package com.dalsalor.yiyuan.dialog.nim

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.CustomAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.GameInfoAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.TopicAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.WikiAttachment
import com.dalsalor.yiyuan.bean.share.ShareBean
import com.dalsalor.yiyuan.databinding.DialogShapeToGroupBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.ShareUtil
import com.welvezo.youxiaofugdtyz01.R
import org.simple.eventbus.EventBus
import qsch.qtech.qtech.user.StringUtils2
import cloud.talrolor.common.user.ext.ColorUtil2
import app.common.base.binding.GameSuffixBindings
import base.core.utils.nim.session.sessionType
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.ToastUtils2

class ShareToGroupDialog(
    private val mContext: Context,
    private val shareBean: ShareBean
) : BaseFullScreenDialog<DialogShapeToGroupBinding>(mContext) {

    /**
     * Holds at most one status dialog; each showShareStatus call dismisses the previous one before
     * creating a new one.
     */
    private var shareStatusDialog: NimShareStatusDialog? = null

    /**
     * Index into roomList, defaulting to 0, so the first room is used when none is flagged as
     * selected.
     */
    private var selectPosition = 0

    override fun createBinding(): DialogShapeToGroupBinding {
        return DialogShapeToGroupBinding.inflate(layoutInflater)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The dialog can only be closed through the cancel and ok paths.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        // Without group info, the method returns before any preview binding or click listener is
        // set up.
        val shareGroupListInfo = shareBean.shareGroupListInfo ?: return
        // When several rooms are flagged, the last one wins; for flags [false, true, true],
        // selectPosition ends at 2.
        for ((index, shareGroupInfo) in shareGroupListInfo.roomList.withIndex()){
            if (shareGroupInfo.isSelect){
                selectPosition = index
            }
        }
        // The tracking id is the bean id for game, topic and wiki shares and the comment URL
        // otherwise; showShareStatus uses a different rule.
        val shareId = if (shareBean.fromType == 1 || shareBean.fromType == 3 || shareBean.fromType == 4) {
            shareBean.id
        } else {
            shareGroupListInfo.commentUrl
        }
        // This room is captured once here, and the ok listener below sends to it.
        val shareGroupInfo = shareGroupListInfo.roomList[selectPosition]
        val shareTitle = shareGroupInfo.roomName
        EventTracker.trackShareShow(
            shareGroupInfo.tId,
            shareTitle,
            ShareUtil.toShareType(shareBean.fromType),
            shareId
        )

        binding.cancelText.setOnClickListener {
            dismiss()
            EventTracker.trackShareResult(ShareUtil.toShareType(shareBean.fromType), shareId)
        }
        binding.okButton.setOnClickListener {
            //先判断选中哪个
            if (selectPosition == -1){
                ToastUtils2.showToast("请选择分享的群聊")
                return@setOnClickListener
            }

            // A room with an empty tid gets the same toast and nothing is sent.
            val tid = shareGroupInfo.tId
            if (TextUtils.isEmpty(tid)) {
                ToastUtils2.showToast("请选择分享的群聊")
                return@setOnClickListener
            }

            // The share-to-group event is tracked right after the send is started, whatever the
            // send's outcome.
            sendShareMessage(tid, shareGroupInfo.sessionType)

            EventTracker.trackShareToGroup(
                shareGroupInfo.roomName,
                tid,
                ShareUtil.toShareType(shareBean.fromType),
                shareId
            )
        }

        // Game info is bound only when present, together with the rounded background for the share
        // card.
        shareGroupListInfo.gameInfo?.apply {
            binding.setGameInfo(this)
            binding.itemShareInfo.rootLayout.background =
                ColorUtil2.getDrawable(R.drawable.shape_radius_4_f3f4f8)
        }

        binding.setIconUrl(shareGroupInfo.icon)
        binding.setText(shareTitle)

        binding.contentTitle.text = shareGroupListInfo.gameNameByEmpty
        GameSuffixBindings.hideGameSuffix(binding.gameNameSuffix, shareGroupListInfo.shareGroupSuffix)

        // For community shares (type 2), a non-empty vote title is shown first. Otherwise the
        // share title, then the share text, then an image placeholder when only a picture exists,
        // then an empty string. Example: with no vote, an empty title and text "abc", the content
        // is "abc".
        val content = if (shareBean.fromType == 2) {
            //社区需要获取显示的内容
            val voteDetailTitle = shareBean.shareGroupListInfo?.voteDetail?.voteTitle
            if (shareBean.shareGroupListInfo?.voteDetail != null) {
                // The label is shown whenever vote detail exists, even if its title is empty.
                binding.labelText.visibility = View.VISIBLE
            }
            if (!StringUtils2.isNotEmpty(voteDetailTitle)) {
                if (StringUtils2.isNotEmpty(shareGroupListInfo.shareTitle)) {
                    shareGroupListInfo.shareTitle
                } else if (StringUtils2.isNotEmpty(shareGroupListInfo.shareText)) {
                    shareGroupListInfo.shareText
                } else if (StringUtils2.isNotEmpty(shareGroupListInfo.sharePicture)) {
                    "[图片]"
                } else {
                    ""
                }
            } else {
                voteDetailTitle
            }
        } else {
            shareGroupListInfo.shareTitle
        }
        binding.contentText.text = content

        // Maps fromType to the type label: game, community forum, topic, guide site; other values
        // give an empty label.
        val typeName = when (shareBean.fromType) {
            1 -> "游戏"
            2 -> ColorUtil2.getStringRes(R.string.string_community_forum)
            3 -> "专题"
            4 -> "攻略站"
            else -> ""
        }
        binding.typeText.text = typeName
    }


    fun showShareStatus(status: String?) {
        // For every fromType except 1 and 3, posts whether the share succeeded (true when status
        // is null or empty) under the tag "h5_weixin_share_result".
        if (shareBean.fromType != 3 && shareBean.fromType != 1) {
            EventBus.getDefault().post(TextUtils.isEmpty(status), "h5_weixin_share_result")
        }
        val shareGroupListInfo = shareBean.shareGroupListInfo
        if (shareGroupListInfo != null) {
            val shareGroupInfo = shareGroupListInfo.roomList[selectPosition]

            // Uses the comment URL when it is non-empty and the type is not 4; otherwise it uses
            // the bean id.
            val shareId = if (StringUtils2.isNotEmpty(shareGroupListInfo.commentUrl) &&
                shareBean.fromType != 4
            ) {
                shareGroupListInfo.commentUrl
            } else {
                shareBean.id
            }
            shareStatusDialog?.dismiss()
            shareStatusDialog = NimShareStatusDialog(
                context,
                shareGroupInfo.tId,
                shareGroupInfo.roomName,
                ShareUtil.toShareType(shareBean.fromType),
                shareId,
                status ?: "",
                shareGroupInfo.sessionType
            )
            shareStatusDialog?.show()
        }
        // Closes this dialog in every case, including when there is no group info and no status
        // dialog was shown.
        dismiss()
    }

    fun getShareBean(): ShareBean {
        return shareBean
    }

    /**
     * Builds the attachment for the current fromType, wraps it in a custom message for the given
     * session and passes it to ShareUtil's group permission check. A non-empty text returned by
     * that check is shown immediately as a failure status.
     */
    private fun sendShareMessage(sessionId: String, chatType: Int) {
        val shareGroupListInfo = shareBean.shareGroupListInfo ?: return

        val attachment: CustomAttachment? = when (shareBean.fromType) {
            1 -> GameInfoAttachment(
                shareGroupListInfo.shareTitle,
                shareGroupListInfo.sharePicture, shareBean.id, 2, UserManager.getInstance().getUserData()?.id?:""
            )

            2 -> {
                val voteInfoBean = shareGroupListInfo.voteDetail
                // Resets the vote and each option's status to 0 on the bean's own vote detail,
                // changing shareBean in place before it goes into the attachment.
                voteInfoBean?.apply {
                    status = 0 //重置投票状态
                    voteOptions.forEach { voteOptions ->
                        voteOptions.status = 0
                    }
                }
                CommunityAttachment(
                    shareGroupListInfo.leftHorn,
                    shareGroupListInfo.shareTitle,
                    shareGroupListInfo.shareText,
                    shareGroupListInfo.sharePicture,
                    shareGroupListInfo.commentUrl,
                    shareGroupListInfo.shareUser,
                    shareGroupListInfo.gameNameByEmpty,
                    shareGroupListInfo.shareGroupPrefix,
                    shareGroupListInfo.shareGroupSuffix,
                    shareGroupListInfo.linkId,
                    UserManager.getInstance().getUserData()?.id?:"",
                    2,
                    voteDetail = voteInfoBean,
                    rightHorn = shareGroupListInfo.rightHorn,
                    topicType = shareGroupListInfo.topicType
                )
            }
            3 -> {
                TopicAttachment(
                    shareGroupListInfo.gameNameByEmpty,
                    shareGroupListInfo.shareGroupPrefix,
                    shareGroupListInfo.shareGroupSuffix,
                    shareGroupListInfo.shareTitle,
                    shareBean.id,
                    shareGroupListInfo.sharePicture,
                    type = 2
                )
            }
            4 -> {
                WikiAttachment(
                    shareGroupListInfo.shareTitle,
                    shareGroupListInfo.sharePicture,
                    if (shareGroupListInfo.haveVideo == 0) "0" else "1",
                    shareGroupListInfo.shareSource,
                    shareGroupListInfo.commentUrl,
                    shareBean.id,
                    shareGroupListInfo.gameNameByEmpty,
                    shareGroupListInfo.shareGroupPrefix,
                    shareGroupListInfo.shareGroupSuffix,
                    shareGroupListInfo.shareUser,
                    type = 2
                )
            }
            else -> {
                // An unknown fromType yields no attachment, so nothing is sent and no status is
                // shown.
                null
            }
        }
        if (attachment == null) return
        //生成自定义消息
        var nimMessage = NimManager.getInstance()
            .createCustomMessage2(sessionId, chatType.sessionType, attachment)
        // The callback is bound to this dialog and reports send results through showShareStatus.
        val failedStatus = ShareUtil.getInstanceHolder().checkGroupSendPermission(
            mContext,
            sessionId,
            nimMessage,
            ShareSendCallback(nimMessage, sessionId, this)
        )

        if (StringUtils2.isNotEmpty(failedStatus)) {
            showShareStatus(failedStatus)
        }
    }

}
