/*
 * Binds one vote's data into a LayoutVoteContentBinding and wires up its clicks. setVoteLogic
 * fills in the texts and styles the commit button by status. It also builds a single-choice
 * VoteInfoAdapter for the option list and attaches the show-more, detail and commit handlers,
 * which report back through the optional VoteListenerAdapter. Commit clicks run in a coroutine
 * scope obtained from the context and ask NimVoteHelper to submit or cancel the vote, showing a
 * toast when a request fails. The method first resets view visibility and adds its item decoration
 * only when none exists, so repeated calls on one binding do not stack spacing.
 */
package com.dalsalor.yiyuan.main.community.helper

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.share.VoteInfoBean
import com.dalsalor.yiyuan.databinding.LayoutVoteContentBinding
import com.dalsalor.yiyuan.dialog.CommentTwoOptionDialog
import com.dalsalor.yiyuan.main.chat.adapter.VoteInfoAdapter
import com.dalsalor.yiyuan.main.chat.helper.NimVoteHelper
import com.welvezo.youxiaofugdtyz01.R
import kotlinx.coroutines.launch
import app.common.ui.community.item.helper.VoteListenerAdapter
import qsch.qtech.qtech.user.TextLayoutUtils
import qsch.qtech.qtech.user.DateUtils
import cloud.talrolor.common.user.ext.ColorUtil2
import cloud.talrolor.common.user.ext.DimenUtils
import cloud.talrolor.common.user.ext.ViewExtensions.postExpandClickArea
import qsch.qtech.qtech.case_.ui.ActivityUtils
import qsch.qtech.sq.analytics.ToastUtils2

/**
 * 社区投票布局绑定帮助类
 */
object CommunityVoteHelper {

