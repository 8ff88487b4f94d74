/*
 * Asks for audio permission consent in a full-screen dialog that cannot be cancelled by the back
 * key or an outside tap, so only the accept or reject button closes it. Each button reports its
 * answer to the optional callback and then dismisses.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import com.welvezo.youxiaofugdtyz01.R
import com.dalsalor.yiyuan.databinding.DialogPermissionAudioSettingBinding

class PermissionAudioSettingDialog(context: Context, private var resultCallback: ((Boolean) -> Unit)?) :
    BaseFullScreenDialog<DialogPermissionAudioSettingBinding>(context) {
    override fun createBinding(): DialogPermissionAudioSettingBinding {
        return DialogPermissionAudioSettingBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        // Both buttons are looked up by id inside buttonsLayout rather than taken from the binding
        // directly.
        binding.buttonsLayout.findViewById<android.view.View>(R.id.acceptButton).setOnClickListener {
            dismissWithResult(true)
        }
        binding.buttonsLayout.findViewById<android.view.View>(R.id.rejectButton).setOnClickListener {
            dismissWithResult(false)
        }
    }
    /**
     * 发送回调
     */
    private fun dismissWithResult(result: Boolean) {
        // The callback runs before dismiss; when no callback is set, the button only closes the
        // dialog.
        resultCallback?.invoke(result)
        dismiss()
    }
}
