/*
 * Serves banner pages to a ViewPager, inflating a fresh view for each page and using that root
 * view as the page key. isViewFromObject compares against that key, and destroyItem removes it.
 * With more than one banner the page count is Int.MAX_VALUE, and each page position is reduced
 * modulo data.size to pick its banner, so the pager loops. Taps are debounced, reported to
 * EventTracker and passed to itemClick with the real index.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable

import androidx.viewpager.widget.PagerAdapter

import com.dalsalor.yiyuan.bean.community.BannerInfoBean
import com.dalsalor.yiyuan.databinding.ItemCommunityBannerBinding
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

import app.core.logic.web.lastClickTime
import qsch.qtech.sq.analytics.EventTracker

class BannerPagerAdapter(val data:List<BannerInfoBean>, val itemClick: (index: Int) -> Unit): PagerAdapter() {
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        // Zero or one banner gives a plain count with no looping.
        return if (data.size <= 1) data.size else Int.MAX_VALUE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ItemCommunityBannerBinding.inflate(LayoutInflater.from(container.context), container, false)
        binding.setBannerUrl(data[getRealPosition(position)].bannerIcon)
        container.addView(binding.root)

        // The listener keeps the raw page position and converts it only when clicked.
        binding.root.setOnClickListener(BannerPagerClickListener(binding.root, 800, this, position))

        return binding.root
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    fun getRealPosition(position: Int): Int{
        return position % data.size
    }

    class BannerPagerClickListener(private val view: View, private val delayMillis:Long = 800, private val adapter: BannerPagerAdapter, private val position: Int): View.OnClickListener{
        @Instrumented
        override fun onClick(v: View?) {
            VdsAgent.onClick(this, v)
            val currentClickTime = System.currentTimeMillis()

            if (currentClickTime - view.lastClickTime > delayMillis || view is Checkable) {
                view.lastClickTime = currentClickTime
                val index = adapter.getRealPosition(position)
                val data = adapter.data[index]
                // Link types 1, 2, 3 and 17 map to the same fixed codes as in BannerAdapter; any
                // other type sends an empty code.
                val type = when(data.linkType){
                    1 -> "2"
                    2 -> "3"
                    3 -> "1"
                    17 -> "4"
                    else -> ""
                }
                EventTracker.trackBannerClick(data.bannerName, type, data.jumpurl)
                adapter.itemClick(index)
            }
        }

    }
}
