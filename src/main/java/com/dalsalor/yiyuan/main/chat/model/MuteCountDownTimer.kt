/*
 * Counts down a mute period in one-second ticks and shows the remaining time in the input bar tip.
 * When it finishes, it calls muteUser for the current account with 0 and 0L.
 */
package com.dalsalor.yiyuan.main.chat.model

import android.os.CountDownTimer
import androidx.lifecycle.lifecycleScope
import com.welvezo.youxiaofugdtyz01.R
import kotlinx.coroutines.launch
import qsch.qtech.qtech.user.DateUtils

class MuteCountDownTimer(millisInFuture: Long,private val model: ChartReceiverModel) : CountDownTimer(millisInFuture, 1000) {
    override fun onFinish() {
        // Launching in the view lifecycle scope cancels this work if the fragment's view is
        // destroyed.
        model.fragment.viewLifecycleOwner.lifecycleScope.launch {
            model.viewModel.muteUser(model.roomId, model.currentAccount, 0, 0L)

            if(model.viewModel.roomOwner.get() != null){
                // Only a true value is cleared to false; null and false are left unchanged.
                if(model.viewModel.roomOwner.get()==true){
                    model.viewModel.roomOwner.set(false)
                }
            }
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        model.binding.inputBarBinding.tvOwnerTip.text = String.format(model.fragment.getString(R.string.mute_time), DateUtils.formatDuration(millisUntilFinished))
    }
}
