/*
 * Shows one image per URL in a classic ViewPager: each page is inflated from a binding, filled by
 * Coil, and reports taps back with the page index and URL.
 */
package com.dalsalor.yiyuan.main.community.adapter.vp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import coil.Coil
import coil.request.ImageRequest
import com.dalsalor.yiyuan.databinding.ItemCommunityDetailContentPicBinding

class CommunityDetailContentPicPagerAdapter(
    private val items: List<String>,
    private val onItemClick: (pos: Int, picUrl: String) -> Unit
) : PagerAdapter() {

    override fun getCount(): Int = items.size

    /**
     * The key returned by instantiateItem is the page's root view, so a page matches only its own
     * view.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = items[position]
        val binding = ItemCommunityDetailContentPicBinding.inflate(
            LayoutInflater.from(container.context),
            container,
            false
        )
        container.addView(binding.root)
        // Coil loads the URL asynchronously into the image view, so the page is already attached
        // before the image arrives.
        Coil.imageLoader(binding.iv.context).enqueue(
            ImageRequest.Builder(binding.iv.context)
                .data(item)
                .target(binding.iv)
                .build()
        )
        binding.root.setOnClickListener {
            onItemClick(position, item)
        }
        return binding.root
    }
}
