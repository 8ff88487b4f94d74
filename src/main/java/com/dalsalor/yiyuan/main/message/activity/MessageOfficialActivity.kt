/*
 * Shows the user's official messages as a paged list with pull-to-refresh, load-more, tap-to-open
 * and swipe-to-delete, all backed by MessageDetailViewModel. initData registers three observers
 * and then requests page 1. Each page result lands in pageObserver, which merges it into the
 * shared messages list. A tap asks the view model for the message detail, which eventObserver
 * opens. A swipe-delete sends a removal request, and deleteObserver drops the row only after the
 * server confirms it.
 */
package com.dalsalor.yiyuan.main.message.activity

import qsch.qtech.sq.analytics.ToastUtils2
import android.annotation.SuppressLint
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.dalsalor.common.view.EmptyView
import com.dalsalor.yiyuan.base.BaseBindingActivity
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.message.MessageDetailBean
import com.dalsalor.yiyuan.bean.message.NewMessageDetailBean
import com.dalsalor.yiyuan.custom.decoration.TopLastBottomDecoration
import com.dalsalor.yiyuan.databinding.ActivityMessageOfficialBinding
import com.dalsalor.yiyuan.main.message.adapter.OfficialAdapter
import com.dalsalor.yiyuan.main.message.helper.MessageCenterHelper
import com.dalsalor.yiyuan.main.message.viewmodel.MessageDetailViewModel
import com.dalsalor.yiyuan.utils.extension.initLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norteria.webgame.R
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import qsch.qtech.qtech.loadmore.FullLoadMoreView
import qsch.qtech.qtech.user.DensityUtils
import cloud.talrolor.common.user.ext.ViewExtensions
import cloud.talrolor.common.user.ext.DimenUtils
import qsch.qtech.qtech.case_.ui.setupSwipeRefresh
import qsch.qtech.sq.analytics.EventTracker

class MessageOfficialActivity : BaseBindingActivity<ActivityMessageOfficialBinding>() {

    private val viewModel by viewModels<MessageDetailViewModel>()
    /**
     * The same list instance is handed to OfficialAdapter, so adapter positions index straight
     * into it. Every change to it must be paired with a notify call.
     */
    private val messages = arrayListOf<NewMessageDetailBean>()

    private lateinit var officialAdapter: OfficialAdapter
    /**
     * Taken from the latest successful page and 0 before any arrives, so a load-more triggered
     * before the first response ends paging at once.
     */
    private var totalPages: Int = 0

    override fun createBinding(): ActivityMessageOfficialBinding =
        ActivityMessageOfficialBinding.inflate(this.layoutInflater)

    /**
     * The adapter is built before its load-more module, item clicks and empty view are set up,
     * because each of these uses officialAdapter.
     */
    override fun initViewProperty() = with(binding) {
        swipeContent.setupSwipeRefresh()
        officialAdapter = OfficialAdapter(messages)
        swipeContent.setColorSchemeColors(ContextCompat.getColor(this@MessageOfficialActivity, R.color.appColor))
        swipeContent.setOnRefreshListener { this@MessageOfficialActivity.onRefresh() }
        recyclerView.setOnItemMenuClickListener { menuBridge, position ->
            this@MessageOfficialActivity.onItemMenuClick(menuBridge, position)
        }
        recyclerView.setSwipeMenuCreator { leftMenu, rightMenu, viewType ->
            this@MessageOfficialActivity.createSwipeMenu(leftMenu, rightMenu, viewType)
        }
        officialAdapter.loadMoreModule.loadMoreView = FullLoadMoreView()
        officialAdapter.loadMoreModule.setOnLoadMoreListener { this@MessageOfficialActivity.onLoadMore() }
        officialAdapter.setOnItemClickListener { adapter, view, position ->
            this@MessageOfficialActivity.onItemClick(adapter, view, position)
        }
        recyclerView.initLayoutManager()
        recyclerView.adapter = officialAdapter
        val decoration = TopLastBottomDecoration(DimenUtils.dp2px(17), DimenUtils.dp2px(20))
        recyclerView.addItemDecoration(decoration)
        this@MessageOfficialActivity.setupEmptyView()
        // with returns its last expression, and Unit makes it fit the overridden function's return
        // type.
        Unit
    }

    override fun initData() {
        // All observers are attached before the first request goes out.
        viewModel.data.observe(this, pageObserver)
        viewModel.getErrorLiveData().observe(this, eventObserver)
        viewModel.getRemoveMessageLiveData().observe(this, deleteObserver)
        loadPage(1)
    }

