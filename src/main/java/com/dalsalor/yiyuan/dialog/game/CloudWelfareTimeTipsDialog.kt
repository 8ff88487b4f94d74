/*
 * Shows a full-screen tips dialog with the given text that cannot be closed by back or an outside
 * tap. Both the confirm and close buttons start one shared animation, which shrinks the content
 * and slides it down. The dialog is dismissed only when that animation ends, and each start saves
 * a boolean flag in KeyValueStore. The slide distance is worked out in onCreate, before either
 * button can be tapped.
 */
package com.dalsalor.yiyuan.dialog.game

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import com.dalsalor.yiyuan.base.BaseDialog
import com.dalsalor.yiyuan.databinding.DialogCloudWelfareTimeBinding
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.qtech.user.KeyValueStore

class CloudWelfareTimeTipsDialog(context: Context, private val tipsString: String) :
    BaseDialog<DialogCloudWelfareTimeBinding>(context, R.style.customDialog_1) {

    /**
     * Stays 0 until onCreate runs initTranslationDistance; if it were still 0, the animation would
     * only scale and not move.
     */
    private var translationDistance: Float = 0f
    private val animationDuration = 800L

    /**
     * Built on the first tap and reused for later taps, so both buttons share one running state.
     */
    private var animatorSet: AnimatorSet? = null

    /**
     * The animation-end listener also calls this, so any throwable from super.dismiss is printed
     * and swallowed rather than thrown.
     */
    override fun dismiss() {
        runCatching {
            super.dismiss()
        }.onFailure {
            it.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        makeWindowFullScreen()

        // With both turned off, only the two buttons can close the dialog, and always through the
        // animation.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        binding.tvTips.text = tipsString

        initTranslationDistance(context)

        binding.tvConfirm.setOnClickListener {
            startDismissAnimation()
        }

        binding.ivClose.setOnClickListener {
            startDismissAnimation()
        }
    }

    private fun makeWindowFullScreen() {
        window?.let {
            val layoutParams = it.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = layoutParams
        }
    }

    private fun startDismissAnimation() {
        if (animatorSet == null) {
            animatorSet = AnimatorSet()
            // Moves the content down from 0 to translationDistance while both scales go from 1 to
            // 0 over the same 800 ms.
            val translateAnimation = ObjectAnimator.ofFloat(binding.clContent, "translationY", 0f, translationDistance)
            val scaleXAnimation = ObjectAnimator.ofFloat(binding.clContent, "scaleX", 1f, 0f)
            val scaleYAnimation = ObjectAnimator.ofFloat(binding.clContent, "scaleY", 1f, 0f)
            animatorSet?.run {
                playTogether(translateAnimation, scaleXAnimation, scaleYAnimation)
                addListener(object : AnimatorListenerAdapter(){
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // Dismissal waits for the animation to finish, so the content is fully
                        // shrunk before the window goes.
                        dismiss()
                    }
                })
                duration = animationDuration
            }
        }

        // A second tap on either button during the animation is ignored rather than restarting it.
        if (animatorSet?.isRunning == true) {
            return
        }

        animatorSet?.start()

        // Saved on every tap that starts the animation, before the dismissal actually happens.
        KeyValueStore.saveBoolean("cloud_free_time_tips", true)
    }

    // half the screen height less 60dp
    private fun initTranslationDistance(context: Context) {
        // For example, with a 2000 px screen and dp2px returning 180, the distance is 1000 - 180 =
        // 820 px.
        translationDistance = DensityUtils.getScreenHeight(context) / 2f - DensityUtils.dp2px(context, 60)
    }

    override fun createBinding(): DialogCloudWelfareTimeBinding {
        return DialogCloudWelfareTimeBinding.inflate(layoutInflater)
    }

}
