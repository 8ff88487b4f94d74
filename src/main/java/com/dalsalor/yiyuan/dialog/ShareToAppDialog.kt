/*
 * Shows a full-width bottom sheet that offers to share. It reports through EventBus when the sheet
 * closes without a share. Tapping the sheet sets shared, dismisses, and launches the share target
 * for shareType. Every other close, including the close icon, posts false under the
 * h5_weixin_share_result tag.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalsalor.yiyuan.base.BaseDialog
import com.dalsalor.yiyuan.databinding.DialogShareAppBinding
import com.dalsalor.yiyuan.utils.ShareUtil
import com.welvezo.youxiaofugdtyz01.R
import org.simple.eventbus.EventBus

class ShareToAppDialog(context: Context, val content: String, val btnDesc: String, val shareType : Int) : BaseDialog<DialogShareAppBinding>(context, R.style.dialog_comment){

    var shared = false

    override fun createBinding() = DialogShareAppBinding.inflate(LayoutInflater.from(context))

    override fun dismiss() {
        super.dismiss()
        if (!shared) {
            EventBus.getDefault().post(false, "h5_weixin_share_result")
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        if (window != null) {
            window.attributes.gravity = Gravity.BOTTOM
            window.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        binding.content = content
        binding.buttonDesc = btnDesc

        if (ShareUtil.getInstanceHolder().isWxClickType(shareType)) {
            // Only types that isWxClickType accepts swap in the wx icon. Other types keep the
            // layout's image.
            binding.shareIcon.setImageResource(R.drawable.ic_share_wx)
        }

        binding.closeIcon.setOnClickListener {
            dismiss()
        }

        binding.rootLayout.setOnClickListener {
            // Setting shared before dismiss stops the overridden dismiss from posting the false
            // result.
            shared = true
            dismiss()
            ShareUtil.getInstanceHolder().launchShareApp(context, shareType)
        }
    }
}
