/*
 * Shows a paged, refreshable list of assistant messages, where rows can be swiped to delete or
 * tapped to open. Requests go through MessageDetailViewModel, and three LiveData observers feed
 * the results back into the shared `messages` list that the adapter draws from. Page results
 * replace or extend that list, delete results remove one row, and the error channel carries either
 * a toast text or an opened message's detail. `totalPages` from the latest page result decides
 * whether load-more asks for another page or ends.
 */
package com.dalsalor.yiyuan.main.message.activity

import android.app.Activity
import android.content.Intent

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
import com.dalsalor.yiyuan.databinding.ActivityMessageAssistantBinding
import com.dalsalor.yiyuan.main.message.adapter.MessageAssistantAdapter
import com.dalsalor.yiyuan.main.message.helper.MessageCenterHelper
import com.dalsalor.yiyuan.main.message.viewmodel.MessageDetailViewModel
import com.dalsalor.yiyuan.utils.extension.disableItemAnimation
import com.norteria.webgame.R

import com.yanzhenjie.recyclerview.SwipeMenuItem
import qsch.qtech.qtech.user.DensityUtils
import cloud.talrolor.common.user.ext.DimenUtils
import qsch.qtech.sq.analytics.ToastUtils2
import cloud.talrolor.common.user.ext.ViewExtensions
import qsch.qtech.qtech.case_.ui.setupSwipeRefresh
import qsch.qtech.qtech.loadmore.FullLoadMoreView
import qsch.qtech.sq.analytics.EventTracker

/**
 * Host screen; `initViewProperty` wires the views before `initData` attaches observers and asks
 * for page 1.
 */
class MessageAssistantActivity : BaseBindingActivity<ActivityMessageAssistantBinding>() {

    /**
     * Built over `messages` itself, so every change to that list must be followed by a matching
     * notify call.
     */
    private lateinit var adapter: MessageAssistantAdapter

