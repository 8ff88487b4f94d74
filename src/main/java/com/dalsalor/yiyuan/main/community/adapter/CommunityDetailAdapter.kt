/*
 * Shows one article detail page inside a RecyclerView. The adapter reports exactly one row, and
 * that row's holder embeds a ViewPager2. The pager's FragmentStateAdapter is tied to the given
 * fragment and builds a single CommunityDetailContentFragment from articleId, showUserInfo and
 * trackData.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalsalor.yiyuan.databinding.ItemCommunityDetailBinding
import com.dalsalor.yiyuan.main.community.fragment.CommunityDetailContentFragment
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData

class CommunityDetailAdapter(
    private val articleId: String,
    private val fragment: Fragment,
    private val showUserInfo: Boolean,
    private val trackData: TrackData?
) : RecyclerView.Adapter<CommunityDetailAdapter.Holder>() {

    override fun getItemCount(): Int {
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemCommunityDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    /**
     * Nothing is bound per position, because the holder configures its pager once in init and the
     * single row carries no item data.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {

    }


    inner class Holder(
        private val binding: ItemCommunityDetailBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Swiping is turned off, and with one page there is nothing to swipe to.
            binding.viewPager.isUserInputEnabled = false
            binding.viewPager.adapter = object : FragmentStateAdapter(fragment) {
                override fun createFragment(position: Int): Fragment {
                    return CommunityDetailContentFragment.newInstance(articleId, showUserInfo, trackData)
                }

                override fun getItemCount(): Int {
                    return 1
                }
            }
        }
    }

}
