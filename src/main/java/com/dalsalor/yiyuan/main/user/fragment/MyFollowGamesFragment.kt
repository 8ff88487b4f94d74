/*
 * Shows the followed games as a paged list with pull-to-refresh and load-more. onCreateView
 * inflates the binding, then lazyLoad wires the adapter, refresh layout and load-more listener to
 * the view model, requests the first page and observes page LiveData. Each delivered page is
 * appended to the shared items list, or replaces it when it is page 1. Failures from any load go
 * through one error callback.
 */
package com.dalsalor.yiyuan.main.user.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.game.MyFollowGamesResult
import com.dalsalor.yiyuan.databinding.FragmentMyFollowGamesBinding
import com.dalsalor.yiyuan.main.user.adapter.MyFollowGamesAdapter
import com.dalsalor.yiyuan.main.user.viewmodel.MyFollowGamesViewModel
import com.welvezo.youxiaofugdtyz01.R
import app.core.logic.web.ErrorCallback
import common.core.app.widget.recycler.load.LoadMoreListener

class MyFollowGamesFragment: BTBaseFragment() {

    companion object {
        fun newInstance(): MyFollowGamesFragment {
            return MyFollowGamesFragment()
        }
    }

    /**
     * Set in onCreateView; lazyLoad and the callbacks read it, so they rely on the view existing
     * first.
     */
    private lateinit var binding: FragmentMyFollowGamesBinding
    private val viewModel: MyFollowGamesViewModel by viewModels()
    private lateinit var adapter: MyFollowGamesAdapter
    /**
     * Handed to the adapter by reference; only pageObserver changes it, each time followed by
     * matching notify calls.
     */
    private val items = ArrayList<Any>()

    override fun lazyLoad() {
        super.lazyLoad()

        adapter = MyFollowGamesAdapter(requireActivity(), items)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)

        binding.refreshLayout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(requireActivity(), R.color.white))
        binding.refreshLayout.setColorSchemeResources(com.norteria.webgame.R.color.appColor)
        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadFirstPage(errorCallback)
        }

        adapter.setOnLoadMoreListener(loadMoreListener)

        viewModel.loadFirstPage(errorCallback)

        viewModel.getPageLiveData().observe(viewLifecycleOwner, pageObserver)
    }

    /**
     * Example: with 10 items listed, page 2 with 10 results gives oldSize 10 and inserts positions
     * 10 to 19; page 1 clears first and inserts from 0.
     */
    private val pageObserver : Observer<PageData<MyFollowGamesResult>> get() = Observer {
        // a first page replaces whatever is already listed
        val oldSize = if (items.size <= 0 || it.pageNo != 1) items.size else {
            items.clear()
            adapter.notifyDataSetChanged()
            0
        }

        val dataSize = it.result.size

        items.addAll(it.result)

        adapter.notifyItemRangeInserted(oldSize, dataSize)
        // Stops load-more once pageNo reaches or passes totalPages.
        adapter.setLoadEnd(it.pageNo >= it.totalPages)

        binding.refreshLayout.isRefreshing = false

        // The empty view shows only when no items remain after the page is applied.
        binding.emptyView.layout.isGone = items.size != 0
    }

    private val loadMoreListener : LoadMoreListener get() = object : LoadMoreListener {
        override fun onLoadMore() {
            viewModel.loadNextPage(errorCallback)
        }
    }

    /**
     * Shared by refresh, first load and load-more, so it resets both the adapter's footer and the
     * spinner.
     */
    private val errorCallback: ErrorCallback<String> get() = ErrorCallback {
        adapter.showLoadError()
        binding.refreshLayout.isRefreshing = false
        showErrorMsg(it)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentMyFollowGamesBinding.inflate(inflater, container, false)
        return binding.root
    }
}
