/*
 * Shows the gifts for one game, whose id and name come from the hosting activity's intent, in a
 * swipe-refresh RecyclerView with a row of tabs, one tab per gift-type group. GiftViewModel loads
 * the gifts, and onGiftListResult sorts and tags them through sortAndTagGifts, which also fills
 * tabs with each group's start position, before the tab views are rebuilt. Tapping a tab
 * smooth-scrolls its group to the top, and scrolling the list selects the tab of the group in
 * view; clickingTab and tabSwitching stop these two paths from setting each other off. Claiming a
 * gift goes through the view model, and a successful result opens a copy dialog or a recharge
 * dialog and then reloads the list, as login and gift-received events also do.
 */
package com.dalsalor.yiyuan.main.gift.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.view.EmptyView
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.gift.GetGiftBean
import com.dalsalor.yiyuan.bean.gift.GiftBean
import com.dalsalor.yiyuan.bean.gift.GiftEntity
import com.dalsalor.yiyuan.bean.tab.TabBean
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.custom.TitleLayout
import com.dalsalor.yiyuan.custom.tabs.TabLayout
import com.dalsalor.yiyuan.databinding.FragmentGiftListBinding
import com.dalsalor.yiyuan.dialog.GiftCopyDialog
import com.dalsalor.yiyuan.dialog.RechargeGiftDialog
import com.dalsalor.yiyuan.main.gift.activity.MyGiftListActivity
import com.dalsalor.yiyuan.main.gift.adapter.GiftListAdapter
import com.dalsalor.yiyuan.main.gift.viewmodel.GiftViewModel
import com.welvezo.youxiaofugdtyz01.R
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import qsch.qtech.qtech.for_.download.DownloadTaskManager
import sdk.core.common.module.download.handler.LaunchGameHandler
import app.shared.core.module.gift.listener.GiftPickListener
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.qtech.user.SessionUtils
import qsch.qtech.sq.analytics.EventTracker

