package com.dalsalor.yiyuan.main.category.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalsalor.yiyuan.bean.category.GameTagBean
import com.dalsalor.yiyuan.main.category.fragment.ClassSubListFragment

/**
 * One game-list page per category tag. The pages are created by position, so the item ids are
 * the positions and ViewPager2 tags each page "f" + position.
 */
class ClassifyTagFragmentAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val tags = ArrayList<GameTagBean>()

    fun setTags(list: List<GameTagBean>) {
        tags.clear()
        tags.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = tags.size

    override fun createFragment(position: Int): Fragment {
        val tag = tags[position]
        return ClassSubListFragment.newInstance(tag.tagId, tag.tagName)
    }
}
