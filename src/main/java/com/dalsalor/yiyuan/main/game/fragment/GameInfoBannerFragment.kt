/*
 * Shows a game's media banner that is refilled each time the activity-shared detail view model
 * emits data. A ViewPager gets the video or cover page plus screenshots, a horizontal RecyclerView
 * gets one indicator bar per page, and the cover's dark vibrant colour tints gradient views at the
 * top and bottom. Selecting a page moves the highlighted bar and resizes the pager. The first
 * sizing is applied at once and later ones animate through expandAnim, which suspends until its
 * ValueAnimator finishes. The isFirstSelect flag is set back to true by showBanner for each new
 * emission and cleared by updatePagerHeight.
 */
package com.dalsalor.yiyuan.main.game.fragment

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.FragmentGameInfoBannerBinding
import com.dalsalor.yiyuan.main.game.viewmodel.GameDetailInfoVM
import com.welvezo.youxiaofugdtyz01.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import qsch.qtech.qtech.user.DensityUtils
import kotlin.coroutines.resume
import android.graphics.drawable.BitmapDrawable
import androidx.annotation.ColorInt
import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target
import coil.imageLoader
import coil.request.ImageRequest
import androidx.core.view.updateLayoutParams
import com.dalsalor.yiyuan.main.game.adapter.GameInfoBannerAdapter
import kotlin.reflect.KMutableProperty0
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.lifecycle.asFlow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.main.game.activity.ImageReaderActivity

/**
 * 游戏详情顶部轮播图面板：
 * - 加载成功后取cover图的颜色作为主题色
 */
@SuppressLint("NotifyDataSetChanged")
class GameInfoBannerFragment : Fragment() {

    /**
     * Holds the binding created in onCreateView; binding reads it through a non-null assertion.
     */
    private var _binding: FragmentGameInfoBannerBinding? = null

    /**
     * Throws NullPointerException if read while _binding is null, for example before onCreateView.
     */
    internal val binding get() = _binding!!

    /**
     * True until the pager's first page has been sized; read and reset by updatePagerHeight.
     */
    internal var isFirstSelect = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root is not attached here (false) because the fragment manager adds it to the
        // container.
        return FragmentGameInfoBannerBinding.inflate(inflater, container, false)
            .also { _binding = it }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // activityViewModels returns the host activity's instance, so this banner collects the
        // same detail data as the rest of the screen.
        val vModel by activityViewModels<GameDetailInfoVM>()
        // The collection runs in the view lifecycle scope, so it stops when the view and its
        // binding are destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewCreatedBlock<GameDetailInfoVM,GameInfoBannerFragment>(vModel,this@GameInfoBannerFragment)
          }
        }

        /**
         * 执行高度动画
         */
        suspend fun expandAnim(view: View, from: Int, to: Int) {
            // Suspends until the 300 ms height animation ends. If the coroutine is cancelled,
            // anim.end() jumps the view to the final height.
            suspendCancellableCoroutine<Unit> { continuation ->
                val anim = ValueAnimator.ofInt(from, to).setDuration(300)
                continuation.invokeOnCancellation {
                    anim.end()
                }
                anim.addUpdateListener {
                    val params = view.layoutParams
                    // animatedValue is an Int because the animator was built with ofInt;
                    // reassigning layoutParams triggers a new layout with that height.
                    params.height = it.animatedValue as Int
                    view.layoutParams = params
                }
                anim.addListener(object : AnimatorListenerAdapter() {
                    // A cancelled animator cancels the waiting coroutine. The end callback that
                    // follows a cancel then sees isCancelled and does not resume.
                    override fun onAnimationCancel(animation: Animator) {
                        super.onAnimationCancel(animation)
                        if (continuation.isCancelled.not())
                            continuation.cancel()
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        if (continuation.isCancelled.not())
                            continuation.resume(Unit)
                    }

                    // With the default repeat count of 0 this does not fire; a repeat would fail
                    // the waiting coroutine with a RuntimeException.
                    override fun onAnimationRepeat(animation: Animator) {
                        super.onAnimationRepeat(animation)
                        if (continuation.isCancelled.not())
                            continuation.cancel(RuntimeException("广播次数大于1"))
                    }
                })
                anim.start()
            }
        }


        /**
         * Shows a fixed number of bars with at most one selected, kept by selectedIndex.
         */
        class IndicatorAdapter(private val itemCount: Int) :
            RecyclerView.Adapter<IndicatorAdapter.IndicatorViewHolder>() {

            /**
             * Null means no bar is highlighted, which is used when the pager has no pages.
             */
            private var selectedIndex: Int? = null

            override fun getItemCount(): Int {
                return itemCount
            }

            /**
             * Notifies only the old and new positions, so moving from 2 to 3 rebinds just items 2
             * and 3.
             */
            fun setSelectedIndex(index: Int?){
                selectedIndex?.let { notifyItemChanged(it) }
                this.selectedIndex = index
                index?.let { notifyItemChanged(it) }
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): IndicatorViewHolder {
                // Each bar is a plain 16 by 2 dp View whose selector drawable follows its selected
                // state.
                return IndicatorViewHolder(View(parent.context).apply {
                    background =
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.selector_game_info_banner_indicator
                        )
                    layoutParams = ViewGroup.MarginLayoutParams(
                        DensityUtils.dp2px(context, 16),
                        DensityUtils.dp2px(context, 2)
                    )
                })
            }

            override fun onBindViewHolder(holder: IndicatorViewHolder, position: Int) {
                holder.itemView.isSelected = selectedIndex?.let { position == it } ?: false
                (holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.also {
                    // Every bar except the last gets an 8 dp gap; with itemCount 3 the end margins
                    // are 8, 8 and 0 dp.
                    it.marginEnd =
                        DensityUtils.dp2px(holder.itemView.context, if (position != itemCount - 1) 8 else 0)
                }
            }

            class IndicatorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

        }
    }

