/*
 * Opens a four-tab list of the user's games once the network and login checks pass, and runs an
 * installed-game check on package names loaded by the view model. start does the checks and
 * launches the screen. initData asks for the packages, observes the result, and builds the
 * fragments, their titles and the tab listener. Each tab change is reported to the tracker and
 * saved in the shared MyGamesTabState singleton. The activity registers with the default EventBus
 * in onStart and unregisters in onDestroy.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.init.GamePackageName
import com.dalsalor.yiyuan.custom.tabs.TabLayout
import com.dalsalor.yiyuan.databinding.ActivityMyGamesBinding
import com.dalsalor.yiyuan.main.game.adapter.TabAdapter
import com.dalsalor.yiyuan.main.home.viewmodel.MyGamesViewModel
import com.dalsalor.yiyuan.main.user.fragment.MyFollowGamesFragment
import com.dalsalor.yiyuan.main.user.fragment.MyPlayGamesFragment
import com.dalsalor.yiyuan.main.user.fragment.MyPlayingGamesFragment
import com.dalsalor.yiyuan.main.user.fragment.MyReserveGamesFragment
import qsch.qtech.qtech.user.InstalledGameChecker
import qsch.qtech.qtech.user.SessionUtils
import qsch.qtech.sq.analytics.ToastUtils2
import common.lib.core.utils.state.MyGamesTabState
import qsch.qtech.sq.analytics.EventTracker
import org.simple.eventbus.EventBus

class MyGamesActivity : BaseActivity() {

    lateinit var binding: ActivityMyGamesBinding
    val viewModel by viewModels<MyGamesViewModel>()

    companion object {
        fun start(context: Context) {
            // The offline check runs first, so an offline user gets the toast and is never asked
            // to log in.
            if (!SessionUtils.isNetworkConnected(context)) {
                ToastUtils2.showToastWithContext(context, "请检查网络状态")
                return
            }
            // When ensureLogin returns false the screen is not opened, so no further handling is
            // needed here.
            if (!SessionUtils.ensureLogin(context)) {
                return
            }
            context.startActivity(Intent(context, MyGamesActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityMyGamesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    fun gamePackagesObserver(): Observer<BaseDataListModel<GamePackageName>> {
        // Only a response with code 0 starts the check, and its dataList is passed through as it
        // is; any other code is silently ignored.
        return Observer {
            if (it.code == 0) {
                InstalledGameChecker.getInstance().startCheck(this, it.dataList)
            }
        }
    }

    override fun initData() {
        // The load is requested before the observer attaches; LiveData still hands an active
        // observer its latest value, so a quick result is not lost.
        viewModel.loadGamePackages()
        viewModel.gamePackagesLiveData.observe(this, gamePackagesObserver())

        val fragments = arrayListOf<BTBaseFragment>()
        // The fragment order must match the title list below, because the TabAdapter pairs them by
        // index.
        fragments.add(MyPlayingGamesFragment.newInstance())
        fragments.add(MyPlayGamesFragment.newInstance())
        fragments.add(MyFollowGamesFragment.newInstance())
        fragments.add(MyReserveGamesFragment.newInstance())

        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // With four pages, a limit of 3 keeps every fragment alive, so switching tabs does not
        // recreate them.
        binding.viewPager.offscreenPageLimit = 3

        val mAdapter = TabAdapter(supportFragmentManager,
            fragments,
            arrayListOf("正在玩", "玩过的", "已关注", "已预约")
        )
        binding.viewPager.adapter = mAdapter
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // With four fragments this admits positions 0 to 2, but only position 0 holds
                // MyPlayingGamesFragment, so only that tab scrolls back to the top.
                if (tab.position < fragments.size - 1) {
                    val fragment = fragments[tab.position]
                    if (fragment is MyPlayingGamesFragment) {
                        fragment.scrollToTop()
                    }
                }
                TabLayout.setTabSelectedStyle(tab, true)
                // The tracker gets a 1-based index, so the third tab is reported as 3, while the
                // saved state below keeps it 0-based as 2.
                EventTracker.trackMyGamesTab(binding.tabLayout.selectedTabPosition + 1)
                MyGamesTabState.getInstance().setSelectedPosition(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                TabLayout.setTabSelectedStyle(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        // The first tab's style and stored position are set here directly to match the page shown
        // at start.
        TabLayout.setTabSelectedStyle(binding.tabLayout.getTabAt(0), true)
        MyGamesTabState.getInstance().setSelectedPosition(0)
    }

    override fun initViewProperty() {

    }

}
