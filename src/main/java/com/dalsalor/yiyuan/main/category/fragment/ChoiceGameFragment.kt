/*
 * Shows a paged recommendation list in a RecyclerView, with pull-to-refresh and loading of further
 * pages while scrolling. initData starts observing the view model's result and requests page 1,
 * and every result then goes through handleResult. handleResult updates currentPage, totalPages
 * and loading and passes the data to the adapter. The scroll listener reads those same fields to
 * decide whether to request the next page. binding and adapter are assigned in onCreateView, so
 * the init methods that use them must run after it.
 */
package com.dalsalor.yiyuan.main.category.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.BaseFragment
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.details.RecommendListResult
import com.dalsalor.yiyuan.databinding.FragmentChoiceGameBinding
import com.dalsalor.yiyuan.main.category.adapter.ChoiceGameAdapter
import com.dalsalor.yiyuan.main.category.viewmodel.ChoiceGameViewModel
import qsch.qtech.qtech.case_.ui.setupSwipeRefresh
import base.common.module.main.download.tracker.support.TrackMaps
import base.common.module.main.download.tracker.support.setTrackMap

class ChoiceGameFragment : BaseFragment<BasePresenter<*>>() {
    /** 当前页*/
    private var currentPage = 1
    /** 总共多少页*/
    private var totalPages = 0
    /** 是否正在加载下一页*/
    private var loading = false
    private lateinit var binding: FragmentChoiceGameBinding
    private lateinit var adapter: ChoiceGameAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    /** 滚动 RecyclerView的累计滚动值*/
    private var scrollY = 0
    /** 是否正在滚动*/
    private var scrolling = false
    private val viewModel by viewModels<ChoiceGameViewModel>()

    companion object {
        fun newInstance(): ChoiceGameFragment {
            return ChoiceGameFragment()
        }
    }

    /**
     * Refresh always requests page 1, and handleResult then replaces the list because pageNo
     * equals 1.
     */
    private fun onRefresh() {
        viewModel.loadRecommendList(1)
    }

    private fun initRefreshLayout() {
        binding.refreshLayout.setupSwipeRefresh()
        binding.refreshLayout.setOnRefreshListener(this::onRefresh)
    }

    override fun initViewProperty() {
        initRefreshLayout()
        initRecyclerView()
        binding.loadingView.visibility = View.GONE
    }

    override fun initData() {
        observeData()
        viewModel.loadRecommendList(1)
    }

    /**
     * Code 0 counts as success. For example, pageNo 3 with totalPages 3 leaves no further page, so
     * load state 2 is set. This is the same state the scroll listener sets once no pages remain.
     */
    private fun handleResult(result: RecommendListResult) {
        if (result.code == 0) {
            loading = false
            binding.refreshLayout.isRefreshing = false
            this.totalPages = result.dataPage.totalPages
            this.currentPage = result.dataPage.pageNo
            // Only page 1 passes true, so a refresh replaces the list and later pages are passed
            // false.
            adapter.setData(result, result.dataPage.pageNo == 1)

            if (result.dataPage.result.isEmpty() || currentPage >= totalPages) {
                adapter.setLoadState(2)
            }
        } else {
            // loading is also cleared on failure, and currentPage has not advanced, so the next
            // scroll past the threshold requests the same page again.
            loading = false
            showErrorMsg(result.message)
        }
    }

    private fun observeData() {
        viewModel.recommendResult.observe(this) {
            handleResult(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChoiceGameBinding.inflate(inflater, container, false)
        // The adapter is created here, before initRecyclerView attaches it and before handleResult
        // calls setData on it.
        adapter = ChoiceGameAdapter(context, activity)
        return setupView(binding.root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Attaches a tracking map built from this fragment's class to the root view before the
        // base class handles the created view.
        view.setTrackMap(TrackMaps.buildViewTrackMap(ChoiceGameFragment::class.java))
        super.onViewCreated(view, savedInstanceState)
    }

    private fun initRecyclerView() {
        linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // 累加滚动值
                scrollY += dy

                // 如果滚动到底部，并且 下一页列表数据没有在加载，则进行加载下一页数据
                val visibleItemCount = linearLayoutManager.findLastVisibleItemPosition()
                // With 20 items, loading starts once the last visible position reaches 16. dy > 0
                // limits this to downward scrolls, and !loading blocks a second request while one
                // is pending.
                if (visibleItemCount >= linearLayoutManager.itemCount - 4 && dy > 0 && !loading) {
                    // totalPages starts at 0, so no next page is requested before the first result
                    // arrives.
                    if (currentPage < totalPages) {
                        adapter.setLoadState(1)
                        viewModel.loadRecommendList(currentPage + 1)
                        // Set after the request starts. It is cleared when any result arrives.
                        loading = true
                    } else {
                        adapter.setLoadState(2)
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // scrolling stays true while the list is being dragged or is settling.
                scrolling = newState != RecyclerView.SCROLL_STATE_IDLE
            }
        })
    }
}
