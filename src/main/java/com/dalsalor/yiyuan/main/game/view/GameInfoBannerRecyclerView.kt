/*
 * Shows a game's banner as a horizontal list holding one optional video or cover item followed by
 * screenshot images, and drives a sliding indicator and the video player from scrolling.
 * setDataList must be called to fill it. It stores the game data, wires the adapter's video
 * callback, then on the activity's lifecycle scope loads the first image to choose a landscape or
 * portrait layout before rebuilding bannerItems and imageUrls and refreshing the adapter. Touch
 * dispatch decides when the parent may take over vertical drags. The scroll listener moves the
 * indicator's left margin and pauses or resumes the player once scrolling stops, while the video
 * listener reports tracking events with the stored game id and name.
 */
package com.dalsalor.yiyuan.main.game.view

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.game.GameVideoBannerBean
import com.dalsalor.yiyuan.main.game.activity.ImageReaderActivity
import com.dalsalor.yiyuan.main.game.adapter.NewGameInfoBannerAdapter
import com.dalsalor.yiyuan.main.game.fragment.GameInfoFragment
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.qtech.user.DensityUtils
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The adapter is built once in init over bannerItems, so later changes to that list only reach the
 * screen through notifyDataSetChanged in setDataList.
 */
class GameInfoBannerRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {

    /**
     * Adapter-facing list: an optional GameVideoBannerBean first, then image URL strings, hence
     * the Any element type.
     */
    private val bannerItems = arrayListOf<Any>()
    /**
     * Preview list for the image reader; it holds the cover only when there is no video, so its
     * indexes run one behind bannerItems whenever hasVideoBanner is true.
     */
    private val imageUrls = arrayListOf<String>()

    private var adapter: NewGameInfoBannerAdapter? = null
    private var scrollRange: Int = 0
    private var touchDownX: Int = 0
    private var touchDownY: Int = 0
    private var touchSlop: Int = 0
    private var hasVideoBanner: Boolean = false
    private var indicatorView: View? = null
    private var indicatorParams: RelativeLayout.LayoutParams? = null
    /**
     * Set to 1 once the player has been handled at the list start, so it is resumed only once
     * until a scroll-off or new data resets it to 0.
     */
    var enterPlayCount: Int = 0

    private var gameData: GameInfoResult.DataBean? = null

    init {
        //获取TouchSlop,方便判断用户滑动意图
        touchSlop = DensityUtils.dp2px(context, 10)

        val screenWidth = DensityUtils.getScreenWidth(context)

        //屏宽减去左右共28dp，需要乘的宽高比0.5625
        val height = (screenWidth - DensityUtils.dp2px(context, 28)) * 0.5625f

        // The item height is the screen width minus the 28 value, times 0.5625. For example, a
        // 1080 px screen where the 28 value is 84 px gives 996 * 0.5625 = 560.25, passed on as
        // 560.
        adapter = NewGameInfoBannerAdapter(context, bannerItems, height.toInt())
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        setAdapter(adapter)

        addItemDecoration(GameInfoBannerItemDecoration(context))
    }

