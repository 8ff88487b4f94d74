/*
 * Shows a pull-to-refresh list of game topics grouped under time headers and drives inline video
 * playback of game cards as the list settles. The view model's topics are flattened into the
 * shared items list, with one NewGameTimeBean header followed by that topic's dataList entries,
 * and the adapter reads that list directly. After data arrives, when scrolling stops and on
 * resume, refreshPlayback picks one card to play, toggles the rest and reports exposure of visible
 * cards. playingPosition and autoPlayBlocked carry the chosen card from one pass to the next, and
 * onPause sets paused and runs a pass that pauses everything.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.game.NewGameTimeBean
import com.dalsalor.yiyuan.bean.game.NewGameTopicBean
import com.dalsalor.yiyuan.databinding.FragmentRecentUpdateBinding
import com.dalsalor.yiyuan.main.category.widget.StickHeaderItemDecoration
import com.dalsalor.yiyuan.main.home.adapter.RecentUpdateAdapter
import com.dalsalor.yiyuan.main.home.adapter.viewholder.RecentGamesViewHolder
import com.dalsalor.yiyuan.main.home.viewmodel.NewGameTopicVM
import com.dalsalor.yiyuan.utils.TaskUtils
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.qtech.user.DensityUtils

class RecentUpdateFragment : BTBaseFragment() {

    /**
     * Nullable and filled in onCreateView; every later access goes through ?. so callbacks after
     * the view is gone do nothing.
     */
    private var binding: FragmentRecentUpdateBinding? = null
    private val viewModel by viewModels<NewGameTopicVM>()
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place and
     * followed by notifyDataSetChanged.
     */
    private val items = arrayListOf<Any>()
    private var adapter: RecentUpdateAdapter? = null
    /**
     * Main-looper handler, so delayed checks run on the UI thread; visibilityChecker is a single
     * Runnable instance so onPause can cancel it with removeCallbacks.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val visibilityChecker = Runnable { refreshVisibility(false, false) }
    /**
     * -1 means no card is marked as playing.
     */
    private var playingPosition = -1
    private var paused = false
    /**
     * Set once a card starts playback during a pass; the scanning loops in refreshPlayback stop as
     * soon as it is true.
     */
    private var autoPlayBlocked = false
    /**
     * Sign of the latest dy; it picks which screen edge isViewInRange tests.
     */
    private var scrollingDown = false
    private var scrollOffset = 0

    companion object Factory {
        /**
         * Of these arguments, tabDesc is read as the refresh header text.
         */
        fun newInstance(tagId: Int, name: String, tabDesc: String): RecentUpdateFragment {
            val bundle = Bundle().apply {
                putInt("tagId", tagId)
                putString("tagName", name)
                putString("tabDesc", tabDesc)
            }
            return RecentUpdateFragment().apply { arguments = bundle }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentRecentUpdateBinding.inflate(inflater, container, false)
            .also { binding = it }
            .run {
                setupViews(this)
                root
            }
    }

    private fun setupViews(binding: FragmentRecentUpdateBinding) {
        setupRefreshLayout(binding)

        // The adapter must exist before the decoration is added, because StickHeaderItemDecoration
        // receives it through !!.
        adapter = RecentUpdateAdapter(requireContext(), items)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@RecentUpdateFragment.context)
            addItemDecoration(StickHeaderItemDecoration(this@RecentUpdateFragment.adapter!!))
            adapter = this@RecentUpdateFragment.adapter
        }

        // The observer is bound to viewLifecycleOwner and registered before the load request, so
        // the result is delivered to this view.
        viewModel.getTopicLiveData().observe(viewLifecycleOwner, createTopicObserver())
        viewModel.loadNewGameCards()
        setupScrollListener(binding)
    }

    private fun setupRefreshLayout(binding: FragmentRecentUpdateBinding) {
        binding.refreshLayout.run {
            setDragRate(0.5f)
            setReboundDuration(300)
            setEnableRefresh(true)
            setEnableLoadMore(false)
            setEnableAutoLoadMore(false)
            setEnableOverScrollBounce(false)
            setEnableOverScrollDrag(false)
            setEnableLoadMoreWhenContentNotFull(false)
            setEnableFooterFollowWhenNoMoreData(false)
            setHeaderText(requireArguments().getString("tabDesc", ""))
            // The header closes after a fixed 1000 ms whatever the load outcome; no reload is
            // requested while the fragment is paused.
            setOnRefreshListener { refreshLayout ->
                refreshLayout.finishRefresh(1000)
                if (!paused) viewModel.loadNewGameCards()
            }
        }
    }

    private fun createTopicObserver(): Observer<BaseDataModel<ArrayList<NewGameTopicBean>>> {
        return Observer { model ->
            if (model.isSuccess && model.data != null) {
                // -1 marks that no topic has been seen yet, so the first header is never sticky.
                var lastIsTop = -1
                items.clear()
                model.data?.forEach { topic ->
                    val needStick = (lastIsTop != -1) && (lastIsTop != topic.isTop)
                    items.add(NewGameTimeBean(topic.upTimeStr, topic.isTop, needStick))
                    lastIsTop = topic.isTop
                    items.addAll(topic.dataList)
                }
                // A cache as large as the list keeps scrolled-off holders cached instead of
                // rebinding them.
                binding?.recyclerView?.setItemViewCacheSize(items.size)
                adapter?.notifyDataSetChanged()
                // The delay gives the new rows time to lay out before the playback pass looks up
                // their holders.
                handler.postDelayed(visibilityChecker, 200)
            }
            // Runs even when the load failed; because items are cleared only on success, earlier
            // content stays visible after a failed refresh.
            if (items.isEmpty()) {
                TaskUtils.post2(Runnable {
                    binding?.emptyLayout?.visibility = View.VISIBLE
                    binding?.recyclerView?.visibility = View.GONE
                })
            } else {
                TaskUtils.post2(Runnable {
                    binding?.emptyLayout?.visibility = View.GONE
                    binding?.recyclerView?.visibility = View.VISIBLE
                })
            }
        }
    }

    private fun setupScrollListener(binding: FragmentRecentUpdateBinding) {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When scrolling settles the pass runs with checkExposure true, which scans the
                // visible range bottom-up.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    refreshVisibility(false, true)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollingDown = dy > 0
                scrollOffset += dy
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    private fun refreshVisibility(forcePause: Boolean, checkExposure: Boolean) {
        refreshPlayback(forcePause, checkExposure)
    }

    private fun refreshPlayback(forcePause: Boolean, checkExposure: Boolean) {
        val recycler = binding?.recyclerView ?: return
        val adapter = adapter ?: return
        val totalCount = adapter.itemCount

        // A visible player in the final sweep is toggled; otherwise a visible player still inside
        // the playable area starts (unless the network warning shows) and blocks further starts;
        // anything else is toggled and, if it was the playing card, releases it.
        fun updateItemPlayback(position: Int, fromPlayingCheck: Boolean) {
            val holder = recycler.findViewHolderForLayoutPosition(position)
            if (holder is RecentGamesViewHolder) {
                holder.getPlayerView()?.let { playerView ->
                    when {
                        fromPlayingCheck && playerView.visibility == View.VISIBLE -> {
                            playerView.togglePlayPause()
                        }
                        playerView.visibility == View.VISIBLE && !isViewInRange(playerView, scrollingDown) -> {
                            if (!playerView.isNetWarningShowing()) {
                                playerView.startPlayback()
                            }
                            playingPosition = position
                            autoPlayBlocked = true
                        }
                        else -> {
                            playerView.togglePlayPause()
                            if (playingPosition == position) {
                                playingPosition = -1
                                autoPlayBlocked = false
                            }
                        }
                    }
                }
            }
        }

        // The current card is handled first; with forcePause it goes through the toggle branch.
        if (playingPosition in 0 until totalCount) {
            updateItemPlayback(playingPosition, forcePause)
        }

        recycler.getVisibleRange()
            ?.takeIf { totalCount > 0 && it.first < totalCount && it.second < totalCount }
            ?.run {
                if (!forcePause) {
                    autoPlayBlocked = false
                    // The middle of the visible range is tried before any scan.
                    val playablePosition = findPlayablePosition(first, second)
                    if (!autoPlayBlocked) {
                        updateItemPlayback(playablePosition, false)
                    }

                    // This returns from refreshPlayback itself, so a one-row range skips the final
                    // sweep and the exposure report.
                    if (second <= first) return

                    if (!autoPlayBlocked && checkExposure) {
                        for (position in second downTo first) {
                            if (autoPlayBlocked) break
                            updateItemPlayback(position, false)
                        }
                    } else if (!autoPlayBlocked) {
                        for (position in first..second) {
                            if (autoPlayBlocked) break
                            updateItemPlayback(position, false)
                        }
                    }
                } else {
                    // With forcePause the argument always equals playingPosition, so the mark is
                    // reset to -1.
                    clearPlayingPosition(playingPosition)
                }
            }

        // Positions without an attached holder find no holder and are skipped; with forcePause
        // even the playing position is toggled.
        for (position in 0 until totalCount) {
            if (position != playingPosition || forcePause) {
                updateItemPlayback(position, true)
            }
        }

        if (!forcePause) reportExposure()
    }

    private fun clearPlayingPosition(position: Int) {
        if (playingPosition == position) {
            playingPosition = -1
            autoPlayBlocked = false
        }
    }

    /**
     * Null when the layout manager is not linear or either end is NO_POSITION.
     */
    private fun RecyclerView.getVisibleRange(): Pair<Int, Int>? {
        return (layoutManager as? LinearLayoutManager)?.run {
            findFirstVisibleItemPosition().takeIf { it != RecyclerView.NO_POSITION }?.let { first ->
                findLastVisibleItemPosition().takeIf { it != RecyclerView.NO_POSITION }?.let { last ->
                    first to last
                }
            }
        }
    }

    // True when the view has left the playable area of the screen
    private fun isViewInRange(view: View, verticalLimit: Boolean): Boolean {
        // Screen coordinates are used, so the result depends on where the list sits on the
        // display.
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val top = location[1]
        val bottom = top + view.height
        // Integer division, e.g. a 1800 px screen gives 600 here and 1800 / 4 * 3 = 1350 below;
        // scrolling down, a bottom at 550 counts as out, otherwise a top at 1400 does.
        val screenHeight = DensityUtils.getScreenHeight(context) / 3
        return if (verticalLimit) {
            bottom <= screenHeight
        } else {
            top >= DensityUtils.getScreenHeight(context) / 4 * 3
        }
    }

    /**
     * Reports each visible game card on every non-pausing pass, so the same card can be reported
     * on several passes.
     */
    private fun reportExposure() {
        val recycler = binding?.recyclerView ?: return
        val adapter = adapter ?: return
        val range = recycler.getVisibleRange() ?: return

        if (adapter.itemCount > 0 && range.first < adapter.itemCount && range.second < adapter.itemCount) {
            for (position in range.first..range.second) {
                val holder = recycler.findViewHolderForLayoutPosition(position)
                if (holder is RecentGamesViewHolder) {
                    holder.getGame()?.let { game ->
                        EventTracker.reportGameEvent(
                            23,
                            "\u65b0\u6e38\u5217\u8868\u5361\u7247",
                            0,
                            game.gameId,
                            game.gameName
                        )
                    }
                }
            }
        }
    }

    // Middle of the visible range, moved down by one when the middle item is not a game card
    private fun findPlayablePosition(first: Int, second: Int): Int {
        // A single-row range returns first.
        if (second <= first) return first
        // For first = 3 and second = 8 this is 5; if the holder at 5 is not a game card, 6 is
        // returned. A missing holder keeps 5.
        val necessary = first + (second - first) / 2
        val holder = binding?.recyclerView?.findViewHolderForLayoutPosition(necessary)
        if (holder != null && holder !is RecentGamesViewHolder &&
            necessary + 1 in first..second
        ) {
            return necessary + 1
        }
        return necessary
    }

    override fun onPause() {
        super.onPause()
        paused = true
        // Pending checks are cancelled before the pausing pass so a delayed pass cannot restart
        // playback while paused.
        handler.removeCallbacks(visibilityChecker)
        refreshVisibility(true, false)
    }

    override fun onResume() {
        super.onResume()
        // Only a resume after a pause posts a check; on the first resume the topic observer posts
        // it once data arrives.
        if (paused) {
            paused = false
            handler.postDelayed(visibilityChecker, 200)
        }
    }
}
