/*
 * Shows a paged list of collected items for the open id given in the arguments, using one list
 * that both this fragment and the adapter hold. lazyLoad sets up the RecyclerView first, then
 * observes the view model's data and asks for page 1. Each page that arrives updates totalPages,
 * adds its items to the list and notifies the adapter. Scrolling to the end calls loadMore, which
 * asks for the next page while pages remain. Both success and error paths end the loading state
 * and set the footer.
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
import com.dalsalor.yiyuan.bean.personal.PersonalCollectBean
import com.dalsalor.yiyuan.databinding.FragmentPersonalCollectLayoutBinding
import com.dalsalor.yiyuan.main.personal.adapter.PersonalCollectAdapter
import com.dalsalor.yiyuan.main.personal.viewmodel.PersonalCollectVM
import java.util.ArrayList

class PersonalCollectFragment: BTBaseFragment() {
    companion object {
        /**
         * Saves the id under "open_id", the key onCreate reads back, so it stays available after
         * the fragment is recreated.
         */
        fun newInstance(openId: String): PersonalCollectFragment {
            val fragment = PersonalCollectFragment()
            fragment.arguments = Bundle().apply {
                putString("open_id", openId)
            }
            return fragment
        }
    }
    private val viewModel: PersonalCollectVM by viewModels()
    /**
     * Inflated once, on first use, so onCreateView returns the same root every time it is called.
     */
    private val binding: FragmentPersonalCollectLayoutBinding by lazy {
        FragmentPersonalCollectLayoutBinding.inflate(layoutInflater)
    }
    private var openId: String = ""
    private var adapter: PersonalCollectAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * The adapter is built with this list, so handleData adds new items to it in place instead of
     * replacing it.
     */
    private val beans = ArrayList<PersonalCollectBean>()
    /**
     * Stays 0 until the first response arrives, so loadMore before then shows the no-more footer.
     */
    private var totalPages = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            openId = it.getString("open_id", "")
        }
    }

    override fun lazyLoad() {
        super.lazyLoad()
        initView()
        initData()
    }

    private fun initView() {
        // viewLifecycleOwner throws if the view does not exist yet, so this must run after
        // onCreateView.
        adapter = PersonalCollectAdapter(beans, viewLifecycleOwner.lifecycleScope)
        layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setMode(1)
        binding.recyclerView.setOnLoadListener {
            loadMore()
        }
    }

    private fun initData() {
        // Observing before the first request means the page 1 result is not missed.
        viewModel.data.observe(viewLifecycleOwner, createDataObserver())
        loadPage(1)
    }

    private fun createDataObserver(): Observer<PageData<PersonalCollectBean>> {
        return Observer<PageData<PersonalCollectBean>> { data ->
            handleData(data)
        }
    }

    private fun loadPage(page: Int) {
        // showErrorMsg is passed as the error callback, so a failed load also ends the loading
        // state.
        viewModel.loadCollects(openId, page, ::showErrorMsg)
    }

    private fun handleData(data: PageData<PersonalCollectBean>) {
        totalPages = data.totalPages
        if (data.result.isNotEmpty()) {
            val prevSize = beans.size
            val dataSize = data.result.size
            beans.addAll(data.result)
            // true once the last page has been loaded
            if (viewModel.pageNo >= data.totalPages) {
                adapter?.setHasMore(true)
            } else {
                adapter?.setHasMore(false)
            }
            // The first page uses a full refresh. Later pages insert only the new range: with 10
            // items held and 10 more arriving, this calls notifyItemRangeInserted(10, 10).
            if (prevSize == 0) {
                adapter?.notifyDataSetChanged()
            } else {
                adapter?.notifyItemRangeInserted(prevSize, dataSize)
            }
        }
        binding.recyclerView.finishLoading()
        // Replaces the loading footer with the empty footer, or with no-more after the last page.
        updateEmptyState()
    }

    private fun loadMore() {
        // With viewModel.pageNo 2 and totalPages 3, this loads page 3. With pageNo 3, it shows the
        // no-more footer and makes no request.
        if (viewModel.pageNo < totalPages) {
            adapter?.setFooterState(PersonalCollectAdapter.loadingType)
            loadPage(viewModel.pageNo + 1)
        } else {
            adapter?.setFooterState(PersonalCollectAdapter.noMoreType)
        }
    }

    private fun updateEmptyState() {
        // The empty footer comes first. Otherwise the no-more footer is set only on the last page,
        // and in other cases the footer is left as it is.
        if (beans.isEmpty()) {
            adapter?.setFooterState(PersonalCollectAdapter.emptyType)
        } else if (viewModel.pageNo >= totalPages) {
            adapter?.setFooterState(PersonalCollectAdapter.noMoreType)
        }
    }

    /**
     * Ends the loading state on failure so a later scroll can load again, and shows the empty or
     * no-more footer where it applies.
     */
    override fun showErrorMsg(errorMsg: String?) {
        binding.recyclerView.finishLoading()
        updateEmptyState()
    }
}
