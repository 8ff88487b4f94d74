/*
 * Shows one tab of network emojis and lets the user add one to their collection. onCreateView
 * reads the tab id and calls initTab, which registers the list and add-result observers on
 * NetworkEmojiVM, starts the load and hooks up the click callback. A click stores the selected
 * position and id, then asks the view model to collect that emoji. The result observer uses the
 * local emojiList copy and those stored values to mark the entry as added, refresh it and show a
 * toast, and it reports every outcome to EventTracker.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.emoji.NetworkEmojiBean
import com.dalsalor.yiyuan.databinding.NimNetworkEmojiFragmentBinding
import com.dalsalor.yiyuan.main.chat.viewmodel.NetworkEmojiVM
import com.dalsalor.yiyuan.manager.NimManager
import com.welvezo.youxiaofugdtyz01.R
import app.core.common.callback.EmojiUpdateListener
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.ToastUtils2

class NetworkEmojiFragment : BTBaseFragment(), EmojiUpdateListener {

    private var binding: NimNetworkEmojiFragmentBinding? = null
    private val viewModel by viewModels<NetworkEmojiVM>()
    private var selectedPosition = -1
    private var selectedEmojiId = -1
    /**
     * Holds the last add result already handled, compared by identity, so the same object
     * delivered again produces no second toast or tracking event.
     */
    private var lastHandledResult: BaseDataModel<String>? = null
    private var emojiList = ArrayList<NetworkEmojiBean>()
    private var tabId = -1
    companion object {
        fun newInstance(id: Int): NetworkEmojiFragment {
            return NetworkEmojiFragment().apply {
                arguments = Bundle().apply {
                    putInt("tab_id", id)
                }
            }
        }
    }

    /**
     * After the view is updated, the local copy is replaced so the add-result observer indexes
     * into the list currently shown.
     */
    private fun getEmojiListObserver(): Observer<List<NetworkEmojiBean>> {
        return Observer {
            if (it != null) {
                binding?.emojiRecyclerView?.updateNetworkEmojis(it, 0, true)
                emojiList.clear()
                emojiList.addAll(it)
            }
        }
    }

    private fun getAddResultObserver(): Observer<BaseDataModel<String>> {
        return Observer {
            // LiveData redelivers its latest value to a newly registered observer, so this
            // identity check lets each result object run only once.
            if (it === lastHandledResult) return@Observer
            lastHandledResult = it
            if (it.isSuccess) {
                if (emojiList.isNotEmpty() && selectedPosition >= 0 && selectedPosition < emojiList.size) {
                    // Checks that the stored position still holds the clicked id. For example, a
                    // click at position 3 on id 42 is followed by a reload that puts id 17 there:
                    // nothing is marked and no success toast shows, but tracking still runs.
                    if (emojiList[selectedPosition].id == selectedEmojiId) {
                        emojiList[selectedPosition].isAdded = 1
                        binding?.emojiRecyclerView?.updateNetworkEmojis(
                            emojiList,
                            selectedPosition,
                            false
                        )
                        ToastUtils2.showToastWithContext(
                            requireContext(),
                            requireContext().getString(R.string.toast_string_network_emoji_add_tv)
                        )
                    }
                }
            } else {
                ToastUtils2.showToastWithContext(requireContext(), it.message)
            }
            // 数据上报：网络表情添加
            EventTracker.trackEmojiAdd(
                NimManager.getInstance().roomId,
                NimManager.getInstance().roomName,
                tabId,
                selectedEmojiId,
                it.isSuccess
            )
        }
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they are removed when this view is destroyed.
     */
    fun initTab(tabId: Int) {
        this.tabId = tabId
        viewModel.getCollectResult().observe(viewLifecycleOwner, getAddResultObserver())
        viewModel.getEmojiList().observe(viewLifecycleOwner, getEmojiListObserver())
        viewModel.loadEmojiList(tabId)
        // With -1 the range check in the result observer fails, so a result arriving before any
        // new click marks nothing.
        selectedPosition = -1
        binding?.emojiRecyclerView?.setNetworkEmojiClickListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = NimNetworkEmojiFragmentBinding.inflate(inflater, container, false)
        // requireArguments throws if the fragment was not built with arguments; getInt returns 0
        // when the key is absent.
        val id = requireArguments().getInt("tab_id")
        initTab(id)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // 数据上报：网络表情浏览
        EventTracker.trackResume(
            NimManager.getInstance().roomId,
            NimManager.getInstance().roomName,
            tabId
        )
    }

    /**
     * A null bean is ignored. The selection is stored before the request so the result observer
     * can match it.
     */
    override fun onEmojiUpdate(position: Int, networkEmojiBean: NetworkEmojiBean?) {
        if (networkEmojiBean != null) {
            selectedPosition = position
            selectedEmojiId = networkEmojiBean.id
            viewModel.collectEmoji(networkEmojiBean.id)
        }
    }

    /**
     * Null messages are dropped instead of passed to the base class.
     */
    override fun showErrorMsg(msg: String?) {
        msg?.let { super.showErrorMsg(it) }
    }
}
