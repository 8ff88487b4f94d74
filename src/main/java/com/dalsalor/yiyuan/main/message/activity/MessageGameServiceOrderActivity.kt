/*
 * Shows a paged, pull-to-refresh list of messages of one type, chosen by the "MESSAGE_TYPE" intent
 * extra. initData observes the view model's page LiveData and error LiveData and then requests
 * page 1; pull-to-refresh requests page 1 again, and load-more requests the next page until
 * totalPages is reached. Every page result passes through onPageLoaded, which replaces the shared
 * list on page 1 and appends to it otherwise. Tapping an item requests its detail, and that detail
 * comes back on the error LiveData, where msgType 6 or 7 opens a target and is tracked. The
 * lateinit adapter is created in initViewProperty, so that must run before any page result is
 * delivered.
 */
package com.dalsalor.yiyuan.main.message.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.dalsalor.common.view.EmptyView
import com.dalsalor.yiyuan.base.BaseBindingActivity
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.message.MessageDetailBean
import com.dalsalor.yiyuan.bean.message.NewMessageDetailBean
import com.dalsalor.yiyuan.custom.decoration.TopLastBottomDecoration
import com.dalsalor.yiyuan.databinding.ActivityMessageOfficialBinding
import com.dalsalor.yiyuan.main.message.adapter.MessageGameServerAdapter
import com.dalsalor.yiyuan.main.message.helper.MessageCenterHelper
import com.dalsalor.yiyuan.main.message.viewmodel.MessageDetailViewModel
import com.dalsalor.yiyuan.utils.extension.initLayoutManager
import qsch.qtech.qtech.user.SessionUtils
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.sq.analytics.ToastUtils2
import cloud.talrolor.common.user.ext.DimenUtils
import qsch.qtech.qtech.case_.ui.setupSwipeRefresh
import qsch.qtech.qtech.loadmore.FullLoadMoreView
import qsch.qtech.sq.analytics.EventTracker

class MessageGameServiceOrderActivity : BaseBindingActivity<ActivityMessageOfficialBinding>() {

    private val viewModel by viewModels<MessageDetailViewModel>()
    /**
     * Backing list handed to the adapter, which is built over this list. It is changed in place,
     * so each change needs a matching notify call.
     */
    private val messages = arrayListOf<NewMessageDetailBean>()
    /**
     * Set from the last successful response, or 0 when data is null. While it is 0, load-more ends
     * at once.
     */
    private var totalPages: Int = 0
    private var messageType = 2// 消息类型: 2 游戏服务 3 问题处理提醒

    private lateinit var messageGameServerAdapter: MessageGameServerAdapter


