/*
 * Shows the user's currently playing games as a ViewPager carousel with a horizontal RecyclerView
 * page indicator beneath it. The installed game ids are passed to the view model, and its results
 * arrive through resultObserver. The observer refills the playingGames list that both adapters
 * were built on, and switches between the content and empty layouts. Page changes report exposure
 * and move the indicator, and onResume returns the carousel to the first page.
 */
package com.dalsalor.yiyuan.main.user.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.game.MyPlayingGameResult
import com.dalsalor.yiyuan.bean.game.PlayingGameData
import com.dalsalor.yiyuan.databinding.FragmentMyPlayingGamesBinding
import com.dalsalor.yiyuan.main.user.adapter.PlayGameIndicatorAdapter
import com.dalsalor.yiyuan.main.user.adapter.PlayingGameAdapter
import com.dalsalor.yiyuan.main.user.viewmodel.MyPlayingGameViewModel

import java.util.ArrayList

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

import app.core.logic.web.ErrorCallback
import qsch.qtech.qtech.user.InstalledGameChecker

import kotlinx.coroutines.Dispatchers

class MyPlayingGamesFragment: BTBaseFragment() {

    private val viewModelDelegate: Lazy<MyPlayingGameViewModel> = viewModels()

    private lateinit var mBinding: FragmentMyPlayingGamesBinding

    /**
     * One list instance is shared by both adapters, so it is cleared and refilled in place rather
     * than replaced, and both adapters keep seeing the same contents.
     */
    private val playingGames: ArrayList<PlayingGameData> = ArrayList()

    private var playingGameAdapter: PlayingGameAdapter? = null

    private var indicatorAdapter: PlayGameIndicatorAdapter? = null

    companion object {
        fun newInstance() = MyPlayingGamesFragment()
    }

    /**
     * Runs on the main thread when an event with this tag is posted, and refetches with the
     * current installed ids. The result reaches the UI through the same liveData observer.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "refresh_installed_game_list")
    private fun refreshGameList(type: String) {
        // 刷新游戏列表数据
        val allInstalledPackNames = InstalledGameChecker.getInstance().getInstalledGameIds()
        viewModel.fetchPlayingGames(allInstalledPackNames, errorCallback)
    }

    /**
     * Setting currentItem to the page already shown does not fire onPageSelected, so on page 0
     * exposure is reported directly. Otherwise the page change listener reports it after the move.
     */
    fun scrollToTop() {
        // 返回游戏页面时轮播图移到第一位
        if (mBinding.vpGames.currentItem == 0) {
            playingGameAdapter?.reportExposure(0)
        } else {
            mBinding.vpGames.currentItem = 0
        }
    }

    val viewModel: MyPlayingGameViewModel
        get() = viewModelDelegate.value

    /**
     * A new Observer is built on each access. An empty result hides the content but leaves
     * playingGames and the adapters holding the previous data. For example, one game shows the
     * content and hides the indicator, while three games show both.
     */
    val resultObserver: Observer<MyPlayingGameResult>
        get() = Observer { result ->
            if (result.result.size > 0) {
                mBinding.layoutContent.visibility = View.VISIBLE
                mBinding.layoutEmpty.visibility = View.GONE
                playingGames.clear()
                playingGames.addAll(result.result)
                notifyAdapter(result.result)
            } else {
                mBinding.layoutContent.visibility = View.GONE
                mBinding.layoutEmpty.visibility = View.VISIBLE
            }
            // 正在畅玩轮播图仅一个时不显示指示器
            if (result.result.size <= 1) {
                mBinding.rvIndicator.visibility = View.GONE
            } else {
                mBinding.rvIndicator.visibility = View.VISIBLE
            }
        }

    val errorCallback: ErrorCallback<String>
        get() = ErrorCallback {
            showErrorMsg(it)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentMyPlayingGamesBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * The observer is bound to viewLifecycleOwner, so it stops receiving results once the view is
     * destroyed. Both adapters are created over the shared playingGames list.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        val allInstalledPackNames = InstalledGameChecker.getInstance().getInstalledGameIds()
        viewModel.fetchPlayingGames(allInstalledPackNames, errorCallback)

        viewModel.liveData.observe(viewLifecycleOwner, resultObserver)
        playingGameAdapter = PlayingGameAdapter(requireActivity(), playingGames)
        mBinding.vpGames.adapter = playingGameAdapter
        indicatorAdapter = PlayGameIndicatorAdapter(playingGames)
        mBinding.rvIndicator.adapter = indicatorAdapter

        mBinding.rvIndicator.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)

        mBinding.vpGames.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                playingGameAdapter?.reportExposure(position)
                indicatorAdapter?.setSelectedPosition(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                // offscreenPageLimit is set to 1 each time a scroll settles.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mBinding.vpGames.offscreenPageLimit = 1
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        scrollToTop()
    }

    /**
     * The pager adapter receives the new list, but the indicator is only notified because it
     * already reads the shared list. Exposure for page 0 is reported 150 ms later on the IO
     * dispatcher, in lifecycleScope, so the report is cancelled if the fragment is destroyed
     * first.
     */
    fun notifyAdapter(playingGameDatas: ArrayList<PlayingGameData>) {
        playingGameAdapter?.updateData(playingGameDatas)
        indicatorAdapter?.notifyDataSetChanged()
        lifecycleScope.launch(Dispatchers.IO) {
            delay(150)
            playingGameAdapter?.reportExposure(0)
        }
    }

}
