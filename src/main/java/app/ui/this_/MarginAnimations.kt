/*
 * Builds slide animations measured in the view's own height and animates a view's top margin
 * between zero and a target. The slide helpers return TranslateAnimations that are not yet
 * started, so the caller starts them. The margin helpers start a ValueAnimator at once. On each
 * frame the update listener writes the value into the view's MarginLayoutParams and assigns them
 * back, so layout picks up the new margin.
 */
package app.ui.this_

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

object MarginAnimations {

    fun createSlideDownAnimation(duration: Long): TranslateAnimation {
        // Y moves from 0 to 1 times the view's own height. For example, a 200 px tall view ends
        // 200 px lower.
        return TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f
        ).apply {
            this.duration = duration
        }
    }

    fun createSlideUpAnimation(duration: Long): TranslateAnimation {
        // Starts one view height below the resting position and ends at it, the reverse of the
        // slide down.
        return TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f
        ).apply {
            this.duration = duration
        }
    }

    fun animateMarginIn(
        target: View,
        targetMargin: Int,
        duration: Long,
        listener: Animator.AnimatorListener
    ) {
        // Layout params that are not MarginLayoutParams become null. The animation still runs and
        // reports to the listener, but the view does not move.
        val params = target.layoutParams as? ViewGroup.MarginLayoutParams
        // Counts up from 0; with a targetMargin of 120 the margin grows from 0 to 120 over the
        // duration.
        ValueAnimator.ofInt(0, targetMargin).apply {
            addListener(listener)
            addUpdateListener(MarginUpdateListener(params, target))
            this.duration = duration
            start()
        }
    }

    fun animateMarginOut(
        target: View,
        targetMargin: Int,
        duration: Long,
        listener: Animator.AnimatorListener
    ) {
        val params = target.layoutParams as? ViewGroup.MarginLayoutParams
        // Counts down, so a targetMargin of 120 shrinks to 0 over the duration.
        ValueAnimator.ofInt(targetMargin, 0).apply {
            addListener(listener)
            addUpdateListener(MarginShrinkListener(params, target))
            this.duration = duration
            start()
        }
    }

    private class MarginUpdateListener(
        private val params: ViewGroup.MarginLayoutParams?,
        private val view: View
    ) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            // ofInt produces Int values, so this cast holds. Assigning the params back to the view
            // requests a new layout pass.
            params?.topMargin = animation.animatedValue as Int
            params?.let { view.layoutParams = it }
        }
    }

    private class MarginShrinkListener(
        private val params: ViewGroup.MarginLayoutParams?,
        private val view: View
    ) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            params?.topMargin = animation.animatedValue as Int
            params?.let { view.layoutParams = it }
        }
    }
}
