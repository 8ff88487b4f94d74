/*
 * Shows the outcome of sharing to a group and logs it: a non-empty error string means failure, and
 * an empty one means success. The click source is converted once to a status code. Every tracking
 * event here reuses that code along with the team name, the id and the shared content. The
 * enter-group button closes the dialog and opens the group circle for tid.
 */
package com.dalsalor.yiyuan.dialog.nim

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.dalsalor.yiyuan.base.BaseFullScreenDialog
import com.dalsalor.yiyuan.bean.chart.ShareGroupBean
import com.dalsalor.yiyuan.databinding.DialogShareGroupStatusBinding
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.welvezo.youxiaofugdtyz01.R
import common.core.app.chat.helper.circle.GameTypeManager
import qsch.qtech.sq.analytics.EventTracker

class NimShareStatusDialog(
    context: Context,
    private val tid: String,
    private val teamName: String?,
    private val clickFrom: Int,
    private val shareContent: String?,
    private val error: String,
    seesionType: Int
) : BaseFullScreenDialog<DialogShareGroupStatusBinding>(context, R.style.customDialog_1) {

    companion object {
        /**
         * 将分享点击来源转换为埋点上报使用的状态码
         */
        fun toStatusCode(clickFrom: Int) = when (clickFrom) {
            1 -> 0
            2 -> 3
            3 -> 1
            else -> 2
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val shareStatusCode = toStatusCode(clickFrom)
        binding.setShareBean(
            if (!TextUtils.isEmpty(error)) {
                EventTracker.trackShareFail(teamName, tid, shareStatusCode, shareContent)
                ShareGroupBean(false, error)
            } else {
                EventTracker.trackShareSuccess(teamName, tid, shareStatusCode, shareContent)
                ShareGroupBean(true, "")
            }
        )

        binding.stayButton.setOnClickListener {
            EventTracker.trackShareStayClick(teamName, tid, shareStatusCode, shareContent)
            dismiss()
        }

        binding.enterGroupButton.setOnClickListener {
            EventTracker.trackShareEnterGroupClick(teamName, tid, shareStatusCode, shareContent)
            dismiss()
            // The entry is created with two zeros and the share-success source type.
            GameTypeManager.openGamersCircle(
                context, JumpEnterBean.create(
                    tid, 0, 0,
                    NimEnterSourceType.SHARE_TO_GROUP_SUCCESS
                )
            )
        }
    }

    override fun createBinding(): DialogShareGroupStatusBinding = DialogShareGroupStatusBinding.inflate(layoutInflater)
}
