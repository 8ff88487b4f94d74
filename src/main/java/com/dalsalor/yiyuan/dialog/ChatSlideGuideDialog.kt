/*
 * Shows a guide overlay whose PlaceholderTimer starts on creation. A tap on the root forces the
 * timer's finish step, and any dismissal reports true through onDismissCallback.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.dalsalor.yiyuan.databinding.DialogChatSlideGudeLayoutBinding
import qsch.qtech.sq.analytics.Constants2
import qsch.qtech.qtech.user.KeyValueStore
import support.core.ui.dialog.PlaceholderTimer

/**
 * 滑动引导
 */
class ChatSlideGuideDialog(context: Context) : BaseFullScreenDialog<DialogChatSlideGudeLayoutBinding>(context) {

    /**
     * Both lateinit fields must be set before show(). onCreate starts guideTimer and dismissal
     * invokes the callback, so an unset one throws UninitializedPropertyAccessException.
     */
    lateinit var onDismissCallback: (complete: Boolean) -> Unit
    lateinit var guideTimer: PlaceholderTimer

    override fun createBinding(): DialogChatSlideGudeLayoutBinding {
        return DialogChatSlideGudeLayoutBinding.inflate(LayoutInflater.from(context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOnDismissListener { di: DialogInterface ->
            onDismissListener(this, di)
        }
        binding.root.setOnClickListener { view: View ->
            onGuideClick(this, view)
        }
        guideTimer.start()
        // The flag is written as false on every creation, before the user has interacted.
        KeyValueStore.saveBoolean(Constants2.chatSlideGuideKey, false)
    }
}

private fun onGuideClick(dialog: ChatSlideGuideDialog, view: View) {
    // The finish step runs at once on tap, and the timer is cancelled afterwards.
    dialog.guideTimer.onFinish()
    dialog.guideTimer.cancel()
}

private fun onDismissListener(dialog: ChatSlideGuideDialog, di: DialogInterface) {
    // The callback always receives true, whatever closed the dialog.
    dialog.onDismissCallback(true)
}