    /**
     * The event always reaches RecyclerView afterwards; this only decides whether the parent may
     * intercept the gestures that follow.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            when(it.action) {
                //按下时，请求所有View不拦截touch事件
                MotionEvent.ACTION_DOWN-> run {
                    touchDownX = it.x.toInt()
                    touchDownY = it.y.toInt()
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                //手指移动时，先计算x轴偏移量与y轴偏移量，如果y轴偏移量大，并且满足一定阈值，请求View树所有View可以拦截touch事件
                //否则继续请求所有View不拦截touch事件
                MotionEvent.ACTION_MOVE-> run {
                    val moveX = it.x.toInt()
                    val moveY = it.y.toInt()
                    val disX = abs(moveX - touchDownX)
                    val disY = abs(moveY - touchDownY)
                    when {
                        // With touchSlop 30, a move of 10 px across and 50 px down gives 50 > 10
                        // and a gap of 40 > 30, so the parent may take the vertical drag.
                        disY > disX && abs(disY - disX) > touchSlop -> {
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                        else -> {
                            parent.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                }
                //其他事件，请求View树所有View可以拦截touch事件
                else -> parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private var bannerListener = object : NewGameInfoBannerAdapter.VideoEventListener {

        // Each flag lets its event fire once for the life of this listener; setDataList does not
        // clear them.
        var tenSecondReported = false   //是否上报过视频播放10s事件
        var halfReported = false        //是否上报过视频播放一半事件

        /**
         * 进度回调
         */
        override fun onProgress(duration: Int, currentPos: Int) {
            if (currentPos >= 10000 && !tenSecondReported) {
                //回调的进度是毫秒
                tenSecondReported = true
                EventTracker.videoPlayTenSecondsEvent(gameData?.gameId ?: 0, gameData?.gameName ?: "")
            }
            // Both values are milliseconds; with a duration of 60000 the half event fires on the
            // first progress of 30000 or more.
            if (currentPos >= duration / 2 && !halfReported) {
                EventTracker.videoPlayHalfEvent(gameData?.gameId ?: 0, gameData?.gameName ?: "")
                halfReported = true
            }
        }

        /**
         * 单击回调
         */
        override fun onImageClick(url: String, index: Int) {
            EventTracker.bannerClickEvent(gameData?.gameId ?: 0, gameData?.gameName ?: "")

            var previewIndex = index

            // The video item sits at adapter index 0 but not in imageUrls. With a video and three
            // images, tapping index 2 opens preview 1, and tapping the video gives -1, which the
            // range check skips.
            if (hasVideoBanner) {
                previewIndex -= 1
            }

            if (previewIndex in 0 until imageUrls.size) {
                ImageReaderActivity.launch(context, previewIndex, imageUrls)
            }
        }

        override fun onVideoStart() {
            EventTracker.videoStartEvent(gameData?.gameId ?: 0, gameData?.gameName ?: "")
        }

