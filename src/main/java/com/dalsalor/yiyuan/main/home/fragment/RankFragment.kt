/*
 * Shows ranking tags as a row of tabs over a ViewPager, with one RankSubFragment per tag.
 * newInstance stores a top offset, tab name and tab id as arguments, which are later read for the
 * spacer height, tracking and the tag request. lazyLoad calls initData, which observes the view
 * model's tag list and asks it to load tags for the tab id. The result goes to onTagsResult, and
 * on success bindTags rebuilds the pager, adapter, tab listeners and tab styling. selectTabByTag
 * may run before tags arrive; it then parks the name in pendingTagName, and bindTags applies it
 * 200 ms after binding.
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
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.bean.main.RankTagBean
import com.dalsalor.yiyuan.custom.tabs.TabLayout
import com.dalsalor.yiyuan.databinding.FragmentRankBinding
import com.dalsalor.yiyuan.main.home.adapter.RecommendMainAdapter
import com.dalsalor.yiyuan.main.home.viewmodel.RecommendVM
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.qtech.user.StringUtils2
import base.common.module.main.download.tracker.support.TrackMaps
import base.common.module.main.download.tracker.support.setTrackMap
import qsch.qtech.sq.analytics.EventTracker

class RankFragment : BTBaseFragment() {

    private lateinit var mBinding: FragmentRankBinding
    private val viewModel: RecommendVM by viewModels()
    /**
     * Rebuilt together in bindTags: titleArray and tagIds get one entry per tag, but fragments
     * gets an entry only while rankContainer has a parent, so it can hold fewer items.
     */
    private val fragments = ArrayList<BTBaseFragment>()
    private val titleArray = ArrayList<String>()
    private val tagIds = ArrayList<Int>()
    /**
     * An empty string means no jump is pending; selectTabByTag sets it while titles are empty, and
     * applyPendingTag clears it.
     */
    private var pendingTagName: String = ""

    companion object {
        /**
         * The id is stored as a string, and initData passes that string unchanged to loadRankTags.
         */
        fun newInstance(template: RecomTopResult.TemplateListBean, top: Int): RankFragment {
            val bundle = Bundle()
            val fragment = RankFragment()
            bundle.putInt("top", top)
            bundle.putString("key_tab_name", template.name)
            bundle.putString("key_tab_id", template.id.toString())
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentRankBinding.inflate(inflater, container, false)

        // Posting delays setupParentRoot until the view is attached, because rankContainer has no
        // parent right after inflation.
        mBinding.rankContainer.post { setupParentRoot() }

        val top = requireArguments().getInt("top")
        // The value is used directly as the spacer's layout height in pixels, with no dp
        // conversion.
        mBinding.topSpace.layoutParams.height = top

        return mBinding.root
    }

    private fun setupParentRoot() {
        if (mBinding.rankContainer.parent != null) {
            mBinding.interceptLayout.setRoot(mBinding.rankContainer.parent as ViewGroup)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The map is keyed by this class plus the tab name and id from the arguments, and is
        // attached to the root view.
        val map = TrackMaps.buildViewTrackMap(
            RankFragment::class.java,
            requireArguments().getString("key_tab_name"),
            requireArguments().getString("key_tab_id")
        )
        view.setTrackMap(map)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun lazyLoad() {
        super.lazyLoad()
        initData()
    }

    fun initData() {
        // The observer is bound to viewLifecycleOwner, so no results are delivered after the view
        // is destroyed.
        viewModel.tagList.observe(viewLifecycleOwner, createTagsObserver())
        val tabId = requireArguments().getString("key_tab_id")
        viewModel.loadRankTags(tabId)
    }

    private fun createTagsObserver(): Observer<RankTagBean> {
        return Observer<RankTagBean> { respond ->
            onTagsResult(respond)
        }
    }

    private fun onTagsResult(bean: RankTagBean) {
        // The loading view is hidden for every outcome, error or success.
        mBinding.loadingView.visibility = View.GONE
        // Code 0 binds tags, -1 shows a fixed error toast, and any other code shows the server's
        // message.
        when (bean.code) {
            -1 -> {
                if (!isDetached) {
                    showToast_("系统错误")
                }
            }

            0 -> {
                bindTags(bean.dataList)
            }

            else -> {
                if (!isDetached) {
                    showToast_(bean.message)
                }
            }
        }
    }

    fun bindTags(tags: List<RankTagBean.DataList>) {
        // Clearing first means a repeated result replaces the tabs instead of appending to them.
        fragments.clear()
        titleArray.clear()
        tagIds.clear()
        for (it in tags) {
            titleArray.add(it.name)
            tagIds.add(it.id)
            if (mBinding.rankContainer.parent != null) {
                val fragment = RankSubFragment.newInstance(it.id, it.gameTagId, it.name, it.rankingDesc)
                fragments.add(fragment)
            }
        }

        mBinding.viewPager.adapter = RecommendMainAdapter(childFragmentManager, fragments, titleArray)
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
        // The limit equals the page count, so every page stays alive; with 5 tags, 5 pages are
        // retained.
        mBinding.viewPager.offscreenPageLimit = fragments.size
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    // tags[position] assumes tab positions follow the order of the tag list passed
                    // to this call.
                    EventTracker.trackRankTagSelected(tags[tab.getPosition()])

                    if (!isDetached) {
                        tab.tabView.background = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.bg_select_home_rank_tab
                        )
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (!isDetached) {
                    tab?.tabView?.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_default_home_rank_tab
                    )
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        // Posting lets the tabs be created by setupWithViewPager before their views are styled.
        mBinding.tabLayout.post { setupTabStyle() }

        // 如果有待处理的跳转，在标签加载完成后执行
        if (titleArray.size > 0 && StringUtils2.isNotEmpty(pendingTagName)) {
            // Runs only when tags exist and a jump was requested before they loaded.
            mBinding.root.postDelayed({ applyPendingTag() }, 200)
        }
    }

    private fun setupTabStyle() {
        // Selects tab 0 and sets margins. With 3 tabs, the left/right margins become 17/0, 8/0 and
        // 8/17 dp, and only the first tab gets the selected background. The casts require the tab
        // views to sit in a LinearLayout.
        if (isDetached) return

        if (context != null) {
            mBinding.tabLayout.getTabAt(0)?.select()
            val firstTabView = mBinding.tabLayout.getTabAt(0)?.tabView
            val firstTabLayoutParams = firstTabView?.layoutParams
            if (firstTabLayoutParams != null) {
                (firstTabLayoutParams as LinearLayout.LayoutParams).let {
                    it.leftMargin = DensityUtils.dp2px(requireContext(), 17)
                    it.rightMargin = 0
                    firstTabView?.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_select_home_rank_tab)
                    firstTabView?.layoutParams = it
                }

                for (position in 1 until mBinding.tabLayout.tabCount) {
                    mBinding.tabLayout.getTabAt(position)!!.tabView.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_default_home_rank_tab)
                    val tabView = mBinding.tabLayout.getTabAt(position)?.tabView
                    val tabLayoutParams = tabView?.layoutParams
                    if (tabLayoutParams != null) {
                        (tabLayoutParams as LinearLayout.LayoutParams).let {
                            it.leftMargin = DensityUtils.dp2px(requireContext(), 8)
                            it.rightMargin = 0
                            if (position == mBinding.tabLayout.tabCount - 1) {
                                it.rightMargin = DensityUtils.dp2px(requireContext(), 17)
                            }
                            mBinding.tabLayout.getTabAt(position)!!.tabView.layoutParams = it
                        }
                    }
                }
                mBinding.tabLayout.invalidate()
            }
        }
    }

    private fun applyPendingTag() {
        selectTabByTag(pendingTagName)
        // Clearing after use makes the pending jump fire only once.
        pendingTagName = ""
    }

    /**
     * 根据标签名称选择对应的标签
     */
    fun selectTabByTag(tagName: String) {
        // 如果标签列表还未加载完成，保存待处理的标签名称
        if (titleArray.size == 0) {
            // Applied later from bindTags through applyPendingTag.
            pendingTagName = tagName
            return
        }

        // 遍历标签列表，匹配标签名称
        for (index in 0 until titleArray.size) {
            // Because matching is by prefix and goes in order, titles ["热门", "热门新游"] with name
            // "热门新游" select index 0, since the shorter title matches first.
            val tabTitle = titleArray[index]
            // Matching is by prefix, so a name such as "热门榜单" selects a tab titled "热门"; the first
            // match wins, and the pager stays put if it is already current.
            if (tagName.startsWith(tabTitle)) {
                // 检查是否已经选中，如果已选中则不切换
                if (mBinding.viewPager?.currentItem != index) {
                    // false 表示忽略动画效果，快速跳转
                    mBinding.viewPager?.setCurrentItem(index, false)
                }
                return
            }
        }
    }
}
