/*
 * Shows a paged list of new-fan messages with pull-to-refresh, load-more, follow toggling and
 * opening a fan's profile. Pages come in through the view model's data LiveData, are appended to
 * the results list that the adapter shares, and set the load-more state. Follow changes come back
 * through focusResult and redraw only the affected row. Every request gets an error callback that
 * clears both loading indicators.
 */
package com.dalsalor.yiyuan.main.message.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import qsch.qtech.sq.analytics.EventTracker
import app.core.logic.web.ErrorCallback
import cloud.talrolor.common.user.ext.ColorUtil2
import qsch.qtech.qtech.loadmore.MessageLoadMoreView
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.message.MessageBean
import com.dalsalor.yiyuan.databinding.FragmentNewFanBinding
import com.dalsalor.yiyuan.main.message.adapter.NewFanAdapter
import com.dalsalor.yiyuan.main.message.viewmodel.NewFansViewModel
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.norteria.webgame.R

class NewFanActivity : BaseActivity() {
    private val viewModel by viewModels<NewFansViewModel>()
    /**
     * Backing list that the adapter reads directly, so every change here must be followed by an
     * adapter notify call.
     */
    private val results = kotlin.collections.ArrayList<MessageBean.Data.Page.Result>()

    private lateinit var binding: FragmentNewFanBinding

    private lateinit var adapter: NewFanAdapter

    override fun initViewProperty() {

    }

    override fun initData() {
        viewModel.data.observe(this) {
            onPageLoaded(it)
        }

        viewModel.focusResult.observe(this){
            onFollowStatusChanged(it)
        }

        adapter.setOnItemClickListener { quickAdapter, view, position -> onItemClick(quickAdapter, view, position) }
        viewModel.loadPage(1, createErrorCallback())
    }

    /**
     * initView runs before super.onCreate, so the lateinit adapter exists before initData uses it;
     * in the other order, accessing it would throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = FragmentNewFanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        super.onCreate(savedInstanceState)
    }

    private fun initView() {
        adapter = NewFanAdapter(results, createFollowCallback())
        val recyclerView: SwipeRecyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        adapter.loadMoreModule.loadMoreView = MessageLoadMoreView()
        adapter.loadMoreModule.setOnLoadMoreListener { onLoadMore() }
        binding.refreshLayout.setColorSchemeColors(ColorUtil2.getColorValue(R.color.appColor))
        binding.refreshLayout.setOnRefreshListener { onRefresh() }
    }

    /**
     * 刷新数据，始终加载第一页
     */
    private fun onRefresh() {
        viewModel.loadPage(1, createErrorCallback())
    }

    private fun onLoadMore() {
        // Asks for the page after the view model's current one, for example page 3 after page 2
        // was shown.
        viewModel.loadPage(viewModel.getPageNo() + 1, createErrorCallback())
    }

    private fun showPage(msg: MessageBean) {
        // The empty state depends on the server's total count, not on the page's own list.
        binding.empty = msg.data.page.totalCount <= 0
        // The view model's page number is 1 here after a refresh, so old rows are dropped before
        // the first page is added again.
        if (results.size > 0 && viewModel.getPageNo() == 1) {
            results.clear()
            adapter.notifyDataSetChanged()
        }
        val position = results.size
        results.addAll(msg.data.page.result)
        adapter.notifyItemRangeInserted(position, msg.data.page.result.size)

        binding.refreshLayout.isRefreshing = false
        // For example, with page 3 loaded and totalPages 3, load-more ends; with page 2 of 3 it
        // stays enabled.
        if (viewModel.getPageNo() >= msg.data.page.totalPages){
            adapter.loadMoreModule.loadMoreEnd()
        }else{
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    private fun markAsRead(position: Int) {
        val result = results[position]
        // Changes the shared item in place, so the adapter only needs that row redrawn.
        result.readStatus = 1
        notifyResultChanged(result)
    }

    /**
     * 加载页面成功
     */
    private fun onPageLoaded(msg: MessageBean) {
        showPage(msg)
    }

    /**
     * 加载页面出错，或者关注/取消关注出错
     */
    private fun onLoadError(err: String?) {
        // Both indicators are reset because the same callback serves refresh, load-more and follow
        // requests.
        adapter.loadMoreModule.loadMoreComplete()
        binding.refreshLayout.isRefreshing = false
        showErrorMsg(err)
    }

    private fun onFollowStatusChanged(result: MessageBean.Data.Page.Result) {
        notifyResultChanged(result)
    }

    private fun createFollowCallback(): (MessageBean.Data.Page.Result)->Unit{
        return {result->
            viewModel.toggleFocus(result.openid, result, createErrorCallback())
            // The event is picked from the status before the toggle result arrives, so status 0 is
            // logged as a follow click.
            if (result.focusStatus == 0) {
                EventTracker.onNewFanFollowClick(result.openid, result.nickname)
            } else {
                EventTracker.onNewFanUnfollowClick(result.openid, result.nickname)
            }
        }
    }

    /**
     * 资源更新时通知适配器
     */
    private fun notifyResultChanged(result: MessageBean.Data.Page.Result) {
        // Finds the row with indexOf, which matches by equality against the items in results.
        adapter.notifyItemChanged(results.indexOf(result))
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val result = results[position]
        PersonalCenterActivity.launch(this, result.openid)
        // Marks the item read after the profile launch is requested, so the row shows as read on
        // return.
        markAsRead(position)
        EventTracker.onNewFanItemClick(result.openid, result.nickname)
    }

    /**
     * A fresh callback is made for each request and sends any error to onLoadError.
     */
    private fun createErrorCallback(): ErrorCallback<String> {
        return object : ErrorCallback<String> {
            override fun showErrorMsg(err: String?) {
                onLoadError(err)
            }
        }
    }
}
