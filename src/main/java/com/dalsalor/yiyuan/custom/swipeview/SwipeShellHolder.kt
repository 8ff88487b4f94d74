/*
 * Shows a recommendation card whose games sit in a stacked RecyclerView. Users can swipe the top
 * card away, or it can be swiped automatically by feeding the list fake touch events. bindData
 * sets up the adapter, layout manager and ItemTouchHelper, and hooks the list's user callbacks.
 * For auto-swipe, scheduleNextSwipe posts startSwipeRunnable; startAnimation then sends
 * ACTION_DOWN, one ACTION_MOVE per animation frame and ACTION_UP at the end, and its end handler
 * schedules the next swipe, so the cycle repeats. The flags stopped, swipeEnabled and
 * animationEnded are shared with the touch callbacks and decide whether a posted swipe runs or
 * resumes.
 */
package com.dalsalor.yiyuan.custom.swipeview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Point
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.GlideErrorLoadEngine
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.databinding.NewCardSwipeShellBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.utils.TaskUtils
import base.common.module.main.download.tracker.support.findTrackValue
import core.lib.app.feature.home.card.CardReportCallback
import app.common.base.ui.callback.ActionCallback
import qsch.qtech.sq.analytics.Constants2

class SwipeShellHolder(private val mBind: NewCardSwipeShellBinding) : RecyclerView.ViewHolder(mBind.root) {

    fun bindData(activity: FragmentActivity, recommendResultBean: RecommendResultBean, listener: CardReportCallback?) {
        // Numbering restarts on every bind, so three cards get videoNumTypeId 0, 1 and 2.
        cardIndex = 0
        this.cards = recommendResultBean.cardGameList
        cards?.forEach {
            it.videoNumTypeId = cardIndex++
        }
        mBind.setRecommend(recommendResultBean)
        GlideErrorLoadEngine.instance.loadCornerImage(
            itemView.context, recommendResultBean.pic, 22, 1, mBind.cover
        )

        if (swipeAdapter == null || swipeAdapter!!.datas !== this.cards) {
            // A card click opens its game page with growing and track data built from the
            // recommendation, then reports the card's gameId and name through the optional
            // listener.
            swipeAdapter = SwipeAdapter(activity, recommendResultBean, this.cards!!) {
                val index = it.gameId
                val trackData = createTrackData(
                    mBind.root,
                    recommendResultBean.title,
                    recommendResultBean.keyId,
                    recommendResultBean.type
                )
                GameInfoActivity.jump(
                    activity,
                    index,
                    GrowingData.createCardData(
                        recommendResultBean.keyId.toString(),
                        recommendResultBean.title, recommendResultBean.type
                    ),
                    trackData
                )
                listener?.reportCardClick(
                    recommendResultBean.type,
                    recommendResultBean.keyId,
                    recommendResultBean.title,
                    "",
                    recommendResultBean.jumpurl,
                    2,
                    index.toString(),
                    it.gameName
                )

            }
        } else {
            // The adapter is kept across binds of the same list; a different list gets a new
            // adapter.
            if (swipeAdapter!!.datas !== this.cards) {
                swipeAdapter!!.datas.clear()
                swipeAdapter!!.datas.addAll(this.cards!!)
            }
        }

        mBind.swipeList.adapter = swipeAdapter
        mBind.swipeList.layoutManager = OverLayCardLayoutManager(mBind.root.context)

        // Holders are rebound, so the previous helper is detached first. A new one is attached
        // only with two or more cards, so a lone card can't be swiped away.
        itemTouchHelper?.attachToRecyclerView(null)
        itemTouchHelper = null
        if (cards!!.size > 1) {
            val swipeCallback = SwipeCallback(mBind.swipeList, swipeAdapter)
            itemTouchHelper = ItemTouchHelper(swipeCallback)
            itemTouchHelper?.attachToRecyclerView(mBind.swipeList)
        }

        val itemAnimator = mBind.swipeList.itemAnimator
        itemAnimator?.addDuration = 500

        mBind.swipeList.setUserClickListener(object : NewSwipeRecycleView.UserClickListener {
            // Resumes auto-swipe 1000 ms after a rejected gesture, but only if an animator exists
            // and auto-swipe was stopped without being disabled by stopAutoSwipe(true).
            override fun onReject() {
                if (animator != null && this@SwipeShellHolder.stopped && this@SwipeShellHolder.swipeEnabled) {
                    delayMillis = 1000L
                    TaskUtils.postDelayed2(resumeSwipeRunnable, delayMillis)
                }
            }

            // Cancelling also runs the end listener, which sends ACTION_UP and schedules the next
            // swipe; a pending resume is dropped.
            override fun onTouch() {
                if (!stopped) {
                    animator?.cancel()
                }
                TaskUtils.removeCallbacks2(resumeSwipeRunnable)
            }

            override fun onClick() {
                stopAutoSwipe(false)
            }
        })

        swipeAdapter?.notifyDataSetChanged()
    }