    fun setVoteLogic(
        context: Context,
        layoutVote: LayoutVoteContentBinding,
        voteInfo: VoteInfoBean?,
        voteOnClick: VoteListenerAdapter?
    ) {

        // These are reset on every call, so views left visible by an earlier bind start hidden
        // again; when voteInfo is null, these resets are the only changes made.
        layoutVote.vSpace.visibility = View.GONE
        layoutVote.tvDetail.visibility = View.GONE
        layoutVote.tvEndTime.visibility = View.VISIBLE

        if (voteInfo != null) {
            layoutVote.tvEndTime.text = DateUtils.formatDateTime(voteInfo.deadline) + "结束"
            layoutVote.tvTitle.text = TextLayoutUtils.buildIndentedText(
                layoutVote.tvLabel,
                DimenUtils.dp2px(18),
                voteInfo.voteTitle
            )
            layoutVote.tvVoteCount.text = voteInfo.voteTotal.toString() + "人参与投票"
            layoutVote.tvDetail.setOnClickListener {
                onDetailClick(voteOnClick, it)
            }

            // 提交按钮显示投票状态，样式随状态切换
            layoutVote.tvCommit.text = voteInfo.statusStr
            // Status 0 is the open state, which takes the submit path in onCommitClick and gets
            // the app-colored button; every other status gets the grey style.
            if (voteInfo.status == 0) {
                layoutVote.tvCommit.setTextColor(ColorUtil2.getColorValue(R.color.btn_content_color))
                layoutVote.tvCommit.background = ColorUtil2.getDrawable(R.drawable.bg_app_color)
            } else {
                layoutVote.tvCommit.setTextColor(ColorUtil2.getColorValue(R.color.color_FF8A8A8F))
                layoutVote.tvCommit.background = ColorUtil2.getDrawable(R.drawable.shape_radius_4_e4e5ea)
            }

            // A new adapter is built on each call in single-choice mode, and each selection change
            // is forwarded to the listener as the list of selected options.
            val voteInfoAdapter = VoteInfoAdapter(
                voteInfo,
                voteInfo.voteOptions,
                VoteInfoAdapter.getModeSingle()
            ) { selectedOptions ->
                voteOnClick?.onOptionSelected(selectedOptions)
            }

            layoutVote.recyclerVote.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)

            // The decoration is added only when the list has none, so calling this again on the
            // same binding does not add another 8dp of spacing.
            if (layoutVote.recyclerVote.itemDecorationCount == 0) {
                layoutVote.recyclerVote.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        if (parent.adapter != null) {
                            val position = parent.getChildAdapterPosition(view)
                            // Every item except the first gets an 8dp top gap, so spacing sits
                            // only between options and never above the list.
                            if (position != 0) {
                                outRect.set(0, DimenUtils.dp2px(8), 0, 0)
                            }
                        }
                    }
                })
            }

            // 根据数量决定是否显示“查看更多”
            layoutVote.tvShowMore.setVisibility(
                if (voteInfo.voteOptions.size > VoteInfoAdapter.getDisplayCount()) View.VISIBLE else View.GONE
            )
            // 扩大点击区域
            layoutVote.tvShowMore.postExpandClickArea({
                onShowMoreClick(
                    layoutVote,
                    voteInfoAdapter,
                    voteOnClick,
                    it
                )
            }, 8)
            layoutVote.recyclerVote.adapter = voteInfoAdapter

            layoutVote.tvCommit.setOnClickListener {
                onCommitClick(
                    context,
                    voteInfo,
                    voteInfoAdapter,
                    voteOnClick,
                    it
                )
            }
            voteInfoAdapter.bindCommitListener(voteInfo, layoutVote.tvCommit)
        }

    }

    /**
     * Hides the button until the next setVoteLogic call sets its visibility again, has the adapter
     * change how many options it shows, then notifies the listener.
     */
    private fun onShowMoreClick(
        layoutVote: LayoutVoteContentBinding,
        adapter: VoteInfoAdapter,
        voteOnClick: VoteListenerAdapter?,
        v: View?
    ) {
        layoutVote.tvShowMore.visibility = View.GONE
        adapter.refreshDisplayCount()
        voteOnClick?.onShowMoreClick()
    }

    private fun onDetailClick(
        voteOnClick: VoteListenerAdapter?,
        v: View?
    ) {
        voteOnClick?.onDetailClick()
    }

    /**
     * Nothing runs when ActivityUtils.scope returns null for the context, and a click does nothing
     * for statuses other than 0 and 1.
     */
    private fun onCommitClick(
        context: Context,
        bean: VoteInfoBean,
        adapter: VoteInfoAdapter,
        voteOnClick: VoteListenerAdapter?,
        v: View?
    ) {
        ActivityUtils.scope(context)?.launch {
            if (bean.status == 0) {
                // 提交投票
                val selectedIds = adapter.getSelectedVoteIds()
                val selectedDescs = adapter.getSelectedOptionDescs()
                // With no option chosen, only the 请选择 toast is shown, and neither the request nor
                // onVoteSubmit happens.
                if (selectedIds.isNotEmpty()) {
                    context.let {
                        // A null result from submitVote skips both branches below, and a failed
                        // result only shows its message.
                        NimVoteHelper.getInstance().submitVote(bean.voteId, selectedIds)
                    }?.let { result ->
                        if (result.isSuccess) {
                            voteOnClick?.onVoteResult(result)
                        } else {
                            ToastUtils2.showToast(result.message)
                        }
                    }
                    // This is called after the request finishes, whatever its outcome, with false
                    // and the chosen option descriptions; the cancel path passes true instead.
                    voteOnClick?.onVoteSubmit(false, selectedDescs)
                } else {
                    ToastUtils2.showToast("请选择")
                }
            } else if (bean.status == 1) {
                // 取消投票
                voteOnClick?.onVoteSubmit(true, mutableListOf())
                // 确认是否取消投票
                val dialog = CommentTwoOptionDialog(
                    context,
                    "你是否要取消投票",
                    "取消后已提交的投票会被重置哦",
                    {
                        // Cancelling runs in a fresh coroutine started from the confirm callback,
                        // and onVoteToggle(true) follows the request whether it succeeded or not.
                        ActivityUtils.scope(context)?.launch {
                            context.let {
                                NimVoteHelper.getInstance().cancelVote(bean.voteId)
                            }?.let { result ->
                                if (result.isSuccess) {
                                    voteOnClick?.onVoteResult(result)
                                } else {
                                    ToastUtils2.showToast(result.message)
                                }
                            }
                            voteOnClick?.onVoteToggle(true)
                        }
                    },
                    {
                        // The second dialog action reports false and sends no cancel request.
                        voteOnClick?.onVoteToggle(false)
                    })
                dialog.show()
            }
        }
    }
}
