/*
 * Resumes a suspended coroutine once an animator set finishes: gameRecommendCard is made visible
 * when the animation starts, and for a hide animation it is set to GONE at the end with scale,
 * translation and alpha reset.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class AnimationResumeListener(
    private val show: Boolean,
    private val observer: GameCardObserver,
    private val anims: AnimatorSet,
    private val continuation: CancellableContinuation<Unit>,
    private val observer1: GameCardObserver
) :
    Animator.AnimatorListener {
  override fun onAnimationEnd(animation: Animator) {
      if (!show) {
          observer.gameRecommendCard.visibility = View.GONE
          // 恢复原始位置和状态
          observer.gameRecommendCard.scaleX = 1f
          observer.gameRecommendCard.scaleY = 1f
          observer.gameRecommendCard.translationX = 0f
          observer.gameRecommendCard.translationY = 0f
          observer.gameRecommendCard.alpha = 1f
      }
      // Detaching first stops a later run of the same set from calling resume again on this
      // already-resumed continuation.
      anims.removeAllListeners()
      continuation.resume(Unit)
  }

  override fun onAnimationStart(animation: Animator) {
      observer.gameRecommendCard.visibility = View.VISIBLE
  }

  /**
   * Nothing is needed here, because an Android animator that is cancelled still calls
   * onAnimationEnd, which resumes the coroutine.
   */
  override fun onAnimationCancel(animation: Animator) {}
  override fun onAnimationRepeat(animation: Animator) {}
}