    /**
     * The getter builds a new Observer on each read, so read it once only. A missing result leaves
     * the shown list untouched; an empty first page clears it.
     */
    private val pageObserver: Observer<BaseDataModel<PageData<NewMessageDetailBean>>>
        @SuppressLint("NotifyDataSetChanged")
        get() = Observer<BaseDataModel<PageData<NewMessageDetailBean>>> {
            if (it.isSuccess) {
                totalPages = it.data?.totalPages ?: 0
                // An empty page 1, for example after a refresh once every message is gone, clears
                // the rows so the empty view can show.
                if (it.data?.result?.isEmpty() == true && viewModel.getPageNo() == 1) {
                    messages.clear()
                    officialAdapter.notifyDataSetChanged()
                }
                it.data?.result?.takeIf { list -> list.isNotEmpty() }?.also { result ->
                    // a fresh first page replaces what is shown
                    if (messages.size > 0 && viewModel.getPageNo() == 1) {
                        messages.clear()
                    }
                    // Example: with 10 rows shown and 10 new, the rows are inserted at range (10,
                    // 10). When first is 0, which also covers a just-cleared page 1, the whole
                    // list is redrawn.
                    val first = messages.size
                    val sum = result.size
                    messages.addAll(result)
                    if (first == 0) {
                        officialAdapter.notifyDataSetChanged()
                    } else {
                        officialAdapter.notifyItemRangeInserted(first, sum)
                    }
                }
            } else {
                ToastUtils2.showToast(it.message)
            }
            // Both indicators are reset on every response, success or failure, so neither the
            // spinner nor the footer stays stuck.
            binding.swipeContent.isRefreshing = false
            officialAdapter.loadMoreModule.loadMoreComplete()
        }

    private val eventObserver: Observer<Any>
        get() = Observer<Any> {
            when (it) {
                is String -> ToastUtils2.showToast(it)
                is MessageDetailBean -> {
                    MessageCenterHelper.instance.openMessageTarget(this@MessageOfficialActivity, it)
                    // The click is reported only after the target has been opened, with the title
                    // defaulting to empty when it is null.
                    EventTracker.reportMessageClick(0, it.data.id, "", "", "", it.data.title ?: "")
                }
            }
        }

    private fun onLoadMore() {
        // Example: on page 2 of 3 it loads page 3. On page 3 of 3 it calls loadMoreEnd(false) and
        // requests nothing.
        if (viewModel.getPageNo() < totalPages) loadPage(viewModel.getPageNo() + 1)
        else officialAdapter.loadMoreModule.loadMoreEnd(false)
    }

    private fun onRefresh() {
        loadPage(1)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = messages[position]
        viewModel.loadMessageDetail(item.id, item.type)
        // The row is marked read and its tip cleared locally at once, without waiting for the
        // detail response.
        item.readStatus = 1
        item.messageTips = ""
        officialAdapter.notifyItemChanged(position)
    }

    private fun onItemMenuClick(menuBridge: SwipeMenuBridge, position: Int) {
        menuBridge.closeMenu()
        // Only the request is sent here; the row stays in place until deleteObserver reports
        // success.
        viewModel.removeMessage(messages[position])
    }

    private val deleteObserver: Observer<BaseDataModel<NewMessageDetailBean>>
        get() = Observer<BaseDataModel<NewMessageDetailBean>> {
            if (it.isSuccess) {
                deleteMessage(it.data)
            } else {
                ToastUtils2.showToast(it.message)
            }
        }

    private fun createSwipeMenu(leftMenu: SwipeMenu, rightMenu: SwipeMenu, viewType: Int) {
        // only rows backed by a message get the delete action
        if (viewType < messages.size) {
            val deleteItem = SwipeMenuItem(this@MessageOfficialActivity)
            with(ViewExtensions) { deleteItem.styleText() }
            rightMenu.addMenuItem(deleteItem)
        }
    }

    private fun loadPage(pageNo: Int) {
        viewModel.loadMessageTypeList(pageNo, 0)
    }

    fun deleteMessage(message: NewMessageDetailBean) {
        // The index is read before removal so that notifyItemRemoved targets the row that was
        // shown. When the list becomes empty, a full redraw lets the empty view appear.
        val i = messages.indexOf(message)
        messages.remove(message)

        if (messages.size > 0) officialAdapter.notifyItemRemoved(i)
        else officialAdapter.notifyDataSetChanged()
    }

    private fun setupEmptyView() {
        val emptyView = EmptyView(this)
        emptyView.setMessage("暂无数据")
        officialAdapter.setEmptyView(emptyView)
        // The top padding is set in dp converted to pixels for the current screen.
        emptyView.setPaddingTop(DensityUtils.dp2px(this, 26))
    }
}
