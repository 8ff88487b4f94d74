/*
 * Backs a ViewPager2 with a list of fragments that only grows. createFragment hands back the
 * stored instance at that position rather than building a new one. addFragments appends only
 * fragments not yet held and then refreshes the whole pager.
 */
package com.dalsalor.yiyuan.main.game.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class GameInfoAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    val fragments: MutableList<Fragment> = ArrayList()

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    fun getFragment(position: Int): Fragment ?= fragments.getOrNull(position)

    fun addFragments(fragments: List<Fragment>) {
        // The `in` check drops fragments already held, so adding the same list twice changes
        // nothing and triggers no refresh.
        val fragmentsToAdd = fragments.filter { it !in this.fragments }
        if (fragmentsToAdd.isNotEmpty()) {
            this.fragments.addAll(fragmentsToAdd)
            notifyDataSetChanged()
        }
    }
}
