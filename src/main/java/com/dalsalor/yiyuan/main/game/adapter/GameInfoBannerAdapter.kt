/*
 * Shows a game's media as ViewPager pages: first a video page if a video is given, otherwise a
 * head-image page if that is given, then one page per extra image. instantiateItem inflates a view
 * binding for the page type and returns that binding as the page key, which isViewFromObject and
 * destroyItem then match against. Once a video page is laid out or an image has loaded, the
 * measured size goes into sizeCache and resumes any coroutine waiting in getSize for that
 * position. destroyItem, load errors and cancelled loads cancel that waiter instead. Taps, sound,
 * fullscreen and playback progress are passed on to onItemEventListener.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.collection.ArrayMap
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.PagerAdapter
import coil.request.ImageRequest
import coil.target.ImageViewTarget
import com.dalsalor.yiyuan.databinding.ItemGameInfoBannerImgBinding
import com.dalsalor.yiyuan.databinding.ItemGameInfoBannerVideoBinding
import com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView
import com.welvezo.youxiaofugdtyz01.R
import com.dueeeke.videoplayer.player.VideoViewManager
import com.dueeeke.videoplayer.util.PlayerUtils
import kotlin.Result
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import qsch.qtech.qtech.user.DensityUtils
import coil.request.ErrorResult
import coil.request.SuccessResult
import coil.Coil

class GameInfoBannerAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val verticalMode: Boolean,
    private val video: String?,
    private val headImg: String?,
    private val otherImg: List<String>
) : PagerAdapter() {

    /**
     * Each flag is 0 or 1, so it can be added straight into page counts; a null or empty string
     * counts as absent.
     */
    private val hasVideo = if (video.isNullOrEmpty()) 0 else 1
    private val hasHeadImg = if (headImg.isNullOrEmpty()) 0 else 1

    var onItemEventListener: OnItemEventListener ?= null

    /**
     * Holds at most one waiting getSize continuation per page position; an entry goes away when it
     * is resumed, cancelled or replaced.
     */
    private val pendingSizes = ArrayMap<Int, CancellableContinuation<Size>>()
    /**
     * Sizes measured for the pages that currently exist, keyed by position; destroyItem drops an
     * entry, so a recreated page is measured again.
     */
    private val sizeCache = ArrayMap<Int, Size>()

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Cancelling wakes a suspended getSize caller with a cancellation, so it does not wait
        // forever on a page that is gone, and the cancellation handler clears the map entry.
        pendingSizes[position]?.cancel()

        sizeCache.remove(position)

        // The page key is the binding that instantiateItem returned, so its root is the view that
        // was added to the container.
        if (obj is ViewBinding) {
            container.removeView(obj.root)
            if (obj is ItemGameInfoBannerVideoBinding) {
                obj.player.clearViews()
            }
        }
    }

    /**
     * Only one of video or head image takes the first page, never both. With a video, a head image
     * and 3 images this gives 1 + 3 = 4 pages; with neither and 3 images it gives 0 + 3 = 3.
     */
    override fun getCount(): Int = (hasVideo.takeIf { it != 0 } ?: hasHeadImg) + otherImg.size

    /**
     * In vertical mode each extra-image page takes 0.52 of the pager width, so about two show side
     * by side; every other page fills the width.
     */
    override fun getPageWidth(position: Int): Float {
        return when (getItemType(position)) {
            Type.VIDEO -> 1f
            Type.HEAD_IMG -> 1f
            Type.OTHER_IMG_HORIZONTAL -> 1f
            Type.OTHER_IMG_VERTICAL -> 0.52f
        }
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = obj is ViewBinding && obj.root == view

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        // Each branch inflates directly into the container and returns the binding itself as the
        // page key.
        return when (getItemType(position)) {
            Type.VIDEO -> {
                // 视频
                ItemGameInfoBannerVideoBinding.inflate(LayoutInflater.from(context), container, true).apply {
                    player.setVodControlsEnabled(false)
                    player.setLifecycleOwner(lifecycleOwner)
                    // The !! relies on getItemType choosing VIDEO only when video is non-empty.
                    // Autoplay is true unless getNetworkType returns 4; in that case it depends on
                    // the manager's playOnMobileNetwork setting.
                    player.setUpAndPlay(video!!, PlayerUtils.getNetworkType(context) != 4 || VideoViewManager.instance().playOnMobileNetwork())
                    if (headImg != null) {
                        player.setThumbView(headImg)
                    }


                    // Runs once, on the first layout, and then removes itself. It measures the
                    // root at its laid-out width with unbounded height, fixes that size in the
                    // layout params, caches it and resumes any getSize waiter.
                    root.addOnLayoutChangeListener(object: View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View?,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            root.removeOnLayoutChangeListener(this)
                            root.measure(
                                View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                            )
                            val size = Size(root.width, root.measuredHeight)
                            with(root.layoutParams) {
                                width = size.width
                                height = size.height
                                root.layoutParams = this
                            }
                            sizeCache[position] = size
                            pendingSizes[position]?.let {
                                it.resumeWith(Result.success(size))
                                pendingSizes.remove(position)
                            }
                        }
                    })

                    player.setSoundBtnClickListener { onItemEventListener?.onSoundClick() }
                    player.setFullscreenBtnClickListener{ onItemEventListener?.onFullscreenClick() }
                    // The player's lambda supplies (duration, position), but the listener takes
                    // (position, duration), so the order is swapped here.
                    player.progressListener = { duration, position ->
                        onItemEventListener?.onProgress(position, duration)
                    }
                }
            }
            Type.HEAD_IMG -> {
                // 封面图
                ItemGameInfoBannerImgBinding.inflate(LayoutInflater.from(context), container, true).apply {
                    // The !! holds because HEAD_IMG is chosen only when headImg is non-empty; this
                    // page gets no click listener.
                    loadImage(iv, headImg!!, position)
                }
            }
            Type.OTHER_IMG_HORIZONTAL,
            Type.OTHER_IMG_VERTICAL -> {
                // 普通图片
                ItemGameInfoBannerImgBinding.inflate(LayoutInflater.from(context), container, true).apply {
                    val type = getItemType(position)
                    if (type == Type.OTHER_IMG_VERTICAL) {
                        // Vertical pages get 8 dp of side padding, converted to pixels, which
                        // leaves gaps between the narrow pages shown side by side.
                        val margin = DensityUtils.dp2px(context, 8)
                        root.setPadding(margin, 0, margin, 0)
                    }
                    // The click handler reports this otherImg index, not the pager position.
                    val imgIndex = otherImageIndex(position)
                    loadImage(iv, otherImg[imgIndex], position)
                    root.setOnClickListener { onItemEventListener?.onImageClick(otherImg[imgIndex], imgIndex) }
                }
            }
        }
    }

    /**
     * Builds a list of at most two entries: the lead type (video, else head image) and, if there
     * are extra images, the image type. Any position past that list falls back to the image type.
     * For example, with a video and 3 images, positions 0 to 3 give VIDEO, then the image type
     * three times.
     */
    private fun getItemType(position: Int): Type {
        // 横屏模式图片宽度长一些
        val imgType = if (verticalMode) Type.OTHER_IMG_VERTICAL else Type.OTHER_IMG_HORIZONTAL
        return listOfNotNull(
            if (hasVideo == 1) {
                Type.VIDEO
            } else if (hasHeadImg == 1) {
                Type.HEAD_IMG
            } else null,
            if (otherImg.isNotEmpty()) imgType else null
        ).getOrNull(position) ?: imgType
    }

    /**
     * 位置，获取实际尺寸
     */
    suspend fun getSize(position: Int): Size {
        // Returns the cached size at once; otherwise parks until the page's layout or image load
        // records it. Only one waiter is held per position, so a second call replaces and cancels
        // the first.
        return suspendCancellableCoroutine { cont ->
            val size = sizeCache[position]
            if (size != null) {
                cont.resume(size)
            } else {
                // Removes its own entry on cancellation, so a cancelled continuation is never
                // resumed later.
                cont.invokeOnCancellation {
                    // The identity check matters when an older, replaced continuation is
                    // cancelled: it leaves the newer waiter stored.
                    if (pendingSizes[position] === cont) {
                        pendingSizes.remove(position)
                    }
                }
                pendingSizes.put(position, cont)?.cancel()
            }
        }
    }

    /**
     * position 转成 otherImg 索引
     * @param position 在 viewpager中的位置
     */
    private fun otherImageIndex(position: Int) : Int {
        return when (getItemType(position)) {
            Type.VIDEO, Type.HEAD_IMG -> position
            // Subtracts the lead page if there is one. For example, with a head image but no
            // video, pager position 2 maps to otherImg[1].
            Type.OTHER_IMG_HORIZONTAL, Type.OTHER_IMG_VERTICAL -> position - (hasVideo.takeIf { it != 0 } ?: hasHeadImg)
        }
    }

    /**
     * Loads url into imageView with Coil. On success it measures the view at its current width
     * with free height, fixes that as its layout size, and records and resumes it the same way the
     * video page does. Any other outcome cancels the position's getSize waiter.
     */
    fun loadImage(imageView: ImageView, url: String, position: Int) {
        val imageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
            .listener(object : ImageRequest.Listener {
                override fun onStart(request: ImageRequest) {

                }

                override fun onError(request: ImageRequest, result: ErrorResult) {
                    pendingSizes[position]?.cancel()
                    result.throwable.printStackTrace()
                }

                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    (request.target as? ImageViewTarget)?.view?.let {
                        it.measure(
                            View.MeasureSpec.makeMeasureSpec(it.width, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        )
                        val size = Size(it.width, it.measuredHeight)
                        with(imageView.layoutParams){
                            width = size.width
                            height = size.height
                            imageView.layoutParams = this
                        }
                        sizeCache[position] = size
                        pendingSizes[position]?.let {
                            it.resumeWith(Result.success(size))
                            pendingSizes.remove(position)
                        }
                    } ?: someThingWrong()
                }

                override fun onCancel(request: ImageRequest) {
                    someThingWrong()
                }

                // Shared by onCancel and by a success whose target is not an ImageViewTarget.
                private fun someThingWrong(){
                    pendingSizes[position]?.cancel()
                }
            }
        ).build()
        imageLoader.enqueue(request)
    }

    enum class Type {
        VIDEO, // 视频
        HEAD_IMG, // 封面图
        OTHER_IMG_VERTICAL, // 普通图片：竖屏
        OTHER_IMG_HORIZONTAL// 普通图片：横屏
    }

    interface OnItemEventListener {

        fun onSoundClick()

        fun onFullscreenClick()

        /**
         * Here position is the index into otherImg, not the pager position.
         */
        fun onImageClick(url: String, position: Int)

        /**
         * 仅视频会回调
         */
        fun onProgress(position: Int, duration: Int)
    }
}

/**
 * The banner's video player, found in the inflated video page.
 */
private val ItemGameInfoBannerVideoBinding.player: DkPlayerView
    get() = root.findViewById(R.id.player)
