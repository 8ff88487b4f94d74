/*
 * Shows a permission tip whose text, confirm label and spacing depend on a stored boolean, and
 * forwards cancel or confirm to an OKDialog.OkListener before closing. When the flag is true, the
 * extra tip is shown with a go-to button and an 18 dp top margin on tipText. Otherwise the extra
 * tip is hidden, the button reads agree and the margin is 28 dp.
 */
package com.dalsalor.yiyuan.dialog

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.dalsalor.yiyuan.base.BaseDialog
import com.dalsalor.yiyuan.databinding.DialogOpenPermissionTipBinding
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.qtech.user.KeyValueStore
import qsch.qtech.sq.analytics.Constants2

class PermissionDialog(context: android.content.Context): BaseDialog<DialogOpenPermissionTipBinding>(context) {

    /**
     * callback must be assigned before either button is tapped, because reading it while unset
     * throws UninitializedPropertyAccessException.
     */
    lateinit var callback: OKDialog.OkListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.cancelButton.setOnClickListener {
            callback.onCancel()
            dismiss()
        }

        binding.confirmButton.setOnClickListener {
            callback.onConfirm()
            dismiss()
        }

        // A missing key reads as false, which selects the agree layout in the else branch.
        if(KeyValueStore.getBoolean(Constants2.requestPermissionInfoKey, false)){
            binding.extraTipText.visibility = View.VISIBLE
            binding.tipText.visibility = View.VISIBLE
            binding.tipText.text = context.getString(R.string.dialog_request_permission_tip3)
            binding.confirmButton.text = context.getString(R.string.string_goto)
            (binding.tipText.layoutParams as LinearLayout.LayoutParams).also {
                it.topMargin = DensityUtils.dp2px(context, 18)
            }
        } else {
            binding.extraTipText.visibility = View.GONE
            binding.tipText.visibility = View.VISIBLE
            binding.tipText.text = context.getString(R.string.dialog_request_permission_tip1)
            binding.confirmButton.text = context.getString(R.string.string_agree)
            (binding.tipText.layoutParams as LinearLayout.LayoutParams).also {
                it.topMargin = DensityUtils.dp2px(context, 28)
            }
        }
    }

    override fun createBinding(): DialogOpenPermissionTipBinding {
        return DialogOpenPermissionTipBinding.inflate(layoutInflater)
    }

}
