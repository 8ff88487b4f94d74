/*
 * Binds a horizontal topic list with a small scroll indicator. The first bind creates the layout
 * manager, adapter, spacing and click handling, and adds the indicator listener after layout;
 * later binds only replace the items. The click handler reads topicResult, so it always sees the
 * latest list. startAutoScroll plays a one-time peek that scrolls the list forward 300 px and
 * back. Clicks open the subject's link, and tracking data is attached only when the list sits in
 * RecommendFragment.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.home.adapter.RecomTopicAdapter
import com.dalsalor.yiyuan.main.home.fragment.RecommendFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvezo.youxiaofugdtyz01.R
import base.common.module.main.download.tracker.support.findTrackValue
import base.common.module.main.download.tracker.support.TrackMaps
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.SafeListAccess
import qsch.qtech.sq.analytics.JumpKit

class HeadTopicViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {

    /**
     * Accumulates dx from the listener added in playScrollAnimation; the animators subtract it to
     * turn absolute targets into per-frame deltas.
     */
    private var scrollOffset = 0
    val topicList: RecyclerView = rootView.findViewById(R.id.rv_list)
    val viewIndicator = rootView.findViewById<View>(R.id.view_indicator)
    private val cardIndicator = rootView.findViewById<View>(R.id.card_indicator)
    /**
     * The indicator card shows only with more than 4 subjects; the same count sizes the spacing
     * decoration.
     */
    private var visibleCount = 4
    private var topicAdapter: RecomTopicAdapter? = null
    private var topicResult: RecomTopResult? = null

    fun setTopicData(result: RecomTopResult?) {
        // A null or empty list hides the card and leaves the list contents untouched.
        if (null == result || null == result.subjectList || result.subjectList.size == 0) {
            cardIndicator.visibility = View.GONE
            return
        }
        if (result.subjectList.size > visibleCount) {
            cardIndicator.visibility = View.VISIBLE
        } else {
            cardIndicator.visibility = View.GONE
        }
        // Stored on every bind because the click listener is created only once.
        topicResult = result
        if (topicAdapter == null) {
            val context = itemView.context
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            topicAdapter = RecomTopicAdapter(context, result.subjectList)
            topicList.layoutManager = layoutManager
            topicList.adapter = topicAdapter
            topicAdapter!!.addSpacingDecoration(topicList, visibleCount)
            topicAdapter!!.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
                val subjects = topicResult!!.subjectList!!
                // Opens the link and tracks the click only when itemAt reports the position
                // present.
                if (SafeListAccess.itemAt(subjects, position).isPresent()) {
                    val subject = subjects[position]
                    JumpKit.openLinkTypeDirect(context, subject.linkType, subject.jumpurl, subject.subjectType, buildTrackData(itemView, subject, position))
                    EventTracker.trackTopicClick(subject.id, position, subject.title, subject.linkType, subject.jumpurl, subject.jumpurl)
                }
            }
            // Posted so the indicator listener is added after the list has been laid out.
            topicList.post { updateIndicatorOnScroll(this, context) }
        } else {
            topicAdapter!!.replaceItems(result.subjectList)
        }
    }

    // 延迟后播放一次自动滑动效果
    fun startAutoScroll() {
        // Waits 1 second before the peek animation starts.
        topicList.postDelayed({
            playScrollAnimation(topicList)
        }, 1000)
    }

    private fun playScrollAnimation(topicList: RecyclerView) {
        topicList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollOffset += dx
            }
        })
        val scrollLeftAnimator = ObjectAnimator.ofInt(0, 300)
        // Scrolls by the gap between the animated target and the distance already scrolled, e.g.
        // value 120 with scrollOffset 100 scrolls 20 px more.
        scrollLeftAnimator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            topicList.smoothScrollBy(value - scrollOffset, 0) // 平滑滚动
        }
        scrollLeftAnimator.duration = 500
        val scrollBackAnimator = ObjectAnimator.ofInt(300, 0)
        scrollBackAnimator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            if (value < 0) return@addUpdateListener
            topicList.smoothScrollBy(value - scrollOffset, 0) // 平滑滚动
        }
        scrollBackAnimator.duration = 500
        val animatorSet = AnimatorSet()
        // The scroll back runs only after the forward scroll ends; each phase lasts 500 ms.
        animatorSet
            .play(scrollLeftAnimator)
            .before(scrollBackAnimator)
        animatorSet.start()
    }

    /**
     * Reads the tab title and id from track values on the view; returns null unless the root view
     * class is RecommendFragment.
     */
    private fun buildTrackData(itemView: View, item: RecomTopResult.SubjectListBean, position: Int): TrackData? {
        val tabTitle = itemView.findTrackValue("load_source_1_name") as String?
        val tabId = itemView.findTrackValue("load_source_1_id") as String?
        var trackData : TrackData? = null
        // 所在页面为推荐页时才构建埋点数据
        if (TrackMaps.getRootViewClass(itemView) == RecommendFragment::class.java) {
            trackData = TrackData.newListTrackBuilder().build().apply {
                withName(item.title)
                withIndex(position)
                withTabTitle(tabTitle)
                withTabId(tabId)
            }
        }
        return trackData
    }
}

// 列表滚动时同步移动指示器
private fun updateIndicatorOnScroll(holder: HeadTopicViewHolder, context: Context) {
    // Maps the scroll fraction onto an 11 dp travel: offset 200 of a 400 px range with 11 dp = 33
    // px gives a left margin of 16 px (integer division).
    holder.topicList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        val indicatorParams =
            holder.viewIndicator.layoutParams as ConstraintLayout.LayoutParams
        var scrollRange: Int = 0

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            scrollRange =
                holder.topicList.computeHorizontalScrollRange() -
                        holder.topicList.computeHorizontalScrollExtent()
            // A zero range means nothing can scroll, and returning here also avoids dividing by
            // zero.
            if (scrollRange == 0) {
                return
            }
            indicatorParams.leftMargin =
                holder.topicList.computeHorizontalScrollOffset() * DensityUtils.dp2px(context, 11) / scrollRange
            holder.viewIndicator.layoutParams = indicatorParams
        }
    })
}
