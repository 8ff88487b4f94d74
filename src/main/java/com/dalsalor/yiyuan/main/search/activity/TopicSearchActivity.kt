/*
 * Searches posts inside one circle and shows them as a paged list. Typing, the search button, the
 * keyboard search action, pull-to-refresh and scrolling to the end all call loadData. loadData
 * asks TopicSearchVM for a page, and the VM's LiveData hands the page back to showResults. Like
 * and collect taps go to the VM, and their results patch only the matching row. The activity, its
 * adapter and the observers all share the results list, the page counter and the ids read from the
 * intent extras in onCreate.
 */
package com.dalsalor.yiyuan.main.search.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.community.LinkBeanInfo
import com.dalsalor.yiyuan.bean.details.GameCommentCollectBean
import com.dalsalor.yiyuan.bean.search.TopicSearchBean
import com.dalsalor.yiyuan.databinding.ActivityCommunityTopicSearchBinding
import com.dalsalor.yiyuan.main.community.activity.CommunityDetailActivity
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.search.adapter.TopicSearchAdapter
import com.dalsalor.yiyuan.main.search.viewmodel.TopicSearchVM
import com.dalsalor.yiyuan.main.web.WebActivity
import com.welvezo.youxiaofugdtyz01.R
import app.core.logic.web.lastClickTime
import qsch.qtech.qtech.user.ListUtils
import qsch.qtech.qtech.user.SessionUtils
import cloud.talrolor.common.user.ext.StringUtils2
import qsch.qtech.sq.analytics.ToastUtils2
import qsch.qtech.sq.analytics.EventTracker

class TopicSearchActivity : BaseActivity(),TextView.OnEditorActionListener{
    /**
     * The binding is inflated on first use, and onCreate hands its root to setContentView, so
     * every view reference below goes through this one instance.
     */
    val binding by lazy { ActivityCommunityTopicSearchBinding.inflate(layoutInflater) }
    private var circleName = ""
    private var communityId = ""
    private var gameId = ""
    private var circleId = ""
    private lateinit var adapter: TopicSearchAdapter
    private var searchType = "0"

    private val viewModel by viewModels<TopicSearchVM>()

    companion object {

        const val COMMUNITY_ID = "communityID"
        const val GAME_ID = "gameId"
        const val CIRCLE_NAME = "circleName"
        const val SEARCH_TYPE = "type"
        const val CIRCLE_ID = "circleId"

        /**
         * @param circleName 圈子名称
         * @param communityId 同人圈id
         * @param circleId 圈子id
         * @param gameId 游戏id
         */
        fun start(activity: Activity?, circleName: String, searchType: String, communityId: String, circleId: String, gameId: String) {
            val intent = Intent(activity, TopicSearchActivity::class.java)
            intent.putExtra(CIRCLE_NAME, circleName)
            intent.putExtra(GAME_ID, gameId)
            intent.putExtra(COMMUNITY_ID, communityId)
            intent.putExtra(CIRCLE_ID, circleId)
            intent.putExtra(SEARCH_TYPE, searchType)
            activity?.startActivity(intent)

        }


    }

    override fun initData() {

    }

    fun initView() {
        binding.searchInput.hint = "在$circleName".plus("内查找帖子...")
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The adapter gets the same results list that this activity changes in place, so every
        // clear or add below must be followed by a notify call to keep the rows in step.
        adapter = TopicSearchAdapter(this,results)
        binding.recyclerView.adapter = adapter
        adapter.setTopicActionListener(itemListener)
        binding.refreshLayout.setProgressBackgroundColorSchemeColor(resources.getColor(R.color.white))
        binding.refreshLayout.setColorSchemeResources(com.mobile.auth.R.color.colorAccent)
        // The end offset is 24dp converted to pixels for the current density, so the spinner stops
        // at the same visual distance from the top on every screen.
        binding.refreshLayout.setProgressViewOffset(
            false, 0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics).toInt()
        )
        binding.refreshLayout.setOnRefreshListener(mOnRefreshListener)

