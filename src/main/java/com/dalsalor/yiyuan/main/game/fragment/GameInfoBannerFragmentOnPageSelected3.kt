package com.dalsalor.yiyuan.main.game.fragment

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.dalsalor.yiyuan.main.game.adapter.GameInfoBannerAdapter
import kotlin.reflect.KMutableProperty0

/**
 * 首次选中直接设置 viewPager 高度，之后以动画过渡到选中页的高度
 */
internal suspend fun GameInfoBannerFragment.updatePagerHeight(
    pagerAdapter: GameInfoBannerAdapter,
    position: Int,
    isFirstSelect: KMutableProperty0<Boolean>,
) {
    val pagerSize = pagerAdapter.getSize(position)

    // The flag is a property reference, so resetting it here also changes the caller's own state.
    if (isFirstSelect.get()) {
        isFirstSelect.set(false)
        binding.viewPager.let {
            it.updateLayoutParams<ViewGroup.LayoutParams> {
                height =pagerSize.height
            }
        }

    } else {
        binding.viewPager.let {
            // If the pager has not been laid out yet, this is 0 and the animation grows from zero
            // height.
            val currentHeight = it.height
            expandAnim(it, currentHeight, pagerSize.height)
        }
    }

}
