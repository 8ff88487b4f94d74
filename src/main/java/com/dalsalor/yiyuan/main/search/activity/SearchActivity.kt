/*
 * Runs a game search screen: each edit of the search field calls search(1), which records the
 * keyword with its entry source and asks SearchViewModel for a page of results. Results come back
 * through the searchResult LiveData to onSearchResult, which passes them to getDate and then
 * renderSearchPage to fill two lists, newSearchList and searchList, shown by two adapters. The
 * activity swaps between a hot-key/preview layout and a refreshable result layout, and uses
 * totalPages with viewModel.page for load-more. A marquee of hot keys can fill the field when it
 * is empty, and searchSessionId is sent with both searches and click reports.
 */
package com.dalsalor.yiyuan.main.search.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.base.BasePageDataListModel
import com.dalsalor.yiyuan.bean.base.PageDataList
import com.dalsalor.yiyuan.bean.search.HotKeyBean
import com.dalsalor.yiyuan.bean.search.NewSearchBean
import com.dalsalor.yiyuan.bean.search.SearchBean
import com.dalsalor.yiyuan.custom.refresh.BanScrollLinearLayoutManager
import com.dalsalor.yiyuan.databinding.ActivitySearchBinding
import com.dalsalor.yiyuan.main.home.view.MarginSearchDecoration
import com.dalsalor.yiyuan.main.home.view.SearchDecoration
import com.dalsalor.yiyuan.main.search.adapter.HotSearchRecommendAdapter
import com.dalsalor.yiyuan.main.search.adapter.SearchAdapter
import com.dalsalor.yiyuan.main.search.fragment.ShowPreFragment
import com.dalsalor.yiyuan.main.search.viewmodel.ReportClickViewModel
import com.dalsalor.yiyuan.main.search.viewmodel.SearchViewModel
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader

import com.welvezo.youxiaofugdtyz01.R
import com.mobile.auth.R as AuthR

import kotlin.math.roundToInt

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

import com.scwang.smartrefresh.layout.api.RefreshLayout
import cloud.talrolor.common.user.ext.StringUtils2
import qsch.qtech.sq.analytics.ToastUtils2
import cloud.talrolor.common.user.ext.DimenUtils
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.qtech.user.StatusBarUtils
import qsch.qtech.sq.analytics.Constants2
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.qtech.user.KeyboardUtils

/**
 * Keeps one search session per activity instance; the list fields below are mutated in place and
 * always followed by adapter notify calls.
 */
class SearchActivity : BaseActivity() {

    private val viewModel: SearchViewModel by viewModels()
    private var hotSearchAdapter: HotSearchRecommendAdapter? = null
    private var searchAdapter: SearchAdapter? = null

    /**
     * Recommendation rows for the first adapter; filled only from page 1 of a result.
     */
    private val newSearchList = ArrayList<NewSearchBean>()
    /**
     * Main result rows; page 1 replaces them and later pages append to them.
     */
    private val searchList = ArrayList<SearchBean>()

    /**
     * Indexed by the marquee position in onMarqueeItemClick, so its order must match the names
     * passed to startWithList.
     */
    private var hotKeyList: List<HotKeyBean>? = null

    //用于查询的关键字和查询的入口
    private var gameNameKey: Pair<String, Int> = Pair("", SOURCE_DEFAULT)
    /**
     * Page count of the latest result, compared with viewModel.page to decide whether load-more
     * can fetch another page.
     */
    private var totalPages: Int = 1

    private var showPreFragment: ShowPreFragment? = null
    private var reportViewModel: ReportClickViewModel? = null
    private var searchSessionId = ""

    private val binding by lazy { ActivitySearchBinding.inflate(layoutInflater) }

    override fun initViewProperty() {

    }

    override fun initData() {

    }

