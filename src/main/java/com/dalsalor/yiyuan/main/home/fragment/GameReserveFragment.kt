/*
 * Shows a refreshable list of reserve games for one label. When lazyLoad runs, it builds the
 * adapter, observes the view model's tag and game-list LiveData, and requests the label list. The
 * first returned tag supplies labelId, and only then can loadReserveList request games.
 * loadReserveList is called from the tag result, from onResume and from pull-to-refresh, and each
 * page result replaces the shared items list. When entered as a home tab (enter_type 1), the
 * visible rows are reported as exposures one second after resume and each time scrolling stops.
 */
package com.dalsalor.yiyuan.main.home.fragment

import qsch.qtech.sq.analytics.ToastUtils2
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BasePageModel
import com.dalsalor.yiyuan.bean.game.HomeReserveGame
import com.dalsalor.yiyuan.bean.main.ReserveGameTagBean
import com.dalsalor.yiyuan.databinding.FragmentGameReserveBinding
import com.dalsalor.yiyuan.main.home.adapter.GameReserveAdapter
import com.dalsalor.yiyuan.main.home.adapter.viewholder.GameReserveViewHolder
import com.dalsalor.yiyuan.main.home.viewmodel.GameReserveRankViewModel
import com.dalsalor.yiyuan.utils.TaskUtils
import qsch.qtech.qtech.user.StringUtils2
import qsch.qtech.sq.analytics.EventTracker
import com.scwang.smartrefresh.layout.api.RefreshLayout

class GameReserveFragment : BTBaseFragment() {

