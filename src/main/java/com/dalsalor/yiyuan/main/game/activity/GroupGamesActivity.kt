/*
 * Shows the games of one group as a paged list with pull-to-refresh and load-more; the group id
 * comes from the launching intent. initViewProperty reads the id and builds the adapter over the
 * items list. initData then observes the view model's page data, requests page 1 and attaches the
 * load-more, item-click and refresh listeners. Every page, from the first load, a refresh or a
 * load-more, arrives in onPageLoaded, which merges it into items and resets both loading
 * indicators. Failures go through errorCallback to showErrorMessage.
 */
package com.dalsalor.yiyuan.main.game.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.base.BaseBindingActivity
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.details.GroupGameBean
import com.dalsalor.yiyuan.databinding.ActGroupGamesBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.adapter.RankTagAdapter
import com.dalsalor.yiyuan.main.game.view.MarginVerticalDecoration
import com.dalsalor.yiyuan.main.game.viewmodel.GroupGamesVM
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norteria.webgame.R
import app.core.logic.web.ErrorCallback
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.qtech.loadmore.MessageLoadMoreView
import qsch.qtech.sq.analytics.EventTracker

class GroupGamesActivity : BaseBindingActivity<ActGroupGamesBinding>() {
    private val viewModel by viewModels<GroupGamesVM>()
    /**
     * Zero until the first page arrives, so a load-more before then ends at once.
     */
    private var totalPages = 0
    private lateinit var mAdapter: RankTagAdapter
    private val items = ArrayList<GroupGameBean>()
    /**
     * -1 means the extra is missing and makes initViewProperty close the activity.
     */
    private var groupId = -1

    /**
     * Uses mAdapter, so initViewProperty must have created it before this runs.
     */
    override fun initData() {
        viewModel.data.observe(this,pageObserver)
        viewModel.loadGroupGames(groupId, 1, errorCallback)
        mAdapter.loadMoreModule.loadMoreView = MessageLoadMoreView()
        mAdapter.loadMoreModule.setOnLoadMoreListener { onLoadMore() }
        mAdapter.setOnItemClickListener { baseQuickAdapter, view, position -> onItemClick(baseQuickAdapter,view,position) }
        binding.refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.appColor))
        binding.refreshLayout.setOnRefreshListener {
            onRefresh()
        }
    }

    override fun initViewProperty() {
        groupId = intent.getIntExtra(GROUP_ID, -1)
        if (groupId == -1){
            finish()
            return
        }
        mAdapter = RankTagAdapter(items)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.addItemDecoration(MarginVerticalDecoration(DensityUtils.dp2px(this, 25), DensityUtils.dp2px(this, 25), DensityUtils.dp2px(this, 34)))
    }

    private fun onRefresh() {
        viewModel.loadGroupGames(groupId, 1, errorCallback)
    }

    /**
     * Example: after page 2 of 5, page 3 is requested. At page 5 of 5 the footer is switched to
     * its end state instead.
     */
    private fun onLoadMore() {
        val currentPage = viewModel.currentPage
        if (currentPage < totalPages) {
            viewModel.loadGroupGames(groupId, currentPage + 1, errorCallback)
        } else {
            mAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    /**
     * Looks up items by adapter position, which relies on the adapter showing items in the same
     * order. The current title text is sent for tracking along with the game id and name.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = items[position]
        val data = createDownloadTrack()
        GameInfoActivity.jump(this,bean.gameId,data)
        EventTracker.a4(bean.gameId,bean.gameName,binding.titleLayout.titleText)
    }

    override fun createBinding(): ActGroupGamesBinding {
        return ActGroupGamesBinding.inflate(layoutInflater)
    }

    /**
     * This is a getter, so each read builds a new Observer; initData reads it once.
     */
    private val pageObserver: Observer<PageData<GroupGameBean>>
        get() = Observer { data: PageData<GroupGameBean> ->
            onPageLoaded(
                data
            )
        }

    private fun onPageLoaded(data: PageData<GroupGameBean>) {
        totalPages = data.totalPages
        // A page-1 result while rows are already shown is a refresh, so the old rows are dropped
        // first.
        if (items.size > 0 && data.pageNo == 1) {
            items.clear()
            mAdapter.notifyDataSetChanged()
        }
        if (data.result.isNotEmpty()) {
            val beforeInsertSize = items.size
            val insertSize = data.result.size
            items.addAll(data.result)
            // An empty list before insertion gets a full rebind; otherwise only the new range is
            // announced. Example: 20 items plus a page of 10 gives notifyItemRangeInserted(20,
            // 10).
            if (beforeInsertSize == 0) {
                mAdapter.notifyDataSetChanged()
            } else {
                mAdapter.notifyItemRangeInserted(beforeInsertSize, insertSize)
            }
            // Only the first item of each page is offered as the title.
            setTitle(data.result[0].title)
        }
        binding.refreshLayout.isRefreshing = false
        mAdapter.loadMoreModule.loadMoreComplete()
    }

    private fun setTitle(text: String?) {
        // Keeps the first non-empty title. The tracking event is sent only in the call that sets
        // it.
        if (TextUtils.isEmpty(binding.titleLayout.titleText)) {
            binding.titleLayout.titleText = text
            EventTracker.b4(text)
        }
    }

    /**
     * Stops the refresh spinner and puts the load-more footer into its failed state, so neither
     * stays stuck after an error.
     */
    private fun showErrorMessage(msg: String) {
        showErrorMsg(msg)
        binding.refreshLayout.isRefreshing = false
        mAdapter.loadMoreModule.loadMoreFail()
    }

    /**
     * Also a getter, so each request gets a fresh callback that routes errors to showErrorMessage.
     */
    private val errorCallback: ErrorCallback<String>
        get() = ErrorCallback { errorString: String ->
            showErrorMessage(
                errorString
            )
        }

    private fun createDownloadTrack(): TrackData {
        return TrackData.newListTrackBuilder().build()
    }

    companion object {
        /**
         * Extra key shared by start and initViewProperty.
         */
        const val GROUP_ID = "groupId"
        fun start(context: Context, groupId: Int) {
            context.startActivity(Intent(context, GroupGamesActivity::class.java).putExtra(
                GROUP_ID,
                groupId
            ))
        }
    }
}
