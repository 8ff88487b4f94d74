/*
 * Shows a pager of topic tabs whose list is requested through a view model only when lazyLoad
 * runs. loadTabs observes the tab live data and sends the request. On success setupTabs builds one
 * child page per tab, wires the pager, tab listener and styling. On failure the status view offers
 * a retry. selectTab may be called before tabs exist, and the name is then kept and applied 200 ms
 * after setupTabs.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.bean.game.NewGameTabsBean
import com.dalsalor.yiyuan.custom.tabs.TabLayout
import com.dalsalor.yiyuan.databinding.FragmentNewGameTopicBinding
import com.dalsalor.yiyuan.main.game.fragment.EmptyFragment
import com.dalsalor.yiyuan.main.home.adapter.RecommendMainAdapter
import com.dalsalor.yiyuan.main.home.viewmodel.NewGameTopicVM
import com.welvezo.youxiaofugdtyz01.R
import base.common.module.main.download.tracker.support.TrackMaps
import base.common.module.main.download.tracker.support.setTrackMap
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.qtech.user.StringUtils2
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.ToastUtils2

class NewGameTopicFragment : BTBaseFragment() {

    companion object{
        /**
         * "top" is a pixel height later applied to topSpace; the tab name and id, the id stored as
         * a string, are read back in onViewCreated for the view track map.
         */
        fun newInstance(templateData: RecomTopResult.TemplateListBean,top:Int): NewGameTopicFragment{
            val bundle = Bundle()
            val newGameTopicFragment = NewGameTopicFragment()
            bundle.putInt("top",top)
            bundle.putString("key_tab_name", templateData.name)
            bundle.putString("key_tab_id", templateData.id.toString())
            newGameTopicFragment.arguments = bundle
            return newGameTopicFragment
        }
    }

    private lateinit var mBinding: FragmentNewGameTopicBinding
    private val viewModel by viewModels<NewGameTopicVM>()
    private val fragments = ArrayList<BTBaseFragment>()
    private val titleArray = ArrayList<String>()

    // 标签数据未加载时暂存待选中的标签名
    private var pendingTag: String = ""

    fun loadTabs(){
        mBinding.statusView.visibility = View.VISIBLE
        // The observer is bound to viewLifecycleOwner, so results stop arriving once the view is
        // destroyed.
        viewModel.getTabsLiveData().observe(viewLifecycleOwner, initTab())
        viewModel.loadTopicTabs()
    }

    /**
     * On failure the toast appears only for a non-empty message, and the retry callback
     * re-requests tabs, whose result reaches this same observer.
     */
    private fun initTab() = Observer<BaseDataModel<ArrayList<NewGameTabsBean>>> { model ->
        if (model.isSuccess) {
            mBinding.statusView.visibility = View.GONE
            setupTabs(model.data)
        } else {
            if (!StringUtils2.isEmpty(model.message)) {
                ToastUtils2.showToast(model.message)
            }
            mBinding.statusView.showNetworkError()
            mBinding.statusView.setCallback {
                mBinding.statusView.showLoading()
                viewModel.loadTopicTabs()
            }
        }
    }

    /**
     * Both lists are cleared first, so a second call replaces the tabs rather than appending. Page
     * type follows tagType: 1 recent updates, 2 tests, 3 server openings, 4 reservations, anything
     * else an empty page.
     */
    fun setupTabs(dataList: ArrayList<NewGameTabsBean>) {
        mBinding.statusView.visibility = View.GONE
        fragments.clear()
        titleArray.clear()
        dataList.forEach { tagData ->
            titleArray.add(tagData.tagName)

            // With contentView detached the title is still kept but no page is made for that
            // entry, which is why the listener checks positions against titleArray.
            if (mBinding.contentView.parent == null) return@forEach
            when (tagData.tagType) {
                1 -> fragments.add(RecentUpdateFragment.newInstance(tagData.tagId, tagData.tagName, tagData.tagDesc))
                2 -> fragments.add(RecentTestFragment.newInstance(tagData.tagDesc, false))
                3 -> fragments.add(RecentOpenServerFragment.newInstance(tagData.tagDesc, false))
                4 -> fragments.add(GameReserveFragment.newInstance(titleDesc = tagData.tagDesc, enterType = 1))
                else -> fragments.add(EmptyFragment.newInstance())
            }
        }
        mBinding.viewPager.adapter = RecommendMainAdapter(childFragmentManager, fragments, titleArray)
        // A limit equal to the page count keeps every created page alive while switching tabs.
        mBinding.viewPager.offscreenPageLimit = fragments.size
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Skipped while isDetached is true, because requireContext is needed for the
                // drawable.
                if (tab == null || isDetached) return
                tab.tabView.background = ContextCompat.getDrawable(requireContext(), R.drawable.new_game_tab_round_selected_bg)
                if (tab.position < titleArray.size) {
                    EventTracker.reportTagSelected(titleArray[tab.position])
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (isDetached) return
                tab?.tabView?.background = ContextCompat.getDrawable(requireContext(), R.drawable.new_game_tab_round_default_bg)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // Posted so the tab views exist and carry layout params before styling.
        mBinding.tabLayout.post {
            applyTabStyles()
        }

        // The 200 ms delay lets the posted styling, which selects the first tab, run before the
        // pending selection.
        if (titleArray.size > 0 && StringUtils2.isNotEmpty(pendingTag)) {
            mBinding.root.postDelayed({ selectPendingTab() }, 200)
        }
    }

    // 设置样式
    private fun applyTabStyles() {
        if (isDetached) return
        if (context == null) return
        // 设置第1个Tab（index=0）为选中样式
        mBinding.tabLayout.getTabAt(0)?.select()
        // The whole block runs only if the first tab view has layout params. For three tabs the
        // left and right margins become 14/0, 8/0 and 8/17 dp, with only the first tab given the
        // selected background.
        mBinding.tabLayout.getTabAt(0)?.tabView?.apply {
            layoutParams?.let {
                // The cast requires tab views to sit in a LinearLayout; other params throw
                // ClassCastException.
                val params = it as LinearLayout.LayoutParams
                params.leftMargin = DensityUtils.dp2px(requireContext(), 14) // 左侧 14dp
                params.rightMargin = 0
                mBinding.tabLayout.getTabAt(0)?.tabView?.background = ContextCompat.getDrawable(requireContext(), R.drawable.new_game_tab_round_selected_bg)
                mBinding.tabLayout.getTabAt(0)?.tabView?.layoutParams = params

                // 设置其他Tab为默认样式
                for (i in 1 until mBinding.tabLayout.tabCount) {
                    mBinding.tabLayout.getTabAt(i)!!.tabView.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.new_game_tab_round_default_bg)
                    mBinding.tabLayout.getTabAt(i)?.tabView?.apply {
                        layoutParams?.let {
                            val params = it as LinearLayout.LayoutParams
                            params.leftMargin = DensityUtils.dp2px(requireContext(), 8) // 左侧 8dp
                            params.rightMargin = 0
                            if (i == mBinding.tabLayout.tabCount - 1) {
                                params.rightMargin = DensityUtils.dp2px(requireContext(), 17) // 右侧 17dp
                            }
                            mBinding.tabLayout.getTabAt(i)!!.tabView.layoutParams = params
                        }
                    }
                }
                mBinding.tabLayout.invalidate()
            }
        }
    }

    /**
     * Returns null until onCreateView has inflated the binding.
     */
    fun getTabLayout(): TabLayout? = if (::mBinding.isInitialized) mBinding.tabLayout else null

    fun selectTab(tagName: String) {
        // Before tabs load, only the latest name is kept, overwriting any earlier pending one.
        if (titleArray.isEmpty()) {
            pendingTag = tagName
            return
        }
        for (index in titleArray.indices) {
            // Matches by prefix, so a name that starts with a tab title selects that tab. The
            // first matching title wins, and the pager stays put if it is already current.
            if (tagName.startsWith(titleArray[index])) {
                // For titles "Test" and "Test Server", the name "Test Server" selects index 0,
                // since "Test" matches first.
                if (mBinding.viewPager.currentItem != index) {
                    // Jumps without animation; the tab listener then swaps backgrounds.
                    mBinding.viewPager.setCurrentItem(index, false)
                }
                return
            }
        }
    }

    private fun selectPendingTab() {
        selectTab(pendingTag)
        // Cleared afterwards so a later setupTabs does not reapply an old selection.
        pendingTag = ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentNewGameTopicBinding.inflate(inflater, container, false)
        // Posted because contentView gets a parent only after the root is attached; the intercept
        // layout then uses that parent as its root.
        mBinding.contentView.post {
            if (mBinding.contentView.parent != null) {
                mBinding.interceptLayout.setRoot(mBinding.contentView.parent as ViewGroup)
            }
        }
        // Applied as a raw pixel height; newInstance always supplies the arguments
        // requireArguments needs.
        val top = requireArguments().getInt("top")
        mBinding.topSpace.layoutParams.height = top
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.setTrackMap(
            TrackMaps.buildViewTrackMap(
                NewGameTopicFragment::class.java,
                requireArguments().getString("key_tab_name"),
                requireArguments().getString("key_tab_id")
            )
        )
        // The track map is set on the view before the base class handles onViewCreated.
        super.onViewCreated(view, savedInstanceState)
    }

    private fun initData() {
        loadTabs()
    }

    /**
     * Tabs are requested only from here, not from onViewCreated.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        initData()
    }

}
