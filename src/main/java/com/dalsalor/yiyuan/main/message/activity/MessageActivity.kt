package com.dalsalor.yiyuan.main.message.activity

import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.main.message.fragment.DianzanHuifuFragment
import com.dalsalor.yiyuan.main.message.fragment.MessageFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The older message screen: three tabs, replies (type 4), likes (type 3) and system notices. The
 * tab fragments report their unread counts through addMessageNumView / updateMessageLabelNum,
 * indexed 0, 1 and 2 like the tabs.
 */
class MessageActivity : BaseActivity() {

    private val titles = arrayOf("互动", "点赞", "通知")
    private val counts = IntArray(titles.size)
    private lateinit var tabLayout: TabLayout

    override fun initViewProperty() {
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        tabLayout = TabLayout(this)
        val pager = ViewPager2(this)
        pager.id = View.generateViewId()
        root.addView(tabLayout, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        root.addView(pager, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)

        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = titles.size

            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> DianzanHuifuFragment.newInstance(4)
                1 -> DianzanHuifuFragment.newInstance(3)
                else -> MessageFragment()
            }
        }
        TabLayoutMediator(tabLayout, pager) { tab, position -> tab.text = labelOf(position) }.attach()
    }

    override fun initData() = Unit

    /** The first count a tab reports. */
    fun addMessageNumView(index: Int, count: Int) {
        updateMessageLabelNum(index, count)
    }

    /** A count of 0 or less shows the bare title. */
    fun updateMessageLabelNum(index: Int, count: Int) {
        if (index !in counts.indices) return
        counts[index] = count
        tabLayout.getTabAt(index)?.text = labelOf(index)
    }

    private fun labelOf(index: Int): String =
        if (counts[index] > 0) "${titles[index]}(${counts[index]})" else titles[index]
}
