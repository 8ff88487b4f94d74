/*
 * Holds a small-game screen until the user chooses. The dialog fills the height and ignores back
 * presses and outside touches. Enter asks SessionUtils to ensure the user is logged in. Cancel
 * closes both the dialog and the host activity.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Activity
import android.os.Bundle
import com.dalsalor.yiyuan.databinding.DialogTipEnterSmallGameBinding
import qsch.qtech.qtech.user.SessionUtils

class SmallGameEnterTipDialog(var activity: Activity) : BaseFullScreenDialog<DialogTipEnterSmallGameBinding>(activity){


    override fun createBinding(): DialogTipEnterSmallGameBinding {
        return DialogTipEnterSmallGameBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setMatchParentHeight()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setupClickListeners()
    }

    fun setupClickListeners() {
        binding.enterView.setOnClickListener {
            onEnterClick()
        }
        binding.cancelView.setOnClickListener {
            onCancelClick()
        }
    }

    private fun onEnterClick() {
        // The dialog is not dismissed here, so it stays over the activity after this call.
        SessionUtils.ensureLogin(activity)
    }

    private fun onCancelClick() {
        dismiss()
        activity.finish()
    }

}
