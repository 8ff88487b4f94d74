/*
 * Supplies a view pager with one page per class in classes and builds a new fragment of that class
 * on each getItem call. The tab title comes from titles at the same index, so titles needs at
 * least as many entries as classes.
 */
package com.dalsalor.yiyuan.main.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.dalsalor.yiyuan.main.category.fragment.ChoiceGameFragment
import com.dalsalor.yiyuan.main.category.fragment.ClassifyTagFragment
import com.dalsalor.yiyuan.main.home.fragment.RecentOpenServerFragment
import com.dalsalor.yiyuan.main.home.fragment.RecentTestFragment

class ClassifyTagFragmentAdapter (
    fm: FragmentManager,
    val classes: List<Class<*>>,
    private val titles: List<String>
): FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = classes.size

    /**
     * A class not listed here yields a blank Fragment. The two recent-list pages are built with
     * classifyEnter set to true.
     */
    override fun getItem(position: Int): Fragment {
        val fragmentClass = classes[position]
        return when {
            fragmentClass == ChoiceGameFragment::class.java -> ChoiceGameFragment.newInstance()
            fragmentClass == ClassifyTagFragment::class.java -> ClassifyTagFragment.newInstance()
            fragmentClass == RecentOpenServerFragment::class.java -> RecentOpenServerFragment.newInstance(classifyEnter = true)
            fragmentClass == RecentTestFragment::class.java -> RecentTestFragment.newInstance(classifyEnter = true)
            else -> Fragment()
        }
    }

    override fun getPageTitle(position: Int): CharSequence = titles[position]

}