/**
 * 取图片的深色鲜艳色作为主题色，取不到时返回默认色
 */
internal suspend fun GameInfoBannerFragment.getTune(
    imgUrl: String,
    @ColorInt defaultColor: Int,
): Int {


    val imageLoader = requireContext().imageLoader
    // Hardware bitmaps are turned off because Palette must read the pixels.
    val request = ImageRequest
        .Builder(requireContext())
        .allowHardware(false)
        .data(imgUrl)
        .build()
    // Waits for the load; any result without a BitmapDrawable leaves bitmap null, so the default
    // colour is used.
    val bitmap = (imageLoader.enqueue(request).job.await().drawable as? BitmapDrawable)?.bitmap
    // Palette may find no dark vibrant swatch, which also falls back to defaultColor.
    val tuneColor =
        bitmap?.let { Palette.from(it).generate().getSwatchForTarget(Target.DARK_VIBRANT)?.rgb }
            ?: defaultColor
    return tuneColor
}

/**
 * 首次选中直接设置 viewPager 高度，之后以动画过渡到选中页的高度
 */
internal suspend fun GameInfoBannerFragment.updatePagerHeight(
    pagerAdapter: GameInfoBannerAdapter,
    position: Int,
    isFirstSelect: KMutableProperty0<Boolean>,
) {
    // The target height comes from the adapter's size for this page.
    val pagerSize = pagerAdapter.getSize(position)

    // On the first call the height is set directly, so the banner does not animate from its
    // initial layout height.
    if (isFirstSelect.get()) {
        isFirstSelect.set(false)
        binding.viewPager.let {
            it.updateLayoutParams<ViewGroup.LayoutParams> {
                height =pagerSize.height
            }
        }

    } else {
        binding.viewPager.let {
            // Animates from the measured height to the page's height. Each onPageSelected launches
            // its own coroutine, so quick swipes can start overlapping animations on the same
            // view.
            val currentHeight = it.height
            expandAnim(it, currentHeight, pagerSize.height)
        }
    }

}

/**
 * Fills the banner each time the shared game detail arrives: the pages (video or cover, then the
 * screenshots), one indicator bar a page, the pager height following the selected page, and the
 * cover's theme colour on the top and bottom edges.
 */
internal suspend fun <VM : GameDetailInfoVM, F : GameInfoBannerFragment> viewCreatedBlock(vModel: VM, fragment: F) {
    // Converts the LiveData into a flow; emissions with a null result or null data are skipped.
    vModel.data.asFlow().collect { result ->
        val info = result?.data ?: return@collect
        fragment.showBanner(info)
    }
}

private fun GameInfoBannerFragment.showBanner(info: GameInfoResult.DataBean) {
    // Empty URLs are dropped, and this list is also what the image viewer receives.
    val images = info.imgColourList.map { it.img }.filter { it.isNotEmpty() }
    // gameScreens 1 is a landscape game; the others show portrait screenshots side by side.
    val pagerAdapter = GameInfoBannerAdapter(viewLifecycleOwner, info.gameScreens != 1, info.video, info.headerImg, images)
    // Only image clicks act; the sound, fullscreen and progress callbacks are empty.
    pagerAdapter.onItemEventListener = object : GameInfoBannerAdapter.OnItemEventListener {
        override fun onSoundClick() {}

        override fun onFullscreenClick() {}

        override fun onImageClick(url: String, position: Int) {
            ImageReaderActivity.launchImagerReader(requireContext(), position, images, null)
        }

        override fun onProgress(position: Int, duration: Int) {}
    }

    // There is one bar per pager page. The first bar is selected, or none when there are no pages.
    val indicatorAdapter = GameInfoBannerFragment.IndicatorAdapter(pagerAdapter.count)
    binding.lvIndicator.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    binding.lvIndicator.adapter = indicatorAdapter
    indicatorAdapter.setSelectedIndex(if (pagerAdapter.count > 0) 0 else null)

    // Reset so the first page of the new data is sized without animation.
    isFirstSelect = true
    // Removes listeners from an earlier emission so they no longer drive an indicator adapter that
    // has been replaced.
    binding.viewPager.clearOnPageChangeListeners()
    binding.viewPager.adapter = pagerAdapter
    binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            indicatorAdapter.setSelectedIndex(position)
            // A page whose image fails cancels only its own resize.
            viewLifecycleOwner.lifecycleScope.launch {
                updatePagerHeight(pagerAdapter, position, this@showBanner::isFirstSelect)
            }
        }
    })
    // Page 0 is sized here, which also uses up the isFirstSelect flag for this data.
    if (pagerAdapter.count > 0) {
        viewLifecycleOwner.lifecycleScope.launch {
            updatePagerHeight(pagerAdapter, 0, this@showBanner::isFirstSelect)
        }
    }

    // Uses the header image as the cover, or the first screenshot if there is none. If both are
    // empty, the edge views keep their current backgrounds.
    val cover = info.headerImg.ifEmpty { images.firstOrNull().orEmpty() }
    if (cover.isNotEmpty()) {
        viewLifecycleOwner.lifecycleScope.launch {
            val tune = getTune(cover, Color.BLACK)
            // The top view fades from the tint to transparent and the bottom view from transparent
            // to the tint, so the colour sits at both outer edges.
            binding.viewTopBlur.background =
                GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(tune, Color.TRANSPARENT))
            binding.viewBottomBlur.background =
                GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(Color.TRANSPARENT, tune))
        }
    }
}
