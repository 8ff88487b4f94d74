/*
 * Shows a gift notice for giftAmount that cannot be cancelled, and logs both when it appears and
 * which of its two views closed it. Only a tap on giftText runs callback, after dismiss has been
 * called. A tap on titleText only closes the dialog.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import com.dalsalor.yiyuan.databinding.DialogGetNewUserGiftBinding
import qsch.qtech.sq.analytics.EventTracker

/**
 *
 *  恭喜新手礼包
 */
class GetNewUserGiftDialog(
    context: Context,
    private val giftAmount: Long,
    private val callback: () -> Unit
) : BaseFullScreenDialog<DialogGetNewUserGiftBinding>(context) {

    override fun createBinding(): DialogGetNewUserGiftBinding {
        return DialogGetNewUserGiftBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Outside taps and the back key are both disabled, so only the two tappable views can
        // close the dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        EventTracker.trackGiftShow(giftAmount)
        binding.countText.text =
            "${giftAmount}元新人红包已发放到（我的-我的代金券），请查收；更多福利可到（福利中心）体验哦~"
        binding.titleText.setOnClickListener {
            EventTracker.trackGiftClick(1)
            dismiss()
        }

        binding.giftText.setOnClickListener {
            EventTracker.trackGiftClick(2)
            dismiss()
            callback()
        }
    }
}
