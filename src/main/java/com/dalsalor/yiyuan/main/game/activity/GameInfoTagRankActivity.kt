/*
 * Shows a paged list of ranked games for one tag, whose id and title come from the launching
 * intent. initViewProperty sets up the title, the back button and the RecyclerView, whose load
 * listener drives onLoadMore. initData subscribes to the view model's rankList and requests page
 * 1. Each response goes to handleRankList, which merges it into the results list that the adapter
 * also holds, then updates the footer and ends the list's loading state.
 */
package com.dalsalor.yiyuan.main.game.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.main.RankListBean
import com.dalsalor.yiyuan.databinding.ActGameRankInfoTagBinding
import com.dalsalor.yiyuan.main.game.adapter.TagRankGameListAdapter
import com.dalsalor.yiyuan.main.game.viewmodel.GameInfoTagGameListVM
import com.dalsalor.yiyuan.main.home.view.SortGameDecoration
import com.dalsalor.yiyuan.main.personal.adapter.PersonalCollectAdapter
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.qtech.user.StatusBarUtils

class GameInfoTagRankActivity : BaseActivity() {
    private val viewModel by viewModels<GameInfoTagGameListVM>()
    private var adapter: TagRankGameListAdapter? = null

    private var tagTitle: String = ""
    private var tagId: String = ""
    /**
     * Backing list passed to the adapter when it is built; it is cleared and appended in place, so
     * each change must be followed by a matching notify call.
     */
    private val results = ArrayList<RankListBean.DataPage.Result>()
    /**
     * Starts at 1, so a load-more before the first response arrives only shows the no-more footer.
     */
    private var totalPages: Int = 1
    private val resultObserver = Observer<RankListBean> {
        handleRankList(it)
    }
    private var binding: ActGameRankInfoTagBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActGameRankInfoTagBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        super.onCreate(savedInstanceState)
    }

    override fun initViewProperty() {
        StatusBarUtils.setLightStatusBar(this, true)
        tagId = intent.getStringExtra("TAG_ID") ?: ""
        tagTitle = intent.getStringExtra("TAG_TITLE") ?: ""
        binding?.ivBack?.setOnClickListener { onBackClick(it) }
        binding?.tvTitle?.text = tagTitle
        adapter = TagRankGameListAdapter(results, tagId, tagTitle, this)
        binding?.recyclerView?.apply {
            adapter = this@GameInfoTagRankActivity.adapter
            layoutManager = LinearLayoutManager(this@GameInfoTagRankActivity)
            addItemDecoration(SortGameDecoration(DensityUtils.dp2px(this@GameInfoTagRankActivity, 8)))
            mode = 1
            setOnLoadListener {
                onLoadMore()
            }
        }
    }

    override fun initData() {
        viewModel.rankList.observe(this,resultObserver)
        loadPage(1)
    }

    private fun handleRankList(rankListBean: RankListBean) {
        val dataPage = rankListBean.dataPage
        // A failed or empty response leaves the list unchanged, but execution still falls through
        // to updateEmptyState and finishLoading, so the loading state always ends.
        if (rankListBean.code == 0 && dataPage != null) {
            totalPages = dataPage.totalPages
            val data = dataPage.result

            // The view model's current page is taken as the page this response belongs to: page 1
            // replaces the list and later pages append. Example: page 2 with 10 items after 10
            // shown gives notifyItemRangeInserted(10, 10).
            val currentPage = viewModel.currentPage
            adapter?.setHasMore(currentPage >= totalPages)
            if (currentPage == 1) {
                results.clear()
            }
            val beforeSize = results.size
            val addSize = data.size
            if (data.isNotEmpty()) {
                results.addAll(data)
            }

            if (currentPage == 1) {
                adapter?.notifyDataSetChanged()
            } else {
                adapter?.notifyItemRangeInserted(beforeSize, addSize)
            }
        }
        updateEmptyState()
        binding?.recyclerView?.finishLoading()
    }

    private fun loadPage(page: Int) {
        viewModel.loadRankList(tagId, page)
    }

    /**
     * Runs after every response, so it replaces any loading footer set by onLoadMore.
     */
    private fun updateEmptyState() {
        if (results.isEmpty()) {
            adapter?.setFooterState(PersonalCollectAdapter.emptyType)
        } else {
            adapter?.setFooterState(PersonalCollectAdapter.noMoreType)
        }
    }

    fun onBackClick(view: View) {
        finish()
    }

    /**
     * Example: at currentPage 2 of totalPages 3, it shows the loading footer and requests page 3.
     * At page 3 of 3 it only shows the no-more footer.
     */
    private fun onLoadMore() {
        val currentPage = viewModel.currentPage
        if (currentPage < totalPages) {
            adapter?.setFooterState(PersonalCollectAdapter.loadingType)
            loadPage(currentPage + 1)
        } else {
            adapter?.setFooterState(PersonalCollectAdapter.noMoreType)
        }
    }

    companion object {
        /**
         * These extra keys must match the ones read in initViewProperty.
         */
        fun start(context: Context,title:String,tagId:String) {
            context.startActivity(Intent(context,GameInfoTagRankActivity::class.java)
                    .putExtra("TAG_TITLE",title).putExtra("TAG_ID",tagId))
        }
    }
}