    /**
     * With disableSwipe true, swipeEnabled is cleared so onReject can't resume; with false, a
     * later rejected gesture can.
     */
    fun stopAutoSwipe(disableSwipe: Boolean) {
        stopped = true
        animationEnded = false
        animator?.cancel()
        if (disableSwipe) {
            swipeEnabled = false
        }
        TaskUtils.removeCallbacks2(startSwipeRunnable)
        TaskUtils.removeCallbacks2(resumeSwipeRunnable)
    }

    /**
     * While true, scheduleNextSwipe posts nothing; cleared by resumeAutoSwipe or by
     * scheduleNextSwipe with enableSwipe.
     */
    var stopped = false
        private set

    private var swipeAdapter: SwipeAdapter? = null

    private var itemTouchHelper: ItemTouchHelper? = null

    private var updateListener: ValueAnimator.AnimatorUpdateListener? = null

    private var endListener: Animator.AnimatorListener? = null

    private var startOffset = 0

    var animator: ValueAnimator? = null
        private set

    private var cards: MutableList<RecommendResultBean.CardGameListBean>? = null

    var swipeEnabled = false
        private set

    /**
     * Set when a next swipe is scheduled and cleared by stopAutoSwipe; resumeAutoSwipe acts only
     * while it is false.
     */
    var animationEnded = false
        private set

    /**
     * 更新延迟
     */
    fun updateDelay() {
        // The wait depends on the second-to-last card: imgType 1 gives 10000 ms, anything else
        // 3000 ms, and a throwing lookup gives 3000 ms. With no card list the value is unchanged.
        cards?.let {
            try {
                delayMillis = if (it.size >= 1) {
                    if (it[it.size - 2].imgType == 1) 10000L else 3000L
                } else 3000L
            } catch (ex: Exception) {
                delayMillis = 3000L
            }
        }
    }

    var delayMillis = 3000L

    // 用户操作结束后恢复自动滑动的runnable
    private val resumeSwipeRunnable = Runnable {
        resumeAutoSwipe(this)
    }

    private fun resumeAutoSwipe(holder: SwipeShellHolder) {
        holder.animator?.let { animator ->
            if (!holder.animationEnded) {
                holder.stopped = false
                holder.scheduleNextSwipe(animator, enableSwipe = false, needShortDelay = true)
            }
        }
    }

    // 执行一次自动滑动的runnable
    private val startSwipeRunnable = Runnable {
        startSwipeAnimation(this)
    }

    private fun startSwipeAnimation(holder: SwipeShellHolder) {
        holder.animator?.let { holder.startAnimation(it) }
    }

    private var cardIndex = 0

