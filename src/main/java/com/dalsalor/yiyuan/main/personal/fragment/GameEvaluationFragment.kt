/*
 * Shows a paged list of the comments published by one user, identified by the open_id argument,
 * and fills it lazily on first display. lazyLoad builds the adapter over the shared comments list,
 * then registers the observer and requests page 1. Each LiveData emission appends a page, updates
 * totalPages and sets the footer. Scrolling to the end asks for the next page while pages remain,
 * and a "sendCommentSuccess" event clears the list and reloads from page 1; errors only stop the
 * loading indicator and refresh the footer.
 */
package com.dalsalor.yiyuan.main.personal.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.personal.PersonalPublishCommentResult
import com.dalsalor.yiyuan.databinding.FragmentGameEvaluationBinding
import com.dalsalor.yiyuan.main.personal.adapter.PersonalCollectAdapter
import com.dalsalor.yiyuan.main.personal.adapter.PersonalCommentAdapter
import com.dalsalor.yiyuan.main.personal.viewmodel.PersonalPublishCommentVM
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class GameEvaluationFragment : BTBaseFragment() {

    private val binding: FragmentGameEvaluationBinding by lazy {
        FragmentGameEvaluationBinding.inflate(layoutInflater)
    }

    private val viewModel: PersonalPublishCommentVM by viewModels()
    private var adapter: PersonalCommentAdapter? = null
    /**
     * Last total page count reported by the view model; it stays 0 until the first emission
     * arrives, so before that the load listener requests no further page.
     */
    private var totalPages = 0
    /**
     * Set only by the comment-update event, so that an empty first page after clearing still
     * triggers a full redraw.
     */
    private var needsRefresh = false
    private var openId: String = ""
    /**
     * Backing list handed to the adapter by reference; pages are appended here and the adapter is
     * then notified of the change.
     */
    private val comments = ArrayList<PersonalPublishCommentResult>()

    companion object {
        fun newInstance(openID: String): GameEvaluationFragment {
            val fragment = GameEvaluationFragment()
            val args = Bundle()
            args.putString("open_id", openID)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Falls back to an empty string when the fragment was created without newInstance.
            openId = it.getString("open_id", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun lazyLoad() {
        super.lazyLoad()
        initView()
        initData()
    }

    private fun initData() {
        viewModel.data.observe(viewLifecycleOwner, createDataObserver())
        loadPage(1)
    }

    private fun initView() {
        // Built here rather than at construction because it takes the view's lifecycle scope,
        // which exists only once the view is created.
        this@GameEvaluationFragment.adapter = PersonalCommentAdapter(comments, viewLifecycleOwner.lifecycleScope)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            this.adapter = this@GameEvaluationFragment.adapter
            setOnLoadListener {
                var page = viewModel.pageNo
                // With pageNo 2 and totalPages 3 this loads page 3; with pageNo 3 it only shows
                // the no-more footer.
                if (page < totalPages) {
                    this@GameEvaluationFragment.adapter?.setFooterState(PersonalCollectAdapter.loadingType)
                    page++
                    loadPage(page)
                } else {
                    this@GameEvaluationFragment.adapter?.setFooterState(PersonalCollectAdapter.noMoreType)
                }
            }
        }
    }

    private fun createDataObserver(): Observer<PageData<PersonalPublishCommentResult>> {
        return Observer { data ->
            totalPages = data.totalPages
            if (data.result.isNotEmpty()) {
                val start = comments.size
                val count = data.result.size
                comments.addAll(data.result)
                // all pages loaded once the current page reaches the total
                adapter?.setHasMore(viewModel.pageNo < data.totalPages)
                // The first page after an empty list redraws everything; later pages insert only
                // the new range, e.g. 10 existing items plus 10 new gives
                // notifyItemRangeInserted(10, 10).
                if (start == 0) {
                    adapter?.notifyDataSetChanged()
                } else {
                    adapter?.notifyItemRangeInserted(start, count)
                }
            }
            if (data.result.isEmpty() && needsRefresh) {
                adapter?.notifyDataSetChanged()
                needsRefresh = false
            }
            // Runs on every emission, empty or not, so the load-more indicator is released even
            // when nothing was added.
            binding.recyclerView.finishLoading()
            updateEmptyState()
        }
    }

    //加载数据
    private fun loadPage(page: Int) {
        viewModel.fetchPublishComments(openId, page) { msg -> showErrorMsg(msg) }
    }

    //更新空页面展示
    private fun updateEmptyState() {
        // The empty footer takes precedence over the no-more footer whenever the list has no
        // items.
        if (comments.isEmpty()) {
            adapter?.setFooterState(PersonalCollectAdapter.emptyType)
        } else if (viewModel.pageNo >= totalPages) {
            adapter?.setFooterState(PersonalCollectAdapter.noMoreType)
        }
    }

    @Subscriber(tag = "personal_comment_data_update", mode = ThreadMode.MAIN)
    private fun updateComment(type: String) {
        if (type == "sendCommentSuccess") {
            // 重置状态并重新加载数据
            needsRefresh = true
            comments.clear()
            // Notifies right after clearing so the RecyclerView holds no positions for removed
            // items while the reload is in flight.
            adapter?.notifyDataSetChanged()
            // Calls the view model directly instead of loadPage, with the same error callback.
            viewModel.fetchPublishComments(openId, 1) { msg -> showErrorMsg(msg) }
        }
    }

    /**
     * Ignores the message text; it only ends the loading state and recomputes the footer.
     */
    override fun showErrorMsg(msg: String?) {
        binding.recyclerView.finishLoading()
        updateEmptyState()
    }

}
