/*
 * Submits a coin reward with a reply when the dialog's submit button is tapped. It reads the
 * selected coin from dialog.switchAdapter and the text from dialog.dataBinding.replyEdit. It then
 * calls one of three dialog.messageViewModel methods, chosen by which reply beans the dialog
 * holds.
 */
package com.dalsalor.yiyuan.main.community.dialog

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import app.core.logic.web.lastClickTime
import qsch.qtech.sq.analytics.ToastUtils2

class RewardSubmitClickListener(private val targetView: View, private val intervalMillis: Long, private val dialog: CommunityRewardDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentClickTime = System.currentTimeMillis()
        // This uses the same throttle as the coin description tap, keyed on
        // targetView.lastClickTime.
        if (currentClickTime - targetView.lastClickTime <= intervalMillis && targetView !is Checkable) {
            return
        }

        targetView.lastClickTime = currentClickTime
        val view = targetView as TextView

        // A coin must be chosen first. If none is chosen, a toast is shown and nothing is sent.
        val selectedItem = dialog.switchAdapter.getSelectedItem()
        if (selectedItem == null) {
            ToastUtils2.showToast("没有选择打赏币")
            return
        }


        val binding = dialog.dataBinding
        val replyContent = binding.replyEdit.text.toString()
        val firstReplyBean = dialog.firstReplyBean
        val secondReplyBean = dialog.secondReplyBean
        // Branches are checked in order, so empty text stops the submit before any reward call.
        // With only secondReplyBean set, no branch matches and nothing happens.
        when {
            replyContent.isEmpty() -> {
                ToastUtils2.showToast("回复内容不能为空！")
            }
            firstReplyBean == null && secondReplyBean == null -> {
                // 回复帖子
                dialog.messageViewModel.rewardByDetail(replyContent, dialog.detailBean, selectedItem)
            }
            firstReplyBean != null && secondReplyBean != null -> {
                dialog.messageViewModel.rewardByFloorReply(replyContent, dialog.detailBean, firstReplyBean,
                        secondReplyBean, selectedItem)
            }
            firstReplyBean != null -> {
                dialog.messageViewModel.rewardByReply(replyContent, dialog.detailBean, firstReplyBean, selectedItem)
            }
        }
    }
}
