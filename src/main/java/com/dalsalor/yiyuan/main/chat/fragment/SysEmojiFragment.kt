/*
 * Shows system emojis next to recently used emojis and forwards a picked emoji to an external
 * listener. onCreateView inflates the binding and runs initData. initData seeds the recent list
 * from EmojiTagManager, observes and fetches the view model's emoji list, and reloads recents on
 * each refreshCommonEmoji event. Every list delivery builds a new adapter that shares
 * emojiDetails. A selection records the emoji as recent, then notifies the listener.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean
import com.dalsalor.yiyuan.bean.chart.emoji.SysEmojiBean
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyEvent
import com.dalsalor.yiyuan.databinding.EmojiSysListLayoutBinding
import com.dalsalor.yiyuan.help.EmojiTagManager
import com.dalsalor.yiyuan.main.chat.adapter.SysEmojiModelAdapter
import com.dalsalor.yiyuan.main.chat.viewmodel.SysEmojiViewModel
import app.core.common.chat.room.listener.OnlineEmojiClickListener
import app.core.common.callback.EmojiSelectCallback

class SysEmojiFragment : BTBaseFragment(), EmojiSelectCallback {
    private var adapter: SysEmojiModelAdapter? = null
    /**
     * If this is never set, selections are still recorded as recent but not forwarded.
     */
    private var emojiClickListener: OnlineEmojiClickListener? = null
    private var binding: EmojiSysListLayoutBinding? = null
    /**
     * The same list object is passed to every adapter, so clearing and refilling it in place is
     * visible to the current adapter after refreshData.
     */
    private val emojiDetails: ArrayList<OnLineEmojiDetailBean> = ArrayList()

    fun setEmojiClickListener(mEmojiClick: OnlineEmojiClickListener) {
        this.emojiClickListener = mEmojiClick
    }


    private fun getDataObserver(): Observer<BaseDataListModel<SysEmojiBean>> {
        // Each emission replaces the layout manager and adapter, and the adapter field is updated
        // so refresh events reach the one now displayed.
        return Observer {
            binding?.let { binding ->
                val adapter = SysEmojiModelAdapter(it.dataList, emojiDetails)
                this.adapter = adapter
                binding.recyclerView.setLayoutManager(LinearLayoutManager(context))
                binding.recyclerView.setAdapter(adapter)
                adapter.setEmojiSelectCallback(this@SysEmojiFragment)
            }
        }
    }

    private fun initData() {
        // Created directly rather than through viewModels, so each onCreateView gets a fresh
        // instance and fetches again.
        val viewModel = SysEmojiViewModel()
        // The list outlives view recreation on the same fragment, so it is seeded only when empty.
        // Refresh events resync it later.
        if (emojiDetails.isEmpty()) {
            emojiDetails.addAll(EmojiTagManager.getInstance().recentEmojis)
        }
        viewModel.emojiList.observe(viewLifecycleOwner, getDataObserver())

        viewModel.fetchEmojiList()

        ClassifyEvent.instance.refreshCommonEmoji.observe(viewLifecycleOwner) {
            emojiDetails.clear()
            emojiDetails.addAll(EmojiTagManager.getInstance().recentEmojis)
            // Before the first data arrives the adapter is null, and only the list is updated. The
            // adapter built afterwards reads it.
            adapter?.refreshData()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EmojiSysListLayoutBinding.inflate(inflater, container, false)
        initData()
        return binding!!.root
    }

    /**
     * isSelected is not read; every callback records the emoji as recent and forwards it.
     */
    override fun onEmojiSelected(emojiBean: OnLineEmojiDetailBean, isSelected: Boolean) {
        EmojiTagManager.getInstance().addRecentEmoji(emojiBean)
        emojiClickListener?.onEmojiDetailSelected(emojiBean)
    }
}
