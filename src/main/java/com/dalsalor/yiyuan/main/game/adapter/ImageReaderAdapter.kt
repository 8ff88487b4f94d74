/*
 * Pages through image URLs, creating one ImageReaderDetailFragment per URL; FragmentPagerAdapter
 * calls getItem only when no fragment exists yet for that position.
 */
package com.dalsalor.yiyuan.main.game.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.dalsalor.yiyuan.main.game.fragment.ImageReaderDetailFragment

class ImageReaderAdapter(
    private val imageList: List<String>,
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager) {
    override fun getItem(position: Int): Fragment = ImageReaderDetailFragment.newInstance(
        imageList[position]
    )

    override fun getCount(): Int = imageList.size
}
