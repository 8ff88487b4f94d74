/*
 * Builds a popup over a chat message that offers quick emoji replies and a panel of more
 * operations. setData stores the reply target, sets the operation flags from community auth codes,
 * and builds a 6-column recent-emoji grid and a system-emoji list. It then fetches system emojis
 * from the server, and when they arrive the recent row is topped up to six cells. A tap in either
 * list, reported through onEmojiDetail or onEmojiSelected, records a recent emoji, sends the reply
 * through the view model, logs an event and dismisses. updateState places the content at the top
 * or bottom and moves the arrows toward the message.
 */
package com.dalsalor.yiyuan.main.chat.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.common.callback.EmojiDetailCallback
import app.core.common.callback.EmojiSelectCallback
import app.core.common.chat.room.listener.MessageActionListener
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.ToastUtils2
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.chart.MoreOperationBean
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean
import com.dalsalor.yiyuan.bean.chart.emoji.PostReplyEmojiBean
import com.dalsalor.yiyuan.bean.chart.emoji.SysEmojiBean
import com.dalsalor.yiyuan.databinding.LayoutReplyEmojiBinding
import com.dalsalor.yiyuan.help.EmojiTagManager
import com.dalsalor.yiyuan.main.chat.adapter.ReplyCommonEmojiAdapter
import com.dalsalor.yiyuan.main.chat.adapter.SysEmojiModelAdapter
import com.dalsalor.yiyuan.main.chat.viewmodel.ReplyEmojiViewModel
import com.dalsalor.yiyuan.main.welfare.view.SysEmojiDecoration
import com.dalsalor.yiyuan.manager.NimManager
import io.reactivex.android.schedulers.AndroidSchedulers

class ReplyEmojiView(val viewContext: Context) : PopupWindow(), EmojiDetailCallback, EmojiSelectCallback {

    private val mBinding: LayoutReplyEmojiBinding by lazy {
        LayoutReplyEmojiBinding.inflate(LayoutInflater.from(viewContext))
    }

    /**
     * This is the list the grid adapter holds, so it is always cleared and refilled in place and
     * never replaced.
     */
    private val recentEmojis: ArrayList<OnLineEmojiDetailBean> = ArrayList()
    /**
     * Holds the IDs of the recent emojis, so fillRecentEmojis can skip system emojis already in
     * the row.
     */
    private var recentEmojiIds: ArrayList<Int> = ArrayList()

    private var sysEmojis: ArrayList<SysEmojiBean> = ArrayList()
    private var viewModel: ReplyEmojiViewModel? = null

    /**
     * Set in initViews to the screen width minus 108dp and 110dp, for the grid decoration and the
     * system adapter.
     */
    private var decorationOffset = 0
    private var adapterOffset = 0

    /**
     * 回调事件实体
     */
    private var postReplyEmoji: PostReplyEmojiBean? = null

    private var sysEmojiAdapter: SysEmojiModelAdapter? = null
    private var commonEmojiAdapter: ReplyCommonEmojiAdapter? = null

    /**
     * A cell with both label and name equal to this value acts as the expand/collapse toggle
     * instead of sending a reply.
     */
    private val changeEmojiIcon: String = "change_emoji_icon"

    init {
        width = DensityUtils.getScreenWidth(viewContext) - DensityUtils.dp2px(viewContext, 70)
        height = DensityUtils.dp2px(viewContext, 234)
        isOutsideTouchable = true
        isFocusable = false
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initViews()
        contentView = mBinding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        viewModel = ReplyEmojiViewModel()
        adapterOffset = DensityUtils.getScreenWidth(viewContext) - DensityUtils.dp2px(viewContext, 110)
        decorationOffset = DensityUtils.getScreenWidth(viewContext) - DensityUtils.dp2px(viewContext, 108)
        // 消费面板上的点击
        mBinding.rootLayout.setOnClickListener {
        }
        // Every touch that reaches contentLayout's own listener dismisses the popup and is
        // consumed.
        mBinding.contentLayout.setOnTouchListener { _, event ->
            if (event != null) {
                dismiss()
            }
            true
        }
    }

    /**
     * Order matters. setupMoreOperation rebuilds the adapters around freshly loaded recents.
     * loadSysEmojis then fills sysEmojis asynchronously, and fillRecentEmojis tops up the list the
     * grid adapter already holds.
     */
    fun setData(moreBean: MoreOperationBean, postReplyEmoji: PostReplyEmojiBean, originData: MessageActionListener) {
        this.postReplyEmoji = postReplyEmoji
        setupMoreOperation(moreBean, originData)
        loadSysEmojis()
    }

    fun updateState(showUp: Boolean, isSelf: Boolean, relativeView: View) {
        mBinding.setShowMore(showUp)
        // When showUp is true, the content sits at the bottom of the fixed-height popup; otherwise
        // it sits at the top.
        if (showUp) {
            mBinding.contentLayout.gravity = Gravity.BOTTOM
        } else {
            mBinding.contentLayout.gravity = Gravity.TOP
        }
        updateArrowMargins(isSelf, relativeView)
    }

