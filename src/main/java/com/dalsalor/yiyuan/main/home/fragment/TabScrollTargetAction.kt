/*
 * Scrolls the recommend tab strip back to its start, selects the first tab 300 ms later, and
 * reattaches the tip view.
 */
package com.dalsalor.yiyuan.main.home.fragment

internal class TabScrollTargetAction(private val recommendFragment: RecommendMainFragment) :
    () -> Unit {

    override fun invoke() {
        recommendFragment.binding.tabLayout.smoothScrollTo(0, 0)
        // The delay lets the smooth scroll run first; a null first tab means nothing is selected.
        recommendFragment.binding.tabLayout.postDelayed({ scrollTabToFirst(recommendFragment) }, 300L)

        recommendFragment.reattachTipView()
    }

    companion object {
        private fun scrollTabToFirst(fragment: RecommendMainFragment) {
            fragment.binding.tabLayout.getTabAt(0)?.select()
        }
    }
}
