/*
 * Animates the recommended game card in and out of the input bar's navigator button when an
 * observed Boolean changes. Each change launches a coroutine in the fragment's view lifecycle
 * scope and hands it the previous job, so applyCardVisibility can deal with a run still in
 * progress. waitNextFrame suspends until the given views report a global layout. startAnim
 * suspends while a scale, move and fade animation plays.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 游戏卡片展开/收起状态观察者
 *
 * @param fragment 承载此观察者的 ChatRoomFragment，用于获取 [mBinding]
 */
internal class GameCardObserver(
    private val fragment: ChatRoomFragment
) : Observer<Boolean> {

    /**
     * Both views are read from fragment.binding when the observer is built, so the binding must
     * exist by then.
     */
    val gameRecommendCard = fragment.binding.recommendMsgBinding.root
    val navigatorButton = fragment.binding.inputBarBinding.btnBottomNavigator

    private var job: Job? = null

    override fun onChanged(t: Boolean) {
        handleVisibilityChange(t)
    }

    fun handleVisibilityChange(showChartBar: Boolean) {
        // The old job is captured before job is replaced, because reading job inside the coroutine
        // would return the new one.
        val old = job
        job = fragment.viewLifecycleOwner.lifecycleScope.launch {
            applyCardVisibility(fragment, showChartBar, old)
        }
    }

    suspend fun waitNextFrame(views: Array<View>, onCancel: () -> Unit) {
        return suspendCancellableCoroutine { continuation ->
            val listeners = ArrayList<GlobalLayoutWaiter>(views.size)
            val callCount = Ref.IntRef()
            views.forEach { view ->
                listeners += GlobalLayoutWaiter(view, callCount, views, continuation)
            }
            // requestLayout forces a layout pass, so each listener gets a callback even if nothing
            // else changed.
            views.forEachIndexed { index, view ->
                view.requestLayout()
                view.viewTreeObserver.addOnGlobalLayoutListener(listeners[index])
            }
            // Cancelling detaches every listener first and then runs onCancel.
            continuation.invokeOnCancellation {
                views.forEachIndexed { index, view ->
                    view.viewTreeObserver.removeOnGlobalLayoutListener(listeners[index])
                }
                onCancel()
            }
        }
    }

    suspend fun startAnim(expanded: Boolean) = suspendCancellableCoroutine<Unit> { continuation ->
        val animatorSet = AnimatorSet()
        continuation.invokeOnCancellation { animatorSet.cancel() }

        //设置动画起始位置：左中心
        gameRecommendCard.pivotX = 0f
        // The pivot sits at the left edge and vertical center, so scaling shrinks the card toward
        // its left middle.
        gameRecommendCard.pivotY = (gameRecommendCard.height / 2).toFloat()
        //xy的相对原点
        val navigatorLocation = IntArray(2)
        navigatorButton.getLocationInWindow(navigatorLocation)
        val navigatorX = navigatorLocation[0]
        val navigatorY = navigatorLocation[1]
        val gameCardViewLocation = IntArray(2)
        gameRecommendCard.getLocationInWindow(gameCardViewLocation)
        val gameCardX = gameCardViewLocation[0]
        // Offsets are measured from the window positions at start. The vertical shift aligns
        // centers: a navigator at y 1000 with height 100 and a card at y 600 with height 200 give
        // 1050 − 700 = 350. The horizontal shift moves the card's left edge to the navigator's
        // horizontal center.
        val gameCardY = gameCardViewLocation[1]
        //平移y距离
        val targetTransY: Int =
            (navigatorY + navigatorButton.height / 2) -
                    (gameCardY + gameRecommendCard.height / 2)
        // Both scale animators use this width ratio, so a 100 px button and a 500 px card give 0.2
        // on each axis.
        val targetScale = navigatorButton.width.toFloat() / gameRecommendCard.width.toFloat()
        val scaleY = navigatorButton.height.toFloat() / gameRecommendCard.height.toFloat()
        //平移x距离
        val targetTransX: Int =
            (navigatorX - gameCardX + (navigatorButton.width / 2))
        //设置伸缩动画
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(
                gameRecommendCard,
                "scaleX",
                if (expanded) targetScale else 1f,
                if (expanded) 1f else targetScale
            ),
            ObjectAnimator.ofFloat(
                gameRecommendCard,
                "scaleY",
                if (expanded) targetScale else 1f,
                if (expanded) 1f else targetScale
            ),
            ObjectAnimator.ofFloat(
                gameRecommendCard,
                "translationX",
                if (expanded) targetTransX.toFloat() else 0f,
                if (expanded) 0f else targetTransX.toFloat()
            ),
            ObjectAnimator.ofFloat(
                gameRecommendCard,
                "translationY",
                if (expanded) targetTransY.toFloat() else 0f,
                if (expanded) 0f else targetTransY.toFloat()
            ),
            ObjectAnimator.ofFloat(
                gameRecommendCard,
                "alpha",
                if (expanded) 0f else 1f,
                if (expanded) 1f else 0f
            )//设置透明度动画
        )
        animatorSet.duration = 500
        // The listener receives the continuation and the set, so the coroutine is resumed from
        // there. With expanded true the card plays from the button state to full size and opacity;
        // with false it plays the reverse.
        animatorSet.addListener(AnimationResumeListener(expanded, this, animatorSet, continuation, this))
        animatorSet.start()
    }
}