    /**
     * Runs on the main thread when an event with this tag is posted and closes the search screen.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "goto_homepage_first_recommend")
    private fun finishAndFirstClassifyTab(msg: String) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setForbidStartActivityAnimation(true)
        StatusBarUtils.applyStatusBarColor(this, Color.TRANSPARENT)
        StatusBarUtils.setLightStatusBar(this, true)
        val time = System.currentTimeMillis()
        //本次搜索的标识，上报点击时一并提交
        searchSessionId = time.toString() + (255 * Math.random()).roundToInt()
        setContentView(binding.root)
        initView()
        // The LiveData observers set up in initView only deliver once the activity has started, so
        // showPreFragment is assigned before any callback uses it.
        initFragments()

    }

    private fun initFragments() {
        reportViewModel = ViewModelProvider(this).get(ReportClickViewModel::class.java)
        showPreFragment = ShowPreFragment.newInstance()
        // The preview fragment sits in the showp container and is told to refresh whenever the
        // preview state changes.
        supportFragmentManager.beginTransaction().add(R.id.showp, showPreFragment!!).commit()
    }

    fun initView() {
        initListeners()
        setupRecyclerViews()
        setupRefresh()
        viewModel.searchResult.observe(this, getSearchResultObserver())
        viewModel.hotKeys.observe(this, getHotKeyObserver())
        viewModel.messageEvent.observe(this) { it?.let { key -> onSearchKeywordChanged(key) } }
        // Requests the hot keys with argument 0; they arrive through onHotKeysLoaded.
        viewModel.getHotKey(0)
    }

    private fun initListeners() {
        val layoutParams = binding.hotSearch.layoutParams
        if (layoutParams is LinearLayout.LayoutParams) {
            // The status bar is made transparent in onCreate, so the header is pushed down by the
            // status bar height plus 7dp to stay below it.
            layoutParams.topMargin =
                BTApp.getStatusBarHeight(this@SearchActivity) + DimenUtils.dp2px(7, this@SearchActivity)
        }
        binding.backicon.setOnClickListener { view ->
            onBackClick(view)
        }
        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Every edit, including the text set by setSearchText, starts a new search from
                // page 1.
                search(1)
            }

        })
        EventTracker.trackEvent("search_pageview_count", "搜索-搜索页浏览数")
        binding.delete.setOnClickListener { clearSearchOnClick(it) }
        binding.tvSearch.setOnClickListener { onMarqueeViewClick(it) }
    }


    private fun setupRecyclerViews() {
        // Results stay hidden until getDate finds rows to show.
        binding.refreshLayout.visibility = View.GONE
        val padding = DensityUtils.dp2px(this, 9)
        val margin = DensityUtils.dp2px(this, 10)
        val marginSearch = DensityUtils.dp2px(this, 15)
        // The hot-search adapter shows newSearchList in the recommend list, and the search adapter
        // below shows searchList inside the hot-same section.
        hotSearchAdapter = HotSearchRecommendAdapter(this, newSearchList).apply {
            setHasStableIds(true)
        }
        val recommendLayoutManager = BanScrollLinearLayoutManager(this@SearchActivity)
        binding.recommendInclude.recyclerView.layoutManager = recommendLayoutManager
        binding.recommendInclude.recyclerView.adapter = hotSearchAdapter
        binding.recommendInclude.recyclerView.addItemDecoration(
            SearchDecoration(0, margin, margin)
        )
        searchAdapter = SearchAdapter(this, searchList).apply {
            setHasStableIds(true)
        }
        val hotSameLayoutManager = BanScrollLinearLayoutManager(this@SearchActivity)
        binding.recommendInclude.hotSameBody.hotSameRecycler.layoutManager = hotSameLayoutManager
        binding.recommendInclude.hotSameBody.hotSameRecycler.adapter = searchAdapter
        binding.recommendInclude.hotSameBody.hotSameRecycler.addItemDecoration(
            MarginSearchDecoration(padding, marginSearch)
        )

    }

    private fun setupRefresh() {
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(this))
        binding.refreshLayout.setPrimaryColorsId(AuthR.color.colorPrimary, android.R.color.white)
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(this))
        binding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        binding.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }
    }

    /**
     * Fills the field with source 2 (SOURCE_HOT). The tracked flag is the negation of isLoading,
     * and a null value stays null.
     */
    private fun onSearchKeywordChanged(it: String) {
        setSearchText(it, 2)
        val loading = viewModel.isLoading.get()
        EventTracker.trackSearch(it, loading?.not())
    }

