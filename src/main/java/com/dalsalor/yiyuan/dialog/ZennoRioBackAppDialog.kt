/*
 * Shows a non-cancelable prompt during cloud play that either returns to the app through
 * CloudManager or stays. It reports the choice as true or false through callBack, then dismisses
 * itself.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.dalsalor.yiyuan.databinding.DialogCloudToAppBinding
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.qtech.case_.cloud.CloudManager

/**
 * 云游戏返回App弹窗
 */
class ZennoRioBackAppDialog(val mContext: Context, var callBack: (toApp: Boolean) -> Unit) : BaseFullScreenDialog<DialogCloudToAppBinding>(mContext) {

    override fun createBinding(): DialogCloudToAppBinding {
        return DialogCloudToAppBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        EventTracker.trackDialogShown()
        binding.openAppButton.setOnClickListener { view: View ->
            onOpenAppClick(this, view)
        }
        binding.closeButton.setOnClickListener { view: View ->
            onCloseClick(this, view)
        }
    }
}

private fun onOpenAppClick(dialog: ZennoRioBackAppDialog, view: View) {
    // mContext is kept as a property so this handler can pass it to backToApp. The callback hears
    // true only after that call returns.
    CloudManager.getInstance().backToApp(dialog.mContext)
    dialog.callBack(true)
    dialog.dismiss()
}

private fun onCloseClick(dialog: ZennoRioBackAppDialog, view: View) {
    // Closing skips CloudManager entirely and just reports false.
    dialog.callBack(false)
    dialog.dismiss()
}
