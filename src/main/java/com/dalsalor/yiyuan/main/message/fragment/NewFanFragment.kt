/*
 * Shows a paged, pull-to-refresh list of new-fan messages from NewFansViewModel, where each row
 * can be followed or unfollowed and tapped to open a profile. onCreateView sets up the views, then
 * the observers, then asks for page 1. Each page the view model emits is appended to the shared
 * data list, which is cleared first when the view model's page number is 1. Load-more asks for
 * that page number plus one. Any failed request stops both the refresh spinner and the load-more
 * footer and shows the message.
 */
package com.dalsalor.yiyuan.main.message.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.message.MessageBean
import com.dalsalor.yiyuan.databinding.FragmentNewFanBinding
import com.dalsalor.yiyuan.main.message.adapter.NewFanAdapter
import com.dalsalor.yiyuan.main.message.viewmodel.NewFansViewModel
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.norteria.webgame.R

import app.core.logic.web.ErrorCallback
import qsch.qtech.qtech.loadmore.MessageLoadMoreView
import qsch.qtech.sq.analytics.EventTracker

class NewFanFragment : BTBaseFragment() {

    /**
     * Backing list handed to NewFanAdapter. renderPage, markAsRead and refreshItem change or look
     * up items in it, and each change is followed by an adapter notify call.
     */
    private val data = ArrayList<MessageBean.Data.Page.Result>()

    private lateinit var mAdapter: NewFanAdapter

    private val viewModel: NewFansViewModel by viewModels()

    private lateinit var mBinding: FragmentNewFanBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentNewFanBinding.inflate(inflater, container, false)
        // initView must come first, because initData sets a click listener on mAdapter, which is
        // lateinit and assigned in initView.
        initView()
        initData()
        return mBinding.root
    }

    private fun initView() {
        mAdapter = NewFanAdapter(data) { result ->
            viewModel.toggleFocus(
                openid = result.openid,
                bean = result,
                onError = createErrorCallback()
            )
            // Uses focusStatus as read right after toggleFocus is called: 0 is logged as a follow
            // click, and any other value as an unfollow click.
            if (result.focusStatus == 0) {
                EventTracker.trackFollowClick(result.openid, result.nickname)
            } else {
                EventTracker.trackUnfollowClick(result.openid, result.nickname)
            }
        }

        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }

        mAdapter.loadMoreModule.run {
            loadMoreView = MessageLoadMoreView()
            setOnLoadMoreListener { loadNextPage() }
        }

        mBinding.refreshLayout.apply {
            setColorSchemeColors(ContextCompat.getColor(requireActivity(), R.color.appColor))
            setOnRefreshListener { refreshFirstPage() }
        }
    }

    private fun initData() {
        viewModel.data.observe(viewLifecycleOwner) { onDataLoaded(it) }
        viewModel.focusResult.observe(viewLifecycleOwner) { onResultUpdated(it) }
        mAdapter.setOnItemClickListener { _, _, position -> onItemClick(position) }

        // 初始加载
        viewModel.loadPage(1, onError = createErrorCallback())
    }

    private fun loadNextPage() {
        viewModel.loadPage(
            page = viewModel.getPageNo() + 1,
            onError = createErrorCallback()
        )
    }

    private fun refreshFirstPage() {
        viewModel.loadPage(page = 1, onError = createErrorCallback())
    }

    /**
     * Builds a fresh callback for each request. A failed toggleFocus therefore also goes through
     * onLoadError and resets the spinner and footer.
     */
    private fun createErrorCallback() = ErrorCallback<String> { msg ->
        onLoadError(msg)
    }

    private fun onLoadError(message: String) {
        mAdapter.loadMoreModule.loadMoreComplete()
        mBinding.refreshLayout.isRefreshing = false
        showErrorMsg(message)
    }

    private fun onDataLoaded(bean: MessageBean) {
        renderPage(bean)
    }

    private fun onResultUpdated(result: MessageBean.Data.Page.Result) {
        refreshItem(result)
    }


    /**
     * The position comes from the adapter's click and indexes data directly, so the list and the
     * adapter must stay in step.
     */
    private fun onItemClick(position: Int) {
        val result = data[position]
        PersonalCenterActivity.launch(requireActivity(), result.openid)
        markAsRead(position)
        EventTracker.trackFanItemClick(result.openid, result.nickname)
    }

    private fun renderPage(bean: MessageBean) {

        // shows the empty state when there are no fans
        mBinding.setEmpty(bean.data.page.totalCount <= 0)

        // On a refresh, a page-1 result replaces the items already shown instead of being appended
        // after them.
        if (data.size > 0 && viewModel.getPageNo() == 1) {
            data.clear()
            mAdapter.notifyDataSetChanged()
        }
        val originSize = data.size
        data.addAll(bean.data.page.result)
        // Inserted rows start at the old size. For example, 20 shown items plus 20 new ones notify
        // positions 20 to 39.
        mAdapter.notifyItemRangeInserted(originSize, bean.data.page.result.size)
        mBinding.refreshLayout.isRefreshing = false

        // For example, page 3 of totalPages 3 calls loadMoreEnd, which stops further paging. Page
        // 2 of 3 calls loadMoreComplete, so scrolling to the footer calls loadNextPage again.
        if (viewModel.getPageNo() >= bean.data.page.totalPages) {
            mAdapter.loadMoreModule.loadMoreEnd()
        } else {
            mAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    private fun markAsRead(position: Int) {
        val result = data[position]
        result.readStatus = 1
        refreshItem(result)
    }

    private fun refreshItem(result: MessageBean.Data.Page.Result) {
        // The position is found with indexOf. The result from focusResult must equal an item in
        // data for the correct row to redraw.
        mAdapter.notifyItemChanged(data.indexOf(result))
    }

}