    override fun onEmojiDetail(emojiDetailBean: OnLineEmojiDetailBean?) {
        // 收起展开
        emojiDetailBean?.run {
            // The toggle cell only flips the expanded state and logs the direction; it neither
            // sends a reply nor dismisses.
            if (emojiDetailBean.emojiCommonLabel == changeEmojiIcon && emojiDetailBean.emojiCommonName == changeEmojiIcon) {
                this@ReplyEmojiView.mBinding.setExpanded(!mBinding.getExpanded())
                postReplyEmoji?.let {
                    if (mBinding.getExpanded()) {
                        EventTracker.trackEmojiPanelExpand(it.roomName, it.roomId)
                    } else {
                        EventTracker.trackEmojiPanelCollapse(it.roomName, it.roomId)
                    }
                }
            } else {
                // 统计最近使用
                EmojiTagManager.getInstance().addRecentEmoji(emojiDetailBean)
                // The reply is sent only once setData has set postReplyEmoji; the popup
                // is dismissed either way.
                postReplyEmoji?.let {
                    viewModel?.sendEmojiReply(it.roomId, it.messageId, emojiDetailBean.emojiCommonId,
                        emojiDetailBean.emojiCommonLabel, it.nickname, it.speakAccId)
                    EventTracker.trackEmojiReply(it.roomName, it.roomId, emojiDetailBean.emojiCommonId, it.messageId)
                }
                dismiss()
            }
        }
    }

