package com.dalsalor.yiyuan.main.chat.activity

import android.app.Activity
import android.content.Intent
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.dalsalor.yiyuan.base.BaseBindingActivity
import com.dalsalor.yiyuan.bean.chart.emoji.NetworkEmojiTabBean
import com.dalsalor.yiyuan.databinding.ActNetworkEmojiBinding
import com.dalsalor.yiyuan.main.chat.fragment.NetworkEmojiFragment
import com.dalsalor.yiyuan.main.chat.viewmodel.NetworkEmojiVM

/**
 * 网络表情：one page of network emoji per tab that the server lists (NetworkEmojiFragment with the
 * tab's id); tapping an emoji there adds it to the user's collection.
 */
class NetworkEmojiActivity : BaseBindingActivity<ActNetworkEmojiBinding>() {

    private val viewModel: NetworkEmojiVM by viewModels()
    private val tabs = ArrayList<NetworkEmojiTabBean>()

    override fun createBinding(): ActNetworkEmojiBinding = ActNetworkEmojiBinding.inflate(layoutInflater)

    override fun initViewProperty() {
        binding.closeButton.setOnClickListener { finish() }
        binding.viewPager.adapter = object : FragmentStatePagerAdapter(
            supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount() = tabs.size

            override fun getItem(position: Int): Fragment = NetworkEmojiFragment.newInstance(tabs[position].id)

            override fun getPageTitle(position: Int): CharSequence = tabs[position].name
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    override fun initData() {
        viewModel.getTabListData().observe(this) {
            tabs.clear()
            tabs.addAll(it)
            binding.viewPager.adapter?.notifyDataSetChanged()
        }
        viewModel.getTabList(this)
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, NetworkEmojiActivity::class.java))
        }
    }
}
