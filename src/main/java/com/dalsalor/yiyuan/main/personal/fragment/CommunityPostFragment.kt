/*
 * Shows the articles published by the user with the given open id as a paged list. The open id
 * comes from the arguments in onCreate. On lazyLoad the view is set up and page 1 is requested
 * through the view model, whose LiveData observer appends each page to the results list the
 * adapter reads. Load-more asks for page pageNo + 1 while pageNo is below the totalPages of the
 * last response, and the footer switches between loading, end and empty states. An item click
 * opens the post's circle when it has a tid, then reports the click.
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
import com.dalsalor.yiyuan.bean.personal.PersonalPublishArticleResult
import com.dalsalor.yiyuan.databinding.FragmentCommunityCommentBinding
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.main.personal.adapter.PersonalCollectAdapter
import com.dalsalor.yiyuan.main.personal.adapter.PersonalPublishArticleAdapter
import com.dalsalor.yiyuan.main.personal.viewmodel.PersonalPublishArticleVM
import common.core.app.chat.helper.circle.GameTypeManager
import qsch.qtech.sq.analytics.EventTracker

class CommunityPostFragment : BTBaseFragment() {

    /**
     * Inflated on first access, and kept as long as the fragment lives because the lazy belongs to
     * the fragment and not to its view.
     */
    private val bindingLazy: Lazy<FragmentCommunityCommentBinding> = lazy {
        FragmentCommunityCommentBinding.inflate(layoutInflater)
    }

    private var openId: String = ""
    /**
     * The adapter gets this same list; the observer only appends to it, so earlier positions stay
     * valid for range inserts.
     */
    private val results: ArrayList<PersonalPublishArticleResult> = ArrayList()
    private val viewModelLazy: PersonalPublishArticleVM by viewModels()
    private var adapter: PersonalPublishArticleAdapter? = null

    /**
     * Stays 0 until the first page arrives, so a load-more before that shows the end footer and
     * requests nothing.
     */
    private var totalPages: Int = 0

    companion object {

        fun newInstance(openId: String): CommunityPostFragment {
            val fragment = CommunityPostFragment()
            val bundle = Bundle()
            bundle.putString(PersonalCenterActivity.OPEN_ID, openId)
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        arguments?.run {
            openId = getString(PersonalCenterActivity.OPEN_ID, "")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    /**
     * initView must run first so the adapter exists when the first page is delivered; otherwise
     * the adapter?. calls in the observer do nothing.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        initView()
        initData()
    }

    private val binding: FragmentCommunityCommentBinding by bindingLazy

    private fun initData() {
        getPublishViewModel().data.observe(viewLifecycleOwner, pageObserver)
        loadPage()
    }

    private val pageObserver by lazy {
        Observer<PageData<PersonalPublishArticleResult>> {
            it.run {
                totalPages = it.totalPages
                // An empty page still updates totalPages, and the footer update below still runs.
                if (it.result.isEmpty()) {
                    return@run
                }
                // Example: 10 items held and a page of 10 arrives, giving
                // notifyItemRangeInserted(10, 10); the first page uses a full refresh instead.
                val preItemCount = results.size
                val newItemCount = it.result.size

                results.addAll(it.result)

                val pageNo = getPublishViewModel().pageNo
                // Compares the response's total with the view model's current page, so total 3 at
                // page 2 gives true.
                adapter?.setHasMore(it.totalPages > pageNo)

                if (preItemCount == 0) {
                    adapter?.notifyDataSetChanged()
                } else {
                    adapter?.notifyItemRangeInserted(preItemCount, newItemCount)
                }
            }
            // Runs after every page: the empty state, or the end state once the last page is in.
            updateEmptyState()
            binding.recyclerView.finishLoading()
        }
    }

    private fun initView() {
        adapter = PersonalPublishArticleAdapter(results)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(requireActivity()))
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.setMode(1)
        binding.recyclerView.setOnLoadListener {
            onLoadMore()
        }
        adapter?.setOnItemClickListener {
            // launchWhenResumed holds the jump until the fragment is resumed.
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                (it.circleTid.takeIf { t -> t.isNotEmpty() } ?: return@launchWhenResumed).let { tid ->
                    GameTypeManager.openGamersCircle(
                        requireContext(),
                        JumpEnterBean.create(tid, 1, 2, NimEnterSourceType.PERSONAL_ARTICLE)
                    )
                }
                // Reached only when the tid is non-empty, because an empty tid returns from the
                // coroutine before the jump and this tracking call.
                EventTracker.trackPersonalPostClick(it.communityId, it.communityName, it.commentId, it.circleId, it.circleName, getOwnerLabel())
            }
        }
    }

    private fun onLoadMore() {
        val pageNo = getPublishViewModel().pageNo
        // Example: at page 2 of 3, page 3 is requested; at page 3 of 3 the end footer is shown
        // instead.
        if (pageNo < totalPages) {
            adapter?.setFooterState(PersonalCollectAdapter.loadingType)
            loadPage(pageNo + 1)
        } else {
            adapter?.setFooterState(PersonalCollectAdapter.noMoreType)
        }
    }

    /**
     * The default of 1 is used only for the first load, and failures are routed to showErrorMsg.
     */
    private fun loadPage(pageNum: Int = 1) {
        getPublishViewModel().loadArticles(openId, pageNum) { msg ->
            showErrorMsg(msg)
        }
    }


    private fun updateEmptyState() {
        // Empty takes precedence over end; with items present and pages left, the footer is left
        // as it is.
        if (results.isEmpty()) {
            adapter?.setFooterState(PersonalCollectAdapter.emptyType)
        } else if (getPublishViewModel().pageNo >= totalPages) {
            adapter?.setFooterState(PersonalCollectAdapter.noMoreType)
        }
    }

    private fun getPublishViewModel() = viewModelLazy

    private fun getOwnerLabel() = if (PersonalCenterActivity.isSelf()) "自己" else "他人"

    /**
     * The message is not shown. The list only stops loading and shows the empty or end state
     * where it applies.
     */
    override fun showErrorMsg(msg: String?) {
        // Finishing the load on failure lets the list trigger load-more again later.
        binding.recyclerView.finishLoading()
        updateEmptyState()
    }

}
