/*
 * Shows a paged list of games opening for testing, either on the home page or from the category
 * page depending on a creation argument, and reports clicks and impressions for analytics. Paging
 * data from RecentTestVM is collected into RecentTestAdapter, which sits behind a load-state
 * footer and a sticky-header decoration. Impressions are checked when scrolling settles, one
 * second after resume, and after each page update once the list has laid out again. Positions
 * already reported are kept in reportedExposureItem, which resume and pull-to-refresh empty. The
 * resumed and paused flags stop the delayed checks while the fragment is paused or its view is
 * gone.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArraySet
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.databinding.FragmentRecentTestBinding
import com.dalsalor.yiyuan.main.category.widget.StickHeaderItemDecoration
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackStackHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.home.adapter.NewGameTopicFooterAdapter
import com.dalsalor.yiyuan.main.home.adapter.RecentTestAdapter
import com.dalsalor.yiyuan.main.home.viewmodel.RecentTestVM
import com.dalsalor.yiyuan.utils.TaskUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import base.common.module.main.download.tracker.support.trackGameImpression
import qsch.qtech.sq.analytics.EventTracker

/**
 * 首页「开测列表」
 */
class RecentTestFragment : BTBaseFragment() {

    companion object {

        /**
         * Both values travel in the arguments bundle; onViewCreated reads the classify flag and
         * the refresh header reads the title, so these keys must match the ones read there.
         */
        fun newInstance(title: String? = null, classifyEnter: Boolean = false): RecentTestFragment {
            val args = Bundle().apply {
                putString("key_title_desc", title)
                putBoolean("key_classify_enter", classifyEnter)
            }

            return RecentTestFragment().apply {
                arguments = args
            }
        }
    }

    private lateinit var _binding: FragmentRecentTestBinding

    private val binding get() = _binding

    private val viewModel: RecentTestVM by viewModels()

    private lateinit var recentTestAdapter: RecentTestAdapter

    // 是否是分类页入口
    private var classifyEnter = false

    /**
     * Holds adapter positions, not game ids, already reported during the current visit, so
     * anything that reorders the list must clear it.
     */
    private val reportedExposureItem by lazy { ArraySet<Int>() }