        // Observers are bound to this activity's lifecycle. Search pages go to onSearchResultPair,
        // and praise and collect outcomes go to handlers that each update a single row.
        viewModel.searchComments.observe(this, searchObserver())
        viewModel.praiseResult.observe(this, praiseObserver())
        viewModel.collectResult.observe(this, collectObserver())
        binding.searchInput.requestFocus()
        binding.searchInput.setOnEditorActionListener(this)
    }

    override fun initViewProperty() {
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        circleName = intent.getStringExtra(CIRCLE_NAME)!!
        communityId = intent.getStringExtra(COMMUNITY_ID)!!
        circleId = intent.getStringExtra(CIRCLE_ID)!!
        gameId = intent.getStringExtra(GAME_ID)!!
        searchType = intent.getStringExtra(SEARCH_TYPE)!!
        initView()
        initListener()

    }

    private val itemListener = object : TopicSearchAdapter.OnTopicActionListener{
        override fun onLikeClick(position: Int, t: TextView, i: ImageView) {
            // The tracking event is chosen and sent before the login check. When praiseSelf is "0"
            // it logs a like, otherwise a cancel-like, so the event is recorded even if the user
            // then turns out not to be logged in.
            if (results[position].praiseSelf == "0") EventTracker.topicLikeClick(communityId,circleId,gameId, results[position].commentId.toString()) else EventTracker.topicCancelLikeClick(communityId, circleId, gameId, results[position].commentId.toString())
            if (!SessionUtils.ensureLogin(this@TopicSearchActivity)) {
                return
            }
            if (ListUtils.isEmpty(results)) {
                return
            }

            // Only the commentId is sent. The row changes later, in onPraiseResult, once the VM
            // reports the outcome.
            viewModel.praiseArticle(results[position].commentId)
        }

        override fun onCommentClick(id: Int) {
            EventTracker.topicDetailClick(communityId,circleId,gameId, id.toString())
            EventTracker.topicItemClick(communityId,circleId, gameId, id.toString())
            // Opens the post page in the web view, with the post id appended to the path.
            WebActivity.jump(this@TopicSearchActivity, "https://community.example/game/community/post/detail/$id")
        }

        override fun onItemClick(searchBean: TopicSearchBean) {
            EventTracker.topicItemClick(communityId,circleId, gameId, searchBean.commentId.toString())
            val trackData =
                createTrackData(searchBean)
            // The native detail screen gets the id as a string, plus track data carrying the
            // post's title and id.
            CommunityDetailActivity.start(
                this@TopicSearchActivity, "${searchBean.commentId}", trackData
            )
        }
        override fun onCollectClick(
            position: Int, t: TextView, i: ImageView, collect: String
        ) {
            // When collect is "0" a collect event is logged, otherwise a cancel. The same value
            // goes to collectArticle and comes back as the second item of the pair that
            // onCollectResult writes into collectStatus.
            if (collect == "0") EventTracker.topicCollectClick(communityId,circleId,gameId, results[position].commentId.toString()) else EventTracker.topicCancelCollectClick(communityId,circleId,gameId, results[position].commentId.toString())
            if (!SessionUtils.ensureLogin(this@TopicSearchActivity)) {
                return
            }

            if (ListUtils.isEmpty(results)) {
                return
            }
            viewModel.collectArticle(results[position].commentId, collect)
        }

    }
    // 刷新
    var mOnRefreshListener = SwipeRefreshLayout.OnRefreshListener { onRefresh() }


    private fun onBackClick(view: View) {
        finish()
    }
    @SuppressLint("FragmentLiveDataObserve")
    fun initListener() {
        // Reaching the end of the list calls onLoadMore, which asks for the page after the current
        // one.
        binding.recyclerView.setOnLoadListener {
            onLoadMore()
        }
        binding.backButton.setOnClickListener {
            onBackClick(it)
        }
        binding.clearButton.setOnClickListener {
            onClearClick(it)
        }



        // 800ms 内的重复点击忽略
        binding.searchButton.setOnClickListener( object :View.OnClickListener{
            override fun onClick(v: View) {
                val current = System.currentTimeMillis()
                val lastClickTime: Long = v.lastClickTime
                // Debounce: a click is accepted only if more than 800ms have passed since the last
                // accepted click, using a timestamp stored on the view itself. For example, after
                // a click accepted at 1000, a click at 1500 is ignored (500 ≤ 800) and a click at
                // 1900 is accepted (900 > 800). Ignored clicks do not move the timestamp.
                // Checkable views skip the check.
                if (current - lastClickTime > 800 || v is Checkable) {
                    v.lastClickTime = current
                    // While the refresh spinner is showing, a button click does nothing.
                    if (!binding.refreshLayout.isRefreshing) {
                        if (!TextUtils.isEmpty(binding.searchInput.text)) {
                            page = 1
                            loadData("1")
                        }  else{
                            // An empty keyword sends no request. It reports a button search with
                            // an empty keyword, count "0" and result "2", the same values
                            // reportSearchResult uses for an empty result.
                            EventTracker.topicSearchButtonResult(communityId,circleId,gameId,"", "0", "2")
                        }
                    }
                }
            }

            })
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            // Every edit, including the clear button emptying the field, restarts at page 1 with
            // type "0". This gives a live search, and empty text falls into loadData's early
            // return, which blanks the list.
            override fun afterTextChanged(s: Editable?) {
                page = 1
                loadData("0")
            }
        })


    }


    /**
     * Load-more, refresh, the search button, the keyboard action and the text watcher all share
     * this counter. Each new search resets it to 1.
     */
    var page = 1
    private fun onLoadMore() {
        // The counter is raised before the request, so the request asks for the page after the
        // last one loaded.
        page++
        loadData("0")
    }

    /**
     * @param type keyWord为空不上报，0手动输入关键字，1点击搜索按钮时上报
     */
    private fun loadData(type: String) {
        // The keyword is trimmed here, but onSearchResultPair checks only whether the raw text is
        // blank.
        val keyWord = binding.searchInput.text.toString().trim()
        setEmptyViewVisible(false)

        adapter.setKeyWord(keyWord)
        // With an empty keyword, the clear button is hidden, the list is wiped, both loading
        // indicators are stopped, and no request is made.
        if (TextUtils.isEmpty(keyWord)) {
            binding.clearButton.visibility = View.INVISIBLE
            results.clear()
            adapter.notifyDataSetChanged()
            binding.recyclerView.finishLoading()
            binding.refreshLayout.isRefreshing = false
            return
        } else {
            binding.clearButton.visibility = View.VISIBLE

            // On page 1 the old rows are removed and the indicators are stopped at once, so
            // earlier results vanish while the new search is in flight.
            if (page == 1) {
                results.clear()
                adapter.notifyDataSetChanged()
                binding.recyclerView.finishLoading()
                binding.refreshLayout.isRefreshing = false
            }
            // type is "0" or "1", as the KDoc above describes. The reply comes back through the
            // searchComments LiveData, carrying the page, type and keyword in the second item of
            // the pair.
            viewModel.searchComments(keyWord, page, searchType, gameId, communityId,type, keyWord, this)
        }

    }



    private fun setEmptyViewVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.emptyLayout.visibility = View.VISIBLE
        } else {
            binding.emptyLayout.visibility = View.GONE
        }
    }
    private fun showResults(
        list: PageData<TopicSearchBean>?,
        pageNo: String,
        searchType: String,
        keyWord: String
    ) {
        val result = list?.result
        // Page "1" replaces the list and any other page appends to it. pageNo is compared as a
        // string.
        if (pageNo == "1") {
            results.clear()
        }

        // An end marker as the last row means every page is already shown. The response is then
        // dropped, only the button-search event is reported, and the indicators are stopped. For
        // example, after page 3 of 3 has added the marker, a load-more for page 4 ends here.
        if (!results.isEmpty() && results.last().isOver) {
            if (searchType == "1") EventTracker.topicSearchButtonResult(communityId, circleId, gameId, keyWord, list?.totalCount.toString(), "1")
            binding.recyclerView.finishLoading()
            binding.refreshLayout.isRefreshing = false
            return
        }
        results.addAll(result!!)
        // totalPages is turned into a string and compared with pageNo. With totalPages 3, the
        // response for "3" gets the end marker. A null list gives "null", which never matches.
        if (list?.totalPages.toString() == pageNo) {
            results.add(createEndMarker())
        }
        if (results.size == 0) {
            setEmptyViewVisible(true)
            reportSearchResult(true, searchType, pageNo, list, keyWord)
        } else {
            reportSearchResult(false, searchType, pageNo, list, keyWord)
        }
        binding.recyclerView.finishLoading()
        binding.refreshLayout.isRefreshing = false
        adapter.notifyDataSetChanged()
    }
    /**
     * Button searches (type "1") report every page they load, while typed searches report only
     * page "1". An empty result sends count "0" with result "2", and a non-empty one sends
     * totalCount with result "1".
     */
    private fun reportSearchResult(
        isResultEmpty: Boolean,
        searchType: String,
        pageNo: String,
        list: PageData<TopicSearchBean>?,
        keyWord: String
    ) {
        if (isResultEmpty) {
            if (searchType == "1") EventTracker.topicSearchButtonResult(communityId, circleId, gameId, keyWord, "0", "2")
            else if (pageNo == "1") EventTracker.topicSearchInputResult(communityId, circleId, gameId, keyWord, "0", "2")
        } else {
            if (searchType == "1") EventTracker.topicSearchButtonResult(communityId, circleId, gameId, keyWord, list?.totalCount.toString(), "1")
            else if (pageNo == "1") EventTracker.topicSearchInputResult(
                communityId,
                circleId,
                gameId,
                keyWord,
                list?.totalCount.toString(),
                "1"
            )
        }
    }
    /**
     * The marker is a blank bean with isOver set. showResults checks for it at the end of the list
     * to stop appending.
     */
    private fun createEndMarker(): TopicSearchBean {
        val bean = TopicSearchBean()
        bean.isOver = true
        return bean
    }


    /**
     * Builds track data from the list-track builder, then sets its name to the title and its id to
     * the commentId as a string.
     */
    private fun createTrackData(bean: TopicSearchBean): TrackData {
        val trackData: TrackData = TrackData.newListTrackBuilder().build()
        trackData.withName(bean.title)
        trackData.withId("" + bean.commentId)
        return trackData
    }

    /**
     * This list is shared with the adapter, and its last element may be the end marker.
     */
    private val results = ArrayList<TopicSearchBean>()
    private fun searchObserver(): Observer<Pair<PageData<TopicSearchBean>, ArrayList<String>>> {
        return Observer {
            onSearchResultPair(it)
        }
    }

    //search result observer

    @SuppressLint("NotifyDataSetChanged")
    private fun onSearchResultPair(it: Pair<PageData<TopicSearchBean>, ArrayList<String>>) {
        // If the input is blank when a reply arrives, the reply is dropped. For example, if the
        // user clears the text while a request is in flight, the list stays as empty as loadData
        // left it.
        val keyWord = binding.searchInput.text.toString()
        if (keyWord.isBlank()) {
            return
        }

        val results = it.first
        // The second item is read by position: 0 is the page number, 1 is the search type, and 2
        // is the keyword as it was sent.
        val page = it.second[0]
        val searchType = it.second[1]
        val keyword = it.second[2]
        showResults(results, page, searchType, keyword)

    }
    private fun collectObserver():Observer<Pair<BaseDataModel<GameCommentCollectBean>,String>>{
        return Observer {
            onCollectResult(it)
        }
    }

    private fun onCollectResult(it: Pair<BaseDataModel<GameCommentCollectBean>,String>) {
        // Code 0 finds the row whose commentId equals the returned articleId, and does nothing if
        // the row is gone, for example after a new search. Code 1 shows a fixed "too fast" toast.
        // Any other code shows the server message.
        if (it.first.code == 0) {
            val bean = results.find {commentBean -> commentBean.commentId == it.first.data!!.articleId  } ?: return
            // The status stored is the value that was sent with the request, while the total comes
            // from the server.
            bean.collectStatus = it.second
            bean.collectTotal = it.first.data!!.collectTotal
            adapter.notifyItemChanged(results.indexOf(bean))
        } else if (it.first.code == 1) {
            showToast("手速太快啦")
        } else {
            showToast(it.first.message)
        }
    }

    private fun praiseObserver(): Observer<BaseDataModel<LinkBeanInfo>> {
        return Observer {
            onPraiseResult(it)
        }
    }
    @SuppressLint("NotifyDataSetChanged")
    private fun onPraiseResult(it: BaseDataModel<LinkBeanInfo>) {
        if (it.isSuccess) {
            // The row is found the same way as for collect. praiseSelf is set from the returned
            // type, and likeCount from likeShow widened to Long.
            val bean = results.find {commentBean -> commentBean.commentId == it.data!!.articleId  } ?: return
            bean.praiseSelf = it.data!!.type.toString()
            bean.likeCount = it.data!!.likeShow.toLong()
            adapter.notifyItemChanged(results.indexOf(bean))
        } else {
            ToastUtils2.showToast(it.message)
        }
    }
    // 下拉刷新
    private fun onRefresh() {
        // Pull-to-refresh reloads from page 1 as a typed search, so only that first page is
        // reported.
        page = 1
        loadData("0")
    }
    // 触发搜索
    private fun onEditorAction() {
        // Follows the search button path but has no debounce and no refreshing check, and it also
        // hides the keyboard after starting the search.
        if (!TextUtils.isEmpty(binding.searchInput.text)) {
            page = 1
            loadData("1")
            hintKeyboard()
        }  else{
            EventTracker.topicSearchButtonResult(communityId,circleId,gameId,"", "0", "2")
        }

    }

    // 隐藏软键盘
    fun hintKeyboard() {
        val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard for the focused view's window. With no focused view, the token passed
        // is null.
        if (manager.isActive) {
            manager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
        }
    }


    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // 3 is the IME search action. Returning true consumes only that action, and any other
        // action keeps its default handling.
        if (actionId == 3) {
            onEditorAction()
        }
        return (actionId == 3)
    }

    // 清除关键词
    private fun onClearClick(view: View) {
        EventTracker.topicSearchClearClick(communityId,circleId,gameId,binding.searchInput.text.toString())
        // Clearing the text fires the text watcher. That runs loadData with an empty keyword,
        // which empties the list and hides this button.
        binding.searchInput.editableText.clear()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including each return from a detail screen.
        EventTracker.topicSearchPageShow(communityId,circleId,gameId)

    }


}