    /**
     * Page count from the latest successful page result; stays 0 until one arrives, so load-more
     * ends at once before then.
     */
    private var totalPages = 0

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, MessageAssistantActivity::class.java))
        }
    }

    private val viewModel by viewModels<MessageDetailViewModel>()

    /**
     * Single list shared by the adapter, the swipe menu, the click handlers and all observers.
     */
    private val messages = ArrayList<NewMessageDetailBean>()

    override fun createBinding(): ActivityMessageAssistantBinding = ActivityMessageAssistantBinding.inflate(layoutInflater)

    /**
     * Number of items asked for per page.
     */
    private val pageSize = 5

    override fun initViewProperty() {
        binding.refreshLayout.setupSwipeRefresh()
        adapter = MessageAssistantAdapter(messages)
        binding.refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.appColor))
        // Pull-to-refresh simply reloads page 1; the page observer then replaces the list.
        binding.refreshLayout.setOnRefreshListener { onRefresh() }

        adapter.loadMoreModule.loadMoreView = FullLoadMoreView()
        adapter.loadMoreModule.setOnLoadMoreListener { onLoadMore() }

        binding.titleLayout.setBackListener { finish() }

        // Only rows that hold a message get the delete menu
        binding.recyclerView.setSwipeMenuCreator { _, rightMenu, position ->
            if (position < messages.size) {
                val item = SwipeMenuItem(this)
                with(ViewExtensions) { item.styleText() }
                rightMenu.addMenuItem(item)
            }
        }

        // The row is only removed from the list once the view model reports the delete succeeded,
        // in `deleteObserver`.
        binding.recyclerView.setOnItemMenuClickListener { bridge, adapterPosition ->
            bridge.closeMenu()
            viewModel.removeMessage(messages[adapterPosition])
        }

        // The row is marked read locally and redrawn at once, while the detail request runs; its
        // answer comes back through `eventObserver`.
        adapter.setOnItemClickListener { _, _, position ->
            val item = messages[position]
            viewModel.loadMessageDetail(item.id.toString(), item.type)
            item.readStatus = 1
            adapter.notifyItemChanged(position)
        }

        binding.recyclerView.disableItemAnimation()

        binding.recyclerView.adapter = adapter

        binding.recyclerView.addItemDecoration(TopLastBottomDecoration(DimenUtils.dp2px(17), DimenUtils.dp2px(20)))

        // The adapter falls back to this view whenever `messages` is empty.
        showEmptyView()
    }

    private fun showEmptyView() {
        val emptyView = EmptyView(this)
        emptyView.setMessage("暂无数据")
        adapter.setEmptyView(emptyView)
        emptyView.setPaddingTop(DensityUtils.dp2px(this, 26))
    }

    override fun initData() {
        // Observers are attached before the first request.
        viewModel.data.observe(this, messagesObserver())
        viewModel.getErrorLiveData().observe(this, eventObserver())
        viewModel.getRemoveMessageLiveData().observe(this, deleteObserver())
        loadPage(1)
    }

    private fun deleteObserver(): Observer<BaseDataModel<NewMessageDetailBean>> {
        return Observer { model: BaseDataModel<NewMessageDetailBean> ->
            if (model.isSuccess) {
                deleteMessage(model.data)
            } else {
                ToastUtils2.showToast(model.message)
            }
        }
    }

    /**
     * The index is taken before removal because `notifyItemRemoved` needs the row's old position.
     * When the last row goes, a full refresh lets the adapter switch to the empty view.
     */
    fun deleteMessage(message: NewMessageDetailBean) {
        val index = messages.indexOf(message)
        messages.remove(message)
        if (messages.size > 0) {
            adapter.notifyItemRemoved(index)
        } else {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The error channel carries two kinds of values: a String is shown as a toast, and a
     * MessageDetailBean opens that message's target and records a click for it.
     */
    private fun eventObserver(): Observer<Any?> {
        return Observer { data: Any? ->
            if (data is String) {
                ToastUtils2.showToast(data)
            } else if (data is MessageDetailBean) {
                MessageCenterHelper.instance.openMessageTarget(this, data)
                EventTracker.trackClick(5, data.data.id, "", "", "", data.data.title.orEmpty())
            }
        }
    }


    private fun messagesObserver(): Observer<BaseDataModel<PageData<NewMessageDetailBean>>> {
        return Observer { model: BaseDataModel<PageData<NewMessageDetailBean>> ->
            if (model.isSuccess) {
                // Missing data counts as 0 pages.
                totalPages = model.data?.totalPages ?: 0
                model.data?.result?.let {
                    if (it.isEmpty() && viewModel.getPageNo() == 1) {
                        messages.clear()
                        adapter.notifyDataSetChanged()
                    }
                    if (it.isNotEmpty()) {

                        // A page-1 result replaces the list, so pull-to-refresh does not append
                        // duplicates. An empty page-1 result clears the old rows.
                        if (messages.size > 0 && viewModel.getPageNo() == 1) {
                            messages.clear()
                        }

                        // Example: 5 rows shown and page 2 brings 5 more, so start is 5 and count
                        // is 5, giving notifyItemRangeInserted(5, 5). When the list was empty or
                        // was just cleared for page 1, start is 0 and a full refresh is used
                        // instead.
                        val start = messages.size
                        val count = it.size
                        messages.addAll(it)
                        if (start == 0) {
                            adapter.notifyDataSetChanged()
                        } else {
                            adapter.notifyItemRangeInserted(start, count)
                        }
                    }
                }
            } else {
                ToastUtils2.showToast(model.message)
            }
            // Runs on success and on failure alike, so the refresh spinner and the load-more
            // footer never stay stuck.
            binding.refreshLayout.isRefreshing = false
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    private fun loadPage(pageNo: Int) {
        viewModel.loadMessageTypeList(pageNo, pageSize)
    }

    /**
     * Example: the view model reports page 2 and totalPages is 3, so page 3 is requested. At page
     * 3 the footer is switched to its end state instead.
     */
    private fun onLoadMore() {
        val pageNo = viewModel.getPageNo()
        if (pageNo < totalPages) {
            loadPage(pageNo + 1)
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    private fun onRefresh() {
        loadPage(1)
    }

}
