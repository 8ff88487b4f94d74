/*
 * Shows a paged list of the games the user has played, with pull-to-refresh and load-more.
 * lazyLoad wires the adapter, the swipe layout and the view model, then starts the first refresh.
 * Every page from refresh or loadMore arrives through one LiveData observer, which edits the list
 * the adapter shares. Failures from either request go through one error callback. The binding must
 * exist before lazyLoad runs, because it is assigned in onCreateView.
 */
package com.dalsalor.yiyuan.main.user.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.game.MyGameResult
import com.dalsalor.yiyuan.databinding.FragmentMyPlayGameBinding
import com.dalsalor.yiyuan.main.user.adapter.MyGameAdapter
import com.dalsalor.yiyuan.main.user.viewmodel.MyGameViewModel
import com.welvezo.youxiaofugdtyz01.R
import common.core.app.widget.recycler.load.LoadMoreListener
import app.core.logic.web.ErrorCallback

/**
 *  我玩过的游戏的fragment
 */
class MyPlayGamesFragment : BTBaseFragment() {

    lateinit var binding: FragmentMyPlayGameBinding
    private val viewModel: MyGameViewModel by viewModels()
    lateinit var adapter: MyGameAdapter
    /**
     * The adapter holds this same list, so the observer changes it in place and then sends the
     * adapter the matching notify call.
     */
    private var items: MutableList<Any> = arrayListOf()


    companion object {
        fun newInstance (): MyPlayGamesFragment {
            return MyPlayGamesFragment()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // lazyLoad, the observer and the error callback all use this binding, so it has to be set
        // first.
        binding = FragmentMyPlayGameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun lazyLoad() {
        super.lazyLoad()
        adapter = MyGameAdapter(requireActivity(), items)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.setItemViewCacheSize(500)
        binding.swipeRefresh.setProgressBackgroundColorSchemeColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.white
            )
        )
        // 设置进度刷新的圆圈上显示的颜色，可以设置多种颜色
        binding.swipeRefresh.setColorSchemeResources(com.norteria.webgame.R.color.appColor)
        binding.swipeRefresh.setOnRefreshListener {
            reloadData()
        }
        adapter.setOnLoadMoreListener(createLoadMoreListener())
        viewModel.refresh(createErrorCallback())
        // LiveData gives its latest value to a new active observer, so a page that arrives before
        // this call still shows.
        viewModel.pages.observe(viewLifecycleOwner,createObserver())
    }

    private fun reloadData () {
        viewModel.refresh(createErrorCallback())
    }


    private fun createObserver (): Observer<PageData<MyGameResult>> {
        return Observer{
            // 在刷新加载的时候把数据一下清空
            // 下拉刷新以后数据显示是正确的
            // 上拉加载的时候会把数据一下清空，所以需要记录上次加载数据的位置
            if (items.size > 0 && it.pageNo == 1) {
                items.clear()
                adapter.notifyDataSetChanged()
            }
            // Example: with 20 rows shown and a page of 10, rows 20 to 29 are inserted.
            val loadDataPosition = items.size
            val loadSize = it.result.size
            items.addAll(it.result)
            adapter.notifyItemRangeInserted(loadDataPosition, loadSize)
            // If pageNo is 3 and totalPages is 3, no more pages load. This check also holds when
            // totalPages is 0.
            adapter.setLoadEnd(it.pageNo >= it.totalPages)
            binding.swipeRefresh.isRefreshing = false
            binding.emptyState.visibility = if(items.size == 0) View.VISIBLE else View.GONE
        }
    }

    private fun createLoadMoreListener(): LoadMoreListener {
        return object : LoadMoreListener {
            override fun onLoadMore() {
                viewModel.loadMore(createErrorCallback())
            }
        }
    }

    /**
     * Refresh and loadMore both use this callback, so a failed refresh also shows the adapter's
     * load error.
     */
    private fun createErrorCallback(): ErrorCallback<String> {
        return ErrorCallback {
            adapter.showLoadError()
            binding.swipeRefresh.isRefreshing = false
            showErrorMsg(it)
        }
    }

}
