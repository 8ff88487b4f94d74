/*
 * Binds the home-page head banner: it picks one of two pager adapters by bannerType, wires an
 * optional indicator strip, and starts the pager deep inside a large position space so it can
 * scroll and wrap both ways. Page selection updates the indicator, the chosen adapter's position
 * and exposure reporting. An optional BannerLoopHelper drives autoScrollNext outside the
 * exchange-game mode when more than one banner exists. The page listener and autoScrollNext share
 * isIdle and currentPosition, so auto-advance waits while a drag is in progress and resumes from
 * wherever the user swiped to.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dalsalor.common.view.ViewPagerCustomDuration
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.bean.main.PopBean
import com.dalsalor.yiyuan.helper.BannerLoopHelper
import com.dalsalor.yiyuan.main.chat.helper.ShareElementJumpHelper
import com.dalsalor.yiyuan.main.home.adapter.BannerIndicatorAdapter
import com.dalsalor.yiyuan.main.home.adapter.NewLessHeadBannerAdapter
import com.dalsalor.yiyuan.main.home.adapter.RecomHeadBannerAdapter
import com.welvezo.youxiaofugdtyz01.R
import app.shared.core.module.tracker.PostTracker
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.sq.analytics.EventTracker

class HeadBannerViewHolder(private val rootView: View, private val loopHelper: BannerLoopHelper?) :
    RecyclerView.ViewHolder(rootView) {
    private val viewPager: ViewPagerCustomDuration = rootView.findViewById(R.id.viewPager)
    private val indicatorRecycler: RecyclerView = rootView.findViewById(R.id.rv_i)
    private var recomAdapter: RecomHeadBannerAdapter? = null
    private var newLessAdapter: NewLessHeadBannerAdapter? = null

    private var bannerCount: Int = 0
    private var isIdle: Boolean = true // 是否空闲
    /**
     * Sentinel start value; the first bind aligns it down to a multiple of the real count, and
     * later binds keep the last selected position instead.
     */
    private var currentPosition = Int.MAX_VALUE / 2
    private var observerAttached: Boolean = false
    private var bannerType: Int = 0

    init {
        // Fades each page by its distance from centre: offset 0 gives alpha 1, ±0.5 gives 0.5, ±1
        // gives 0.
        viewPager.setPageTransformer(true) { page, position ->
            page.alpha = 1 - if (position <= 0f) -position else position
        }
        viewPager.setScrollDuration(500)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setHeadBannerVHData(
        root: View,
        recomAdapter: RecomHeadBannerAdapter?,
        newLessAdapter: NewLessHeadBannerAdapter?,
        bannerAdapter: BannerIndicatorAdapter?,
        data: RecomTopResult?,
        bannerChangeClick: (() -> Unit)?,
    ) {
        // A null or empty banner list returns before touching the pager, leaving any earlier
        // binding in place.
        if (null == data || null == data.bannerList || data.bannerList.size == 0) return
        // exchangeGame == 1 is game mode: no auto loop, and each selected page also emits an
        // exchange-banner show event.
        val isGameActivity = data.exchangeGame == 1
        bannerType = data.bannerType

        // bannerType 1 selects the NewLess adapter and any other value the Recom adapter; only the
        // chosen one is stored, and bannerCount falls back to 0 when it is null.
        if (bannerType == 1) {
            this.newLessAdapter = newLessAdapter
            bannerCount = newLessAdapter?.getDataCount() ?: 0
        } else {
            this.recomAdapter = recomAdapter
            bannerCount = recomAdapter?.getDataCount() ?: 0
        }

        // 多图显示viewPager适配器
        if (bannerType == 1) {
            viewPager.adapter = newLessAdapter
        } else {
            viewPager.adapter = recomAdapter
        }

        val layoutManager = LinearLayoutManager(itemView.context)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        // The indicator shows only with more than one item; a null bannerAdapter leaves its
        // visibility unchanged.
        if (null != bannerAdapter) {
            if (bannerAdapter.itemCount > 1) {
                indicatorRecycler.visibility = View.VISIBLE
                indicatorRecycler.layoutManager = layoutManager
                indicatorRecycler.adapter = bannerAdapter
            } else {
                indicatorRecycler.visibility = View.GONE
            }
        }
        viewPager.pageMargin = DensityUtils.dp2px(root.context, 17)
        // Touches anywhere on the item are forwarded to the pager, so swipes beside the visible
        // page still scroll it.
        itemView.setOnTouchListener { _, event ->
            viewPager.dispatchTouchEvent(event)
        }
        //viewpager滚动监听
        viewPager.clearOnPageChangeListeners()
        // Existing listeners are cleared first so a rebind does not stack callbacks that capture
        // older data.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager.SCROLL_STATE_IDLE -> {
                        viewPager.offscreenPageLimit = 1
                        isIdle = true
                    }

                    ViewPager.SCROLL_STATE_DRAGGING -> {
                        isIdle = false
                    }
                }
            }

            // Stores the raw position so autoScrollNext continues from a manual swipe; the
            // indicator uses position modulo list size, e.g. position 7 with 3 banners selects dot
            // 1.
            override fun onPageSelected(position: Int) {
                currentPosition = position
                if (!isGameActivity) loopHelper?.cancelLoop()
                bannerAdapter?.setSelectedPosition(position % data.bannerList.size)
                if (bannerType == 1) {
                    this@HeadBannerViewHolder.newLessAdapter?.setCurrentPosition(position)
                } else {
                    recomAdapter?.setCurrentPosition(position)
                    // Recom banners report exposure on every selection; in game mode the first
                    // page is also reported at the end of binding.
                    reportBanner(currentPosition, data)
                }
                if (isGameActivity) {
                    val bannerItem = getBannerItem(position, data)
                    bannerItem?.let {
                        EventTracker.trackExchangeBannerShow(it)
                    }
                }
            }
        })

        //默认设置为 Int.MAX_VALUE / 2 存在偏移量时则减掉偏移量
        if (bannerType == 1) {
            // Alignment example: Int.MAX_VALUE / 2 is 1073741823; with a real count of 4 the
            // remainder is 3, so the pager starts at 1073741820, which maps to banner 0. A real
            // count of 0 returns before setCurrentItem and loop setup.
            if (newLessAdapter != null && newLessAdapter.getDataCount() < 1) return
            currentPosition =
                if (currentPosition != Int.MAX_VALUE / 2)
                    currentPosition
                else
                    (newLessAdapter?.getRealCount() ?: 0).let {
                        if (it == 0) return
                        else currentPosition % it
                    }.let { if (it == 0) currentPosition else currentPosition - it }

        } else {
            if (recomAdapter != null && recomAdapter.getDataCount() < 1) return
            currentPosition =
                if (currentPosition != Int.MAX_VALUE / 2) currentPosition else (recomAdapter?.getRealCount()
                    ?: 0).let {
                    if (it == 0) return
                    else currentPosition % it
                }.let { if (it == 0) currentPosition else currentPosition - it }
        }
        viewPager.setCurrentItem(currentPosition, true)

        //轮播
        loopHelper?.run {
            // Game mode always cancels the loop; otherwise any previous loop is cancelled and
            // restarted with autoScrollNext only when bannerCount > 1.
            if (isGameActivity) {
                this.cancelLoop()
            } else {
                if (bannerCount > 1) {
                    this.cancelLoop()
                    this.setLoopAction { autoScrollNext() }
                    this.startLoop()
                } else {
                    this.cancelLoop()
                }
            }
        }

        //共享元素跳转至全屏动画
        if (data.bannerList.size == 1) {
            // Only a single-banner list listens for the shared-element full-screen jump.
            observeSharedElement()
        }

        // Uses the recomAdapter parameter; a change click tracks the banner currently shown, then
        // invokes the caller's callback.
        if (data.showExchangeGame()) {
            recomAdapter?.setOnChangeClick {
                val bannerItem = getBannerItem(viewPager.currentItem, data)
                bannerItem?.let {
                    EventTracker.trackExchangeBannerClick(it)
                }
                bannerChangeClick?.invoke()
            }
        }

        if (isGameActivity) {
            reportBanner(currentPosition, data)
        }
    }

    /**
     * Maps the position to a banner through getBannerItem and reports its id and gameId.
     */
    private fun reportBanner(currentPosition: Int, result: RecomTopResult) {
        val bannerItem = getBannerItem(currentPosition, result) ?: return
        PostTracker.reportExposure(bannerItem.id, bannerItem.gameId.toString())
    }

    fun autoScrollNext() {
        // Skips while a drag has not yet settled back to idle, or when there are one or fewer
        // banners.
        if (!isIdle || bannerCount <= 1) {
            return
        }

        // Advances one page from currentPosition; exceptions from setCurrentItem are printed and
        // swallowed.
        try {
            viewPager.setCurrentItem(++currentPosition, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Position is reduced modulo the list size, e.g. 1073741821 with 4 banners gives index 1.
     */
    private fun getBannerItem(position: Int, result: RecomTopResult): RecomTopResult.BannerListBean? {
        val size = result.bannerList.size
        val mod = position % size
        return if (mod < size) result.bannerList[mod] else null
    }

    fun getLoopHelper(): BannerLoopHelper? {
        return loopHelper
    }

    /**
     * Pushes a position to whichever adapter type the last bind selected.
     */
    fun updateAdapterPage(position: Int) {
        if (bannerType == 1) {
            newLessAdapter?.setCurrentPosition(position)
        } else {
            recomAdapter?.setCurrentPosition(position)
        }
    }

    /**
     * Attaches at most once per holder, tied to the hosting activity's lifecycle. On the first
     * PopBean it removes itself, tags the pager with the shared transition name and starts the
     * full-screen jump; observerAttached stays true, so it never reattaches.
     */
    private fun observeSharedElement() {
        if (observerAttached) return
        observerAttached = true
        ShareElementJumpHelper.getInstance().popBeanLiveData.observe(
            viewPager.context as AppCompatActivity,
            object : Observer<PopBean> {
                override fun onChanged(t: PopBean) {
                    ShareElementJumpHelper.getInstance().popBeanLiveData.removeObserver(this)
                    val imageView = viewPager ?: return
                    imageView.transitionName = imageView.context.getString(R.string.share_banner_element_name)
                    ShareElementJumpHelper.getInstance().jumpToFullAdvertising(imageView, t)
                }
            }
        )
    }
}
