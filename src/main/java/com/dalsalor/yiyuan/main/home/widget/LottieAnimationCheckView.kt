/*
 * Provides a checkable Lottie view whose checked state drives the animation. Checking plays it
 * forward, and unchecking either plays it backwards when reverse is set or jumps to the first
 * frame. The animation comes from a URL, and a Glide-loaded image or a bundled drawable is used
 * when there is no URL or loading fails. If the state is set before the composition arrives, only
 * the flags are stored; the load listener then reapplies a checked state with isUpdating set, so
 * the equality short-cuts are skipped.
 */
package com.dalsalor.yiyuan.main.home.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.welvezo.youxiaofugdtyz01.R

import com.airbnb.lottie.LottieComposition

class LottieAnimationCheckView @JvmOverloads internal constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LottieAnimationView(context, attrs, defStyleAttr),
    Checkable {

    private var checkedState: Boolean = false
    private var imageUrl: String? = null
    /**
     * setCheckedAnimated stores the animate flag here, but setChecked stores the checked value;
     * onCompositionLoaded passes this field back as the animate flag.
     */
    private var checked: Boolean = false
    private var reverse: Boolean = false
    private var isUpdating: Boolean = false

    init {
        addLottieOnCompositionLoadedListener {
            onCompositionLoaded(this, it)
        }
        setFailureListener {
            onFailure(this, it)
        }
    }

    private fun loadImageUrl() {
        Glide.with(this)
            .load(imageUrl)
            .error(R.drawable.me_icon3)
            .into(this)
    }

    /**
     * imageUrl is stored first so that onFailure can fall back to it if the animation URL fails to
     * load.
     */
    fun setAnimationSource(animationUrl: String?, fallbackImageUrl: String?) {
        this.imageUrl = fallbackImageUrl
        if (!animationUrl.isNullOrEmpty()) {
            setAnimationFromUrl(animationUrl)
        } else if (!fallbackImageUrl.isNullOrEmpty()) {
            loadImageUrl()
        } else {
            setImageResource(R.drawable.me_icon3)
        }
    }

    fun setCheckedAnimated(checked: Boolean, animate: Boolean) {
        this.checked = animate
        if (animate) {
            setChecked(checked)
        } else {
            setCheckedAnimatedInternal(checked)
        }
    }


    private fun setCheckedAnimatedInternal(checked: Boolean) {
        if (checkedState == checked && !isUpdating) {
            return
        }
        checkedState = checked
        // Enabled always mirrors the checked state, both here and in setChecked.
        isEnabled = checked
        if (composition == null) {
            // 如果动画尚未加载，则不执行动画相关操作
            return
        }
        if (isAnimating) {
            cancelAnimation()
        }
        // Without animating, the view jumps straight to the last frame when checked or to the
        // first frame when unchecked.
        progress = if (checked) 1.0f else 0.0f
    }

    override fun isChecked(): Boolean {
        return checkedState
    }

    override fun setChecked(checked: Boolean) {
        try {
            this.checked = checked
            // This block also runs when only isEnabled is out of sync. For example, with
            // checkedState true and isEnabled false, setChecked(true) fixes isEnabled and then
            // returns at the next check.
            if (checkedState != checked || isEnabled != checked || isUpdating) {
                isEnabled = checked
                if (checkedState == checked && !isUpdating) {
                    return
                }
                checkedState = checked
                if (composition == null) {
                    // 如果动画尚未加载，则不执行动画相关操作
                    return
                }
                if (isAnimating) {
                    cancelAnimation()
                }

                if (checked) {
                    // A negative speed left by an earlier reverse play is flipped back so that
                    // playback runs forward.
                    if (speed < 0) {
                        reverseAnimationSpeed()
                    }
                    playAnimation()
                } else {
                    // Reverse play happens only while speed is still positive; otherwise the view
                    // resets to the first frame.
                    if (speed > 0 && reverse) {
                        reverseAnimationSpeed()
                        playAnimation()
                    } else {
                        progress = 0.0f
                    }
                }
            }
        } catch (_: Exception) {}
    }

    fun setReverse(reverse: Boolean) {
        this.reverse = reverse
    }

    override fun toggle() {
        // This goes through setChecked, so toggling animates.
        isChecked = !checkedState
    }

    private companion object {
        private fun onCompositionLoaded(checkView: LottieAnimationCheckView, composition: LottieComposition) {
            if(checkView.checkedState){
                checkView.isUpdating = true
                checkView.setCheckedAnimated(true, checkView.checked)
                checkView.isUpdating = false
            }
        }

        private fun onFailure(checkView: LottieAnimationCheckView, error: Throwable) {
            // 处理加载失败的情况
            if (checkView.imageUrl.isNullOrEmpty()) {
                checkView.setImageResource(R.drawable.me_icon3)
            } else {
               checkView.loadImageUrl()
            }
        }
    }
}
