/*
 * Runs the emoji panel embedded in the chat page. A ViewPager holds a system-emoji page and, when
 * enabled, a collection page, along with a sliding indicator and jump buttons. A control icon
 * deletes on the system page and opens emoji management on the collection page. initialize()
 * builds the pages, adapter and listeners; updatePager later rebuilds the page list in place and
 * returns to the system page. Emoji taps reach this class as the system page's
 * OnlineEmojiClickListener and are passed on to onEmojiClick.
 */
package com.dalsalor.yiyuan.main.chat.model.view

import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dalsalor.yiyuan.bean.chart.emoji.ControlEmojiPagerBean
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.databinding.ActNimChartRoomV2Binding
import com.dalsalor.yiyuan.databinding.NimChartEmojiBinding
import com.dalsalor.yiyuan.main.chat.activity.EmojiImgManagerActivity
import com.dalsalor.yiyuan.main.chat.activity.NetworkEmojiActivity
import com.dalsalor.yiyuan.main.chat.fragment.CollectionEmojiFragment
import com.dalsalor.yiyuan.main.chat.fragment.SysEmojiFragment
import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel
import com.dalsalor.yiyuan.main.home.adapter.FragmentAdapter
import com.dalsalor.yiyuan.manager.NimManager
import com.bumptech.glide.Glide
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.qtech.user.DensityUtils
import app.core.common.chat.room.listener.OnlineEmojiClickListener
import qsch.qtech.sq.analytics.EventTracker

