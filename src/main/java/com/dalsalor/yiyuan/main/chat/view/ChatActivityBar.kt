/*
 * Shows a sliding bar of chat-room activities and red envelopes on the gamers-circle screen. It is
 * fed by LiveData from the activity-scoped ChatActivityViewModel, by an EventBus event and by
 * chat-room system messages. Most list changes go through updateActivities, which can pad the list
 * with copies of the last and first item for looping, diffs it into the ViewPager2 adapter that
 * shares the same list, and then refreshes the count label and the slide-in visibility. A red
 * envelope appears either as a page or as a separate icon; refreshRedEnvelopeState picks which
 * from the envelope statuses, and updateLayoutParams sizes and shifts the pager around the icon.
 * The collapsed flag drives the height animation, the expanded flag decides whether the bar shows
 * at all, and exposure reports are skipped when they repeat the last reported item.
 */
package com.dalsalor.yiyuan.main.chat.view

import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.chart.GetImGameDetailBean
import com.dalsalor.yiyuan.bean.chart.NimQuickBean
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeStatusNotificationBean
import com.dalsalor.yiyuan.bean.chart.SysMsgBean
import com.dalsalor.yiyuan.bean.chart.activity.ExpandableActivityBean
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyEvent
import com.dalsalor.yiyuan.databinding.LayoutChatActivityBarBinding
import com.dalsalor.yiyuan.dialog.ChatActivityDialog
import com.dalsalor.yiyuan.dialog.CommentTwoOptionDialog
import com.dalsalor.yiyuan.dialog.nim.OpenRedPacketDialog
import com.dalsalor.yiyuan.main.chat.activity.GamersCircleActivity
import com.dalsalor.yiyuan.main.chat.adapter.ChatActivityAdapter
import com.dalsalor.yiyuan.main.chat.adapter.diff.ChatActivityDiffCallback
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.ChatActivityViewRedPacketHolder
import com.dalsalor.yiyuan.main.chat.viewmodel.ChatActivityViewModel
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.user.activity.BindPhoneActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.TaskUtils
import sdk.core.common.module.download.handler.DirectDownloadHandler
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.qtech.user.Logger2
import qsch.qtech.qtech.user.SessionUtils
import qsch.qtech.sq.analytics.Constants2
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.ToastUtils2
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * 动态信息栏
 */
class ChatActivityBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * The view only works inside GamersCircleActivity; any other context makes this cast throw at
     * construction. The activity's lifecycle, view model and bar-button callback are all reached
     * through it.
     */
    private val activity = context as GamersCircleActivity
    /**
     * Scoped to the activity, so this bar and the activity share one view model instance.
     */
    private val viewModelLazy = activity.viewModels<ChatActivityViewModel>()
    private val viewModel: ChatActivityViewModel get() = viewModelLazy.value
    /**
     * Inflated and attached to this FrameLayout at construction, before the init block runs.
     */
    private val binding = LayoutChatActivityBarBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * ViewPager2 hosts its pages in an internal RecyclerView as its first child. It is read lazily
     * and used to save and restore scroll state, set padding and scroll directly.
     */
    private val recyclerViewLazy = lazy { binding.viewPager.getChildAt(0) as RecyclerView }
    private val recyclerView: RecyclerView get() = recyclerViewLazy.value
    /**
     * Both listeners only forward the adapter's button clicks to the view model; results come back
     * through the LiveData observed in initPageListener.
     */
    private val redPacketClickListener: (RedEnvelopeBean, ChatActivityViewRedPacketHolder.ActionButtonState) -> Unit = { data, state ->
        viewModel.onRedPacketAction(data, state)
    }
    private val activitySignUpListener: (NimQuickBean) -> Unit = { data ->
        viewModel.checkActivitySignUp(data)
    }
    /**
     * Handed to the adapter by reference, so it may only change together with a matching diff
     * dispatch or notify call, as updateActivities and updateJoinCount do. With more than one item
     * it normally starts and ends with padding copies marked extraData.
     */
    private val activities = mutableListOf<ExpandableActivityBean>()
    private val adapter = ChatActivityAdapter(activities,
        redPacketClickListener,
        activitySignUpListener
    )
    /**
     * Read by animateHeight: the horizontal slide runs only in ACTIVE state with more than one
     * entry.
     */
    private var redPacketState = RedPacketState.NONE // 红包模式
    private var collapsed = true // 当前折叠状态
    /**
     * animateVisibility hides the bar when this is false, whatever the content.
     */
    private var expanded = true // 是否显示活动栏

    /**
     * -1 means no drag is in progress; it is set at drag start and reset when the pager settles,
     * so only user drags produce slide reports.
     */
    private var previousPage = -1 // 上一次滚动到的页码
    private var pendingPosition: Int = 0 // 最近一次选中的页码
    private var selectionBusy: Boolean = false // 是否已处理过选中上报
    /**
     * Last reported red envelope id and status; an exposure is sent again when either changes, and
     * both are zeroed when an activity item is selected.
     */
    private var lastRedEnvelopeId = 0
    private var lastRedEnvelopeStatus = 0

    init {
        initView()
        initPageListener()
    }

    /**
     * Id of the last activity item whose exposure was reported, used to skip repeats.
     */
    private var lastNimQuickId: String = ""

    private fun initView() {
        // Registered here and unregistered when the hosting activity is destroyed, so the
        // first_select_room_report subscriber lives as long as the activity.
        EventBus.getDefault().register(this)
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) EventBus.getDefault().unregister(this)
        })
        // Starts hidden; animateVisibility shows it once there is content and expanded is true.
        isVisible = false
        selectionBusy = false
        binding.viewPager.adapter = adapter
        // Keeps one neighbouring page on each side laid out, which the end padding set in
        // updateLayoutParams lets peek in.
        binding.viewPager.offscreenPageLimit = 1
        // Applies the no-icon layout for the empty list before any data arrives.
        updateLayoutParams()
    }

    /**
     * 处理真正提交的事件上报
     */
    private fun handleItemSelected(position: Int) {
        // Marks that a selection report has happened, which opens onPageSelected reporting when
        // chatPageCurrent is off.
        selectionBusy = true
        // getOrNull returns null for an out-of-range position, in which case neither branch runs
        // and nothing is reported.
        val selectedItem = activities.getOrNull(position)
        if (selectedItem is NimQuickBean) {
            // Selecting the same activity again, such as after a loop jump to a real page whose id
            // matches the copy just shown, sends no second exposure.
            if (lastNimQuickId != selectedItem.id) {
                EventTracker.reportActivityExposure(NimManager.getInstance().roomId, NimManager.getInstance().roomName, selectedItem.activityTitle)
                lastNimQuickId = selectedItem.id
            }
            // Zeroing the envelope memory means swiping back to the same envelope reports it
            // again.
            lastRedEnvelopeId = 0
            lastRedEnvelopeStatus = 0
        } else if (selectedItem is RedEnvelopeBean) {
            lastNimQuickId = ""
            // A status change re-reports the same envelope: id 7 seen at status 1 and later at
            // status 2 gives two exposures.
            if (lastRedEnvelopeId != selectedItem.id || lastRedEnvelopeStatus != selectedItem.status) {
                EventTracker.reportRedPacketExposure(NimManager.getInstance().roomId, NimManager.getInstance().roomName, selectedItem.type, selectedItem.status, selectedItem.id, selectedItem.pollingId)
                lastRedEnvelopeId = selectedItem.id
                lastRedEnvelopeStatus = selectedItem.status
            }
        }
    }

    /**
     * 修改动态信息栏的高度
     * @param from 起始高度
     * @param to 终点高度
     */
    private fun animateHeight(from: Int, to: Int) {
        // Animates the height of layoutScrollHost; from < to means growing, which collapse()
        // requests (44dp to 84dp) and expand() reverses.
        val valueAnimator = ValueAnimator.ofInt(from, to)
        valueAnimator.addUpdateListener { animator ->
            val expandingToFull = from < to
            val layoutParam = binding.layoutScrollHost.layoutParams
            // Each frame rewrites the layout params so the host relays out at the animated height.
            // The arrow turns from 0 to 180 degrees when growing and from -180 to 0 when
            // shrinking.
            layoutParam.height = animator.animatedValue as Int
            binding.layoutScrollHost.layoutParams = layoutParam

            // 展开收起旋转画面
            binding.ivExpand.rotation = if (expandingToFull) animator.animatedFraction * 180 else (animator.animatedFraction - 1) * 180

            // 展开收起过度画面
            if (activities.size > 1 && redPacketState == RedPacketState.ACTIVE) {
                // 有红包
                val finalStart = if (expandingToFull) expandedTranslationX else collapsedTranslationX
                // Growing slides the host right from 40dp to 70dp and shrinking goes from 70dp
                // back to 40dp, matching the offsets updateLayoutParams uses. At fraction 0.5
                // while growing the shift is 55dp.
                val finalEnd = if (expandingToFull) collapsedTranslationX else expandedTranslationX

                // 设置X轴平移
                binding.layoutScrollHost.translationX = finalStart + (finalEnd - finalStart) * animator.animatedFraction
            }
        }
        // 300 ms, the same as the show/hide slide in animateVisibility.
        valueAnimator.duration = 300
        valueAnimator.start()
        // Runs right after start, not at the end, so pages are re-cloned for the new collapsed
        // flag while the height is still animating.
        refreshCollapsedItems()
    }

    /**
     * 更新红包状态
     */
    fun updateRedEnvelopeStatus(data: RedEnvelopeStatusNotificationBean) {
        // 判断被更新是否在 activities 中
        val isRedEnvelopeStatusRefresh = activities.any { it is RedEnvelopeBean && it.id == data.id }
        // Notifications for envelopes not in the list are dropped; refreshRedEnvelopeState is what
        // adds envelope pages.
        if (!isRedEnvelopeStatusRefresh) return

        // Copies the matching envelope with the new count instead of mutating it, so the diff
        // callback sees the old and new items differ. Any RedEnvelopeBean entry with that id is
        // replaced.
        val newList = activities.map {
            if (it is RedEnvelopeBean && it.id == data.id) {
                it.copy(nowNum = data.numberCount)
            } else it
        }
        // Not passed as initial, so the list keeps its existing padding and is not padded twice.
        updateActivities(newList)
    }

    /**
     * 按当前折叠状态刷新列表项
     */
    private fun refreshCollapsedItems() {
        // Shown whenever collapsed here; updateActivities then re-applies the more-than-one-entry
        // check through updateCountBar.
        binding.tvCountBar.isVisible = collapsed
        // clone(collapsed) makes copies carrying the current state, so the diff rebinds each page
        // in the new form.
        val newList = activities.map { it.clone(collapsed) }
        updateActivities(newList)
    }

    /**
     * initial asks for looping padding and isShowFirstRedPacket forces page 1 afterwards. Callers
     * passing initial must pass an unpadded list, since the padding is cloned from its first and
     * last entries.
     */
    private fun updateActivities(newActivities: List<ExpandableActivityBean>, initial: Boolean = false, isShowFirstRedPacket: Boolean = false) {
        val pre = mutableListOf<ExpandableActivityBean>()
        pre.addAll(newActivities)
        // Example: A, B, C becomes C', A, B, C, A' with the copies flagged extraData; a single
        // item gets no padding.
        if (initial && newActivities.size > 1) {
            // 首尾各补一项用于循环滚动
            pre.add(0, newActivities.last().clone(extraData = true))
            pre.add(newActivities.first().clone(extraData = true))
        }

        // Layout state is saved before and restored after the diff so replacing items does not
        // jump the visible page.
        val positionInfo = recyclerView.layoutManager?.onSaveInstanceState() // 保存位置
        // Taken from the old list: when it was empty and the new one has more than one entry, page
        // 1 is the first real item.
        val shouldSelectZero = (activities.isEmpty() && pre.size > 1)
        // The diff compares the old contents with the new ones before the shared list is
        // overwritten; clearing it first would make every item look new.
        val diffResult = DiffUtil.calculateDiff(ChatActivityDiffCallback(activities, pre))
        activities.clear()
        activities.addAll(pre) // 修改
        diffResult.dispatchUpdatesTo(adapter)
        // With padding, index 1 is the first real item, for example the preview envelope that
        // refreshRedEnvelopeState places first.
        if (isShowFirstRedPacket || shouldSelectZero) binding.viewPager.currentItem = 1
        recyclerView.layoutManager?.onRestoreInstanceState(positionInfo) // 恢复位置
        updateCountBar() // 更新计次
        animateVisibility()
    }

    /**
     * 设置是否显示活动栏，返回按钮文案
     */
    fun setExpanded(expand: Boolean): String {
        // Set first because both branches end in animateVisibility, which reads it.
        expanded = expand
        // When showing a bar that is not collapsed, collapse() restores the collapsed form; its
        // chain through animateHeight and updateActivities also runs animateVisibility.
        if (expand && !collapsed) {
            collapse()
        } else {
            animateVisibility()
        }
        if (expand) {
            EventTracker.reportActivityBarShow(NimManager.getInstance().roomId, NimManager.getInstance().roomName)
        } else {
            EventTracker.reportActivityBarHide(NimManager.getInstance().roomId, NimManager.getInstance().roomName)
        }
        // The result is the text for the activity's toggle button: 收起 while shown, otherwise the
        // current page's title or envelope name, or 展开 for an empty list or another item type.
        if (expand) return "收起"
        val selectedItem = activities.getOrNull(binding.viewPager.currentItem)
        return if (selectedItem is NimQuickBean) {
            selectedItem.activityTitle
        } else if (selectedItem is RedEnvelopeBean) {
            selectedItem.name
        } else "展开"
    }

    /**
     * collapsed is set before animateHeight so refreshCollapsedItems clones pages with the new
     * flag; the activity's bar button is hidden.
     */
    private fun collapse() {
        collapsed = true
        activity.setActivityBarButtonVisible(false)
        animateHeight(collapsedHeight, expandedHeight)
    }

    /**
     * Mirror of collapse(): clears the flag, shows the activity's bar button and shrinks from 84dp
     * to 44dp.
     */
    private fun expand() {
        collapsed = false
        activity.setActivityBarButtonVisible(true)
        animateHeight(expandedHeight, collapsedHeight)
    }

    /**
     * 更新计次，每次更新后需要更新tvCountBar
     */
    private fun updateCountBar() {
        // Padding copies are left out of the count: 5 entries with padding show 共计3个, while 0 or 1
        // entry shows its own size.
        val count = "共计${
            (if (activities.size > 1) activities.size - 2 else activities.size)
        }个"
        binding.tvCountBar.text = count
        // Only shown in collapsed form with more than one entry.
        binding.tvCountBar.isVisible = collapsed && activities.size > 1
    }

    /**
     * 更新已参加活动数量
     */
    private fun updateJoinCount(signedUpActivityId: String) {
        // 更新已经参加活动的数量
        val indexes = mutableListOf<Int>()  // activityId 对应的 index
        // Changes the beans in place rather than copying them, so there is no diff and each
        // affected index is notified directly. Every NimQuickBean entry with the id is updated.
        activities.forEachIndexed { index, data ->
            if (data is NimQuickBean) {
                if (data.id == signedUpActivityId) { // 更新参与人数
                    data.joinStatus = 1
                    data.peoNum++
                    indexes.add(index)
                }
            }
        }
        val positionInfo = recyclerView.layoutManager?.onSaveInstanceState() // 保存位置
        // A non-null payload makes each call a partial change, which the adapter receives in its
        // payload list.
        indexes.forEach { adapter.notifyItemChanged(it, Any()) }
        recyclerView.layoutManager?.onRestoreInstanceState(positionInfo) // 恢复位置
    }

    /**
     * 更新红包状态
     */
    private fun refreshRedEnvelopeState(activityList: List<RedEnvelopeBean>, isInitial: Boolean) {
        // 分为预览态和抢红包态
        val readyRedPacket = activityList.firstOrNull { it.status == 2 }
        // Status 2 (ready) takes priority over status 1 (preview); only the first envelope of each
        // status is used.
        val previewRedPacket = activityList.firstOrNull { it.status == 1 }

        // With neither status present every envelope is removed, whatever else the list holds.
        val showPreviewStatus = activityList.isNotEmpty() && (readyRedPacket != null || previewRedPacket != null)
        if (!showPreviewStatus) {
            // 1、保留非红包的数据
            // 2、隐藏红包图标
            // 3、更新 recyclerView 数据
            redPacketState = RedPacketState.NONE
            if (activities.any { it is RedEnvelopeBean }) {
                val diffResult = activities.filter { it !is RedEnvelopeBean }
                // Old padding copies are filtered out and the rest is passed as initial, so
                // padding is rebuilt around the non-envelope items only.
                updateActivities(diffResult.filter { !it.extraData }, true)
            }
            updateRedPacketView() // 隐藏红包icon
            return
        }

        if (readyRedPacket != null) {
            // A ready envelope replaces any envelope page in place; otherwise it may show as the
            // separate icon.
            redPacketState = RedPacketState.ACTIVE
            // 需要抢红包，因此是第一个优先级
            if (activities.any { it is RedEnvelopeBean }) {
                // 如果有，则直接更新数据
                updateActivities(activities.map { if (it is RedEnvelopeBean) readyRedPacket else it })
            } else {
                // 如果没有，且红包图标不可见，则不更新
                if (!isInitial && !binding.ivActiveRedPacket.isVisible) return
                // 否则更新该图标为最新数据
                updateRedPacketView(readyRedPacket)
            }
            return
        }

        if (previewRedPacket != null) {
            // A preview envelope is shown as a list page and the icon is hidden.
            redPacketState = RedPacketState.PREVIEW
            val containsPreviewItem = activities.filterIsInstance<RedEnvelopeBean>().firstOrNull()
            // Only the first envelope page is compared; a different or missing id rebuilds the
            // list with the new envelope first.
            val containsSamePreview = containsPreviewItem?.id == previewRedPacket.id
            if (containsSamePreview) {
                // 已有同一个红包，直接更新
                updateActivities(activities.map { if (it is RedEnvelopeBean) previewRedPacket else it })
            } else {
                // 没有，则重新创建
                val otherActivities = activities.filter { it !is RedEnvelopeBean }
                // Rebuilt unpadded and passed with initial and isShowFirstRedPacket, so the pager
                // lands on the new envelope at index 1.
                updateActivities(mutableListOf<ExpandableActivityBean>(previewRedPacket).apply {
                    addAll(otherActivities.filter { !it.extraData })
                }, true, true)
            }
            // Called with no data, which hides the icon and reports no exposure.
            updateRedPacketView()
        }
    }

    /**
     * 打开红包详情
     */
    private fun openRedPacketDialog(data: RedEnvelopeBean) {
        OpenRedPacketDialog.show(activity, data)
    }

    /**
     * 显示领取提醒Dialog
     * @param data 红包数据
     */
    private fun showSettingRemindDialog(data: RedEnvelopeBean) {
        // 判断是否绑定手机号，没有绑定需提示
        if (!SessionUtils.isPhoneBound()) {
            // Without a bound phone no reminder is offered; the user is sent to phone binding
            // instead.
            ToastUtils2.showToastWithContext(activity, "请先绑定手机号")
            BindPhoneActivity.jump(activity, "2", null)
            return
        }

        // Type 0 envelopes are reminded three minutes before opening and any other type at opening
        // time, as the dialog text states.
        val message = if (data.type == 0) "设置后，将在【红包开抢前3分钟】通过短信通知您" else "设置后，将在【红包开抢时】通过短信通知您"
        // Confirming delegates to the view model; cancelling only reports the refusal.
        CommentTwoOptionDialog(activity, title = "设置提醒", content = message, onOkClickListen = {
            viewModel.setRedPacketRemind(data)
        }, onCancelClickListen = {
            EventTracker.reportRedPacketRemind(NimManager.getInstance().teamId, NimManager.getInstance().roomName, data.id, data.pollingId, false)
        }).show()
    }

    /**
     * 更新红包外观和位置
     * @param data 仅不为@null时 上报曝光
     */
    private fun updateRedPacketView(data: RedEnvelopeBean? = null) {
        // Reported on every call with data, without the repeat check that handleItemSelected
        // applies.
        if (data != null) EventTracker.reportRedPacketExposure(NimManager.getInstance().roomId, NimManager.getInstance().roomName, data.type, data.status, data.id, data.pollingId)

        // Set before updateLayoutParams and animateVisibility, both of which read it.
        binding.ivActiveRedPacket.isVisible = data != null

        // 设置bar高度和位置
        updateLayoutParams()
        animateVisibility()
        // The listener is replaced on each call and captures this call's data, so after a call
        // without data taps do nothing.
        binding.ivActiveRedPacket.setOnClickListener {
            if (data == null) return@setOnClickListener
            EventTracker.reportRedPacketIconClick(NimManager.getInstance().teamId, NimManager.getInstance().roomName, data.type, data.status, data.id, data.pollingId)
            viewModel.onRedPacketAction(data, ChatActivityViewRedPacketHolder.ActionButtonState.RECEIVE)
        }
    }

    /**
     * Reads the icon visibility and collapsed, so callers set those first.
     */
    private fun updateLayoutParams() {
        // 设置bar高度和位置
        val hasRedPacket = binding.ivActiveRedPacket.isVisible
        val lockLayoutParams = binding.layoutScrollHost.layoutParams
        // Icon with at most one entry hides the pager host at width 0; icon with more entries
        // keeps full width but shifts the host right (70dp collapsed, else 40dp) to clear the
        // icon; no icon means full width unshifted.
        when {
            activities.size <= 1 && hasRedPacket -> {
                lockLayoutParams.width = 0
                binding.layoutScrollHost.translationX = 0f
            }
            hasRedPacket -> {
                lockLayoutParams.width = LayoutParams.MATCH_PARENT
                val expandTranslationX = if (collapsed) collapsedTranslationX else expandedTranslationX
                binding.layoutScrollHost.translationX = expandTranslationX
            }
            else -> {
                lockLayoutParams.width = LayoutParams.MATCH_PARENT
                binding.layoutScrollHost.translationX = 0f
            }
        }
        binding.layoutScrollHost.layoutParams = lockLayoutParams

        // 轮播图特殊布局
        val horizontalStyleStart = if (activities.size <= 1 && !hasRedPacket) DensityUtils.dp2px(activity, 16) else DensityUtils.dp2px(activity, 8)
        val horizontalStyleEnd = if (activities.size > 1) DensityUtils.dp2px(activity, 28) else if (!hasRedPacket) DensityUtils.dp2px(activity, 8) else 0
        recyclerView.setPadding(horizontalStyleStart, 0, horizontalStyleEnd, 0)
        // Re-scrolls to the current page after the padding change.
        recyclerView.scrollToPosition(binding.viewPager.currentItem)
        // Lets neighbouring pages draw inside the padding.
        recyclerView.clipToPadding = false
    }

    private fun animateVisibility() {
        val isVisible = expanded && (activities.isNotEmpty() || binding.ivActiveRedPacket.isVisible)
        // Hidden means slid up by the bar's own height.
        val translationY = if (isVisible) 0.0f else -height.toFloat()
        animate()
            .translationY(translationY)
            .setDuration(300)
            .withStartAction {
                // Shown before sliding in and hidden only after sliding out, so the slide is seen
                // in both directions.
                if (isVisible) {
                    this.isVisible = true
                }
            }
            .withEndAction {
                if (!isVisible) {
                    this.isVisible = false
                }
            }
            .start()
    }

    private fun initPageListener() {
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                when (state) {
                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        // Remembered at drag start so the settled page can be compared with it.
                        previousPage = binding.viewPager.currentItem
                    }
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        val currItem = binding.viewPager.currentItem
                        // Direction 1 means the user moved to a lower index, 0 to a higher one.
                        if (previousPage != -1 && previousPage != currItem) {
                            val isPrevious = previousPage > currItem
                            EventTracker.reportActivityBarSlide(NimManager.getInstance().roomId, NimManager.getInstance().roomName, if (isPrevious) 1 else 0)
                        }
                        previousPage = -1
                        // Loop jump: A, B, C padded to C', A, B, C, A' has size 5, so settling on
                        // 0 jumps without animation to 3 (C) and settling on 4 jumps to 1 (A).
                        if (currItem == 0) {
                            // 滑到了最开头，需要将其移动到倒数第二个位置
                            binding.viewPager.setCurrentItem(activities.size - 2, false)
                        } else if (currItem == activities.size -1) {
                            // 如果到了最后一个，则需要将其移动到第二个位置
                            binding.viewPager.setCurrentItem(1, false)
                        }
                    }
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                Logger2.log("---ChatActivityBar---", "position = $position")
                // Recorded even when reporting is skipped, so setFloatBubble can later report the
                // page the user is on.
                pendingPosition = position
                // pendingPosition is always recorded. While chatPageCurrent is off, exposure is
                // reported only after selectionBusy has been set by a first report. Until then,
                // the "first_select_room_report" event does the reporting.
                if (!Constants2.chatPageCurrent) {
                    if (!selectionBusy) {
                        return
                    }
                }
                handleItemSelected(position)
                super.onPageSelected(position)
            }
        })

        // 展开/折叠按钮
        binding.flExpand.setOnClickListener {
            if (collapsed) {
                // 当前折叠：点击展开
                EventTracker.reportActivityBarExpandClick(NimManager.getInstance().roomId, NimManager.getInstance().roomName)
                expand()
            } else {
                // 当前展开：点击折叠
                EventTracker.reportActivityBarCollapseClick(NimManager.getInstance().roomId, NimManager.getInstance().roomName)
                collapse()
            }
        }

        // A new activity list resets the pages with padding in the current collapsed form and
        // hides the icon; only refreshRedEnvelopeState shows it again.
        viewModel.activityListLive.observe(activity) {
            val resultList = it.orEmpty().map { item -> item.clone(collapsed) }
            updateActivities(resultList, true)
            updateRedPacketView()
        }
        // The pair carries the envelope list and whether this is the initial load.
        viewModel.redPacketListStateLive.observe(activity) { pair ->
            refreshRedEnvelopeState(pair.first, pair.second)
        }
        viewModel.receivedRedPacketLive.observe(activity) { data ->
            openRedPacketDialog(data)
        }
        // Starts a direct download tagged with the current room's name and id.
        viewModel.downloadEntityLive.observe(activity) { entity ->
            // 下载
            val trackData = createTrackData()
            DirectDownloadHandler(context, trackData).process(entity)
            ToastUtils2.showToastWithContext(context, "下载中,请稍候")
        }
        viewModel.remindRedPacketLive.observe(activity) { data ->
            handleRemindClick(data)
        }
        // A null id is ignored.
        viewModel.signedUpActivityIdLive.observe(activity) { activityId ->
            activityId ?: return@observe
            updateJoinCount(activityId)
        }
        viewModel.gameDetailLive.observe(activity) { data ->
            data ?: return@observe
            showGameDownloadDialog(data)
        }
        viewModel.reserveGameDetailLive.observe(activity) { data ->
            data ?: return@observe
            showGameReserveDialog(data)
        }
        // Chat-room system messages can change envelope state while the bar is alive.
        ClassifyEvent.instance.chartRoomSystemMsgEvent.observe(activity) { sysMsgBean ->
            onSysMsgRedEnvelopeStatus(sysMsgBean)
        }
    }

    private fun createTrackData(): TrackData = TrackData.newListTrackBuilder().build().apply {
        withName(NimManager.getInstance().roomName)
        withId(NimManager.getInstance().roomId)
    }

    //<editor-fold desc="处理外部事件">

    private fun showGameDownloadDialog(detail: GetImGameDetailBean) {
        // Download form (true); confirming signs up for the game activity through the view model.
        val downloadDialog = ChatActivityDialog(activity, detail, true, {
            viewModel.signUpForGameActivity(detail)
        })
        downloadDialog.show()
    }

    private fun showGameReserveDialog(detail: GetImGameDetailBean) {
        // Reserve form (false); confirming reports the click, then reserves through the view
        // model.
        val reserveDialog = ChatActivityDialog(activity, detail, false, {
             EventTracker.reportGameReserveClick(detail.gameId?:0, detail.gameName, NimManager.getInstance().roomId, "1", "19",  NimManager.getInstance().roomName, detail.gameOs?.toString() ?: "")
            viewModel.reserveGame(detail)
        })
        reserveDialog.show()
    }

    /**
     * teamId must be set before initActivityData; the system-message handler also drops events
     * while teamId is empty.
     */
    fun loadRoomData(tid: String) {
        viewModel.teamId = tid
        viewModel.initActivityData()
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "first_select_room_report")
    private fun setFloatBubble(event: String) {
        // 尚未上报过选中项时，延迟补报当前页
        if(!selectionBusy && pendingPosition < activities.size) {
            // handleItemSelected sets selectionBusy, which lets onPageSelected report from then
            // on. pendingPosition is read when the task runs, 200 ms later, not when posted.
            TaskUtils.postDelayed2({
                handleItemSelected(pendingPosition)
            }, 200)
        }
    }

    /**
     * 处理聊天室系统消息中的红包状态通知
     */
    private fun onSysMsgRedEnvelopeStatus(sysMsgBean: SysMsgBean?) {
        if (TextUtils.isEmpty(viewModel.teamId)) return
        if (sysMsgBean == null) return
        // Only custom type 3 messages whose payload is a RedEnvelopeStatusNotificationBean are
        // handled.
        if (sysMsgBean.sys_custom_type != 3) return
        val settlementData = sysMsgBean.sys_custom_data
        if (settlementData !is RedEnvelopeStatusNotificationBean) return

        // State 3 triggers a full reload through the view model; any other state updates the count
        // of a matching envelope page.
        if (settlementData.state == 3) {
            // 重新拉取红包数据
            viewModel.refreshRedPacket()
        } else {
            // 更新列表状态
            updateRedEnvelopeStatus(settlementData)
        }
    }

    /**
     * 处理提醒
     */
    private fun handleRemindClick(data: RedEnvelopeBean) {
        showSettingRemindDialog(data)
    }

    //</editor-fold>

    //<editor-fold desc="Internal">

    enum class RedPacketState {
        /**
         * NONE has no envelope, PREVIEW shows an envelope page and ACTIVE has a ready envelope,
         * which enables the horizontal slide in animateHeight.
         */
        NONE, // 无状态
        PREVIEW, // 预览态
        ACTIVE // 正常态
    }

    companion object {
        /**
         * Pixel sizes computed once from the application context when the class is first used.
         */
        private val expandedHeight = DensityUtils.dp2px(BTApp.getContext(), 84)
        private val collapsedHeight = DensityUtils.dp2px(BTApp.getContext(), 44)
        private val collapsedTranslationX = DensityUtils.dp2px(BTApp.getContext(), 70).toFloat()
        private val expandedTranslationX = DensityUtils.dp2px(BTApp.getContext(), 40).toFloat()
    }

    //</editor-fold>
}
