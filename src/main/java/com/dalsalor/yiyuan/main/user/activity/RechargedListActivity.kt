/*
 * Shows a paged list of recharge records. The initial load and pull-to-refresh request page 1, and
 * reaching the list end requests the next page. Each reply posted on TBBListViewModel's data
 * LiveData is merged into the shared list that TBBAdapter renders. The page field is the only
 * request cursor, so reloadFirstPage and loadNextPage set it before getList passes it to loadPage.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalsalor.yiyuan.TTBLIST.TBBListViewModel
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.recharge.TBBListBean
import com.dalsalor.yiyuan.bean.recharge.TBBListBeanWarp
import com.dalsalor.yiyuan.databinding.ActYyrechargeListBinding
import com.dalsalor.yiyuan.main.user.adapter.TBBAdapter
import com.growingio.android.sdk.autoburry.VdsAgent
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.qtech.user.SessionUtils
import qsch.qtech.sq.analytics.EventTracker

class RechargedListActivity : BaseActivity() {
    var mUploadViewModel: TBBListViewModel? = null
    /**
     * Passed by reference to TBBAdapter, so it is changed in place and the adapter is notified; it
     * is never replaced.
     */
    var list: MutableList<TBBListBean.DataPageBean.ResultBean> = mutableListOf()
    var adapter: TBBAdapter? = null
    /**
     * A 1-based cursor: reloadFirstPage resets it to 1, and loadNextPage increments it before the
     * request, so scrolling from page 1 requests page 2.
     */
    var page = 1

    var binding: ActYyrechargeListBinding? = null

    var mOnRefreshListener: SwipeRefreshLayout.OnRefreshListener =
        SwipeRefreshLayout.OnRefreshListener { reloadFirstPage() }

    fun reloadFirstPage() {
        page = 1
        getList()
    }

    fun loadNextPage() {
        page++
        getList()
    }

    fun onListReceived(it: TBBListBeanWarp) {
        getList_(it)
    }

    fun getList_(baseModel: TBBListBeanWarp?) {
        // This local page is the one carried in the reply and shadows the field, so the reply, not
        // the current cursor, decides whether earlier rows are cleared.
        val page = baseModel?.page
        val data = baseModel?.data
        // Both the load-more and the pull-to-refresh indicators are stopped, since either one may
        // have triggered this reply.
        binding?.recyclerView?.finishLoading()
        binding?.refreshLayout?.isRefreshing = false
        val result = data?.dataPage?.result
        // The first page replaces whatever was loaded before
        if (page == 1) {
            list.clear()
        }
        list.addAll(result!!)
        adapter?.notifyDataSetChanged()
        // Checked after merging, so an empty later page leaves the empty layout hidden while
        // earlier rows remain.
        if (list.size == 0) {
            binding?.emptyLayout?.let {
                it.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(it, View.VISIBLE)
            }
        } else {
            binding?.emptyLayout?.let {
                it.visibility = View.INVISIBLE
                VdsAgent.onSetViewVisibility(it, View.INVISIBLE)
            }
        }
    }

    fun getList() {
        mUploadViewModel!!.loadPage(page, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActYyrechargeListBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        mUploadViewModel = ViewModelProvider(this)[TBBListViewModel::class.java]
        mUploadViewModel!!.data.observe(this) {
            onListReceived(it)
        }
        adapter = TBBAdapter(this, list)
        val layoutManager = LinearLayoutManager(this)
        binding!!.recyclerView.layoutManager = layoutManager
        binding!!.recyclerView.adapter = adapter
        binding!!.recyclerView.setOnLoadListener {
            loadNextPage()
        }
        binding!!.refreshLayout.setProgressBackgroundColorSchemeColor(resources.getColor(R.color.white))
        binding!!.refreshLayout.setColorSchemeResources(com.mobile.auth.R.color.colorAccent)
        // The spinner rests 24dp below the top; on a 3.0-density screen applyDimension gives 72f,
        // truncated to 72 px.
        binding!!.refreshLayout.setProgressViewOffset(
            false,
            0,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 24f,
                resources.displayMetrics
            ).toInt()
        )
        binding!!.refreshLayout.setOnRefreshListener(mOnRefreshListener)
        // The listener only fires on user swipes, so it is called directly to load page 1 when the
        // screen is created.
        mOnRefreshListener.onRefresh()
    }

    override fun initViewProperty() {}

    override fun initData() {}

    companion object {
        fun start(activity: Activity?) {
            // Returns without opening the screen when ensureLogin reports no logged-in session.
            if (!SessionUtils.ensureLogin(activity)) {
                return
            }
            val intent = Intent(activity, RechargedListActivity::class.java)

            activity?.startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        EventTracker.trackEvent("moneyrecharge_details_list_pageview_count", "平台币充值明细浏览量")
    }
}
