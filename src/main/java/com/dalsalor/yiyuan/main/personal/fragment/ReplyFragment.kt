/*
 * Shows a paged list of replies for the openId passed in the fragment arguments. When lazyLoad
 * runs, it wires the list to the adapter and observes the view model's page data. It then requests
 * page 1, and each later page is requested when the list asks for more. Every page that arrives is
 * appended to one shared replies list, and the footer is set to loading, no-more or empty from the
 * view model's pageNo and the last reported totalPages.
 */
package com.dalsalor.yiyuan.main.personal.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.personal.PersonalReplayBean
import com.dalsalor.yiyuan.databinding.FragmentReplayLayoutBinding
import com.dalsalor.yiyuan.main.personal.adapter.PersonalCollectAdapter
import com.dalsalor.yiyuan.main.personal.adapter.PersonalReplayAdapter
import com.dalsalor.yiyuan.main.personal.viewmodel.PersonalReplayVM

class ReplyFragment: BTBaseFragment() {

    private val viewModel: PersonalReplayVM by viewModels()

    private var adapter: PersonalReplayAdapter? = null
    private var totalPages = 0
    private var openId: String = ""
    /**
     * The adapter wraps this same list, so pages are appended here in place and the adapter is
     * notified of the change rather than being rebuilt.
     */
    private val replies = ArrayList<PersonalReplayBean>()
    companion object {
        fun newInstance(openId: String): ReplyFragment {
            val fragment = ReplyFragment()
            val arguments = Bundle()
            arguments.putString("open_id", openId)
            fragment.arguments = arguments
            return fragment
        }
    }

    private val binding: FragmentReplayLayoutBinding by lazy{
        FragmentReplayLayoutBinding.inflate(layoutInflater)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing open_id argument leaves openId as an empty string, which is still passed
            // to every fetch.
            openId = it.getString("open_id","")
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
        // initView must come first so the adapter and list listener exist before the observer can
        // deliver a page.
        initView()
        initData()
    }

    fun initData() {
        viewModel.data.observe(viewLifecycleOwner, createDataObserver())
        loadPage(1)
    }

    fun initView() {
        adapter = PersonalReplayAdapter(replies)
        binding.replyList.layoutManager = LinearLayoutManager(requireActivity())
        binding.replyList.adapter = adapter
        binding.replyList.setMode(1)
        binding.replyList.setOnLoadListener { onLoadMore() }
    }

    fun createDataObserver(): Observer<PageData<PersonalReplayBean>> {
        return Observer { data -> onDataLoaded(data) }
    }

    private fun onDataLoaded(data: PageData<PersonalReplayBean>) {
        totalPages = data.totalPages
        // With pageNo 2 and totalPages 3, hasMore is true; with pageNo 3 it turns false.
        adapter?.setHasMore(viewModel.pageNo < data.totalPages)
        if (data.result.isNotEmpty()) {
            val oldSize = replies.size
            val addSize = data.result.size
            replies.addAll(data.result)
            // The first batch refreshes everything; a later batch only inserts its range, e.g. 10
            // old rows plus 10 new gives an insert at position 10, count 10.
            if (oldSize == 0) {
                adapter?.notifyDataSetChanged()
            } else {
                adapter?.notifyItemRangeInserted(oldSize, addSize)
            }
        }
        updateEmptyState()
        binding.replyList.finishLoading()
    }

    fun updateEmptyState() {
        // The empty state takes priority over no-more, so a list with no replies never shows the
        // no-more footer.
        if (replies.isEmpty()) {
            adapter?.setFooterState(PersonalCollectAdapter.emptyType)
        } else if (viewModel.pageNo >= totalPages) {
            adapter?.setFooterState(PersonalCollectAdapter.noMoreType)
        }
    }

    override fun showErrorMsg(msg: String?) {
        // A failed fetch ends the list's loading state and resets the footer but leaves the loaded
        // replies untouched.
        binding.replyList.finishLoading()
        updateEmptyState()
    }

    // Requests the next page while more pages remain, otherwise marks the list as fully loaded
    private fun onLoadMore() {
        val nextPage = viewModel.pageNo + 1
        // With pageNo 3 and totalPages 3, nextPage is 4, so no request is made.
        if (nextPage > totalPages) {
            adapter?.setFooterState(PersonalCollectAdapter.noMoreType)
        } else {
            adapter?.setFooterState(PersonalCollectAdapter.loadingType)
            loadPage(nextPage)
        }
    }

    fun loadPage(page: Int) {
        // showErrorMsg is handed to the view model as the callback for failed requests.
        viewModel.fetchReplays(openId,page,::showErrorMsg)
    }



}
