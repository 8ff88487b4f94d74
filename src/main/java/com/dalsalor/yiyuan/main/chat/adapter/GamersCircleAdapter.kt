package com.dalsalor.yiyuan.main.chat.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The circle's pages (chat room, then posts when the circle has them). The page list can be
 * replaced with new fragment instances, so each page's id is its fragment's identity and
 * ViewPager2 drops the fragments that are no longer in the list.
 */
class GamersCircleAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    private val fragments: MutableList<Fragment> = ArrayList()

    fun setFragments(list: List<Fragment>, notify: Boolean) {
        fragments.clear()
        fragments.addAll(list)
        if (notify) {
            notifyDataSetChanged()
        }
    }

    fun getFragment(position: Int): Fragment? = fragments.getOrNull(position)

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemId(position: Int): Long = System.identityHashCode(fragments[position]).toLong()

    override fun containsItem(itemId: Long): Boolean =
        fragments.any { System.identityHashCode(it).toLong() == itemId }
}
