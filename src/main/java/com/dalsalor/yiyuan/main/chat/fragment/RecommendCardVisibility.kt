/*
 * Shows or hides gameRecommendCard after cancelling any earlier run: the card and navigatorButton
 * are laid out hidden for a frame to get their size, bottom space in the message list is set to
 * match, then the animation runs.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import android.view.View
import androidx.collection.arrayMapOf
import androidx.core.view.isVisible
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

internal suspend fun GameCardObserver.applyCardVisibility(fragment: ChatRoomFragment, show: Boolean, lastJob: Job?) {
    // 取消上一个操作并等待其结束
    lastJob?.cancelAndJoin()

    // Without a receiver model, only the recommend message root is toggled, with no animation or
    // spacing.
    if (fragment.getReceiverModelOrNull() == null) {
        fragment.binding.recommendMsgBinding.root.isVisible = show
        return
    }

    val currentlyVisible = gameRecommendCard.isVisible
    if (currentlyVisible == show) {
        return
    }

    val visibilityMap = arrayMapOf(
        gameRecommendCard to gameRecommendCard.visibility,
        navigatorButton to navigatorButton.visibility // 记录导航按钮的原始可见性
    )
    val restoreVisibility: () -> Unit = {
        visibilityMap.forEach { (view, visibility) -> view.visibility = visibility }
    }
    // INVISIBLE keeps both views in layout so their height is measured without drawing them; their
    // saved visibility is restored afterwards.
    gameRecommendCard.visibility = View.INVISIBLE
    navigatorButton.visibility = View.INVISIBLE

    waitNextFrame(
        arrayOf(gameRecommendCard, navigatorButton),
        restoreVisibility
    )
    restoreVisibility()

    if (show) {
        // 计算是否滚动到底部
        val isAtBottom = fragment.chartReceiverModel.layoutManager.findLastCompletelyVisibleItemPosition() == fragment.chartReceiverModel.messageAdapter.itemCount - 1
        fragment.chartReceiverModel.messageAdapter.setBottomSpaceHeight(gameRecommendCard.height)
        if (isAtBottom) {
            fragment.chartReceiverModel.layoutManager.scrollToPosition(fragment.chartReceiverModel.messageAdapter.itemCount - 1)
        }
    } else {
        fragment.chartReceiverModel.messageAdapter.setBottomSpaceHeight(null)
    }

    // 执行显示或隐藏动画
    startAnim(show)
}
