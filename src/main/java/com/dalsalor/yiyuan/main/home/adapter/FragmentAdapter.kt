/*
 * Feeds a view pager from a list of fragments that are already built, one page per entry. Only the
 * current page is resumed, as BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT sets.
 */
package com.dalsalor.yiyuan.main.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.dalsalor.yiyuan.base.BTBaseFragment

class FragmentAdapter(
        fm: FragmentManager,
        private var fragments: List<BTBaseFragment>
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

}
