/*
 * Shows a paged list of games with server openings, filtered by a horizontal tag row and a date
 * popup, and reports exposure for the games on screen. RecentOpenServerVM owns filters and data:
 * onViewCreated observes its LiveData, and user choices go back through setTag, setTimeType and
 * checkSelectedTag. Exposure reporting shares reportedExposureItem and the resumed flag, recording
 * each adapter position once until the set is cleared on resume, refresh, tag change or date
 * change. Reports run on scroll idle, after page updates once laid out, and through a delayed
 * check after new PagingData or resume.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.collection.ArraySet
import androidx.core.view.ViewCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.bean.main.NewGameListTagBean
import com.dalsalor.yiyuan.databinding.FragmentRecentOpenServerBinding
import com.dalsalor.yiyuan.databinding.ItemRecentOpenServerDateBinding
import com.dalsalor.yiyuan.databinding.PopRecentOpenServerDateBinding
import com.dalsalor.yiyuan.main.category.TimeType
import com.dalsalor.yiyuan.main.home.adapter.NewGameTopicFooterAdapter
import com.dalsalor.yiyuan.main.home.adapter.RecentOpenServerAdapter
import com.dalsalor.yiyuan.main.home.adapter.RecentOpenServerTagAdapter
import com.dalsalor.yiyuan.main.home.viewmodel.RecentOpenServerVM
import com.dalsalor.yiyuan.main.home.viewmodel.RecentOpenServerVM.SelectTag
import com.dalsalor.yiyuan.utils.TaskUtils
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import qsch.qtech.qtech.user.DensityUtils
import cloud.talrolor.common.user.ext.ColorUtil2
import qsch.qtech.sq.analytics.EventTracker
import com.scwang.smartrefresh.layout.api.RefreshLayout

class RecentOpenServerFragment : BTBaseFragment() {
    companion object {
        /**
         * Arguments are read back in onViewCreated; a fragment created without them behaves as if
         * classifyEnter were false and the header text is null.
         */
        fun newInstance(
            titleDesc: String? = null,
            classifyEnter: Boolean = false
        ): RecentOpenServerFragment {
            val bundle = Bundle()
            bundle.putString("key_title_desc", titleDesc)
            bundle.putBoolean("key_classify_enter", classifyEnter)
            return RecentOpenServerFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * When true, the adapter runs in serverMode and reportExposure returns without reporting
     * anything.
     */
    private var classifyEnter = false

    /**
     * Assigned in onCreateView; reading binding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentRecentOpenServerBinding
    private val binding: FragmentRecentOpenServerBinding get() = _binding

    /**
     * fragment可见性
     */
    var resumed = false

    private val viewModel by viewModels<RecentOpenServerVM>()
    /**
     * Holds adapter positions, not game ids, that have already been reported, so changing data or
     * filters must clear it or new games at old positions would be skipped.
     */
    private val reportedExposureItem by lazy {
        ArraySet<Int>()
    }

    val adapter = RecentOpenServerAdapter()
    /**
     * Starts at the default tag literal and falls back to it when a clicked tag has a null
     * tagName; it is mirrored into adapter.secondName.
     */
    private var selectedTag = "全部"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRecentOpenServerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        resumed = false
        super.onPause()
    }

    override fun onResume() {
        resumed = true
        super.onResume()
        // Clearing first makes every return to the screen report the visible games again.
        reportedExposureItem.clear()
        postExposureCheck()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        classifyEnter = arguments?.getBoolean("key_classify_enter", false) ?: false
        adapter.serverMode = classifyEnter
        binding.refreshLayout.setHeaderText(arguments?.getString("key_title_desc"))
        binding.refreshLayout.setOnRefreshListener(this@RecentOpenServerFragment::onRefresh)
        // withLoadStateFooter wraps the list adapter in a ConcatAdapter with the footer after it,
        // which is the layout reportExposure casts to and counts positions in.
        binding.rvGame.adapter = adapter.withLoadStateFooter(NewGameTopicFooterAdapter())
        binding.rvTag.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        // Runs each time the paging adapter presents updated pages, so freshly loaded games get
        // reported once laid out.
        adapter.addOnPagesUpdatedListener(::resumeLayout)
        binding.rvGame.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportExposure()
                }
            }
        })
        binding.llDate.setOnClickListener {
            onShowDatePopup()
        }
        // All observers use viewLifecycleOwner, so they stop when the view is destroyed even if
        // the fragment itself survives.
        viewModel.getPagingDataLiveData().observe(viewLifecycleOwner, this@RecentOpenServerFragment::onPagingDataChanged)
        viewModel.getTimeTypeLiveData().observe(viewLifecycleOwner, this@RecentOpenServerFragment::onDateTypeChanged)
        viewModel.getTagListLiveData().observe(viewLifecycleOwner, this@RecentOpenServerFragment::onTagsLoaded)
        viewModel.getExposureRangeLiveData().observe(viewLifecycleOwner, this@RecentOpenServerFragment::notifyTagChanged)
        viewModel.emptyState.observe(viewLifecycleOwner, this@RecentOpenServerFragment::onEmptyStateChanged)
        viewModel.getNoTagEventLiveData().observe(viewLifecycleOwner, this@RecentOpenServerFragment::onRefreshRequested)
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        // SmartRefreshLayout closes the header after the given delay in milliseconds, independent
        // of when new data arrives.
        binding.refreshLayout.finishRefresh(1000)
        reportedExposureItem.clear()
        viewModel.checkSelectedTag()
    }

    private fun onRefreshRequested(t: Unit) {
        adapter.refresh()
    }

    private fun onPagingDataChanged(pgs: PagingData<CategoryGameBean>) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Scheduled before submitData because submitData suspends until the next PagingData
            // replaces this one, so code after it would not run in time.
            postExposureCheck()
            adapter.submitData(pgs)
        }
    }

    private fun onDateTypeChanged(type: TimeType) {
        binding.tvDate.text = getDateLabel(type)
    }

    private fun onEmptyStateChanged(show: Boolean) {
        showEmptyState(show)
    }

    private fun onTagsLoaded(allTag: List<NewGameListTagBean>) {
        // A new tag adapter is built on every tag list emission; its click callback clears the
        // recorded positions before the view model switches tags.
        binding.rvTag.adapter =
            RecentOpenServerTagAdapter(allTag) {
                reportedExposureItem.clear()
                viewModel.setTag(it)
                selectedTag = it.tagName ?: "全部"
                adapter.secondName = selectedTag
            }
    }

    private fun notifyTagChanged(range: SelectTag) {
        // Returns quietly if tags have not been loaded yet; if oldIndex equals newIndex the same
        // row is simply rebound twice.
        val adapter = binding.rvTag.adapter as? RecentOpenServerTagAdapter ?: return
        adapter.notifyItemChanged(range.oldIndex)
        adapter.notifyItemChanged(range.newIndex)
    }

    private fun showEmptyState(show: Boolean) {
        if (show) {
            binding.llEmpty.isVisible = true
            binding.rvGame.isVisible = false
        } else {
            binding.llEmpty.isVisible = false
            binding.rvGame.isVisible = true
        }
    }

    private fun getDateLabel(selectedType: TimeType): CharSequence {
        return when (selectedType) {
            TimeType.yesterday -> "昨天"
            TimeType.today -> "今天"
            TimeType.tomorrow -> "明天"
        }
    }

    private fun onShowDatePopup() {
        val popupWindow = PopupWindow(requireContext())
        val popBinding = PopRecentOpenServerDateBinding.inflate(layoutInflater)
        popBinding.rvDate.adapter =
            object : RecyclerView.Adapter<Holder>() {
                // Rows appear in the order today, tomorrow, yesterday, independent of the enum's
                // order.
                val dateItems = listOf(
                    TimeType.today,
                    TimeType.tomorrow,
                    TimeType.yesterday
                )

                override fun getItemCount(): Int {
                    return dateItems.size
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): Holder {
                    return Holder(
                        ItemRecentOpenServerDateBinding.inflate(layoutInflater, parent, false)
                    )
                }

                override fun onBindViewHolder(holder: Holder, position: Int) {
                    val item = dateItems[position]
                    // Requires the time type LiveData to already hold a value; a null value throws
                    // NullPointerException while binding.
                    val selected = item == viewModel.getTimeTypeLiveData().value!!
                    holder.binding.tvDate.text = getDateLabel(item)
                    holder.binding.tvDate.setTextColor(
                        ColorUtil2.getColorValue(
                            if (selected) {
                                com.norteria.webgame.R.color.appColor
                            } else {
                                com.welvezo.youxiaofugdtyz01.R.color.color_FF17171A
                            }
                        )
                    )
                    // isInvisible keeps the check mark's space so labels stay aligned on
                    // unselected rows.
                    holder.binding.ivCheck.isInvisible = !selected
                    holder.itemView.setOnClickListener {
                        onDateSelected(
                            item,
                            popupWindow,
                            it
                        )
                    }
                }
            }
        popupWindow.elevation = DensityUtils.dp2px(requireContext(), 10).toFloat()
        popupWindow.contentView = popBinding.getRoot()
        // Being focusable, with the background drawable set below, lets the popup take touches and
        // close when touched outside.
        popupWindow.isFocusable = true
        val drawable = GradientDrawable()
        drawable.setColor(Color.WHITE)
        drawable.cornerRadius = DensityUtils.dp2px(requireContext(), 8).toFloat()
        popupWindow.setBackgroundDrawable(drawable)
        val offset = DensityUtils.dp2px(requireContext(), 12)
        // Opens below the date bar, shifted 12 dp to the right with no vertical offset.
        popupWindow.showAsDropDown(binding.llDate, offset, 0)
    }

    private fun onDateSelected(
        selectedItem: TimeType,
        popupWindow: PopupWindow,
        it: View
    ) {
        // The selected date is mapped to an int passed to EventTracker before the view model is
        // updated and the popup closes.
        val dayFilter = when (selectedItem) {
            TimeType.yesterday -> 2
            TimeType.today -> 0
            TimeType.tomorrow -> 1
        }
        EventTracker.setDateFilter(dayFilter)
        reportedExposureItem.clear()
        viewModel.setTimeType(selectedItem)
        popupWindow.dismiss()
    }

    /**
     * Registered as the pages-updated listener; launchWhenResumed holds the work while the
     * fragment is paused.
     */
    private fun resumeLayout() {
        // Suspends until the fragment is resumed and the game list has finished a layout pass, then
        // reports the visible games.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            awaitLaidOut(binding.rvGame)
            reportExposure()
        }
    }

    private suspend fun awaitLaidOut(view: View) {
        suspendCancellableCoroutine<Unit> { continuation ->
            if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
                continuation.resume(Unit)
            } else {
                view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself so it fires only once per wait.
                        v.removeOnLayoutChangeListener(this)
                        continuation.resume(Unit)
                    }
                })
            }
        }
    }

    private fun postExposureCheck() {
        // Hands reportExposure to TaskUtils.postDelayed2 with 1000, the same value used for the
        // refresh header.
        TaskUtils.postDelayed2({ reportExposure() }, 1000)
    }

    /**
     * 埋点
     * 上报可见范围内游戏的曝光
     */
    private fun reportExposure() {
        try {
            // adapter.getItemCount counts only the game items, not the load-state footer.
            if (adapter.getItemCount() == 0 || classifyEnter || !resumed) return
            val layoutManager = binding.rvGame.layoutManager as? LinearLayoutManager ?: return
            val concatAdapter = binding.rvGame.adapter as? ConcatAdapter ?: return
            // The list adapter is first in the ConcatAdapter, so indexOf gives 0 and headCount is
            // -1, making headCount + 1 zero and the offsets below leave positions unchanged.
            val headCount = concatAdapter.adapters.indexOf(adapter) - 1

            val firstVisItem = layoutManager.findFirstVisibleItemPosition()
                .let { first -> if (first <= headCount) 0 else first - (headCount + 1) }
                .takeIf { it != RecyclerView.NO_POSITION }
                ?: return
            // Example: 20 items with last visible position 8 gives 8 here, then 7 below because it
            // is not the final item; if the last visible position is 19 or more it becomes 19 and
            // is kept.
            val lastVisItem = (adapter.itemCount - 1)
                .let { last ->
                    layoutManager.findLastVisibleItemPosition().let { last2 ->
                        when {
                            last2 >= last -> last
                            last2 <= headCount -> 0
                            else -> last2 - (headCount + 1)
                        }
                    }
                }
                .takeIf { it != RecyclerView.NO_POSITION }
                ?.let {
                    if (it != adapter.itemCount - 1) {
                        it - 1
                    } else {
                        it
                    }
                }
                ?: return
            // Example: only position 5 visible and not final gives first 5 and last 4, so nothing
            // is reported.
            if (firstVisItem > lastVisItem) return
            val toReportItems = buildList {
                (firstVisItem..lastVisItem).forEach {
                    when {
                        // Only positions not already recorded are added.
                        isNotEmpty() && reportedExposureItem.contains(it).not() -> add(it)
                        reportedExposureItem.contains(it).not() -> {
                            add(it)
                        }
                    }
                }
            }
            // Positions are recorded before events are sent, so a later exception in tracking does
            // not cause a repeat report.
            reportedExposureItem.addAll(toReportItems)

            // Paging's peek reads an item without triggering a load and gives null for
            // placeholders, which filterNotNull drops.
            toReportItems.map(adapter::peek)
                .filterNotNull()
                .forEach {
                    EventTracker.trackServerOpen(23, "首页开服",
                        0, it.gameId, it.gameName)
                }
        } catch (e: Exception) {
            // Any failure while reading positions or tracking is printed and swallowed so scroll
            // and layout callbacks keep running.
            e.printStackTrace()
        }
    }
}
