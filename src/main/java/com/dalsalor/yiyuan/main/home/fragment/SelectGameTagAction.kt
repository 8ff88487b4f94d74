/*
 * Syncs the recommend screen's top bar with the chosen page, then selects the tab named tagName on
 * that page.
 */
package com.dalsalor.yiyuan.main.home.fragment

import androidx.fragment.app.Fragment

internal fun selectGameTagAction(
    isBannerFragment: Boolean,
    recommendFragment: RecommendMainFragment,
    fragment: Fragment,
    index: Int,
    tagName: String
) {
    // Banner style needs all three conditions; otherwise the bar is drawn fully opaque (1.0f),
    // with the white-background check made for this index.
    if (isBannerFragment && recommendFragment.isHasBanner && fragment.requireArguments().getBoolean("isFirstRecommend")) {
        recommendFragment.showBannerTopStyle()
    } else {
        recommendFragment.updateTopBarBackground(1.0f, recommendFragment.isWhiteBackgroundPage(index))
    }
    (fragment as RankFragment).selectTabByTag(tagName)
}
