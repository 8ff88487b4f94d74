/*
 * Lists the current team's notices page by page, with pull-to-refresh and load-more.
 * initViewProperty takes the team id from NimManager and builds the adapter over the shared
 * notices list. It then asks the view model for the first page and observes its LiveData. Each
 * emitted PageData goes through onNoticesLoaded, which clears the list on page 1 and otherwise
 * appends. Refresh and load-more call loadFirstPage or loadNextPage with a callback that shows the
 * load error and stops the spinner. jump starts the screen only after network and login checks
 * pass.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.chart.NimNoticeBean
import com.dalsalor.yiyuan.databinding.NimActivityGroupNoticeListBinding
import com.dalsalor.yiyuan.main.chat.adapter.NimNoticeAdapter
import com.dalsalor.yiyuan.main.chat.viewmodel.NimNoticeListViewModel
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.ggsm.PageParamsUtils
import com.welvezo.youxiaofugdtyz01.R
import common.core.app.widget.recycler.load.LoadMoreListener
import app.core.logic.web.ErrorCallback
import qsch.qtech.qtech.user.SessionUtils
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.ToastUtils2

/**
 * 群公告
 */
class NimNoticeActivity : BaseActivity() {

    companion object {
        fun jump(activity: Activity) {
            // When offline, jump shows a toast and returns. When ensureLogin reports false, it
            // returns without starting the activity.
            if (!SessionUtils.isNetworkConnected(activity)) {
                ToastUtils2.showToastWithContext(activity, "请检查网络状态")
                return
            }
            val isLogin = SessionUtils.ensureLogin(activity)
            if (!isLogin) {
                return
            }

            val intent = Intent(activity, NimNoticeActivity::class.java)
            activity.startActivity(intent)
        }

    }

    /**
     * The same list is given to NimNoticeAdapter, so the notify calls below must match the changes
     * made to it. Only NimNoticeBean results are added here.
     */
    var notices: MutableList<Any> = ArrayList()
    /**
     * When teamId is null, every load request (first page, refresh, load-more) is skipped.
     */
    var sessionId: String? = null
    lateinit var noticeAdapter: NimNoticeAdapter

    val viewModel by viewModels<NimNoticeListViewModel>()

    lateinit var binding: NimActivityGroupNoticeListBinding

    override fun initData() {

    }

    override fun initViewProperty() {
        EventTracker.trackGroup(
            NimManager.getInstance().roomId,
            NimManager.getInstance().roomName
        )
        PageParamsUtils.instance.setRoomParams(
            this,
            NimManager.getInstance().roomId,
            NimManager.getInstance().roomName
        )
        sessionId = NimManager.getInstance().teamId
        noticeAdapter = NimNoticeAdapter(notices)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = noticeAdapter

        binding.refreshLayout.setProgressBackgroundColorSchemeColor(
            ContextCompat.getColor(
                this,
                R.color.white
            )
        )
        binding.refreshLayout.setColorSchemeResources(com.norteria.webgame.R.color.appColor)
        binding.refreshLayout.setOnRefreshListener {
            requestRefresh()
        }

        noticeAdapter.setOnLoadMoreListener(createLoadMoreListener())

        sessionId?.let {
            viewModel.loadFirstPage(
                it,
                createErrorCallback()
            )
        }

        viewModel.getNoticeLiveData().observe(this@NimNoticeActivity, createObserver())
    }

    private fun onNoticesLoaded(data: PageData<NimNoticeBean>) {
        // 第一页数据到来时清空旧列表
        if (notices.size > 0 && data.pageNo == 1) {
            notices.clear()
            noticeAdapter.notifyDataSetChanged()
        }

        // The size is taken before addAll so the inserted range is correct, e.g. 10 existing plus
        // 10 new gives notifyItemRangeInserted(10, 10).
        val curSize = notices.size
        val addCount = data.result.size
        notices.addAll(data.result)
        noticeAdapter.notifyItemRangeInserted(curSize, addCount)
        // Loading ends once pageNo reaches totalPages, e.g. page 3 of 3 gives true and page 2 of 3
        // gives false.
        noticeAdapter.setLoadEnd(if (data.pageNo < data.totalPages) false else true)
        // The refresh spinner is stopped for every successful page, whether it came from a refresh
        // or from load-more.
        binding.refreshLayout.isRefreshing = false
    }

    private fun requestRefresh() {
        sessionId?.let {
            viewModel.loadFirstPage(
                it,
                createErrorCallback()
            )
        }
    }

    private fun onLoadError(msg: String) {
        // The adapter's load-error state is set and the refresh spinner is cleared, so failed
        // first-page and next-page loads end the same way.
        noticeAdapter.showLoadError()
        binding.refreshLayout.isRefreshing = false

        showErrorMsg(msg)
    }

    private fun createErrorCallback(): ErrorCallback<String> {
        // A new callback is made for each request and sends the error message to onLoadError.
        return ErrorCallback {
            onLoadError(it)
        }
    }

    private fun createObserver(): Observer<PageData<NimNoticeBean>> {
        return Observer {
            onNoticesLoaded(it)
        }
    }

    private fun createLoadMoreListener(): LoadMoreListener {
        return object : LoadMoreListener {
            override fun onLoadMore() {
                // No page number is passed here, so the next page is chosen by the view model.
                sessionId?.let {
                    viewModel.loadNextPage(
                        it,
                        createErrorCallback()
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is lateinit, so it must be inflated before anything reads it, including
        // setContentView on the next line.
        binding = NimActivityGroupNoticeListBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }
}
