/*
 * Drives an auto-looping banner pager. setData installs a pager adapter over a large virtual index
 * range, starts in the middle of that range, and wires up the page listener, the indicator list
 * and the loop helper. Each page selection maps the virtual index back to a real banner and
 * updates the indicator. When the community page is on its recommend tab and not paused, each
 * selection also reports the banner to the server and to the event tracker. Dragging pauses the
 * loop and marks the next exposure as a swipe, and currentPosition is the virtual index that both
 * the listener and the loop action read.
 */
package com.dalsalor.yiyuan.main.community.adapter.viewholder

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.community.BannerInfoBean
import com.dalsalor.yiyuan.databinding.ItemArticleBannerBinding
import com.dalsalor.yiyuan.helper.BannerLoopHelper
import com.dalsalor.yiyuan.main.community.adapter.ArticleItemAdapter
import com.dalsalor.yiyuan.main.community.adapter.BannerIndicatorAdapter
import com.dalsalor.yiyuan.main.community.adapter.BannerPagerAdapter
import com.dalsalor.yiyuan.main.community.fragment.ArticleItemFragment
import com.dalsalor.yiyuan.main.community.fragment.CommunityMainFragment
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.utils.extension.initLayoutManager
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.JumpKit
import cloud.talrolor.common.user.ext.DimenUtils

class BannerViewHolder(val binding: ItemArticleBannerBinding, val loopHelper: BannerLoopHelper?): RecyclerView.ViewHolder(binding.root) {

    var indicatorAdapter: BannerIndicatorAdapter? = null
    var currentPosition = 0
    var bannerList: List<BannerInfoBean>? = null

    private var pendingReport = false

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageSelected(index: Int) {
            // Ignores an index equal to the stored currentPosition, so a repeated selection is
            // neither reported nor shown again on the indicator.
            if (currentPosition == index) return
            currentPosition = index
            val pagerAdapter = binding.viewPager.adapter as? BannerPagerAdapter
            pagerAdapter?.let { adapter ->
                val realPosition = adapter.getRealPosition(index)
                // getRealPosition maps the virtual pager index to an index into bannerList.
                bannerList?.get(realPosition)?.let { bean ->
                    // Reported only while the community page shows its recommend tab (1) and is not paused.
                    if (CommunityMainFragment.defaultTab == 1 && !CommunityMainFragment.paused) {
                        reportBanner(bean.id, 1)
                        reportExposure(realPosition)
                    }
                }

                binding.viewPager.setCurrentItem(index, false)
                indicatorAdapter?.setSelectedIndicator(realPosition)
            }
            // Every selection ends by calling startLoop on the helper, whether the page came from
            // a drag or from the loop.
            loopHelper?.startLoop()
        }

        override fun onPageScrollStateChanged(state: Int) {
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                pendingReport = true
                loopHelper?.pause()
            } else {
                // The elvis operator binds before the comparison, so a null list counts as 0 and
                // the loop resumes only with two or more banners.
                if (bannerList?.size?:0 > 1)
                    loopHelper?.resume()
            }
        }
    }

    fun setData(dataList: List<BannerInfoBean>) {
        val bannerAdapter = BannerPagerAdapter(dataList) { pos ->
            dataList[pos].let {
                JumpKit.openLinkTypeDirect(binding.root.context, it.linkType, it.jumpurl, 0, createTrackData())
                reportBanner(it.id, 2)
            }
        }

        binding.viewPager.pageMargin = DimenUtils.dp2px(14)
        binding.viewPager.adapter = bannerAdapter
        // Start in the middle of the virtual range, aligned to the first item, so the banner can scroll both ways.
        currentPosition = if (dataList.size > 1) {
            // Rounds down to a multiple of the list size so that the start index maps to the first
            // banner: with 4 banners, 1073741823 minus 3 gives 1073741820.
            Int.MAX_VALUE / 2 - (Int.MAX_VALUE / 2 % dataList.size)
        } else {
            0
        }
        binding.viewPager.setCurrentItem(currentPosition, false)
        // Listeners are cleared before adding, so a holder that receives setData again doesn't
        // report each page once per earlier call; the initial setCurrentItem above runs before the
        // listener is attached.
        binding.viewPager.clearOnPageChangeListeners()
        binding.viewPager.addOnPageChangeListener(pageChangeListener)
        bannerList = dataList
        // Only the first indicator starts selected, matching the starting page.
        val boolList = dataList.mapIndexed { index, _ ->
            index == 0
        }
        indicatorAdapter = BannerIndicatorAdapter(boolList.toMutableList())
        binding.rvI.initLayoutManager(true)
        binding.rvI.adapter = indicatorAdapter
        if (dataList.size > 1) {
            startAutoLoop()
        }
    }

    @SuppressLint("CheckResult")
    fun reportBanner(id: Int, type: Int) {
        val map = HashMap<String, Any>()
        map["id"] = id
        map["type"] = type
        // Both the result and any error are ignored, so the request is fire-and-forget.
        BTApp.getInstances().httpServer.reportCommunityBanner(BasePresenter.buildPostBody(map))
            .subscribe({
            },{
            })
    }

    private fun createTrackData(): TrackData =
        TrackData.createTrackData(
            ArticleItemAdapter::class.java.simpleName,
            BannerViewHolder::class.java.simpleName
        )

    private fun startAutoLoop() {
        loopHelper?.run {
            resume()
            setLoopAction {
                // Advances one virtual page, with animation, from the stored index; onPageSelected
                // then updates currentPosition.
                binding.viewPager.setCurrentItem(currentPosition + 1, true)
            }
            startLoop()
        }
    }

    fun reportExposure(position: Int) {
        bannerList?.get(position)?.let {
            // Tracking tag for the banner's link type.
            val tag = when (it.linkType) {
                1 -> "2"
                2 -> "3"
                3 -> "1"
                17 -> "4"
                else -> ""
            }
            // A swipe event goes out only for the first exposure after a drag, while the exposure
            // event is sent every time.
            if (pendingReport) {
                EventTracker.trackBannerSwipe(it.bannerName, tag, it.jumpurl)
                pendingReport = false
            }
            EventTracker.trackBannerExposure(it.bannerName, tag, it.jumpurl)
        }
    }
}
