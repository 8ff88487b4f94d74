/*
 * Binds a horizontally paged carousel of slide cards into a ViewPager2. It shows the section title
 * and builds an adapter from a copy of the card list. It sets a 14dp margin transformer and shifts
 * the padding of the pager's inner RecyclerView so that the first page leaves space at its end and
 * the last page leaves space at its start. The holder keeps one page-change callback at a time: a
 * rebind unregisters the old one before registering the new one. Empty data removes the adapter
 * and the callback.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.view.View
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import core.lib.app.feature.home.card.CardReportCallback
import qsch.qtech.qtech.user.StringUtils2
import cloud.talrolor.common.user.ext.ColorUtil2
import cloud.talrolor.common.user.ext.DimenUtils
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.databinding.ItemSlideCardBinding
import com.dalsalor.yiyuan.main.home.adapter.SlideRvCardItemAdapter
import com.growingio.android.sdk.autoburry.VdsAgent
import com.welvezo.youxiaofugdtyz01.R

/**
 * 翻页卡片视图持有者
 */
class SlideCardViewHolder(private val binding: ItemSlideCardBinding, private var orgType: Int) : RecyclerView.ViewHolder(binding.getRoot()) {
    /**
     * The callback currently registered on the pager; keeping it lets a rebind or an empty bind
     * unregister it, so callbacks do not pile up on a recycled holder.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    fun bindSlideCards(resultBean: RecommendResultBean, listener: CardReportCallback?) {
        val context = binding.getRoot().context
        // A null or empty list hides the title and clears the adapter and page callback.
        if (resultBean.slideCardList == null || resultBean.slideCardList.size == 0) {
            binding.titleText.setVisibility(View.GONE)
            VdsAgent.onSetViewVisibility(binding.titleText, View.GONE)
            binding.vp.adapter = null
            // Unregistering here keeps a callback from an earlier bind from adjusting the padding
            // of an empty pager.
            pageChangeCallback?.let { binding.vp.unregisterOnPageChangeCallback(it) }
            pageChangeCallback = null
            return
        }
        // True if at least one card has a non-empty mainTitle; the adapter receives this flag.
        val haveTitle = resultBean.slideCardList.any { !it.mainTitle.isNullOrEmpty() }

        // The section title is shown only when the bean's title is non-empty, and VdsAgent is told
        // the same visibility that the view gets.
        binding.titleText.let { text ->
            val visibility = if (StringUtils2.isNotEmpty(resultBean.title)) {
                binding.titleText.setText(resultBean.title)
                View.VISIBLE
            } else {
                View.GONE
            }
            text.setVisibility(visibility)
            VdsAgent.onSetViewVisibility(text, visibility)
        }

        // The ArrayList constructor copies the element references into a new list, so the
        // adapter's list is separate from the bean's list.
        val cardList = ArrayList<RecommendResultBean.SlideCardListBean>(resultBean.slideCardList)
        // resultBean is passed in two argument positions, and orgType comes from the constructor.
        val slideCardAdapter = SlideRvCardItemAdapter(binding.vp.context, cardList, resultBean, haveTitle, listener, this.orgType, resultBean)

        // ViewPager2's first child is its internal RecyclerView; with clipToPadding off, the
        // neighbouring page can draw into the padding area, and page 0 starts with end padding.
        binding.vp[0].let { recyclerView ->
            if (recyclerView is RecyclerView) {
                recyclerView.clipToPadding = false
                applyEdgePadding(0)
            }
        }

        // 页面间距：14dp
        val pageMargin = DimenUtils.dp2px(14)

        binding.vp.apply {
            // MarginPageTransformer puts the 14dp gap between adjacent pages.
            setPageTransformer(MarginPageTransformer(pageMargin))
            adapter = slideCardAdapter
        }
        
        // Padding changes only at the ends: with 4 cards, selecting 3 moves the padding to the
        // start, and selecting 1 or 2 afterwards keeps it there until page 0 is selected. With a
        // single card, position 0 matches the first branch.
        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == 0) {
                    applyEdgePadding(0)
                } else if (position == cardList.size - 1) {
                    applyEdgePadding(1)
                }
            }
        }
        // The previous callback is removed before the new one is added, so only one callback is
        // ever registered from this holder.
        pageChangeCallback?.let { binding.vp.unregisterOnPageChangeCallback(it) }
        binding.vp.registerOnPageChangeCallback(callback)
        pageChangeCallback = callback
    }

    /**
     * 分页控件的容器边界
     * @param position 0:左边  1:右边
     */
    fun applyEdgePadding(position: Int) {
        // Returns without change if the pager's first child is not a RecyclerView.
        val recyclerView = binding.vp[0] as? RecyclerView ?: return
        // Any value other than 0 or 1 leaves the padding as it is.
        when (position) {
            0 -> {
                recyclerView.setPadding(0, 0, endSpace, 0)
            }

            1 -> {
                recyclerView.setPadding(endSpace, 0, 0, 0)
            }
        }
    }

    /**
     * Declared after the methods but initialized during construction, so it is ready before any
     * bind calls applyEdgePadding.
     */
    private val endSpace = ColorUtil2.getDimenPixelSize(R.dimen.home_slide_card_end_space)
}