    companion object {
        /**
         * A topSpace above 0 sets the spacer height. A non-empty titleDesc later marks the list as
         * hot for the adapter. enterType 1 means the home tab; any other value shows the top
         * background and sends no exposure reports.
         */
        fun newInstance(topSpace: Int = 0, titleDesc: String = "", enterType: Int=0): GameReserveFragment {
            val fragment = GameReserveFragment()
            val bundle = Bundle()
            bundle.putInt("top_space", topSpace)
            bundle.putString("title_desc", titleDesc)
            bundle.putInt("enter_type", enterType) //0-公共页面入口，1-首页tab入口
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var adapter: GameReserveAdapter
    private val rankViewModel: GameReserveRankViewModel by viewModels()
    /**
     * Inflated lazily without a parent, so onCreateView can use it before returning. Every access
     * returns the same binding for the fragment's lifetime.
     */
    private val binding by lazy { FragmentGameReserveBinding.inflate(layoutInflater) }
    /**
     * The adapter holds this same list, so the page observer changes it in place and then notifies
     * the adapter.
     */
    private val items = arrayListOf<Any>()
    /**
     * A value of -1 means no label is known yet, and loadReserveList does nothing until the tag
     * observer replaces it.
     */
    private var labelId: Int = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //提前创建布局
        binding.root

        val topSpace = requireArguments().getInt("top_space")
        // Zero or a negative value keeps the layout's own height.
        if (topSpace > 0) {
            val params = binding.topSpace.layoutParams
            params.height = topSpace
            binding.topSpace.layoutParams = params
        }


        initViews(binding)
        return binding.root
    }

    private fun initViews(binding: FragmentGameReserveBinding) {
        binding.refreshLayout.apply {
            // Only pull-to-refresh is enabled; load-more is off, so the list only ever holds one
            // page.
            setDragRate(0.5f)
            setReboundDuration(300)
            setEnableRefresh(true)
            setEnableLoadMore(false)
            setEnableAutoLoadMore(false)
            setEnableOverScrollBounce(false)
            setEnableOverScrollDrag(false)
            setEnableNestedScrolling(false)
            setEnableFooterFollowWhenNoMoreData(false)
        }
        binding.setHeaderText(requireArguments().getString("title_desc", ""))
        binding.refreshLayout.setOnRefreshListener { onRefresh(it) }
    }

    override fun lazyLoad() {
        super.lazyLoad()
        initData()
    }

    private fun initData() {
        val isHome = requireArguments().getInt("enter_type") //0-非首页入口，1-首页入口
        val isHot = StringUtils2.isNotEmpty(requireArguments().getString("title_desc"))
        binding.topBg.visibility = if (isHome == 0) View.VISIBLE else View.GONE
        adapter = GameReserveAdapter(requireActivity(), isHome, items, isHot)

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = DefaultItemAnimator()

        // The tag observer chains into the game-list request, so tags arrive first and games
        // follow.
        rankViewModel.labelTagsLiveData.observe(viewLifecycleOwner, createTagObserver())
        rankViewModel.gameListLiveData.observe(viewLifecycleOwner, createPageObserver())

        rankViewModel.loadLabelList()

        if (isHome == 1) {
            addScrollListener()
        }
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        // The spinner closes after a fixed 1000 ms whether or not the request has finished;
        // without a label, the refresh loads nothing.
        refreshLayout.finishRefresh(1000)
        loadReserveList()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun createPageObserver(): Observer<BasePageModel<HomeReserveGame>> {
        // On success the whole list is replaced, so 10 old rows and 6 new ones leave 6. On failure
        // the old rows stay and only a toast shows. The empty state follows items afterwards, so a
        // failed first load shows it.
        return Observer {
            binding.loadingView.visibility = View.GONE

            if (it.requestSuccess()) {
                items.clear()
                items.addAll(it.dataPage.result)
                adapter.notifyDataSetChanged()
            } else {
                ToastUtils2.showToast(it.message)
            }
            binding.setLoading(items.isEmpty())
        }
    }

    private fun createTagObserver(): Observer<BaseDataListModel<ReserveGameTagBean>> {
        return Observer {
            // A failed tag request leaves labelId at -1, so later refreshes and resumes request
            // nothing.
            if (!it.isSuccess()) {
                binding.loadingView.visibility = View.GONE
                return@Observer
            }

            if (it.dataList.isNotEmpty()) {
                // Only the first tag is used.
                labelId = it.dataList[0].labelId
                loadReserveList()
            } else {
                binding.loadingView.visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume. Before the first tag result, labelId is still -1 and this call
        // does nothing.
        loadReserveList()
        // The one-second delay lets the list lay out before its visible rows are read.
        TaskUtils.postDelayed2({ reportVisibleExposure() }, 1000)
    }

    private fun reportVisibleExposure() {

        val enterType = requireArguments().getInt("enter_type") //0-非首页入口，1-首页入口
        if (enterType != 1) {
            // 非首页入口不上报
            return
        }

        // Guards against calls before initData has created the adapter, such as the delayed post
        // from onResume firing before lazyLoad.
        if (::adapter.isInitialized) {
            val range = getVisiblePositions(binding.recyclerView) ?: return
            // Both ends must lie inside the adapter's count. With 5 items, a range of (3, 6) is
            // dropped, while (0, 4) is reported.
            val (first, last) = if (adapter.itemCount > 0 && range.first < adapter.itemCount && range.second < adapter.itemCount) {
               range
            } else {
                null
            } ?: return
            //上报 RecyclerView 可视范围内的所有条目
            for (i in first..last) {
                // Skips rows with no bound holder, holders of another type, and holders without a
                // game.
                val holder = binding.recyclerView.findViewHolderForLayoutPosition(i)
                if (holder != null && holder is GameReserveViewHolder) {
                    val gameInfo = holder.reserveGame ?: continue
                    EventTracker.report(23, "首页预约", 0, gameInfo.gameId, gameInfo.gameName)
                }
            }
        }
    }

    private fun addScrollListener() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reports each time a scroll settles, so rows that stay on screen are reported
                // again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleExposure()
                }
            }
        })
    }

    /**
     * Returns null when the layout manager is not linear or when either end is NO_POSITION, as on
     * an empty list.
     */
    fun getVisiblePositions(recyclerView: RecyclerView): Pair<Int, Int>? {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val first = layoutManager.findFirstVisibleItemPosition()
            val last = layoutManager.findLastVisibleItemPosition()
            if (first != RecyclerView.NO_POSITION && last != RecyclerView.NO_POSITION) {
                return Pair(first, last)
            }
        }
        return null
    }


    private fun loadReserveList() {
        if (labelId != -1) {
            rankViewModel.loadGameList(labelId)
        }
    }
}