    private fun onLoadMore() {
        val pageNo = viewModel.getPageNo()
        // viewModel.getPageNo() is taken as the last page loaded. E.g. page 3 of 3 stops loading
        // instead of asking for page 4.
        if (pageNo < totalPages) {
            loadPage(pageNo + 1)
        } else {
            messageGameServerAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    private fun onRefresh() {
        loadPage(1)
    }

    private fun loadPage(page: Int) {
        viewModel.loadMessageTypeList(page, messageType)
    }

    private fun onPageLoaded(value: BaseDataModel<PageData<NewMessageDetailBean>>) {
        if (value.isSuccess) {
            totalPages = value.data?.totalPages?:0
            value.data?.result?.let { result ->
                if (result.isEmpty() && viewModel.getPageNo() == 1) {
                    messages.clear()
                    messageGameServerAdapter.notifyDataSetChanged()
                }
                if (!result.isNullOrEmpty()) {
                    // A first-page result replaces the list, so pull-to-refresh does not stack
                    // duplicates. An empty first page clears the list above.
                    if (messages.size > 0 && viewModel.getPageNo() == 1) {
                        messages.clear()
                    }
                    // Example: 20 rows held and 10 arrive, giving notifyItemRangeInserted(20, 10).
                    // When the list starts empty, including right after the page-1 clear, the
                    // whole adapter is refreshed instead.
                    val from = messages.size
                    val count = result.size
                    messages.addAll(result)
                    if (from == 0) {
                        messageGameServerAdapter.notifyDataSetChanged()
                    } else {
                        messageGameServerAdapter.notifyItemRangeInserted(from, count)
                    }
                }
            }
        } else {
            ToastUtils2.showToast(value.message)
        }
        // Runs after success and after failure, so the refresh spinner and the load-more footer
        // always stop.
        binding.swipeContent.isRefreshing = false
        messageGameServerAdapter.loadMoreModule.loadMoreComplete()
    }

    private fun onEventReceived(value: Any?) {
        when (value) {
            is String -> {
                ToastUtils2.showToast(value)
            }
            is MessageDetailBean -> {
                // Only msgType 6 and 7 are handled. Any other type returns here and skips
                // tracking.
                when (value.data.msgType) {
                    6, 7 -> MessageCenterHelper.instance.openMessageTarget(this, value)
                    else -> return
                }
                // Maps msgType 6 to series 2 and msgType 7 to series 3.
                val messageSeriesId = if (value.data.msgType == 6) 2 else 3
                EventTracker.trackMessage(messageSeriesId, value.data.id, "", "", "", value.data.title ?: "")
            }
        }
    }

    private fun createEventObserver(): Observer<Any> {
        // The error LiveData carries both toast strings and MessageDetailBean results, so the
        // observer takes Any and sorts them by type.
        return Observer(this@MessageGameServiceOrderActivity::onEventReceived)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun createPageObserver(): Observer<BaseDataModel<PageData<NewMessageDetailBean>>> {
        return Observer(this@MessageGameServiceOrderActivity::onPageLoaded)
    }

    private fun showEmptyView() {
        val emptyView = EmptyView(this).apply {
            setMessage("暂无数据")
        }
        messageGameServerAdapter.setEmptyView(emptyView)
        // The padding is set on the view after it has been given to the adapter.
        emptyView.setPaddingTop(DensityUtils.dp2px(this, 26))
    }

    override fun createBinding() = ActivityMessageOfficialBinding.inflate(layoutInflater)

    override fun initData() {
        viewModel.data.observe(this, createPageObserver())
        viewModel.getErrorLiveData().observe(this, createEventObserver())
        loadPage(1)
    }

    override fun initViewProperty() {
        intent?.run {
            // Falls back to 2 when the extra is missing.
            messageType = getIntExtra("MESSAGE_TYPE", 2)
        }

        // Any type other than 2 or 3 leaves the title as the layout defines it.
        when (messageType) {
            2 -> binding.titleLayout.setTitleText("游戏服务")
            3 -> binding.titleLayout.setTitleText("问题处理提醒")
        }

        binding.swipeContent.setupSwipeRefresh()
        // The click callback asks for the item's detail by id and type. The answer reaches
        // onEventReceived, not this adapter.
        messageGameServerAdapter = MessageGameServerAdapter(messages, messageType) {
            viewModel.loadMessageDetail(it.id, it.type)
        }

        binding.recyclerView.apply {
            initLayoutManager()
            adapter = messageGameServerAdapter
        }
        binding.recyclerView.addItemDecoration(
            TopLastBottomDecoration(
                topHeight = DimenUtils.dp2px(27),
                lastHeight = DimenUtils.dp2px(27),
            )
        )

        binding.swipeContent.setOnRefreshListener(this::onRefresh)
        messageGameServerAdapter.loadMoreModule.setLoadMoreView(FullLoadMoreView())
        messageGameServerAdapter.loadMoreModule.setOnLoadMoreListener(this::onLoadMore)
        showEmptyView()
    }

    companion object {
        fun start(context: Context, messageType: Int) {
            // When SessionUtils.ensureLogin returns false, no activity is started.
            if (!SessionUtils.ensureLogin(context)) return
            context.startActivity(
                Intent(
                    context,
                    MessageGameServiceOrderActivity::class.java
                ).putExtra("MESSAGE_TYPE", messageType)
            )
        }
    }
}
