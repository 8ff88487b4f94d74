package com.dalsalor.yiyuan.main.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.custom.dkplayer.banner.BannerCardVideoView
import com.dalsalor.yiyuan.databinding.ItemRecommendImageNewBannerBinding
import com.dalsalor.yiyuan.databinding.ItemRecommendVideoNewBannerBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData

/**
 * 首页头部轮播（新游少图样式，bannerType 为 1）：多于一张时无限循环，页码对张数取模得到真实的 banner。
 */
class NewLessHeadBannerAdapter(
    private val context: Context,
    bannerList: List<RecomTopResult.BannerListBean>?,
    private val listAdapter: RecommendListAdapter
) : PagerAdapter() {

    private val bannerList: List<RecomTopResult.BannerListBean> = bannerList ?: emptyList()
    private val videoViews = HashMap<Int, BannerCardVideoView>()
    private var currentPosition = 0

    /** 页数：多于一张时无限循环 */
    fun getDataCount(): Int = count

    /** 真实的 banner 张数 */
    fun getRealCount(): Int = bannerList.size

    fun setCurrentPosition(position: Int) {
        currentPosition = position
        videoViews.forEach { (page, videoView) ->
            if (page != position && videoView.isPlaying()) videoView.pause()
        }
    }

    fun release() {
        videoViews.values.forEach { it.release() }
        videoViews.clear()
    }

    override fun getCount(): Int = if (bannerList.size > 1) Int.MAX_VALUE else bannerList.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = bannerList[position % bannerList.size]
        val inflater = LayoutInflater.from(context)
        val view: View
        if (item.isVideoBanner) {
            val binding = ItemRecommendVideoNewBannerBinding.inflate(inflater, container, false)
            binding.setBannerItem(item)
            binding.videoView.setThumb(item.versionLimitVideoImg)
            videoViews[position] = binding.videoView
            binding.executePendingBindings()
            view = binding.root
        } else {
            val binding = ItemRecommendImageNewBannerBinding.inflate(inflater, container, false)
            binding.setBanner(item)
            binding.executePendingBindings()
            view = binding.root
        }
        view.setOnClickListener { jump(item) }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        videoViews.remove(position)?.release()
        container.removeView(`object` as View)
    }

    private fun jump(item: RecomTopResult.BannerListBean) {
        val trackData = TrackData.newBannerTrackBuilder().build()
            .withName(item.title)
            .withId(item.id.toString())
            .withType(item.type.toString())
        listAdapter.jumpToDetail(
            item.linkType, item.jumpUrl, item.subjectType,
            GrowingData.generateBannerData(item.id.toString(), item.title), trackData
        )
    }
}
