package com.dalsalor.yiyuan.main.category.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalsalor.yiyuan.bean.category.GameTagBean
import com.dalsalor.yiyuan.main.category.fragment.ClassSubListFragment

/**
 * One game-list page per category tag. A page's item id is its tag's id, so the page stays with
 * its tag when the tags are set again in another order, and ViewPager2 tags each page "f" + tag id.
 */
class ClassifyTagFragmentAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val tags = ArrayList<GameTagBean>()

    fun setTags(list: List<GameTagBean>) {
        tags.clear()
        tags.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = tags.size

    override fun getItemId(position: Int): Long = tags[position].tagId.toLong()

    override fun containsItem(itemId: Long): Boolean = tags.any { it.tagId.toLong() == itemId }

    override fun createFragment(position: Int): Fragment {
        val tag = tags[position]
        return ClassSubListFragment.newInstance(tag.tagId, tag.tagName)
    }
}
