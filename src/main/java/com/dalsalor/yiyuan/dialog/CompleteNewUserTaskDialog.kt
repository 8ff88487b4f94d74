/*
 * Shows a non-cancellable full-screen new-user reward dialog, reporting its display and each
 * button click to EventTracker with rewardAmount.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import qsch.qtech.sq.analytics.EventTracker
import com.dalsalor.yiyuan.databinding.DialogCompleteNewUserTaskBinding

class CompleteNewUserTaskDialog(
    context: Context,
    private val rewardAmount: Long,
    private val callback: () -> Unit
) : BaseFullScreenDialog<DialogCompleteNewUserTaskBinding>(context) {

    override fun createBinding(): DialogCompleteNewUserTaskBinding {
        return DialogCompleteNewUserTaskBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setCancelable(false)
        setCanceledOnTouchOutside(false)

        EventTracker.trackNewUserRewardShow(rewardAmount)

        // rewardAmount is printed as is, so 5 reads as 您已获得 5 元新人红包.
        binding.rewardText.text = "您已获得 $rewardAmount 元新人红包"

        // Reports click code 2 and leaves dismissing the dialog to callback; the close button
        // reports code 1 and only dismisses.
        binding.receiveButton.setOnClickListener {
            EventTracker.trackNewUserRewardClick(2, rewardAmount)
            callback()
        }

        binding.closeButton.setOnClickListener {
            EventTracker.trackNewUserRewardClick(1, rewardAmount)
            dismiss()
        }
    }

}