class ChatEmojiPanel (
    private val chatFragment: Fragment,
    private val mViewModel: ChartRoomViewModel,
    private val pageBinding: ActNimChartRoomV2Binding,
    private val fragmentType: Int,
    private val onEmojiClick: (OnLineEmojiDetailBean) -> Unit,
    private val onDeleteClick: () -> Unit,
): OnlineEmojiClickListener {

    /**
     * Reuses a binding already attached to the panel view if there is one, and otherwise binds it.
     * Because it is lazy, the page layout must be inflated before first use.
     */
    private val nimChartEmojiBinding by lazy {
        val emojiPanel = pageBinding.root.findViewById<ConstraintLayout>(R.id.layout_emoji_panel)
        DataBindingUtil.getBinding<NimChartEmojiBinding>(emojiPanel) ?: NimChartEmojiBinding.bind(emojiPanel)
    }

    /**
     * Page order is fixed by addPageFragments: system emoji at 0, and collection at 1 when shown.
     */
    private val fragments = mutableListOf<BTBaseFragment>()
    /**
     * Read once at construction and sent with every analytics report from this panel.
     */
    private val accountId = NimManager.getInstance().roomId
    private val token = NimManager.getInstance().roomName

    fun initialize() {
        addPageFragments(ControlEmojiPagerBean())
        setupViewPager()
        bindClickListeners()
    }

    private fun setupViewPager() {
        val adapter = FragmentAdapter(chatFragment.childFragmentManager, fragments)
        nimChartEmojiBinding.emojiPager.adapter = adapter

        nimChartEmojiBinding.emojiPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // The indicator margin is 64 dp times the scroll fraction, for example 32 dp
                // halfway between pages. A zero offset leaves the margin as it was.
                val distance = DensityUtils.dp2px(chatFragment.requireContext(), 64) * positionOffset
                if (positionOffset > 0) {
                    setIndicatorStart(distance.toInt())
                }
            }

            // Updates the control icon and reports the tab selection without opening the network
            // emoji screen.
            override fun onPageSelected(position: Int) {
                selectTab(position, false)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // Initial state
        if (fragments.size > 0) {
            // With at least one page, the pager starts on the first page with the indicator at
            // zero margin.
            nimChartEmojiBinding.emojiPager.currentItem = 0
            setIndicatorStart(0)
        }

        // The delete icon matches the system page, which is always page 0 after initialize.
        Glide.with(chatFragment)
            .load(R.drawable.delete_emoji_icon)
            .into(nimChartEmojiBinding.emojiControlIcon)

        nimChartEmojiBinding.setViewModel(mViewModel)
    }

    private fun bindClickListeners() {
        nimChartEmojiBinding.jumpToNetworkEmoji.setOnClickListener {
            // With updateNetworkStatus true, the index is not used: this opens
            // NetworkEmojiActivity instead of changing pages.
            selectTab(0, true)
        }

        nimChartEmojiBinding.jumpSubEmoji.setOnClickListener {
            // Finds the page by fragment type rather than by a fixed index.
            fragments.forEachIndexed { index, _ ->
                if (isSysEmojiTab(index)) {
                    nimChartEmojiBinding.emojiPager.currentItem = index
                }
            }
        }

        nimChartEmojiBinding.jumpCollectionEmoji.setOnClickListener {
            fragments.forEachIndexed { index, _ ->
                if (isCollectionTab(index)) {
                    nimChartEmojiBinding.emojiPager.currentItem = index
                }
            }
        }

        nimChartEmojiBinding.controlIconRoot.setOnClickListener {
            // The same icon manages collected emoji on the collection page and deletes on any
            // other page.
            if (isCollectionTab(nimChartEmojiBinding.emojiPager.currentItem)) {
                EmojiImgManagerActivity.start(chatFragment.requireContext())
                EventTracker.reportEmojiManageClick(accountId, token)
            } else {
                onDeleteClick()
            }
        }

        // An empty listener still makes the tab bar clickable, so taps on its background are
        // consumed there.
        nimChartEmojiBinding.tabLayout.setOnClickListener {  }
    }

    /**
     * Rebuilds the pages from pagerBean and shows or hides the jump buttons. It clears the unread
     * mention flag when network emoji are hidden, then moves to the system page.
     */
    fun updatePager(pagerBean: ControlEmojiPagerBean) {
        fragments.clear()
        addPageFragments(pagerBean)
        nimChartEmojiBinding.emojiPager.adapter?.notifyDataSetChanged()

        if (!pagerBean.showNetworkEmoji) {
            nimChartEmojiBinding.jumpToNetworkEmoji.visibility = View.GONE
            mViewModel.hasUnreadMention.set(false)
        } else {
            nimChartEmojiBinding.jumpToNetworkEmoji.visibility = View.VISIBLE
        }

        if (!pagerBean.showCollectEmoji) {
            nimChartEmojiBinding.jumpCollectionEmoji.visibility = View.GONE
        } else {
            nimChartEmojiBinding.jumpCollectionEmoji.visibility = View.VISIBLE
        }

        fragments.forEachIndexed { index, _ ->
            if (isSysEmojiTab(index)) {
                nimChartEmojiBinding.emojiPager.currentItem = index
            }
        }
    }

    private fun isSysEmojiTab(index: Int): Boolean {
        // Indices past the end count as no match instead of throwing.
        return if (index < fragments.size) {
            fragments[index] is SysEmojiFragment
        } else false
    }

    private fun isCollectionTab(index: Int): Boolean {
        return if (index < fragments.size) {
            fragments[index] is CollectionEmojiFragment
        } else false
    }

    /**
     * With updateNetworkStatus true, it opens the network emoji screen and reports the click with
     * the current unread flag, skipping the report when the flag is null. It then hides the panel
     * and clears the flag. Otherwise it sets the control icon for the page and reports the tab.
     * Exceptions are printed and swallowed, such as requireActivity on a detached fragment.
     */
    private fun selectTab(index: Int, updateNetworkStatus: Boolean) {
        try {
            if (updateNetworkStatus) {
                NetworkEmojiActivity.start(chatFragment.requireActivity())
                mViewModel.hasUnreadMention.get()?.let {
                    EventTracker.reportNetworkEmojiClick(accountId, token, it)
                }
                nimChartEmojiBinding.emojiPanel.visibility = View.GONE
                mViewModel.hasUnreadMention.set(false)
            } else {
                when {
                    isCollectionTab(index) -> {
                        Glide.with(chatFragment)
                            .load(R.drawable.manager_emoji_icon)
                            .into(nimChartEmojiBinding.emojiControlIcon)
                    }
                    isSysEmojiTab(index) -> {
                        Glide.with(chatFragment)
                            .load(R.drawable.delete_emoji_icon)
                            .into(nimChartEmojiBinding.emojiControlIcon)
                    }
                }
                updateActionIcon(index)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reports the analytics event for the selected tab's type; any other index reports nothing.
     */
    private fun updateActionIcon(index: Int) {
        when {
            isSysEmojiTab(index) -> EventTracker.reportSysEmojiTabSelect(accountId, token)
            isCollectionTab(index) -> EventTracker.reportCollectEmojiTabSelect(accountId, token)
        }
    }

    /**
     * bgEmojiView must sit in a RelativeLayout; any other layout params type makes this cast throw
     * ClassCastException.
     */
    private fun setIndicatorStart(start: Int) {
        val params = nimChartEmojiBinding.bgEmojiView.layoutParams as RelativeLayout.LayoutParams
        params.marginStart = start
        nimChartEmojiBinding.bgEmojiView.layoutParams = params
    }

    /**
     * Only the system page gets this panel as its click listener; the collection page is created
     * from fragmentType alone.
     */
    private fun addPageFragments(pagerBean: ControlEmojiPagerBean) {
        val sysEmojiFragment = SysEmojiFragment()
        sysEmojiFragment.setEmojiClickListener(this)
        fragments.add(sysEmojiFragment)

        if (pagerBean.showCollectEmoji) {
            val collectEmojiFragment = CollectionEmojiFragment.newInstance(fragmentType)
            fragments.add(collectEmojiFragment)
        }
    }

    override fun onEmojiDetailSelected(bean: OnLineEmojiDetailBean) {
        onEmojiClick(bean)
    }
}