    /**
     * True only between onResume and onPause; checkExposedItems returns early when false, so
     * delayed checks that fire after leaving the screen report nothing.
     */
    private var resumed = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentRecentTestBinding.inflate(inflater, container, false)
            .also { _binding = it }
            .root
    }

    override fun onDestroyView() {
        // Makes resumeLayout return before touching viewLifecycleOwner or the binding once the
        // view is torn down; onViewCreated sets it back to false.
        paused = true
        super.onDestroyView()
    }

    override fun onPause() {
        resumed = false

        super.onPause()
    }

    override fun onResume() {
        resumed = true

        super.onResume()

        // Each return to the screen starts a fresh impression round, so the visible items are
        // reported again.
        reportedExposureItem.clear()

        // The delay gives the list time to lay out after resuming before visible positions are
        // read.
        TaskUtils.postDelayed2({
            checkExposedItems()
        }, 1000)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        classifyEnter = arguments?.getBoolean("key_classify_enter", false) ?: false

        paused = false

        viewModel.emptyState.observe(viewLifecycleOwner) { show ->
            setEmptyMode(show)
        }

        // Built once for the adapter with an empty id; the click handler builds a fresh one
        // carrying the tapped item's secondName.
        val trackData = buildTrackData("")
        recentTestAdapter = RecentTestAdapter(trackData) { item ->
            reportClick(item)
            GameInfoActivity.jump(view.context, item.gameId, buildTrackData(item.secondName))
        }

        // 列表数据更新后等待其重新布局
        recentTestAdapter.addOnPagesUpdatedListener {
            // resumeLayout then also waits for an actual layout pass, so the check reads the
            // positions of the new rows.
            TaskUtils.postDelayed2({
                resumeLayout()
            }, 1000)
        }

        binding.refreshLayout.apply {

            setHeaderText(arguments?.getString("key_title_desc"))

            setOnRefreshListener {
                // The indicator closes after a fixed second rather than on load completion;
                // clearing the reported set lets reloaded items be reported afresh.
                finishRefresh(1000)
                reportedExposureItem.clear()
                recentTestAdapter.refresh()
            }
        }

        // The footer is joined through a ConcatAdapter, so its row is not counted in
        // recentTestAdapter.itemCount, which checkExposedItems uses.
        binding.recyclerView.adapter = recentTestAdapter
            .withLoadStateFooter(NewGameTopicFooterAdapter())
        binding.recyclerView.addItemDecoration(StickHeaderItemDecoration(recentTestAdapter))

        // Collection is tied to the view lifecycle, so it stops with the view and restarts with a
        // new adapter when the view is recreated.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getRecentTestPaging().collect { pagingData ->
                recentTestAdapter.submitData(pagingData)
            }
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Only a settled list is checked, so rows flicked past during a fling are not
                // reported.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return

                checkExposedItems()
            }
        })

        viewModel.emptyState.observe(viewLifecycleOwner) {
            binding.emptyView.isVisible = it
        }
    }

    private fun buildTrackData(circleName: String?): TrackData {
        // From the category page, the id is the item's secondName and the tab title is fixed;
        // otherwise the current home template's name and id are used, or empty strings when no
        // template is set.
        if (classifyEnter) {
            return TrackData.newListTrackBuilder().build().apply {
                withId(circleName)
                withTabTitle("开测")
            }
        }
        return TrackData.createTrackData("首页", "开测表").apply {
            withTabTitle(TrackStackHelper.currentTemplate?.name ?: "")
            withId("新游列表卡片")
            withTabId(TrackStackHelper.currentTemplate?.id?.toString() ?: "")
        }
    }

    private fun setEmptyMode(isEmpty: Boolean) {
        if (isEmpty) {
            binding.emptyView.isVisible = true
            binding.recyclerView.isVisible = false
        } else {
            binding.emptyView.isVisible = false
            binding.recyclerView.isVisible = true
        }
    }

    /**
     * Picks the category or home click event from classifyEnter; the numeric arguments go to
     * EventTracker unchanged.
     */
    private fun reportClick(bean: CategoryGameBean) {
        if (classifyEnter) {
            EventTracker.reportClassifyClick(
                bean.gameName, bean.gameId, 3
            )
        } else {
            EventTracker.reportHomeClick(
                23, 0, "首页开测", "", "",
                2, bean.gameId.toString(), bean.gameName, 2
            )
        }
    }

    private fun reportExposure(bean: CategoryGameBean) {
        if (classifyEnter) {
            binding.root.trackGameImpression(buildTrackData(bean.secondName),
                null,
                bean.gameId.toString(),
                bean.gameName,
                bean.gameOs
            )
        } else {
            EventTracker.reportHomeExposure(
                23, "首页开测", 0, bean.gameId, bean.gameName
            )
        }
    }

    /**
     * Reports impressions for visible positions not yet reported; any exception is printed and
     * swallowed, so reporting does not interrupt scrolling or layout callbacks.
     */
    private fun checkExposedItems() {
        try {
            // Only the home entry reports impressions from here; the check also stops when paused
            // or when the layout manager is not linear.
            if (classifyEnter) {
                return
            }
            if (!resumed) return

            val layoutManager = binding.recyclerView.layoutManager
            val linearLayoutManager = layoutManager as? LinearLayoutManager
            if (linearLayoutManager == null) {
                return
            }

            val first = linearLayoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
            val itemCount = recentTestAdapter.itemCount
            // The last visible row is dropped unless it is the final item. For example, with 10
            // items and rows 3 to 7 visible, the range is 3..6; with rows 6 to 9 visible, it is
            // 6..9.
            var last = if (lastVisibleItemPosition == itemCount - 1) {
                lastVisibleItemPosition
            } else {
                lastVisibleItemPosition - 1
            }

            // For example, if only row 5 of 10 is visible, last becomes 4 and nothing is reported.
            if (last < first) return

            // 跳过已上报过的位置
            val filterPositions = (first..last)
                .filter { position -> position !in reportedExposureItem }

            // Positions are marked before peek, so a position whose item is still null stays
            // marked and is not retried until the set is cleared.
            reportedExposureItem.addAll(filterPositions)

            // peek reads loaded data without triggering a page load; entries that are not
            // CategoryGameBean are skipped.
            val filterItems =
                filterPositions.mapNotNull { position -> recentTestAdapter.peek(position) as? CategoryGameBean }
            for (item in filterItems) {
                reportExposure(item)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts true, so resumeLayout does nothing until onViewCreated runs.
     */
    private var paused = true

    private fun resumeLayout() {
        if (paused) return

        // Suspends until the fragment is resumed, then waits for a finished layout before reading
        // visible positions.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            binding.recyclerView.awaitLayout()
            checkExposedItems()
        }
    }

    private suspend fun View.awaitLayout() {
        // Resumes at once if the view has been laid out and no layout is pending; otherwise waits
        // for the next layout change.
        return suspendCancellableCoroutine<Unit> { cont ->
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                cont.resume(Unit)
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removing the listener first means the continuation is resumed only once.
                        view.removeOnLayoutChangeListener(this)
                        cont.resume(Unit)
                    }
                })
            }
        }
    }
}
