/*
 * Shows a paged, load-more list of games for one tag, opened through start with a title and tag
 * id. initViewProperty reads those extras and wires the adapter over the shared gameList. initData
 * then observes the view model's data and requests page 1. Every response either replaces the list
 * (page 1) or appends to it, followed by the matching adapter notification and a footer update.
 * Scrolling to the end asks for currentPage + 1 until totalPages is reached, so totalPages and
 * gameList are the state shared by the observer and the load-more path.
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
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.databinding.ActGameInfoTagBinding
import com.dalsalor.yiyuan.main.game.adapter.TagGameListAdapter
import com.dalsalor.yiyuan.main.game.viewmodel.GameInfoTagGameListVM
import com.dalsalor.yiyuan.main.home.view.SortGameDecoration
import com.dalsalor.yiyuan.main.personal.adapter.PersonalCollectAdapter
import com.growingio.android.sdk.autoburry.VdsAgent
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.qtech.user.StatusBarUtils

class GameInfoTagActivity : BaseActivity() {
    /**
     * Stays null until onCreate inflates it, so every other access uses safe calls.
     */
    var binding: ActGameInfoTagBinding? = null
    val viewModel by viewModels<GameInfoTagGameListVM>()
    /**
     * Falls back to "" when the activity is started without the TAG_ID extra.
     */
    var tagId = ""
    var tagTitle = ""

    fun onBackClick(v: View?) {
        VdsAgent.lambdaOnClick(v)
        finish()
    }

    override fun initViewProperty() {
        StatusBarUtils.setLightStatusBar(this, true)

        // 获取 Intent 参数
        tagId = intent.getStringExtra("TAG_ID") ?: ""
        tagTitle = intent.getStringExtra("TAG_TITLE") ?: ""

        binding?.ivBack?.setOnClickListener(this::onBackClick)
        binding?.tvTitle?.text = tagTitle

        // The adapter is given the same gameList instance that the observer mutates, so each
        // change must be followed by a notify call.
        adapter = TagGameListAdapter(gameList, tagId, tagTitle, this)
        binding?.recyclerView?.apply {
            adapter = this@GameInfoTagActivity.adapter
            layoutManager = LinearLayoutManager(this@GameInfoTagActivity)
            addItemDecoration(SortGameDecoration(DensityUtils.dp2px(this@GameInfoTagActivity, 8)))
            mode = 1
            setOnLoadListener {
                onLoadMore()
            }
        }
    }

    /**
     * On an error the loading indicator stops, and the footer reflects whatever is already listed,
     * showing the empty footer if nothing has loaded yet.
     */
    override fun showErrorMsg(msg: String?) {
        binding?.recyclerView?.finishLoading()
        checkShowEmpty()
    }

    companion object {
        /**
         * The extra keys here must match the ones read in initViewProperty.
         */
        fun start(context: Context, title: String, tagId: String) {
            context.startActivity(
                Intent(context, GameInfoTagActivity::class.java)
                    .putExtra("TAG_TITLE", title)
                    .putExtra("TAG_ID", tagId)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActGameInfoTagBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // The binding is inflated and set as content before super.onCreate, so it is already
        // assigned when that call runs.
        super.onCreate(savedInstanceState)
    }

    // ✅ 列表数据与分页信息
    private val gameList = arrayListOf<CategoryGameBean>()
    /**
     * Stays 1 until the first response arrives, so load-more before then shows the no-more footer.
     */
    private var totalPages = 1
    private var adapter: TagGameListAdapter? = null

    /**
     * 数据观察者：根据 pageNum 进行首页覆盖与追加
     */
    private val dataObserver = Observer<BaseDataModel<PageData<CategoryGameBean>>> { model ->
        model.data?.let { pageData ->
            totalPages = pageData.totalPages
            val newList = pageData.result
            val currentPage = viewModel.currentPage
            // The flag is true once currentPage reaches totalPages, for example page 3 of 3, and
            // false for page 2 of 3.
            adapter?.setHasMore(currentPage >= totalPages)

            if (currentPage == 1) {
                gameList.clear()
            }
            // Captured before appending, so with 20 items shown and a page of 10, rows 20 to 29
            // are reported as inserted.
            val startPosition = gameList.size
            val addCount = newList.size
            if (!newList.isNullOrEmpty()) {
                gameList.addAll(newList)
            }

            if (currentPage == 1) {
                // Page 1 needs a full refresh because the earlier clear removed the old rows.
                adapter?.notifyDataSetChanged()
            } else {
                adapter?.notifyItemRangeInserted(startPosition, addCount)
            }
        }
        // Runs even when the response has no data, so the footer and loading state are always
        // settled.
        checkShowEmpty()
        binding?.recyclerView?.finishLoading()
    }

    override fun initData() {
        viewModel.data.observe(this, dataObserver)
        loadPage(1)
    }

    /**
     * 加载分页
     */
    private fun loadPage(pageNum: Int) {
        viewModel.loadTagGames(tagId, pageNum, this)
    }

    /**
     * 上拉加载更多处理
     */
    private fun onLoadMore() {
        // With currentPage 2 and totalPages 3, page 3 is requested; at page 3 the no-more footer
        // is shown instead.
        val next = viewModel.currentPage + 1
        if (next <= totalPages) {
            adapter?.setFooterState(PersonalCollectAdapter.loadingType)
            loadPage(next)
        } else {
            adapter?.setFooterState(PersonalCollectAdapter.noMoreType)
        }
    }

    /**
     * 根据当前列表更新空态/结束态
     */
    private fun checkShowEmpty() {
        // The footer set here replaces the loading footer after each response; any non-empty list
        // gets noMoreType, whichever page was loaded.
        if (gameList.isEmpty()) {
            adapter?.setFooterState(PersonalCollectAdapter.emptyType)
        } else {
            adapter?.setFooterState(PersonalCollectAdapter.noMoreType)
        }
    }
}
