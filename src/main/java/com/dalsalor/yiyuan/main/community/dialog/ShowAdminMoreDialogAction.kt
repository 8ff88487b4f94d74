/*
 * Handles admin choices from a bottom-sheet menu on a reply. Each handled choice is first tracked
 * through CommunityDetailGioHelper. Hiding then goes through messageViewModel, and muting or
 * unmuting goes through CommunityMuteHelper. Any other menu type does nothing.
 */
package com.dalsalor.yiyuan.main.community.dialog

import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.enums.MoreDialogType
import com.dalsalor.yiyuan.main.chat.helper.CommunityMuteHelper
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Implements Function2, so an instance can be passed as a (fragment, type) -> Unit callback. The
 * fragment argument is never read.
 */
private class ShowAdminMoreDialogAction(
    private val bean: CommunityBeanPaging,
    private val dialog: CommunityReplyDetailDialog,
    private val replyBean: CommunityDetailReplyBean,
) : Function2<BottomSheetDialogFragment, MoreDialogType, Unit> {

    override fun invoke(fragment: BottomSheetDialogFragment, type: MoreDialogType) {
        when (type) {
            MoreDialogType.SET_TO_HIDE -> {
                //隐藏评论
                CommunityDetailGioHelper.trackMoreDialogClick(bean, MoreDialogType.SET_TO_HIDE)
                dialog.messageViewModel.setArticleStatus(replyBean, 0)
            }

            MoreDialogType.SET_TO_UN_BAN -> {
                //解除禁言
                CommunityDetailGioHelper.trackMoreDialogClick(bean, type)
                val replyUserId = replyBean.articleId.toString()
                // requireActivity throws IllegalStateException if the dialog is not attached when
                // this runs. Passing false lifts the mute.
                CommunityMuteHelper.applyMute(dialog.requireActivity(), replyUserId, false)
            }

            MoreDialogType.SET_TO_BAN -> {
                //设置禁言
                CommunityDetailGioHelper.trackMoreDialogClick(bean, type)
                val replyUserId = replyBean.articleId.toString()
                // Passing true applies the mute.
                CommunityMuteHelper.applyMute(dialog.requireActivity(), replyUserId, true)
            }

            else -> {

            }
        }
    }
}
