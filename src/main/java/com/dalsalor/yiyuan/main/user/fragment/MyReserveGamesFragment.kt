/*
 * Shows the user's reserved games as a paged list with pull-to-refresh and load-more, and lets the
 * user cancel a reservation through a confirm dialog. Page results from the view model's page
 * LiveData are appended to the shared items list that the adapter reads. A successful cancel
 * result posts an event-bus message and reloads the first page. onCreateView must run before
 * lazyLoad, which builds the adapter and wires every listener and observer.
 */
package com.dalsalor.yiyuan.main.user.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.details.ReserveRusult
import com.dalsalor.yiyuan.bean.game.MyReserveGamesResult
import com.dalsalor.yiyuan.databinding.FragmentMyReserveGamesBinding
import com.dalsalor.yiyuan.dialog.CancelReserveDialog
import com.dalsalor.yiyuan.dialog.OKDialog
import com.dalsalor.yiyuan.main.user.adapter.MyReserveGamesAdapter
import com.dalsalor.yiyuan.main.user.adapter.viewholder.MyReserveGamesHolder
import com.dalsalor.yiyuan.main.user.viewmodel.MyReserveGamesViewModel
import com.dalsalor.yiyuan.utils.extension.initLayoutManager
import common.core.app.widget.recycler.load.LoadMoreListener
import app.core.logic.web.ErrorCallback
import qsch.qtech.qtech.case_.ui.setupSwipeRefresh
import qsch.qtech.sq.analytics.EventTracker
import org.simple.eventbus.EventBus

class MyReserveGamesFragment : BTBaseFragment() {
    private lateinit var mBinding: FragmentMyReserveGamesBinding
    /**
     * The owner producer returns this fragment, so the view model is scoped to this fragment
     * rather than to its activity.
     */
    private val viewModel: MyReserveGamesViewModel by viewModels({ this })
    /**
     * Passed by reference to the adapter; every change is made in place and followed by an adapter
     * notify call.
     */
    private var items: MutableList<Any> = ArrayList()
    private lateinit var adapter: MyReserveGamesAdapter

    override fun lazyLoad() {
        super.lazyLoad()
        // The adapter is created here rather than at construction, so the error and load-more
        // paths rely on lazyLoad having run first.
        adapter = MyReserveGamesAdapter(requireActivity(), items, createHolderCallback())
        mBinding.loadRecyclerView.adapter = adapter
        mBinding.loadRecyclerView.initLayoutManager()
        mBinding.swipeContent.setupSwipeRefresh()
        mBinding.swipeContent.setOnRefreshListener { refreshData() }
        adapter.setOnLoadMoreListener(createLoadMoreListener())

        // The first page is requested before observing; LiveData hands its latest value to a newly
        // registered observer, so an early result still arrives.
        viewModel.refresh(createErrorCallback())
        viewModel.pageLiveData.observe(viewLifecycleOwner, createDataObserver())
        viewModel.reserveLiveData.observe(viewLifecycleOwner, createCancelObserver())

        EventTracker.onPageReady()
    }

    override fun onCreateView(inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentMyReserveGamesBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    private fun refreshData() {
        viewModel.refresh(createErrorCallback())
    }

    private fun createHolderCallback() = object : MyReserveGamesHolder.GameActionListener{
        override fun onGameAction(id: Int, gameName: String) {
            // Skipped when the fragment is detached, since the dialog needs an activity context.
            activity?.let {
                CancelReserveDialog(it, object : OKDialog.OkListener{
                    override fun onConfirm() {
                        EventTracker.trackReserve(gameName, true)
                        // The view model reports the outcome through reserveLiveData, which
                        // createCancelObserver handles.
                        viewModel.reserveGame(id.toString(), createErrorCallback())
                    }

                    override fun onCancel() {
                        EventTracker.trackReserve(gameName, false)
                    }

                },"是否取消预约?").show()
            }
        }
    }

    private fun createCancelObserver() = Observer<ReserveRusult> {
        // A code of 0 counts as success; any other code shows the server's message.
        if (it.code == 0) {
            showToast_("取消预约成功")
            // Tells subscribers of the refresh_web_fragment tag to reload, then reloads page 1
            // here so the cancelled game drops out.
            EventBus.getDefault().post("", "refresh_web_fragment")
            viewModel.refresh(createErrorCallback())
        } else {
            showToast_(it.message)
        }
    }

    private fun createDataObserver() = Observer<PageData<MyReserveGamesResult>> {
        //第一页，需要清除旧数据
        if (items.isNotEmpty() && it.pageNo == 1) {
            items.clear()
            adapter.notifyDataSetChanged()
        }
        // Example: with 10 items shown, page 2 bringing 10 more inserts rows 10 to 19; if page 1
        // arrives instead, the list is cleared first and rows 0 to 9 are inserted.
        var start = items.size
        val count = it.result.size
        items.addAll(it.result)
        adapter.notifyItemRangeInserted(start, count)
        // Load-more stops once the current page reaches the total, for example page 3 of 3.
        adapter.setLoadEnd(it.pageNo >= it.totalPages)
        mBinding.swipeContent.isRefreshing = false

        // The empty view shows only when the whole list is empty, not just the latest page.
        mBinding.layoutEmpty.isVisible = items.size == 0
    }

    private fun createErrorCallback() = ErrorCallback<String> {
        onLoadError(it)
    }

    /**
     * Shared by refresh, load-more and cancel failures: it marks the adapter's load footer as
     * failed, stops the refresh spinner and shows the message.
     */
    private fun onLoadError(it: String?) {
        adapter.showLoadError()
        mBinding.swipeContent.isRefreshing = false
        showErrorMsg(it)
    }

    private fun createLoadMoreListener() = object: LoadMoreListener{
        override fun onLoadMore() {
            viewModel.loadMore(createErrorCallback())
        }
    }

    companion object {
        fun newInstance() = MyReserveGamesFragment()
    }
}