class GiftListFragment : BTBaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated before initView and initData run, because both read the lateinit
        // mBinding and would throw if it were not yet set.
        mBinding = FragmentGiftListBinding.inflate(LayoutInflater.from(requireContext()), container, false)
        initView()
        initData()
        return mBinding.root
    }

    /**
     * Read lazily from the activity intent on first use; a missing extra gives -1, and a missing
     * name gives an empty string, and both are passed on unchanged to loads and tracking.
     */
    private val gameId: Int by lazy { requireActivity().intent.getIntExtra("game_id", -1) }
    private val gameName: String by lazy { requireActivity().intent.getStringExtra("game_name").orEmpty() }

    private lateinit var giftAdapter: GiftListAdapter
    /**
     * Backing list handed to GiftListAdapter; it is cleared and refilled in place so the adapter
     * keeps working on the same list object.
     */
    private val giftList: ArrayList<GiftEntity> = arrayListOf()
    /**
     * One TabBean per gift-type group, holding the group label and the list position of the
     * group's first gift, in the same order as the tab views.
     */
    private val tabs: ArrayList<TabBean> = arrayListOf()
    /**
     * Fields outlive the fragment's view, so this flag stays false after the first successful
     * load, and initData then rebuilds tabs from retained data instead of requesting again.
     */
    private var firstLoad = true

    private val viewModel: GiftViewModel by viewModels()
    private var rechargeDialog: RechargeGiftDialog? = null
    /**
     * Set just before a tab selection made by code, so that onTabSelected consumes it, clears it
     * and returns without scrolling.
     */
    private var clickingTab: Boolean = false
    /**
     * True while a scroll started by a tab tap is running, which makes updateActiveTab do nothing;
     * only a user drag clears it.
     */
    private var tabSwitching: Boolean = false
    private var selectedIndex: Int = 0

    private lateinit var mBinding: FragmentGiftListBinding

    private fun giftListObserver() = Observer<GiftBean> { onGiftListResult(it) }

    private fun giftObserver() = Observer<GetGiftBean> { onGetGiftResult(it) }

    private fun initView() {
        mBinding.setShowTabs(true)
        mBinding.titleLayout.rightTextColor = ContextCompat.getColor(requireContext(), com.norteria.webgame.R.color.appColor)
        mBinding.titleLayout.setRightButton(0, "领取记录")
        mBinding.titleLayout.setOnTitleListener(object : TitleLayout.OnTitleListener {
            override fun onClickBack() {
                requireActivity().finish()
            }

            override fun onClickRight1() {
                MyGiftListActivity.launch(requireActivity())
            }

            override fun onClickRight2() {

            }

        })

        // This layout manager makes smoothScrollToPosition bring the target item to the top of the
        // list.
        mBinding.recyclerView.layoutManager = ScrollLinearLayoutManager(requireContext())
        giftAdapter = GiftListAdapter(giftList)
        giftAdapter.setEmptyView(EmptyView(requireContext()).apply { setMessage(getString(R.string.string_no_gift)) })
        giftAdapter.listener = object : GiftPickListener {
            override fun onGiftPicked(item: GiftEntity) {
                EventTracker.trackGiftClick(gameName, gameId, item.id)
                val bundle = Bundle()
                bundle.putInt("gift_id", item.id)
                parentFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.right_in, R.anim.left_out,
                        R.anim.left_in, R.anim.right_out
                    )
                    .replace(R.id.nav_host, GiftDetailFragment.newInstance(item.id))
                    .addToBackStack("GiftDetail")
                    .commitAllowingStateLoss()
            }

            // The user must be logged in; gifts of type 0 are requested directly, and other types
            // only open the recharge dialog.
            override fun onGiftConfirmed(item: GiftEntity) {
                if (!SessionUtils.ensureLogin(requireContext())) {
                    return
                }
                selectedIndex = giftList.indexOf(item)
                if (item.type == 0) {
                    viewModel.receiveGift(gameName, gameId, false, item.id)
                } else {
                    showRechargeDialog()
                }
            }

        }
        mBinding.recyclerView.adapter = giftAdapter

        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // A drag means the user has taken over the list, so scroll-driven tab tracking
                // resumes.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    tabSwitching = false
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Each scroll step re-checks which group sits at the top and selects its tab.
                updateActiveTab(recyclerView)
            }
        })

        mBinding.swipeRefresh.setProgressBackgroundColorSchemeColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        mBinding.swipeRefresh.setColorSchemeResources(com.norteria.webgame.R.color.appColor)
        mBinding.swipeRefresh.setProgressViewOffset(false, 0, DensityUtils.dp2px(requireContext(), 24))
        mBinding.swipeRefresh.setOnRefreshListener {
            // onGiftListResult stops the refresh spinner whatever the result code is.
            viewModel.loadGifts(gameId)
        }
    }

    private fun initData() {
        // Observers are registered for every view, and the first request is made only once. When
        // the view is recreated with data already held, tabs are rebuilt from the retained list.
        viewModel.data.observe(viewLifecycleOwner, giftListObserver())
        viewModel.giftResult.observe(viewLifecycleOwner, giftObserver())
        if (firstLoad) {
            viewModel.loadGifts(gameId)
        } else {
            setupTabs()
        }
    }

    inner class TopLinearSmoothScroller internal constructor(context: Context) :
        LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            // SNAP_TO_START lines up the target item's top with the list's top, so a tab jump
            // shows the group's first gift at the top edge rather than just scrolling it into
            // view.
            return SNAP_TO_START
        }
    }

    inner class ScrollLinearLayoutManager internal constructor(context: Context) :
        LinearLayoutManager(context) {
        override fun smoothScrollToPosition(
            recyclerView: RecyclerView?,
            state: RecyclerView.State?,
            position: Int
        ) {
            if (recyclerView != null) {
                val linearSmoothScroller = TopLinearSmoothScroller(recyclerView.context)
                linearSmoothScroller.targetPosition = position
                startSmoothScroll(linearSmoothScroller)
            }
        }
    }

    private fun showRechargeDialog() {
        // With no download record for this game, or with a status other than 3, only a toast with
        // the open-game hint is shown.
        DownloadTaskManager.getInstance(requireContext()).findByGameId(gameId)?.let { download ->
            if (download.status == 3) {
                rechargeDialog = RechargeGiftDialog(requireContext(), object : RechargeGiftDialog.Listener {
                    override fun cancel() {
                        rechargeDialog?.dismiss()
                    }

                    override fun onConfirm() {

                        // Confirming launches the game from its download record and then closes
                        // the dialog.
                        LaunchGameHandler(requireContext()).process(download)
                        rechargeDialog?.dismiss()
                    }

                } )
                rechargeDialog?.show()
            } else {
                showToast_(getString(R.string.string_open_game_hint))
            }
        } ?: run { showToast_(getString(R.string.string_open_game_hint)) }

    }

    private fun smoothScrollTo(position: Int) {
        mBinding.recyclerView.smoothScrollToPosition(position)
    }

    private fun buildTabViews() {
        // Old tabs are removed first so a reload does not add a second set.
        mBinding.tabLayout.removeAllTabs()
        for (tabBean in tabs) {
            val tab = mBinding.tabLayout.newTab()
            tab.setText(tabBean.typeString)
            mBinding.tabLayout.addTab(tab)
        }
        // Styling is posted so it runs after the new tab views are in the layout; any tab whose
        // layout params are still null is skipped by styleTabs.
        mBinding.tabLayout.post {
            styleTabs()
        }
    }

    /**
     * 构造Tab
     */
    private fun setupTabs() {
        // The selection listener is added only here, which runs on the first load and on a new
        // view; later reloads call buildTabViews alone, so the same TabLayout does not get a
        // second listener.
        buildTabViews()
        mBinding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            /**
             * Called when a tab enters the selected state.
             *
             * @param tab The tab that was selected
             */
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The background is swapped for every selection, including ones made by code,
                // before the clickingTab check.
                tab?.tabView?.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_rank_select)
                tab?.let {
                    if (clickingTab) {
                        clickingTab = false
                        return
                    }
                    tabSwitching = true

                    // 防止 Tab 下标越界
                    if (it.position < tabs.size) {
                        // Scrolls to the first gift of the chosen group, and updateActiveTab stays
                        // idle until the user drags.
                        smoothScrollTo(tabs[it.position].position)
                    }
                }
            }

            /**
             * Called when a tab exits the selected state.
             *
             * @param tab The tab that was unselected
             */
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.tabView?.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_rank_unselect)

            }

            /**
             * Called when a tab that is already selected is chosen again by the user.
             * Some applications may use this action to return to the top level of a category.
             *
             * @param tab The tab that was reselected.
             */
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }

    private fun styleTabs() {
        // The posted call may run after the fragment has been detached, and requireContext would
        // throw then.
        if (context == null) {
            return
        }
        val tab = mBinding.tabLayout.getTabAt(0) ?: return
        val view = tab.tabView ?: return
        if (view.layoutParams == null) {
            return
        }
        // The cast relies on the tab views sitting in a LinearLayout.
        val layoutParams = view.layoutParams as LinearLayout.LayoutParams
        // With three tabs, tab 0 gets 17dp left, tab 1 gets 10dp left, and tab 2 gets 10dp left
        // and 17dp right, so both outer edges are 17dp.
        layoutParams.leftMargin = DensityUtils.dp2px(requireContext(), 17)
        layoutParams.rightMargin = 0

        // 默认选中
        view.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_rank_select)

        view.layoutParams = layoutParams
        for (tabIndex in 1 until mBinding.tabLayout.tabCount) {
            val tabAt = mBinding.tabLayout.getTabAt(tabIndex)!!
            tabAt.tabView.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_rank_unselect)
            if (tabAt.tabView.layoutParams == null) {
                continue
            }
            val tabLayoutParams = tabAt.tabView.layoutParams as LinearLayout.LayoutParams
            tabLayoutParams.leftMargin = DensityUtils.dp2px(requireContext(), 10)
            tabLayoutParams.rightMargin = 0
            if (tabIndex == mBinding.tabLayout.tabCount - 1) {
                tabLayoutParams.rightMargin = DensityUtils.dp2px(requireContext(), 17)
            }
            tabAt.tabView.layoutParams = tabLayoutParams
        }
        mBinding.tabLayout.postInvalidate()
    }

    private fun onGiftListResult(bean: GiftBean) {
        mBinding.swipeRefresh.isRefreshing = false
        when (bean.code) {
            -1 -> {
                showToast_(getString(R.string.string_system_error))
            }

            0 -> {
                // A null list on success leaves the current list and tabs untouched.
                val dataList = bean.dataList ?: return

                giftList.clear()
                // Header positions are cleared along with the list so updateActiveTab does not
                // read positions left over from the previous data.
                giftAdapter.topViewArray.clear()
                giftList.addAll(sortAndTagGifts(dataList))

                // The tab row is shown only when at least one gift was returned.
                mBinding.setShowTabs(giftList.size > 0)
                giftAdapter.notifyDataSetChanged()
                if (firstLoad) {
                    setupTabs()
                    firstLoad = false
                } else {
                    // When there are tabs, the first onTabSelected call after the rebuild returns
                    // without scrolling, so a reload does not move the list.
                    clickingTab = tabs.isNotEmpty()
                    buildTabViews()
                }
            }

            else -> {
                // Any code other than -1 and 0 shows the server's message.
                showToast_(bean.message)
            }
        }
    }

    private fun onGetGiftResult(bean: GetGiftBean) {
        when (bean.code) {
            -1 -> {
                showToast_(getString(R.string.string_system_error))
            }

            0 -> {
                if (bean.getGiftVo.type == 0) {//激活码
                    GiftCopyDialog(requireContext(), bean.getGiftVo.code) {
                        EventTracker.trackGiftCodeCopy(gameName, gameId, bean.getGiftVo.id)
                    }.show()
                } else {
                    showRechargeDialog()
                }
                // The list is reloaded after every successful claim, whichever dialog was shown.
                viewModel.loadGifts(gameId)
            }

            else -> {
                showToast_(bean.message)
            }
        }
    }

    /**
     * Sorts gifts by giftType, sets each gift's label and header and divider flags, and refills
     * tabs with each group's start; for example types [1, 0, 1, 3] sort to [0, 1, 1, 3], giving
     * headers at positions 0, 1 and 3, three tabs starting at 0, 1 and 3, and a divider only under
     * position 1.
     */
    private fun sortAndTagGifts(list: List<GiftEntity>): List<GiftEntity> {
        // Tab start positions are rebuilt on every load, and tab views are rebuilt from them.
        tabs.clear()

        // 按 giftType 排序
        val sortedList = list.sortedWith { o1, o2 -> compareValues(o1.giftType, o2.giftType) }

        for (i in 0 until sortedList.size) {
            val giftEntity = sortedList[i]
            // Any type outside 0 to 3 gets the same label as type 0, but it still starts its own
            // group and tab, because grouping compares giftType, not the label.
            giftEntity.giftTypeString = when (sortedList[i].giftType) {
                0 -> "普通礼包"
                1 -> "单日礼包"
                2 -> "限时礼包"
                3 -> "长期礼包"
                else -> "普通礼包"
            }

            if (i > 0) {
                val prevGift = sortedList[i - 1]
                // A gift starts a new group when its type differs from the one before it; the
                // previous gift gets a divider only when both are in the same group.
                giftEntity.isShowTop = giftEntity.giftType != prevGift.giftType
                prevGift.isShowDivider = prevGift.giftType == giftEntity.giftType

                if (giftEntity.isShowTop) {
                    tabs.add(TabBean(sortedList[i].giftTypeString, i))
                }
            } else {
                sortedList[i].isShowTop = true
                tabs.add(TabBean(sortedList[i].giftTypeString, i))
            }
        }
        return sortedList
    }

    private fun updateActiveTab(view: RecyclerView) {
        // Nothing happens with an empty list, during a tab-started scroll, or before a layout
        // manager is set.
        if (giftList.size <= 0 || tabSwitching || view.layoutManager == null) {
            return
        }

        val layoutManager = view.layoutManager
        val firstVisibleItem = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        var lastItem = 0
        // Takes the last non-zero group start that is at or above the first visible row; with
        // starts [0, 4, 9] and first visible 6 this gives 4, while first visible 2 keeps the
        // default 0.
        for (indexNext in giftAdapter.topViewArray) {
            if (firstVisibleItem >= indexNext && indexNext != 0) {
                lastItem = indexNext
            }
        }

        // The tab index is the chosen start's position in topViewArray, so tab 1 is selected for
        // start 4 above; this matches the tabs when topViewArray lists starts in tab order.
        val tabIndex = giftAdapter.topViewArray.indexOf(lastItem)
        val tabAt = mBinding.tabLayout.getTabAt(tabIndex)
        tabAt?.tabView?.let {
            if (!it.isSelected) {
                // The flag is set before the click so onTabSelected only restyles the tab and does
                // not start a smooth scroll of its own.
                clickingTab = true
                it.performClick()
            }
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "login_result_data")
    private fun loginSuccess(loginData: UserData) {
        // A successful login reloads the list, since what can be claimed may depend on the
        // session.
        viewModel.loadGifts(gameId)
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "RECEIVER_GIFT")
    private fun receiverGift(name: String?) {
        // A gift-received event, delivered on the main thread, reloads the list so claimed gifts
        // show their new state.
        viewModel.loadGifts(gameId)
    }

    companion object {
        /**
         * The new fragment carries no arguments; the game id and name are read from the hosting
         * activity's intent instead.
         */
        fun create(): GiftListFragment {
            return GiftListFragment()
        }
    }
}