    fun scheduleNextSwipe(
        animator: ValueAnimator,
        enableSwipe: Boolean,
        needShortDelay: Boolean
    ) {
        // updateDelay runs first, then either flag forces 1000 ms; with both false and a
        // second-to-last imgType of 1, the wait is 10000 ms. enableSwipe also clears stopped,
        // which is what starts the cycle.
        animationEnded = true
        updateDelay()
        if (enableSwipe || needShortDelay) {
            delayMillis = 1000L
        }
        if (enableSwipe) {
            stopped = false
            swipeEnabled = true
        }
        if (!stopped) {
            TaskUtils.postDelayed2(startSwipeRunnable, delayMillis)
        }
    }

    /**
     * Built once and reused; returns null with fewer than two cards. The drag runs linearly in 200
     * ms from two thirds of the screen width to x = 150. For example, a 1080 px width gives 1080 /
     * 3 * 2 = 720, and results under 200 use 300.
     */
    fun getOrCreateAnimator(activity: FragmentActivity): ValueAnimator? {
        if (animator == null) {
            if (!cards.isNullOrEmpty() && cards!!.size > 1) {
                val display = activity.windowManager.defaultDisplay
                val point = Point()
                display.getSize(point)
                startOffset = point.x / 3 * 2
                if (startOffset < 200) {
                    startOffset = 300
                }
                animator = ValueAnimator.ofInt(startOffset, 150)
                animator?.apply {
                    duration = 200L
                    interpolator = LinearInterpolator()
                }
                return animator
            }
            return null
        }
        return animator
    }

    // 通过分发模拟的触摸事件把顶部卡片滑走
    fun startAnimation(animator: ValueAnimator) {
        Constants2.flagThrow = true

        if (startOffset < 200) {
            startOffset = 750
        }

        // One event object serves the whole drag: it goes down at (startOffset, 500), then is
        // moved and re-actioned on each frame.
        val event = MotionEvent.obtain(
            SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
            MotionEvent.ACTION_DOWN, startOffset.toFloat(), 500f, 0
        )
        mBind.swipeList.dispatchTouchEvent(event)

        // Removing the previous run's listeners keeps repeated starts on the same animator from
        // stacking duplicate moves and extra scheduled swipes.
        updateListener?.let { animator.removeUpdateListener(it) }
        endListener?.let { animator.removeListener(it) }
        val update = ValueAnimator.AnimatorUpdateListener {
            onAnimationUpdate(event, this@SwipeShellHolder, it)
        }
        updateListener = update
        animator.addUpdateListener(update)

        val end = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                event.action = MotionEvent.ACTION_UP
                mBind.swipeList.dispatchTouchEvent(event)
                TaskUtils.removeCallbacks2(startSwipeRunnable)
                scheduleNextSwipe(animator, enableSwipe = false, needShortDelay = false)
            }
        }
        endListener = end
        animator.addListener(end)

        animator.start()
    }

    private fun onAnimationUpdate(
        event: MotionEvent,
        holder: SwipeShellHolder,
        animator: ValueAnimator?
    ) {
        // The value is an Int because the animator is built with ofInt; y stays at 500, so the
        // drag is horizontal.
        val x: Int = animator?.animatedValue as Int
        event.setLocation(x.toFloat(), 500f)
        event.action = MotionEvent.ACTION_MOVE
        holder.mBind.swipeList.dispatchTouchEvent(event)
    }

    private fun createTrackData(
        itemView: View,
        name: String?,
        channelId: Int,
        type: Int
    ): TrackData {
        // Page name and id come from track values found from the given view; the index is fixed at
        // 0.
        val pageName =
            itemView.findTrackValue("load_source_1_name") as String?
        val pageId =
            itemView.findTrackValue("load_source_1_id") as String?

        val trackData = TrackData.newTabTrackBuilder().build()
        trackData.withName(name)
        trackData.withId(channelId.toString())
        trackData.withIndex(0)
        trackData.withType(type.toString())
        trackData.withTabTitle(pageName)
        trackData.withTabId(pageId)
        return trackData
    }
}
