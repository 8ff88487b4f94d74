/*
 * Shows the user's paged list of claimed gifts in one of two modes chosen by the open_type extra.
 * The default mode adds a recycle-bin button and a swipe action that moves an item to the bin,
 * while the recycle mode, opened through the subclass, only retitles the screen. Pages arrive from
 * MyGiftListViewModel through its data LiveData and are appended to the gifts list the adapter
 * shares; load-more advances page and pull-to-refresh resets it. Move-to-bin requests carry an
 * integer token that the remove result sends back to find the gift. A static actionCallback, set
 * by the H5 entry, replaces the normal back behaviour with a call back into the caller.
 */
package com.dalsalor.yiyuan.main.gift.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.gift.MyGiftBean
import com.dalsalor.yiyuan.custom.TitleLayout
import com.dalsalor.yiyuan.custom.recycleview.LoadSwipeRecycleView
import com.dalsalor.yiyuan.databinding.ActMygiftListBinding
import com.dalsalor.yiyuan.main.gift.adapter.MyGiftListAdapter
import com.dalsalor.yiyuan.main.gift.viewmodel.MyGiftListViewModel
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuItem
import qsch.qtech.qtech.case_.ui.setupSwipeRefresh
import app.core.common.callback.SimpleActionCallback
import app.base.core.minigame.PendingAppId
import qsch.qtech.qtech.user.SessionUtils
import qsch.qtech.sq.analytics.ToastUtils2
import cloud.talrolor.common.user.ext.ViewExtensions
import qsch.qtech.sq.analytics.EventTracker

/**
 * 我的礼包列表
 */
open class MyGiftListActivity : BaseActivity() {
    companion object MyGiftListLauncher {
        const val OPEN_TYPE = "open_type"
        const val OPEN_TYPE_DETAIL: Int = 0
        const val OPEN_TYPE_RECYCLE: Int = 1

        fun launch(context: Activity) {
            if (!SessionUtils.isNetworkConnected(context)) {
                ToastUtils2.showToastWithContext(context, "请检查网络状态")
                return
            }
            // Login is checked only after the network check; if ensureLogin returns false, nothing
            // is started.
            if (!SessionUtils.ensureLogin(context)) return
            context.startActivity(Intent(context, MyGiftListActivity::class.java))
        }

        //现需要跳转回H5页面，用来回调h5
        @JvmField
        var actionCallback: SimpleActionCallback? = null

        @JvmStatic
        fun h5Jump(activity: Activity,callback: SimpleActionCallback?) {
            launchWithCallback(activity, callback)
        }

        @JvmStatic
        fun jump(activity: Activity) {
            launchWithoutCallback(activity)
        }

        fun launchWithCallback(activity: Activity, callback: SimpleActionCallback?) {
            actionCallback = callback
            launch(activity)
        }
        fun launchWithoutCallback(activity: Activity) {
            actionCallback = null
            launch(activity)
        }
    }

    private val viewModel by viewModels<MyGiftListViewModel>()

    private val mBinding: ActMygiftListBinding by lazy {
        ActMygiftListBinding.inflate(
            layoutInflater
        )
    }

    private val gifts = mutableListOf<MyGiftBean>()

    private var page = 1
    private var adapter: MyGiftListAdapter? = null

    /**
     * Maps each in-flight move-to-bin token to the gift it was issued for; removeToken only grows,
     * so each token is issued once per activity instance.
     */
    private val pendingRemovals = mutableMapOf<Int, MyGiftBean>()
    private var removeToken = 0

    override fun initViewProperty() {}