    private fun onSearchResult(it: Triple<BasePageDataListModel<SearchBean, NewSearchBean>, Int, Pair<String, Int>>) {

        // When hasDataPageInit() returns false, no paging data is read: the preview is shown,
        // refresh is ended, and the model message is shown as a toast.
        if (!it.first.hasDataPageInit()) {
            showSearchPreview()
            setRefreshState(true, false)
            return ToastUtils2.showToast(it.first.message)
        }
        totalPages = it.first.dataPage.totalPages
        // For example, page 2 of 3 leaves load-more open, while page 3 of 3 closes it.
        val hasNext = viewModel.page < totalPages
        setRefreshState(true, hasNext)
        // A result that arrives after the field was cleared still ends the refresh but adds no
        // rows.
        if (binding.search.text.toString().isBlank()) {
            return
        }
        if (it.first.requestSuccess()) {
            // The second element of the triple is the page number and the third is the keyword and
            // source pair.
            getDate(it.first.dataPage, it.second, it.third)
        } else {
            ToastUtils2.showToast(it.first.message)
        }
    }

    private fun onLoadMore(it: RefreshLayout) {
        val currentPage = viewModel.page
        // For example, with page 2 and totalPages 3 this requests page 3; on the last page it only
        // ends the load-more state.
        if (currentPage < totalPages) {
            setRefreshState(false, true)
            search(currentPage + 1)
        } else {
            setRefreshState(true, false)
        }
    }

    private fun onRefresh(it: RefreshLayout) {
        search(1)
    }

    private fun onMarqueeViewClick(it: View?) {
        onMarqueeItemClick()
    }

    private fun clearSearchOnClick(it: View?) {
        setSearchText("", 1)
    }