        override fun onVideoEnd() {
            EventTracker.videoEndEvent(gameData?.gameId ?: 0, gameData?.gameName ?: "")
        }
    }

    private val recyclerScrollListener = object : OnScrollListener() {
        private var lastMargin = 0
        //滚动状态改变
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            //滚动状态空闲时
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // getLocalVisibleRect gives the player's visible part in its own coordinates, so
                // left > 0 with right == width means its left side has scrolled out of view.
                adapter?.getPlayerView()?.let { player ->
                    val width = player.width
                    val rect = Rect().apply { player.getLocalVisibleRect(this) }//获取一个View的矩形区域

                    //当目标View左边在屏幕划出去，即rect.left>0, rect.right = width
                    if (rect.left > 0 && rect.right == width) {
                        enterPlayCount = 0
                        adapter?.getPlayerView()?.togglePlayPause()
                    }
                    //rect.left=0,rect.right=width，表示View的可视区域正好是0~width,左边正好对齐屏幕边缘
                    else if (rect.left == 0 && rect.right == width && !recyclerView.canScrollHorizontally(-1)) {
                        if (!(adapter?.getPlayerView()?.isPlaying ?: false) && enterPlayCount == 0) {
                            adapter?.getPlayerView()?.resumePlayback()
                        }
                        enterPlayCount = 1
                    }

                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            //recyclerView水平方向能滑动的总距离
            scrollRange = computeHorizontalScrollRange() - computeHorizontalScrollExtent()
            //如果可滚动的总距离不为0
            if (scrollRange != 0) {
                //指示器最大移动距离为30dp，按滚动比例换算
                val ratio = DensityUtils.dp2px(context, 30)
                //水平方向上已滚动的像素距离
                val scrollPx = computeHorizontalScrollOffset() * ratio / scrollRange
                // scrollPx maps the offset onto the 30 value. For example, a ratio of 90 px, a
                // range of 2000 and an offset of 1000 give 45 px. A leftward scroll can only lower
                // the margin and a rightward one can only raise it.
                if (dx < 0) {//向起始方向滚动
                    if (scrollPx < lastMargin) {
                        indicatorParams?.leftMargin = scrollPx
                        indicatorView?.layoutParams = indicatorParams
                        lastMargin = scrollPx
                    }
                } else {//向末尾方向滚动
                    if (scrollPx > lastMargin) {
                        indicatorParams?.leftMargin = scrollPx
                        indicatorView?.layoutParams = indicatorParams
                        lastMargin = scrollPx
                    }
                }
            }
        }

    }

    fun setDataList(
            activity: AppCompatActivity,
            imageList: List<GameInfoResult.DataBean.ImgColourBean>,
            dataBean: GameInfoResult.DataBean,
            indicator: View,
            gameInfoFragment: GameInfoFragment
    ) {
        enterPlayCount = 0
        gameData = dataBean
        adapter?.setPlayerCallback(bannerListener)
        indicatorView = indicator
        // The indicator must carry RelativeLayout.LayoutParams, or this cast throws.
        indicatorParams = indicator.layoutParams as RelativeLayout.LayoutParams

        // isLandBanner suspends on an image load without blocking, so the lists the adapter reads
        // are rebuilt on the main thread, in the same pass as the adapter and view updates below.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            val videoColourPicture = dataBean.videoColourPicture
            val all = imageList.map { it.img }

            // Type 0 means landscape (also for no images or a failed load), and 1 means portrait;
            // the adapter receives it through setLandsType.
            val landImg = isLandBanner(all)
            val type = if (landImg) {
                0
            } else {
                1
            }

            bannerItems.clear()
            imageUrls.clear()
            hasVideoBanner = false
            // A non-empty video adds a type-2 item whose cover is kept out of imageUrls. Without a
            // video, a cover image alone becomes a type-0 item and is also previewable.
            if (!dataBean.video.isNullOrEmpty()) {
                bannerItems.add(GameVideoBannerBean(
                        videoColourPicture?.img ?: "",
                        videoColourPicture?.colour ?: "",
                        dataBean.video, 2))
                hasVideoBanner = true
            } else if (videoColourPicture != null && !videoColourPicture.img.isNullOrEmpty()) {
                bannerItems.add(
                        GameVideoBannerBean(
                                videoColourPicture.img,
                                videoColourPicture.colour,
                                dataBean.video,
                                0
                        )
                )
                imageUrls.add(videoColourPicture.img)
            }
            bannerItems.addAll(all)
            imageUrls.addAll(all)

            withContext(Dispatchers.Main){
                val layoutParams = indicator.layoutParams
                if (layoutParams!=null){
                    // The indicator is 36 wide only when there are no items, and 6 otherwise.
                    layoutParams.width = if (bannerItems.size < 1) DensityUtils.dp2px(activity, 36) else DensityUtils.dp2px(activity, 6)
                    indicator.layoutParams = layoutParams
                }
                adapter?.setLandsType(type)
                adapter?.notifyDataSetChanged()
                // This runs after the refresh, so it reaches whichever player view the adapter
                // holds at that point.
                adapter?.getPlayerView()?.setLifecycleOwner(gameInfoFragment.viewLifecycleOwner)
            }

        }

        // Set again on each data refresh; the listener is taken off first so it runs once a scroll.
        removeOnScrollListener(recyclerScrollListener)
        addOnScrollListener(recyclerScrollListener)
    }

    private suspend fun isLandBanner(urls: List<String>): Boolean {
        // An empty list counts as landscape without loading anything.
        val banner = urls.takeIf { it.isNotEmpty() } ?: return true
        val loader = context.imageLoader
        val request = ImageRequest.Builder(context)
                .data(banner.firstOrNull())
                .build()
        //只有竖图返回false，加载失败按横图处理
        val drawable = loader.enqueue(request).job.await().drawable as? BitmapDrawable
        // For example, a 1080 x 1920 image returns false (portrait), while a null drawable
        // compares 0 >= 0 and returns true.
        return (drawable?.intrinsicWidth ?: 0) >= (drawable?.intrinsicHeight ?: 0)
    }

}