    override fun onBackPressed() {
        // Runs on every back press. When a callback is set, it is invoked and cleared instead of
        // finishing, so the activity stays open and a later back press finishes normally.
        PendingAppId.flushPendingAppId()
        actionCallback?.let {
            it.onActionDone()
            actionCallback = null
        } ?: kotlin.run {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(mBinding.root)
        super.onCreate(savedInstanceState)
        // A missing intent or extra falls back to the detail mode, which is also what launch
        // produces.
        val openType = intent?.getIntExtra(OPEN_TYPE, OPEN_TYPE_DETAIL)?:OPEN_TYPE_DETAIL
        viewModel.data.observe(this) {
            onPageLoaded(it)
        }
        viewModel.removeResult().observe(this, createRemoveObserver())

        if (openType == OPEN_TYPE_DETAIL) setupRecycleMode()
        if (openType == OPEN_TYPE_RECYCLE) mBinding.titleLayout.setTitleText("礼包回收站")
        // The adapter holds the same gifts list, so every change to it below must be followed by
        // the matching notify call.
        adapter = MyGiftListAdapter(this, gifts, openType)

        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        mBinding.refreshLayout.setupSwipeRefresh()
        mBinding.refreshLayout.setOnRefreshListener { onRefresh(openType) }
        mBinding.recyclerView.mode = 1
        mBinding.recyclerView.setOnLoadListener(object : LoadSwipeRecycleView.OnLoadListener {
            override fun onLoad() {
                // Skips load-more while a refresh runs, since onRefresh has reset page to 1 and
                // cleared the list.
                if (mBinding.refreshLayout.isRefreshing) return
                page++
                loadGifts(openType)
            }
        })

        loadGifts(openType)

        mBinding.titleLayout.setOnTitleListener(object: TitleLayout.OnTitleListener{
            override fun onClickBack() {
                // Title back follows the same rule as onBackPressed but does not call
                // flushPendingAppId.
                actionCallback?.let {
                    it.onActionDone()
                    actionCallback = null
                } ?: kotlin.run {
                    finish()
                }
            }

            override fun onClickRight1() {

            }

            override fun onClickRight2() {

            }

        })

    }

    private fun loadGifts(openType: Int) {
        viewModel.loadMyGifts(page, openType)
    }

    override fun initData()  = Unit

    /**
     * 当点击进入的是我的礼包，展示回收站入口
     */
    private fun setupRecycleMode() {
        mBinding.titleLayout.setRightButton(0, "回收站")
        mBinding.titleLayout.layoutTitleBinding.rightView.setOnClickListener { openRecycleBin(it) }
        mBinding.recyclerView.setSwipeMenuCreator { leftMenu, rightMenu, position ->
            createSwipeMenu(
                leftMenu,
                rightMenu,
                position
            )
        }
        mBinding.recyclerView.setOnItemMenuClickListener { menuBridge, position ->
            onItemMenuClick(
                menuBridge,
                position
            )
        }
    }

    /**
     * 为 RecycleView 添加 Item 侧滑菜单，展示【放入回收站】
     */
    private fun createSwipeMenu(
        leftMenu: SwipeMenu,
        rightMenu: SwipeMenu,
        position: Int
    ) {
        // Rows at or past the data size get no menu item, so the swipe action exists only for
        // loaded gifts.
        if (position >= gifts.size) return
        val item = SwipeMenuItem(this)
        with(ViewExtensions) { item.styleText("放入回收站") }
        rightMenu.addMenuItem(item)
    }

    /**
     * 我的礼包列表数据加载完成
     */
    private fun onPageLoaded(it: PageData<MyGiftBean>?) {
        onDataLoaded(it)
    }

    /**
     * Item 侧滑菜单点击，放入回收站
     */
    private fun onItemMenuClick(menuBridge: SwipeMenuBridge, position: Int) {
        menuBridge.closeMenu()
        // A token travels with the request so the remove result can say which gift to drop.
        val gift = gifts[position]
        val token = removeToken++
        pendingRemovals[token] = gift
        viewModel.moveToRecycleBin(gift.giftRecordId, token)
        EventTracker.trackMoveToRecycleBin()
    }

    /**
     * 下拉刷新
     */
    private fun onRefresh(openType: Int) {
        // Clearing before the reload stops the first page from being appended after stale rows.
        page = 1
        gifts.clear()
        adapter?.notifyDataSetChanged()
        loadGifts(openType)
    }

    /**
     * 打开回收站
     */
    private fun openRecycleBin(v: View) {
        MyGiftListRecycleActivity.start(this, OPEN_TYPE_RECYCLE)
        EventTracker.trackOpenRecycleBin()
    }

    /**
     * 放入回收站结果的观察者
     */
    private fun createRemoveObserver(): Observer<BaseDataModel<Int>> {
        return Observer<BaseDataModel<Int>> { onGiftRemoved(it) }
    }

    /**
     * 成功则移除对应条目，失败则提示错误信息
     */
    private fun onGiftRemoved(it: BaseDataModel<Int>) {
        if (it.isSuccess) {
            val data = it.data
            // data is the token sent with the request; a success without data throws here.
            val gift = pendingRemovals.remove(data!!)
            // Matching by identity rather than by stored position stays correct after earlier
            // removals shift rows. With tokens 0 and 1 sent for rows 3 and 4, removing row 3 first
            // moves the second gift to index 3, where the search still finds it. If a refresh
            // cleared the list in the meantime, index is -1 and nothing is removed.
            val index = if (gift == null) -1 else gifts.indexOfFirst { g -> g === gift }
            if (index >= 0) {
                gifts.removeAt(index)
                adapter?.notifyItemRemoved(index)
            }
            if (gifts.isEmpty()) {
                mBinding.emptyLayout.visibility = View.VISIBLE
            }
        } else {
            ToastUtils2.showToast(it.message)
        }
    }

    /**
     * 追加分页数据并切换空布局
     */
    private fun onDataLoaded(pageData: PageData<MyGiftBean>?) {
        if (pageData == null) {
            return
        }
        mBinding.refreshLayout.isRefreshing = false
        mBinding.recyclerView.resetLoadingMore()
        val data = pageData.result
        if (data.isNotEmpty()) {
            // Inserting from the old size keeps earlier rows in place; for example, 10 rows plus a
            // page of 10 notifies positions 10 to 19.
            val start = gifts.size
            gifts.addAll(data)
            adapter!!.notifyItemRangeInserted(start, data.size)
        }
        // gifts holds every page loaded so far, so the empty layout shows only when no page has
        // returned any rows.
        if (gifts.size <= 0) {
            mBinding.emptyLayout.visibility = View.VISIBLE
        } else {
            mBinding.emptyLayout.visibility = View.GONE
        }
    }



}