    /**
     * When refreshLayout is true, the refresh is ended and both gestures are enabled again.
     * loadMore is passed to finishLoadMore as its success flag.
     */
    private fun setRefreshState(refreshLayout: Boolean, loadMore: Boolean) {
        if (refreshLayout) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.setEnableRefresh(true)
            binding.refreshLayout.setEnableLoadMore(true)
        }
        if (loadMore) {
            binding.refreshLayout.finishLoadMore(true)
        } else {
            binding.refreshLayout.finishLoadMore(false)
        }
    }

    private fun renderSearchPage(
        pageNo: Int,
        data: PageDataList<SearchBean, NewSearchBean>,
        gamenameKey: Pair<String, Int>
    ) {
        // The hot-list look is turned on only when isHot equals 1. The empty text puts the keyword
        // into a string resource.
        binding.recommendInclude.setShowHotList(data.isHot == 1)
        binding.recommendInclude.emptyText.text =
            java.lang.String.format(getString(R.string.search_recomm_game_tips), gamenameKey.first)
        // Page 1 starts from empty lists and reports whether both the data list and the result
        // list of that page were empty.
        if (pageNo == 1) {
            clearResults()
            EventTracker.trackSearchResult(
                data.getDataList().isEmpty() && data.getResult().isEmpty(),
                gamenameKey.first,
                gamenameKey.second,
                data.isHot
            )
        }
        val search_footer_tips = getString(R.string.search_footer_tips)
        binding.recommendInclude.noMoreBottom.noMoreText.text = search_footer_tips
        // For example, pageNo 3 with totalPages 3 shows the end-of-list footer, and pageNo 2 with
        // totalPages 3 hides it.
        binding.recommendInclude.noMoreBottom.root.visibility =
            if (pageNo >= data.totalPages) View.VISIBLE else View.GONE

        // Because clearResults runs just above for page 1, this check is true on page 1, so
        // recommendations come only from the first page.
        if (pageNo == 1 && newSearchList.isEmpty()) {
            newSearchList.addAll(data.getDataList())
        }
        var officialSearchSizeBefore = searchList.size
        var searchTagText = ""
        if (data.getResult().isNotEmpty()) {
            officialSearchSizeBefore = searchList.size
            searchList.addAll(data.getResult())
            // The section title becomes data.recommend only for hot results, and is set only when
            // this page has result rows.
            searchTagText = if (data.isHot != 1) "" else data.recommend
            binding.recommendInclude.hotSameBody.setTitle(searchTagText)
        }
        updateLoadMoreState()

        // Page 1 redraws both adapters. Later pages notify only the inserted range of searchList:
        // for example, 20 rows plus 10 new ones give an insert at 20 with a count of 10, and a
        // page with no rows falls back to a full redraw.
        if (pageNo == 1) {
            refreshAdapters(data.isHot)
        } else {
            searchAdapter?.setSearchType(0)
            val delta = searchList.size - officialSearchSizeBefore
            if (delta > 0) {
                searchAdapter?.notifyItemRangeInserted(officialSearchSizeBefore, delta)
            } else {
                searchAdapter?.notifyDataSetChanged()
            }
        }

    }

    private fun updateLoadMoreState() {
        // Each section is shown only when its list has rows.
        binding.recommendInclude.setShowContent(newSearchList.isNotEmpty())
        binding.recommendInclude.hotSameBody.setShowList(searchList.isNotEmpty())
    }

    private fun clearResults() {
        newSearchList.clear()
        searchList.clear()
    }

    /**
     * Both adapters get a type first and then redraw all their rows, because the lists were
     * changed in place.
     */
    private fun refreshAdapters(isHot: Int) {
        hotSearchAdapter?.setRecommendType(isHot)
        hotSearchAdapter?.notifyDataSetChanged()
        searchAdapter?.setSearchType(0)
        searchAdapter?.notifyDataSetChanged()
    }

    fun getDate(
        data: PageDataList<SearchBean, NewSearchBean>,
        pageNo: Int,
        gamenameKey: Pair<String, Int>
    ) {
        renderSearchPage(pageNo, data, gamenameKey)
        // The global flag is set after rendering, so it reflects the combined lists and not just
        // the latest page.
        Constants2.isSearchNoResult = newSearchList.isEmpty() && searchList.isEmpty()
        if (newSearchList.isEmpty() && searchList.isEmpty()) {
            showSearchPreview()
        } else {
            EventTracker.trackEvent(
                "serech_result_browse",
                "搜索-搜索结果页-搜索结果页浏览数"
            )
            showResultLayout()
        }
    }

    private fun getSearchResultObserver(): Observer<Triple<BasePageDataListModel<SearchBean, NewSearchBean>, Int, Pair<String, Int>>> {
        return Observer { onSearchResult(it) }
    }

    private fun getHotKeyObserver(): Observer<List<HotKeyBean>> {
        return Observer { onHotKeysLoaded(it) }
    }

    private fun onHotKeysLoaded(it: List<HotKeyBean>) {
        // Clears the field hint once the hot keys arrive; the marquee shows the names instead.
        binding.search.hint = ""
        hotKeyList = it
        val messages = it.map { it.name }
        binding.hotMarquee.startWithList(messages)
        // The click listener is set only for a non-empty list, and a click only opens the soft
        // keyboard.
        if (it.isNotEmpty()) {
            binding.hotMarquee.setOnItemClickListener { position, view -> onHotKeyItemClick(position, view) }
        }
    }

    private fun onHotKeyItemClick(position: Int, view: TextView) {
        KeyboardUtils.showSoftInput(binding.search)
    }

    override fun onResume() {
        super.onResume()
        // The keyboard is shown 200 ms after each resume. The coroutine runs in lifecycleScope, so
        // it is cancelled if the activity is destroyed first.
        lifecycleScope.launch { delay(200);KeyboardUtils.showSoftInput(binding.search) }
    }

    /**
     * Called from outside this class to report a clicked game together with this screen's session
     * id.
     */
    fun report(gameId: Int) {
        reportViewModel?.reportClick(gameId, searchSessionId)
    }

    private fun showSearchPreview() {
        showHotKeyLayout()
        // The loading flag is true and searchPreviewShown is true here, while the empty-key path in
        // search sets both to false.
        viewModel.isLoading.set(true)
        Constants2.searchPreviewShown = true
        showPreFragment?.refresh()
    }

    /**
     * The key and source are saved before setText, because setText calls afterTextChanged and then
     * search(1). search keeps the saved source only when its trimmed text equals the saved key,
     * and uses SOURCE_INPUT otherwise.
     */
    private fun setSearchText(s: String, searchFrom: Int) {
        saveSearchKey(s, searchFrom)
        binding.search.setText(s)
        binding.search.setSelection(s.length)
    }

    private fun onBackClick(view: View?) {
        EventTracker.trackEvent(
            "search_return_click_count",
            "搜索-搜索页-点击返回按钮"
        )
        finish()
    }

    fun search(page: Int) {
        // The trimmed text is given to both adapters on every call, including an empty key.
        val key = binding.search.text.toString().trim()
        hotSearchAdapter?.setSearchText(key)
        searchAdapter?.setSearchText(key)

        // Only a fresh search changes the result state; load-more pages keep the rows already
        // shown.
        if (page == 1) {
            showSearchResultState(!TextUtils.isEmpty(key))
        }

        if (TextUtils.isEmpty(key)) {
            showMarquee()
            viewModel.isLoading.set(false)
            Constants2.searchPreviewShown = false
            showPreFragment?.refresh()
        } else {
            var from: Int = SOURCE_INPUT
            // For example, after a marquee pick sets "abc" with source 1, the search for "abc"
            // keeps source 1, while typing "abcd" changes it to 3.
            if (gameNameKey.first == key) {
                from = gameNameKey.second
            }
            saveSearchKey(key, from)
            hideMarquee()
            binding.delete.visibility = View.VISIBLE
            // The saved pair, not the local key, is sent with the page and the session id.
            viewModel.searchGameByName(gameNameKey, page, searchSessionId)
        }
    }

    /**
     * With a keyword, the old rows are wiped and redrawn empty before the new page arrives.
     * Without one, the hot-key layout returns and refresh and load-more are ended.
     */
    private fun showSearchResultState(showResult: Boolean) {
        if (showResult) {
            clearResults()
            updateLoadMoreState()
            refreshAdapters(0)
        } else {
            binding.delete.visibility = View.INVISIBLE
            showHotKeyLayout()

            setRefreshState(refreshLayout = true, loadMore = true)
        }
    }

    private fun showHotKeyLayout() {
        binding.searchResult.visibility = View.VISIBLE
        binding.refreshLayout.visibility = View.GONE
    }

    private fun showResultLayout() {
        binding.searchResult.visibility = View.GONE
        binding.refreshLayout.visibility = View.VISIBLE
    }

    private fun hideMarquee() {
        binding.hotMarquee.visibility = View.GONE
        // The marquee flips only with more than one message, so stopping or starting is skipped
        // for zero or one.
        if (binding.hotMarquee.messages.size > 1) {
            if (binding.hotMarquee.isFlipping) {
                binding.hotMarquee.stopFlipping()
            }
        }
    }

    private fun showMarquee() {
        binding.hotMarquee.visibility = View.VISIBLE
        if (binding.hotMarquee.messages.size > 1) {
            binding.hotMarquee.startFlipping()
        }
    }

    private fun onMarqueeItemClick() {
        // Does nothing when there are no hot keys or the field already holds text; otherwise it
        // fills the field with the key under the marquee's current position, using source 1.
        if (binding.hotMarquee.messages.isEmpty()) {
            return
        }

        val key = binding.search.text.toString().trim()

        if (key.isNotEmpty()) {
            return
        }

        val position = binding.hotMarquee.position
        if (position >= 0) {
            val name = hotKeyList?.get(position)
            name?.let {
                setSearchText(it.name, 1)
            }
        }
        EventTracker.trackEvent("search_click_count", "搜索-搜索页-点击搜索按钮")
    }

    /**
     * 把查询关键字和查询入口保存起来
     * @param searchFrom
     */
    private fun saveSearchKey(keyword: String, searchFrom: Int) {
        gameNameKey = Pair(keyword, searchFrom)
    }

    companion object {
        /**
         * The three source values are sent with the keyword in gameNameKey. 1 is the starting
         * value and is also used for clears and marquee picks, 2 is used for message events, and 3
         * is used for typed text.
         */
        const val SOURCE_DEFAULT: Int = 1
        const val SOURCE_HOT: Int = 2
        const val SOURCE_INPUT: Int = 3

        /**
         * A null activity starts nothing.
         */
        fun start(activity: Activity?) {
            activity?.startActivity(Intent(activity, SearchActivity::class.java))
        }

    }


}
