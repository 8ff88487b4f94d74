package com.dalsalor.yiyuan.main.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.custom.dkplayer.banner.BannerCardVideoView
import com.dalsalor.yiyuan.databinding.ItemRecommendImageBannerBinding
import com.dalsalor.yiyuan.databinding.ItemRecommendVideoBannerBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData

/**
 * 首页头部轮播（多图样式）：多于一张时页数取 Int.MAX_VALUE 做无限循环，页码对张数取模得到真实的 banner。
 * 视频 banner 只在当前页显示封面播放器，翻页时暂停其它页。
 */
class RecomHeadBannerAdapter(
    private val context: Context,
    private val topResult: RecomTopResult,
    private val listAdapter: RecommendListAdapter
) : PagerAdapter() {

    private val bannerList: List<RecomTopResult.BannerListBean> = topResult.bannerList ?: emptyList()
    private val videoViews = HashMap<Int, BannerCardVideoView>()
    private var currentPosition = 0
    private var onChangeClick: (() -> Unit)? = null

    fun getBannerType(): Int = topResult.bannerType

    /** 页数：多于一张时无限循环 */
    fun getDataCount(): Int = count

    /** 真实的 banner 张数 */
    fun getRealCount(): Int = bannerList.size

    fun setOnChangeClick(onChangeClick: () -> Unit) {
        this.onChangeClick = onChangeClick
    }

    fun setCurrentPosition(position: Int) {
        currentPosition = position
        // 离开当前页的视频暂停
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
            val binding = ItemRecommendVideoBannerBinding.inflate(inflater, container, false)
            binding.setBannerItem(item)
            binding.videoView.setThumb(item.versionLimitVideoImg)
            videoViews[position] = binding.videoView
            binding.executePendingBindings()
            view = binding.root
        } else {
            val binding = ItemRecommendImageBannerBinding.inflate(inflater, container, false)
            binding.setItem(item)
            binding.ivExchangeGame.setOnClickListener { onChangeClick?.invoke() }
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
