/*
 * Shows a tabbed pager whose pages depend on a remote config list. observeChoiceData waits for a
 * successful result on a shared LiveData and records whether the featured page and the
 * recent-server pages are enabled. initData then builds the adapter, the tab listeners and the
 * search button. tabOffset, set in initData, shifts every later page index, so the navigation
 * entry points and selectClass rely on initData having run. Callers and bus messages set
 * currentSource, which feeds the tracking calls and is forwarded to the category page when that
 * page exists.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.config.ChoiceConfigBean
import com.dalsalor.yiyuan.custom.tabs.TabLayout
import com.dalsalor.yiyuan.databinding.FragmentHome2Binding
import com.dalsalor.yiyuan.main.category.fragment.ChoiceGameFragment
import com.dalsalor.yiyuan.main.category.fragment.ClassifyTagFragment
import com.dalsalor.yiyuan.main.home.adapter.ClassifyTagFragmentAdapter
import com.dalsalor.yiyuan.main.search.activity.SearchActivity
import com.dalsalor.yiyuan.manager.DemandManager
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.Subscribe
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import common.base.event.bus.bean.JumpClassifyEvent
import qsch.qtech.sq.analytics.EventTracker

class ClassFragment : BTBaseFragment() {

    /**
     * Set in onCreateView; the safe calls below skip work while it is null, but initData asserts
     * that it is present.
     */
    var binding: FragmentHome2Binding? = null

    /**
     * Set from the config list in observeChoiceData and read only by initData, so changing it
     * afterwards does not change the built tabs.
     */
    private var hasChoiceGame = false//是否有精选
    private var hasRecentServers = false//是否有近期开服

    /**
     * 1 when the featured page sits at position 0, otherwise 0; the category page is then at
     * tabOffset, the open-server page at tabOffset + 1 and the open-test page at tabOffset + 2.
     */
    private var tabOffset: Int = 0
    private var currentSource = ""

    /**
     * Stores the source for later tracking and, if the category page fragment can be found, passes
     * it on at once; otherwise only the field changes.
     */
    fun setCurrentSource(source: String) {
        currentSource = source
        val fragment = this.classifyTagFragment
        fragment?.setSourceTypeName(source)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentHome2Binding.inflate(inflater, container, false)
        // Makes the top spacer exactly as tall as the status bar; the cast requires its layout
        // params to be LinearLayout params.
        val lps = binding!!.viewTop.layoutParams as LinearLayout.LayoutParams
        lps.height = BTApp.getStatusBarHeight(requireContext())
        binding!!.viewTop.layoutParams = lps

        // Uses viewLifecycleOwner, which exists once onCreateView runs, so the observer is removed
        // when the view is destroyed.
        observeChoiceData()

        return binding!!.root
    }

    companion object {

        fun newInstance(): ClassFragment {
            val args = Bundle()
            val fragment = ClassFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers with the greenrobot bus for onEvent, and is paired with the unregister in
        // onDestroyView, so registration happens once per view lifetime.
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
    }

    /**
     * Uses the org.simple bus annotation, which is a different bus from the greenrobot one
     * registered above.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "category_page_jump_source")
    private fun jumpSource(source: String) {
        setCurrentSource(source)
    }

    @Subscribe
    fun onEvent(event: JumpClassifyEvent?) {
        // Ignores the event's contents and always jumps to the category page with an empty source,
        // which overwrites currentSource.
        jumpToFirstClassifyTag("")
    }


    /**
     * 查询精选和近期开服
     */
    private fun observeChoiceData() {
        val liveData = DemandManager.getInstance().configLiveData
        liveData.observe(viewLifecycleOwner, object : Observer<BaseDataModel<List<ChoiceConfigBean>>> {
            override fun onChanged(t: BaseDataModel<List<ChoiceConfigBean>>) {
                // Any non-zero code is treated as a failure. The loading view stays up with a
                // retry callback that asks for the config again, and the observer stays attached
                // so the retried result also lands here.
                if (t.code != 0) {
                    binding?.apply {
                        loadingView.showLoading()
                        loadingView.setCallback {
                            loadingView.showLoading()
                            //刷新一次
                            DemandManager.getInstance().requestSwitchConfig()
                        }
                    }
                    showToast_(t.message)
                    return
                }


                // The observer is removed only after a success, so initData runs once and later
                // config changes do not rebuild the tabs.
                liveData.removeObserver(this)
                // For example, entries {type 1, status 1} and {type 9, status 0} give
                // hasChoiceGame true and hasRecentServers false.
                hasChoiceGame = t.data.any {
                    //是否有精选
                    it.type == 1 && it.status == 1
                }
                hasRecentServers = t.data.any {
                    //是否有近期开服开测
                    it.type == 9 && it.status == 1
                }
                initData()
            }

        })

    }


    fun initData() {
        val binding = binding!!
        val titles = mutableListOf("分类", "开服", "开测")
        val classes = ArrayList<Class<*>>()


        // With the featured page, the titles become 精选, 分类, 开服, 开测 and ChoiceGameFragment becomes
        // the first class.
        if (hasChoiceGame) {
            //游戏精选
            titles.add(0,"精选")
            classes.add(ChoiceGameFragment::class.java)
            tabOffset = 1
        } else {
            tabOffset = 0
        }


        classes.add(ClassifyTagFragment::class.java)

        if (hasRecentServers) {//近期开服开测
            //开服
            classes.add(RecentOpenServerFragment::class.java)
            //开测
            classes.add(RecentTestFragment::class.java)
        }





        // The tabs are linked to the pager before the adapter is assigned.
        binding.tabLayout.setupWithViewPager(binding.viewpager)
        binding.viewpager.adapter = ClassifyTagFragmentAdapter(
            childFragmentManager,
            classes,
            titles
        )

        // Keeps every page retained, so that switching tabs does not recreate them and
        // classifyTagFragment can still find the category page among the child fragments.
        binding.viewpager.offscreenPageLimit = classes.size

        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // The tracked position is 1-based and does not subtract tabOffset, unlike the
                // numbering in selectClass.
                EventTracker.trackClassifyTab(position + 1, currentSource)


                if (position == 0) {
                    // Position 0 is the featured page when tabOffset is 1 and the category page
                    // otherwise.
                    EventBus.getDefault().post("", "class_select_page_view")
                }

                EventBus.getDefault().post(position, "class_navigation_pager_select_index")

            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {

                // Posts the same message that onPageSelected sends for position 0.
                if (tab?.position == 0) {
                    EventBus.getDefault().post("", "class_select_page_view")
                }

                selectTab(true, tab)

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                selectTab(false, tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {


            }
        })

        // The listener is not called for the tab that starts out selected, so the first tab is
        // scaled by hand.
        selectTab(true, binding.tabLayout.getTabAt(0))

        binding.search.setOnClickListener {
            EventTracker.trackEvent("classify_searchbutton_click_count", "找游戏页-搜索入口-点击数")
            SearchActivity.start(activity)

        }

        // The loading view is hidden only after the pages are in place.
        binding.loadingView?.visibility = View.GONE
    }


    /**
     * 按编号打开分类目录下的页面
     * @param index 4=分类，5=开测，6=开服
     */
    fun openTabByIndex(index: Int, source: String) {
        setCurrentSource(source)

        // The no-argument Handler binds to the calling thread's Looper. Unlike
        // jumpToFirstClassifyTag, the delayed jump is not tied to the view lifecycle.
        Handler().postDelayed({
            jumpToTab(index)
        }, 200)
    }

    private fun jumpToTab(index: Int) {
        // For example, with the featured page present (tabOffset 1), index 5 selects position 3
        // and index 6 selects position 2. Any other index does nothing.
        when (index) {
            4 -> {//分类
                selectPage(tabOffset + 0)
            }
            5 -> {//开测
                selectPage(tabOffset + 2)
            }
            6 -> {//开服
                selectPage(tabOffset + 1)
            }
        }
    }

    /**
     * 选择页面
     */
    private fun selectPage(index: Int) {
        // Returns quietly when there is no adapter, there are no pages or the index is past the
        // last page, and it sets currentItem only when the index differs from the current one.
        val adapter = binding?.viewpager?.adapter ?: return
        val itemCount = adapter.count
        if (itemCount <= 0) return
        if (index >= itemCount) return
        val currentItem = binding?.viewpager?.currentItem ?: return
        if (currentItem != index) binding?.viewpager?.currentItem = index
    }

    private fun selectTab(selected: Boolean, tab: TabLayout.Tab?) {
        if (tab != null) {
            TabLayout.scaleTab(tab, selected, 1.45f)
        }
    }


    /**
     * 打开指定页下的标签
     */
    fun openTabAndNotify(index: Int, source: String) {
        setCurrentSource(source)

        Handler().postDelayed({
            selectTabAndNotify(index)
        }, 200)
    }


    /**
     * 选择Tab
     */
    private fun selectTabAndNotify(index: Int) {
        // Moves to the category page first and then asks that fragment to select the tag; if the
        // fragment cannot be found, only the page changes.
        binding?.viewpager?.setCurrentItem(tabOffset + 0)
        val fragment = classifyTagFragment
        fragment?.selectTag(index, true)
    }

    /**
     * 分类
     */
    private val classifyTagFragment: ClassifyTagFragment?
        get() {
            // Returns null unless the adapter is a ClassifyTagFragmentAdapter that lists
            // ClassifyTagFragment. It then takes the first such instance among the child
            // fragments, which is null if that page has not been created yet.
            val adapter = binding?.viewpager?.adapter ?: return null
            if (adapter !is ClassifyTagFragmentAdapter) return null
            val classes = adapter.classes
            if (!classes.contains(ClassifyTagFragment::class.java)) return null
            return childFragmentManager.fragments.firstOrNull { it is ClassifyTagFragment } as? ClassifyTagFragment
        }


    @Subscriber(mode = ThreadMode.MAIN, tag = "slect_class")
    private fun selectClass(type: String) {
        // 上报
        binding?.viewpager?.currentItem?.let { position ->

            val index = if (tabOffset == 1 && position == 0) {
                //精选独有页面
                4
            } else {
                // For example, with tabOffset 1 and position 2, the index is 2 + 1 - 1 = 2, so the
                // featured page's own number, 4, never collides with the others.
                position + 1 - tabOffset
            }

            EventTracker.trackClassifyTab(index, currentSource)
        }
    }


    /**
     * 打开分类目录
     */
    fun jumpToFirstClassifyTag(source: String) {
        setCurrentSource(source)

        // The coroutine is tied to the view lifecycle, so the delayed jump is cancelled if the
        // view is destroyed. Calling this while there is no view throws from viewLifecycleOwner.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            delay(200)
            binding?.viewpager?.setCurrentItem(tabOffset + 0)
            val fragment = this@ClassFragment.classifyTagFragment
            fragment?.selectFirstTag()
        }
    }


}
