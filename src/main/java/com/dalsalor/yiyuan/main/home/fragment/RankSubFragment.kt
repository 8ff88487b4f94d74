/*
 * Shows one tag's ranking list in a paged RecyclerView, fetching pages through RecommendVM and
 * appending rows as results arrive. onCreateView builds the list and subscribes to
 * viewModel.rankList, and onResume marks the fragment active and requests page 1 when nothing is
 * loaded yet. The list's load-more callback requests the next page while pages remain. Each result
 * sets currentPage and totalPages from the response, then ends the loading indicator and resets
 * the footer.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.main.RankListBean
import com.dalsalor.yiyuan.databinding.FragmentRankListBinding
import com.dalsalor.yiyuan.main.home.adapter.RankAdapter
import com.dalsalor.yiyuan.main.home.view.MarginDecoration
import com.dalsalor.yiyuan.main.home.viewmodel.RecommendVM
import com.dalsalor.yiyuan.main.personal.adapter.PersonalCollectAdapter
import qsch.qtech.qtech.user.DensityUtils

class RankSubFragment : BTBaseFragment() {
    var binding: FragmentRankListBinding? = null
    /**
     * Set in onResume and cleared in onDestroy; loadPage sends no request while it is false, so
     * nothing is fetched before the first resume.
     */
    private var isActive = false
    private var adapter: RankAdapter? = null
    private var tagId: Int = 0
    /**
     * RankAdapter gets this same list, so the observer changes it in place and then notifies the
     * adapter.
     */
    private val dataList = ArrayList<RankListBean.DataPage.Result>()
    val viewModel: RecommendVM by viewModels()

    /**
     * Both counters start at 1, so load-more asks for nothing until a response sets totalPages.
     */
    private var currentPage = 1
    private var totalPages = 1
    private var tagName = ""
    private var gameTagId: Int = 0
    companion object {
        /**
         * The values go into arguments, so they can be read back after the system recreates the
         * fragment.
         */
        fun newInstance(tagId: Int, gameTagId : Int, name :String, tagDesc:String): RankSubFragment {
            return RankSubFragment().apply {
                arguments = Bundle().apply {
                    putInt("tagId", tagId)
                    putString("tagName", name)
                    putString("tagRankingDesc", tagDesc)
                    putInt("gameTagId", gameTagId)
                }
            }
        }
    }
    fun initRecyclerView(binding: FragmentRankListBinding) {
        // Missing keys fall back to -1 for the ids and an empty string for the name.
        tagId = requireArguments().getInt("tagId", -1)
        tagName = requireArguments().getString("tagName", "")
        gameTagId = requireArguments().getInt("gameTagId", -1)
        val top = DensityUtils.dp2px(context, 8)
        adapter = RankAdapter(this, dataList, tagId,gameTagId,tagName)
        binding.rvVGamelist.layoutManager = LinearLayoutManager(requireContext())
        binding.rvVGamelist.adapter = adapter
        binding.rvVGamelist.itemAnimator = DefaultItemAnimator()
        binding.rvVGamelist.addItemDecoration(MarginDecoration(0, 0, 0, top))
        binding.rvVGamelist.setMode(1)
        //加载更多
        binding.rvVGamelist.setOnLoadListener {
            // For example, after page 2 of 3 arrives, 2 < 3, so page 3 is requested. Once page 3
            // arrives, the footer switches to no more.
            if (currentPage <totalPages) {
                adapter?.setFooterState(PersonalCollectAdapter.loadingType)
                loadPage(currentPage + 1)
            } else {
                adapter?.setFooterState(PersonalCollectAdapter.noMoreType)
            }
        }
    }
    fun resultObserver(): Observer<RankListBean> = Observer { t ->
        when (t.code) {
            0 -> {
                totalPages = t.dataPage.totalPages
                currentPage = t.dataPage.pageNo
                adapter?.setHasMore(currentPage >= t.dataPage.totalPages)
                // Page 1 replaces the current rows, so reloading from the start does not duplicate
                // them.
                if (t.dataPage.pageNo == 1) {
                    dataList.clear()
                }
                if (t.dataPage.result.isNotEmpty()) {
                    val pos = dataList.size
                    val size = t.dataPage.result.size
                    dataList.addAll(t.dataPage.result)
                    // If the list was empty (first page, or just cleared), the whole list is
                    // redrawn. Later pages notify only the appended range: 10 existing rows plus
                    // 10 new ones gives pos 10 and size 10.
                    if (pos == 0) {
                        adapter?.notifyDataSetChanged()
                    } else {
                        adapter?.notifyItemRangeInserted(pos, size)
                    }
                }
            }
            -1 -> if (!isDetached) showToast_("系统错误")
            else -> if (!isDetached) showToast_(t.message)
        }
        // This runs for every result code, errors included, so the spinner and the load-more state
        // are always cleared.
        stopRefreshing()
        updateEmptyState()
        binding?.loadingView?.visibility = View.GONE
        binding?.loadingView?.cancelAnimation()
    }
    fun stopRefreshing() {
        binding?.rvVGamelist?.finishLoading()
    }
    /**
     * Runs after every result and replaces any loading footer: empty state when there are no rows,
     * otherwise no more.
     */
    fun updateEmptyState() {
        if (dataList.isEmpty()) {
            adapter?.setFooterState(PersonalCollectAdapter.emptyType)
        } else
            adapter?.setFooterState(PersonalCollectAdapter.noMoreType)
    }
    fun initData() {
        // Observing with viewLifecycleOwner stops delivery once the fragment's view is destroyed.
        viewModel.rankList.observe(viewLifecycleOwner,resultObserver())
    }
     fun loadPage(page: Int){
            if(isActive) {
                // The page number is recorded when the request succeeds, so the load-more check
                // compares against the last page shown.
                viewModel.loadRankList(tagId,page)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRankListBinding.inflate(inflater, container, false)
        // The adapter must exist before the observer is registered, because the observer notifies
        // it.
        initRecyclerView(binding!!)
        initData()
        return binding!!.root
    }

    override fun onDestroy() {
        isActive = false
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        isActive = true
        // A load starts only when the list is empty, so returning to the fragment keeps the pages
        // already loaded.
        if (dataList.isEmpty()) {
            binding?.loadingView?.visibility = View.VISIBLE
            binding?.loadingView?.playAnimation()
            loadPage(1)
        }
    }
}
