/*
 * Shows a popup screen of game recommendations: a horizontal title strip above a ViewPager with
 * one ClassifyGameFragment page per entry in the classify data. onCreate sets up the title strip
 * and starts observing ClassifyVM.classifyData. Each successful model rebuilds both lists, sizes
 * the root layout, attaches the pager adapter and picks a starting tab. Title clicks move the
 * pager, and page changes move the title highlight and report through onTabSelected, so both lists
 * must stay index-aligned. While registered with EventBus, the screen can be closed or update
 * download state from elsewhere; the close button and touches above the popup dismiss it.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.os.Bundle
import android.view.MotionEvent
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dalsalor.yiyuan.base.BTBaseActivity
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.base.BaseExpandFun
import com.dalsalor.yiyuan.bean.classifyGame.ActivesTypeBean
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyEvent
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyModel
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyNameBean
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyNameClickListener
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyVM
import com.dalsalor.yiyuan.bean.classifyGame.GameInfoBean
import com.dalsalor.yiyuan.databinding.DialogGameRecommendBinding
import com.dalsalor.yiyuan.main.chat.fragment.ClassifyGameFragment
import com.dalsalor.yiyuan.main.home.adapter.FragmentAdapter
import com.dalsalor.yiyuan.main.user.adapter.TipsNameAdapter
import com.dalsalor.yiyuan.manager.NimManager
import com.welvezo.youxiaofugdtyz01.R
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.qtech.user.Logger2
import qsch.qtech.sq.analytics.Constants2
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.ToastUtils2

class GameRecommendActivity : BTBaseActivity() {
    /**
     * Stays null until setupTipsNameList runs in onCreate, which is why every use goes through a
     * safe call.
     */
    private var tipsNameAdapter: TipsNameAdapter? = null
    val binding: DialogGameRecommendBinding by lazy {
        DialogGameRecommendBinding.inflate(layoutInflater)
    }
    /**
     * Filled in step with recommendTitleList, one entry per data item, so index i in both lists
     * refers to the same page.
     */
    val fragmentList: ArrayList<BTBaseFragment> by lazy {
        ArrayList()
    }
    val recommendTitleList: ArrayList<ClassifyNameBean> by lazy {
        ArrayList()
    }

    /**
     * 关闭当前popup
     */
    @Subscriber(tag = "destroy_game_recommend_activity", mode = ThreadMode.MAIN)
    private fun eventBusDestroyActivity(destroy: Boolean){
        // Only a true payload closes the screen; any exception from closing is logged and not
        // rethrown.
        if (destroy){
            try {
                closeActivity()
            }catch (e:Exception){
                Logger2.log("GramRecommendActivity", "e=$e")
            }
        }
    }

    /**
     * 列表标签单击监听
     */
    private val classifyNameClickListener = object : ClassifyNameClickListener{
        override fun onClick(position: Int) {
            // Ignores clicks on a title index that has no matching page.
            if (fragmentList.size > position){
                binding.classifyViewPager.setCurrentItem(position, true)
            }
        }
    }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener{
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {

        }

        // Keeps the title highlight in line with swipes and reports every selected page.
        override fun onPageSelected(position: Int) {
            tipsNameAdapter?.selectItem(binding.tipsNameList, position)
            onTabSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {

        }
    }

    fun observeClassifyData() {
        ClassifyVM.classifyData.observe(this, Observer { model ->
            handleClassifyData(model)
        })
    }

    /**
     * 处理分类数据
     */
    private fun handleClassifyData(model: ClassifyModel) {
        // Only code "0" counts as success; any other code shows a toast and leaves the current
        // pages as they are.
        if ("0" == model.code) {
            fragmentList.clear()
            recommendTitleList.clear()
            val neList = ArrayList<GameInfoBean>()
            val gameList = ArrayList<ActivesTypeBean>()
            // Records that a type "0" tab was flagged new, so a type "1" tab coming after it is
            // not also flagged. For the order ["1","0"] with both statuses at 1, both titles get
            // flagged.
            var isEquals = false
            model.dataList.forEach { collectionInfo ->
                fragmentList.add(ClassifyGameFragment.newInstance(collectionInfo.type))
                when {
                    "0" == collectionInfo.type && model.goodGameNewStatus == 1 -> {
                        recommendTitleList.add(ClassifyNameBean(collectionInfo.title, true))
                        isEquals = true
                    }
                    "1" == collectionInfo.type && model.hotActivityNewStatus == 1 && !isEquals -> {
                        recommendTitleList.add(ClassifyNameBean(collectionInfo.title, true))
                    }
                    else -> {
                        recommendTitleList.add(ClassifyNameBean(collectionInfo.title, false))
                    }
                }
                // Only types "0" and "1" add items to the lists used for the height calculation.
                if ("0" == collectionInfo.type) {
                    neList.addAll(collectionInfo.gameGameList)
                } else if ( "1" == collectionInfo.type) {
                    gameList.addAll(collectionInfo.hotActivityList)
                }
            }
            //设置弹窗的高度
            adjustRootLayoutHeight(neList, gameList)
            binding.classifyViewPager.offscreenPageLimit = 1
            binding.classifyViewPager.adapter = FragmentAdapter(supportFragmentManager, fragmentList)
            binding.classifyViewPager.setOnPageChangeListener(pageChangeListener)
            val startItem = binding.classifyViewPager.currentItem
            // 默认选择那个tab
            if (recommendTitleList.size > 0) {
                // Scans from last to first, so the highest flagged index wins; if nothing is
                // flagged, index 0 is marked selected. For flags [true, true], page 1 is shown.
                for (i in recommendTitleList.size - 1 downTo 0) {
                    if (recommendTitleList[i].select && fragmentList.size > i) {
                        binding.classifyViewPager.setCurrentItem(i, true)
                        break
                    }else if (i == 0 && fragmentList.size > i){
                        recommendTitleList[i].select = true
                        binding.classifyViewPager.setCurrentItem(i, true)
                        break
                    }
                }
            }
            // When the page stayed the same, onTabSelected is called directly so the selection is
            // still reported.
            if (binding.classifyViewPager.currentItem == startItem) {
                onTabSelected(binding.classifyViewPager.currentItem)
            }
            tipsNameAdapter?.notifyDataSetChanged()

        }else {
            ToastUtils2.showToastWithContext(this, "获取信息失败~")
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        try {
            if (ev?.action == MotionEvent.ACTION_DOWN) {
                // An ACTION_DOWN above the top edge of viewRootLayout counts as a tap outside the
                // popup. It is tracked as an exit and closes the screen, but the event still goes
                // on to super.
                if (ev.y.toInt() < binding.viewRootLayout.top) {
                    EventTracker.trackRecommendExit(NimManager.getInstance().roomId, NimManager.getInstance().roomName)
                    closeActivity()
                }
            }
        }catch (e:Exception){
            Logger2.log("点击出现问题", "问题=$e")
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 初始化标签栏布局
     */
    fun setupTipsNameList() {
        tipsNameAdapter = TipsNameAdapter(this, recommendTitleList)
        tipsNameAdapter?.setClickListener(classifyNameClickListener)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        binding.tipsNameList.layoutManager = linearLayoutManager
        binding.tipsNameList.adapter = tipsNameAdapter
    }

    /**
     * 调整视图高度
     */
    fun adjustRootLayoutHeight( neList:ArrayList<GameInfoBean>, gameList:ArrayList<ActivesTypeBean>) {
        // Sizes are in dp: 148 per game, 154 per activity, 48 for the tab strip, plus 16 padding
        // only when activities are at least as many as games. For 2 games and 1 activity the
        // height is 2*148+48=344. For 3 of each it is 3*154+48+16=526, which is capped to 480.
        // With both lists empty it is 64.
        val neHeight = neList.size * 148
        val gameHeight = gameList.size * 154

        val tipsHeight = 48
        val linePadding = 16
        var totalHeight: Int

        if (neList.size > gameList.size) {
            totalHeight = neHeight + tipsHeight
        } else if (gameList.size >= neList.size){
            totalHeight = gameHeight + tipsHeight + linePadding
        }else {
            totalHeight = 480
        }
        // Caps the height at 480 dp before converting it to pixels.
        if (totalHeight > 480){
            totalHeight = 480
            with(BaseExpandFun) { binding.viewRootLayout.setViewHeight(DensityUtils.dp2px(this@GameRecommendActivity, totalHeight)) }
        }else {
            with(BaseExpandFun) { binding.viewRootLayout.setViewHeight(DensityUtils.dp2px(this@GameRecommendActivity, totalHeight)) }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Plays the popup enter animation when the screen opens.
        overridePendingTransition(R.anim.popup_enter, R.anim.popup_out)
        val isSourceFormGuide = intent.getBooleanExtra(SOURCE_FORM_GUIDE, false)
        setupTipsNameList()
        observeClassifyData()
        // Tracks the exit with the current room id and name before closing.
        binding.recommendGameClose.setOnClickListener {
            EventTracker.trackRecommendExit(NimManager.getInstance().roomId, NimManager.getInstance().roomName)
            closeActivity()
        }

    }

    /**
     * Does not call super, so the back key never dismisses the popup.
     */
    override fun onBackPressed() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onStart.
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        // Registration starts here, so events posted before onStart are not received.
        EventBus.getDefault().register(this)
    }

    @Subscriber(tag = "to_download_activity", mode = ThreadMode.ASYNC)
    fun postDownlaodRecord(data: String?) {
        ClassifyEvent.instance.setGameStateData(13)
    }

    fun closeActivity(){
        finish()
        // Only an exit animation is set here; the enter transition is 0.
        overridePendingTransition(0, R.anim.popup_out)
    }

    /** tab 选中时上报埋点 */
    fun onTabSelected(position: Int) {
        // Only positions 0 and 1 have their own tracking events, but every position is passed to
        // setGioData.
        when (position) {
            0 -> {
                EventTracker.trackTabFirst(NimManager.getInstance().roomId, NimManager.getInstance().roomName,
                        Constants2.modeThis)
            }
            1 -> {
                EventTracker.trackTabSecond(NimManager.getInstance().roomId, NimManager.getInstance().roomName,
                        Constants2.modeThis)
            }
        }
        ClassifyEvent.instance.setGioData(position)
    }

    companion object {

        /**
         * Intent extra key read as a boolean in onCreate, defaulting to false.
         */
        const val SOURCE_FORM_GUIDE = "source_form_guide"

    }
}