    /**
     * 填充最近使用的EMOJI(必须在加载完系统Emoji后调用)
     */
    private fun fillRecentEmojis() {
        // Works on recentEmojis in place, because the grid adapter was built around that same
        // list, so notifyDataSetChanged is enough to redraw it.
        try {
            recentEmojiIds.clear()
            if (recentEmojis.size > 0) {
                for (item in recentEmojis) {
                    recentEmojiIds.add(item.emojiCommonId)
                }
            }
            // 最近使用小于6个时用系统表情补充
            if (recentEmojis.size < 6) {
                val fillEmojis: ArrayList<OnLineEmojiDetailBean> = ArrayList()
                for (sysEmojiBean in sysEmojis) {
                    if ((recentEmojis.size + fillEmojis.size) >= 6) {
                        break
                    }
                    // 系统 Emoji
                    if (sysEmojiBean.isRecentUsedTab == 0) {
                        // The six slots include the toggle cell. For example, 2 recents plus the
                        // toggle, plus 1 emoji taken from an earlier tab, leaves 6 - 3 - 1 = 2.
                        val fillCount = 6 - recentEmojis.size - fillEmojis.size
                        val size = sysEmojiBean.emojiCommonOfTabList.size
                        if (size > 0) {
                            var tempFillNum = 0
                            for (index in 0 until size) {
                                if (tempFillNum >= fillCount) {
                                    break
                                }
                                val commonItem = sysEmojiBean.emojiCommonOfTabList[index] as OnLineEmojiDetailBean
                                // Skipping IDs already in the row keeps the same emoji from
                                // appearing twice.
                                if (!recentEmojiIds.contains(commonItem.emojiCommonId)) {
                                    fillEmojis.add(commonItem)
                                    tempFillNum++
                                }
                            }
                        }
                    }
                }
                // Moves the last item, the toggle, behind the added emojis so it stays at the end.
                // For example, [r1, r2, toggle] becomes [r1, r2, s1, s2, s3, toggle].
                val lastItem = recentEmojis.lastOrNull()
                if (lastItem != null) {
                    fillEmojis.add(recentEmojis.last())
                    recentEmojis.removeLast()
                } else {
                    fillEmojis.addAll(recentEmojis)
                    recentEmojis.clear()
                }
                recentEmojis.addAll(fillEmojis)
                commonEmojiAdapter?.run {
                    notifyDataSetChanged()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every dismissal, including the one after each reply, resets the panel to collapsed.
     */
    override fun dismiss() {
        mBinding.setExpanded(false)
        super.dismiss()
    }

    fun addDefaultEmoji() {
        // fillRecentEmojis and the grid expect this toggle cell to be the last item.
        val updateEmoji = OnLineEmojiDetailBean(0, changeEmojiIcon, changeEmojiIcon, "")
        recentEmojis.add(updateEmoji)
    }

    /**
     * 同步最近使用的表情
     */
    private fun loadRecentEmojis(): ArrayList<OnLineEmojiDetailBean> {
        // Cleared first because this runs on every setData. At most 5 local recents plus
        // the toggle fill the 6 grid columns.
        recentEmojis.clear()
        val localRecentEmojis = EmojiTagManager.getInstance().recentEmojis
        try {
            // 本地图标数量大于5个取前5个
            if (localRecentEmojis.size > 5) {
                for (i in 0..4) {
                    recentEmojis.add(localRecentEmojis[i])
                }
            } else {
                recentEmojis.addAll(localRecentEmojis)
            }
            addDefaultEmoji()
        } catch (e: Exception) {
            e.printStackTrace()
            // The toggle is appended on failure too, so the row ends with it whatever part of the
            // copy succeeded.
            addDefaultEmoji()
        }

        return recentEmojis
    }

    private fun setupAdapters() {
        commonEmojiAdapter = ReplyCommonEmojiAdapter(loadRecentEmojis(), this)
        mBinding.emojiRecyclerView.layoutManager = GridLayoutManager(viewContext, 6)
        mBinding.emojiRecyclerView.adapter = commonEmojiAdapter
        // Checking the decoration count keeps repeated setData calls from stacking a second
        // decoration.
        if (mBinding.emojiRecyclerView.itemDecorationCount == 0) {
            mBinding.emojiRecyclerView.addItemDecoration(
                SysEmojiDecoration(
                    viewContext,
                    6,
                    27,
                    decorationOffset
                )
            )
        }

        // The adapter shares sysEmojis, which stays empty on first show until the request
        // succeeds, and later keeps the previous data until a new load replaces it.
        sysEmojiAdapter = SysEmojiModelAdapter(
            sysEmojis,
            ArrayList(),
            6,
            adapterOffset
        )
        mBinding.recyclerView.layoutManager = LinearLayoutManager(viewContext)
        mBinding.recyclerView.adapter = sysEmojiAdapter
        sysEmojiAdapter?.setEmojiSelectCallback(this@ReplyEmojiView)
    }

    @SuppressLint("CheckResult", "NotifyDataSetChanged")
    private fun loadSysEmojis() {
        val params = hashMapOf<String, Any?>()
        BTApp.getInstances().httpServer.run {
            BasePresenter.addGetParams(params)
            // Results are handled on the main thread. On success the list is replaced, the recent
            // row topped up and the system list redrawn. A failed response or an error shows a
            // toast with its message.
            getEmojiCommonList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.isSuccess()) {
                        sysEmojis.clear()
                        sysEmojis.addAll(it.dataList)
                        fillRecentEmojis()
                        sysEmojiAdapter?.run {
                            notifyDataSetChanged()
                        }
                    } else {
                        ToastUtils2.showToastWithContext(viewContext, it.message)
                    }
                }) {
                    ToastUtils2.showToastWithContext(viewContext, it.message)
                }
        }
    }

    private fun setupMoreOperation(bean: MoreOperationBean, listener: MessageActionListener) {
        mBinding.setReplyEmoji(listener)
        NimManager.getInstance().communityManager?.let {
            // Auth codes 3, 1 and 2 turn on revoke, shut-up and kit icon, and a revoke flag that
            // is already true stays true. With no codes, shut-up and kit icon turn off and revoke
            // is kept. With no community manager, the flags are left as passed.
            if (it.authCodes.isNotEmpty()) {
                if (!bean.showRevoke) {
                    bean.showRevoke = it.authCodes.contains(3)
                }
                bean.showShutUp = it.authCodes.contains(1)
                bean.showKitIcon = it.authCodes.contains(2)
            } else {
                bean.showRevoke = bean.showRevoke
                bean.showShutUp = false
                bean.showKitIcon = false
            }
        }
        mBinding.setMoreOperation(bean)

        // Each setData starts the panel collapsed.
        mBinding.setExpanded(false)
        setupAdapters()
    }

    override fun onEmojiSelected(emojiBean: OnLineEmojiDetailBean, cancel: Boolean) {
        // A cancel does nothing. Otherwise this follows the same path as a tap in onEmojiDetail:
        // record, send if setData has run, log, and dismiss.
        if (!cancel) {
            // 统计最近使用
            EmojiTagManager.getInstance().addRecentEmoji(emojiBean)
            postReplyEmoji?.let {
                viewModel?.sendEmojiReply(it.roomId, it.messageId, emojiBean.emojiCommonId,
                    emojiBean.emojiCommonLabel, it.nickname, it.speakAccId)
                EventTracker.trackEmojiReply(it.roomName, it.roomId, emojiBean.emojiCommonId, it.messageId)
            }
            dismiss()
        }
    }

    private fun updateArrowMargins(isSelf: Boolean, view: View) {
        val params1 = mBinding.rightImage.layoutParams as LinearLayout.LayoutParams
        val params2 = mBinding.leftImage.layoutParams as LinearLayout.LayoutParams
        val viewWidth = view.measuredWidth
        val commitMargin = DensityUtils.dp2px(viewContext, 66)
        var leftMargin = 0

        // A measured view narrower than 132dp puts the arrow at half its width plus 14dp, so a
        // 100px-wide view at density 1 gives 64. Wider or unmeasured views (width 0) use 66dp.
        if (viewWidth < commitMargin * 2 && viewWidth > 0) {
            leftMargin = viewWidth / 2 + DensityUtils.dp2px(viewContext, 14)
        } else {
            leftMargin = commitMargin
        }

        // Both arrows get the same margin. For messages from others the margin is mirrored against
        // the root width, so a root 300 wide with margin 66 gives 234.
        if (isSelf) {
            params1.leftMargin = leftMargin
            params2.leftMargin = leftMargin
        } else {
            params1.leftMargin = mBinding.root.width - leftMargin
            params2.leftMargin = mBinding.root.width - leftMargin
        }
        mBinding.rightImage.layoutParams = params1
        mBinding.leftImage.layoutParams = params2
    }
}
