/*
 * Drives a chat message list in a RecyclerView. Each IMMessage in items is shown at its index plus
 * one leading header row, and a trailing spacer row appears while a bottom space height is set.
 * getItemViewType turns message type, direction and custom attachment type into a view type, and
 * ReceiverUtil builds the matching holder. onBindViewHolder dispatches on the holder class to bind
 * data, click handlers, game impressions and emoji reply strips. Scroll-driven paths report
 * visible messages once per uuid, start top-of-list fetches and refresh detail data through
 * coroutines in the fragment's view lifecycle scope, while callers change items and then call the
 * notify helpers here so positions stay aligned.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.module.feature.chat.message.game.GameRecommend
import app.core.common.chat.room.listener.helper.MessageInfoHelper
import app.core.module.feature.chat.reply.ReplyListCallback
import base.common.module.main.download.tracker.support.trackGameImpression
import qsch.qtech.qtech.user.DensityUtils
import cloud.talrolor.common.user.ext.DimenUtils
import qsch.qtech.sq.analytics.EventTracker
import com.dalsalor.yiyuan.bean.chart.MessageUserBean
import com.dalsalor.yiyuan.bean.chart.ReplyEmojiListBean
import com.dalsalor.yiyuan.bean.chart.ReplyOfMessageList
import com.dalsalor.yiyuan.bean.chart.attachment.CustomAttachParser
import com.dalsalor.yiyuan.bean.chart.attachment.WikiIndividualAttachment
import com.dalsalor.yiyuan.bean.chart.report.ImMessageLinkReporter
import com.dalsalor.yiyuan.custom.nim.EmojiReplyRecycleView
import com.dalsalor.yiyuan.databinding.NimItemUserinfoLeftBinding
import com.dalsalor.yiyuan.databinding.NimItemUserinfoRightBinding
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.BaseViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.BottomSpaceHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.CommunityViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.EmojiImgViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.FetchMoreViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.ImgViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.MessageBaseViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.NotificationViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.RedEnvelopeMsgHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.TextViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.TitleLevelEntranceHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.TopicNoticeViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.WikiIndividualViewHolder
import com.dalsalor.yiyuan.main.chat.helper.NimEmojiReplyManager
import com.dalsalor.yiyuan.main.chat.model.helper.QuestionHelper
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.manager.UserManager
import com.google.android.flexbox.FlexboxLayoutManager
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.welvezo.youxiaofugdtyz01.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Keeps the caller's list object rather than a copy, so any change the caller makes to items must
 * be followed by one of the refresh or notify methods. topicNotificationList is passed as is to
 * every MessageBaseViewHolder bind.
 */
class MessageAdapter(
    val fragment: Fragment,
    var items: ArrayList<IMMessage>,
    private var topicNotificationList: ArrayList<String>
) : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Set by setOnMessageClickListener. Every callback goes through a safe call, so events raised
     * before it is set are dropped.
     */
    private var messageClickListener: MessageClickListener? = null
    /**
     * Null means no spacer row. getItemCount, getItemViewType and setBottomSpaceHeight all key the
     * trailing row off this being non-null.
     */
    private var bottomSpaceHeight : Int? = null
    // 顶部加载更多项的类型
    private val headerItems = arrayOf(1001)
    /**
     * uuids already passed to ImMessageLinkReporter.reportShowCount. Only reportVisibleMessages
     * adds to it and nothing here removes, so each uuid is reported at most once per adapter.
     */
    private val reportedUuids = mutableSetOf<String>()
    /**
     * A single-method interface, so addFetchListener can take a lambda. onFetch runs when the user
     * scrolls upward against the top of the list.
     */
    fun interface FetchListener {
        fun onFetch()
    }

    /**
     * Refreshes detail data for on-screen rows in two ways. When type is non-null, the whole
     * visible message slice goes to refreshRequestDetail in one coroutine. Separately, each
     * visible position whose view type passes matchesViewTypes gets its own
     * refreshRequestDetailItem coroutine. Both run in the fragment's view lifecycle scope, so they
     * end with the view. Returns without work when no range is visible or the range lies outside
     * itemCount.
     */
    fun refreshVisibleDetails(type: String?, rv: RecyclerView, matchItems: List<Int>?) {
        val range = getVisibleRange(rv) ?: return

        // Converts an adapter position to an item index. The spacer position maps to items.size
        // and is skipped, and messages without an attachment are skipped too.
        fun refreshItemData(position: Int) {
            val index = position - headerItems.size
            if (index < items.size) {
                val item: IMMessage = items[index]
                val attach = item.attachment ?: return

                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    refreshRequestDetailItem(attach, this@MessageAdapter, position, item)
                }
            }
        }

        // Guards against a stale layout range after the data shrank: both ends must be below the
        // current itemCount.
        val nonNullRange = range.takeIf {
            itemCount > 0 && it.first < itemCount && it.second < itemCount
        } ?: return

        // Worked example with one header row and visible positions 3 to 8: start is 2 and count is
        // 8 - 1 - 2 + 1 = 6, so items 2 to 7 are collected.
        val start = maxOf(nonNullRange.first - headerItems.size, 0)
        // Clamping to items.size - 1 drops the spacer row. With 5 items, one header and visible
        // positions 3 to 6 (6 being the spacer), the end is min(5, 4) = 4 and count is 4 - 2 + 1 =
        // 3.
        val count = maxOf(minOf(nonNullRange.second - headerItems.size, items.size - 1) - start + 1, 0)
        val visibleItems = ArrayList<IMMessage>(count)
        for (i in 0 until count) {
            visibleItems.add(items[start + i])
        }

        if (type != null) {
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                refreshRequestDetail(type, visibleItems, nonNullRange, this@MessageAdapter, rv)
            }
        }

        (nonNullRange.first..nonNullRange.second).forEach {
            // Loops over adapter positions rather than item indexes, so refreshItemData does the
            // conversion for each match.
            if (matchesViewTypes(getItemViewType(it), matchItems))
                refreshItemData(it)
        }
    }


    /**
     * Rebinds every visible row, header and spacer included, with one range notification. Skipped
     * if the range reaches past itemCount.
     */
    fun notifyVisibleRangeChanged(rv: RecyclerView) {
        val range = getVisibleRange(rv) ?: return
        if (range.first < itemCount && range.second < itemCount) {
            notifyItemRangeChanged(range.first, range.second - range.first + 1)
        }
    }

    /**
     * Returns the first and last visible adapter positions. Returns null when the layout manager
     * is not a LinearLayoutManager or subclass, when nothing is laid out (NO_POSITION), or when
     * the pair is inverted.
     */
    fun getVisibleRange(recyclerView: RecyclerView): Pair<Int, Int>? {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return null

        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()

        return when {
            firstVisible == RecyclerView.NO_POSITION || lastVisible == RecyclerView.NO_POSITION -> null
            firstVisible > lastVisible -> null
            else -> Pair(firstVisible, lastVisible)
        }
    }

    /**
     * With matchItems, a type t matches when the row is t + 1003 or t + 10004, the same offsets
     * getItemViewType adds. For example, t = 5 matches view types 1008 and 10009. With null
     * matchItems, a fixed set is used: four literal view types plus both red packet types at both
     * offsets.
     */
    private fun matchesViewTypes(itemViewType : Int, matchItems : List<Int>?): Boolean {
        return matchItems?.let {
            it.any { type -> type + 1003 == itemViewType || type + 10004 == itemViewType }
        } ?: ((itemViewType == 1017
                || itemViewType == 10018
                || itemViewType == 11004
                || itemViewType == 20005
                || itemViewType ==  CustomAttachParser.RED_PACKET + 10004
                || itemViewType ==  CustomAttachParser.RED_PACKET + 1003
                || itemViewType ==  CustomAttachParser.RED_PACKET_COIN + 10004
                || itemViewType ==  CustomAttachParser.RED_PACKET_COIN + 1003
                )
        )

    }

    /**
     * Sends a show-count report for each visible message not reported before. Positions become
     * item indexes by subtracting the header count, and the end is clamped to items.size so a
     * visible spacer is ignored. With one header, 10 items and positions 0 to 11 visible, the
     * slice is items 0 until 10. Does nothing before the adapter is attached, since recyclerView
     * is still null.
     */
    fun reportVisibleMessages() {
        val manager = recyclerView?.layoutManager as? LinearLayoutManager ?: return
        val firstVisible = manager.findFirstVisibleItemPosition()
        val lastVisible = manager.findLastVisibleItemPosition()
        Log.d(
            "ChartReceiverModel",
            "onScrollStateChanged: first->${firstVisible} last->${lastVisible}"
        )
        // Any failure from subList, such as from a NO_POSITION (-1) range, is caught and logged so
        // scrolling continues.
        try {
            for (e in items.subList(
                maxOf(firstVisible - headerItems.size, 0),
                if (lastVisible - headerItems.size + 1 > items.size) items.size else lastVisible - headerItems.size + 1
            )) {
                // Skipping known uuids keeps repeated scroll callbacks from reporting the same
                // message twice.
                if (e.uuid in reportedUuids) {
                    continue
                }

                ImMessageLinkReporter.reportShowCount(e)

                reportedUuids.add(e.uuid)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Here position is an index into items, not an adapter position. The target is the attached
     * child whose tag equals that message's uuid. If the row is not currently attached, or times
     * is negative, nothing flashes. Runs in the caller's coroutine and suspends for as long as it
     * flashes.
     */
    suspend fun highlightItems(recyclerView: RecyclerView, position: Int, times: Int) {
        val childCount = recyclerView.childCount
        var childView: View? = null
        for (index in 0 until childCount) {
            val view = recyclerView.getChildAt(index) ?: continue
            // Relies on row views carrying their message uuid as tag; an untagged row never
            // matches.
            if (view.tag != null && view.tag == items[position].uuid) {
                childView = view
                break
            }
        }
        val targetView = childView ?: return
        if (times < 0) {
            return
        }
        // times 0 gives one flash and times 2 gives three. Each flash suspends for one second, with
        // a one-second pause between flashes.
        repeat(times + 1) {
            targetView.setBackgroundResource(R.color.color_F0F0F0)
            delay(1000)
            targetView.setBackgroundResource(R.color.color_f5f5f6)
            if (it < times) delay(1000)
        }
    }

    /**
     * Set when state 2 arrives in onLoadStateChanged. While it is true, scrolling at the top
     * starts no fetch.
     */
    private var isRefreshing = false

    /**
     * Load state passed to the header's FetchMoreViewHolder on bind. The scroll listener sets it
     * to 1, and onLoadStateChanged sets it to whatever the caller passes.
     */
    private var loadState = 0
    /**
     * Blocks repeated fetches while one is running. The scroll listener sets it, and
     * onLoadStateChanged(0, ...) clears it.
     */
    private var isLoadingMore: Boolean = false
    /**
     * Exposes the header row count so callers can turn item indexes into adapter positions.
     */
    val HEADER_COUNT: Int get() = headerItems.size


    /**
     * Captured on attach. reportVisibleMessages reads it and returns early while it is null.
     */
    var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * Holder creation is left wholly to ReceiverUtil. It receives every view type getItemViewType
     * can return, including header 1001 and spacer 100000.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return ReceiverUtil.getInstance()
            .createViewHolder(viewType, parent, parent.context)
    }


    /**
     * Text holders get release() on detach. Detach comes before onViewRecycled and can also happen
     * without recycling.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is TextViewHolder<*>) {
            holder.release()
        }
    }

    /**
     * Drops the reply LiveData observer, so a recycled holder rebound to another message does not
     * keep reacting for the old one.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        unbindReplyObserver(holder)
    }

    /**
     * Clearing replyObserver lets bindReplyEmoji register a fresh observer on the next bind.
     */
    private fun unbindReplyObserver(holder: BaseViewHolder) {
        holder.replyObserver?.let {
            NimEmojiReplyManager.getInstance().replyLiveData.removeObserver(it)
        }
        holder.replyObserver = null
    }

    /**
     * The listener starts a fetch when the list cannot scroll further up and the last scroll moved
     * upward (dy < 0). It sets isLoadingMore and loadState 1 and rebinds row 0 before calling
     * onFetch. The header then shows the new state, and further callbacks are ignored until
     * onLoadStateChanged(0, ...) clears the flag.
     */
    fun addFetchListener(recyclerView: RecyclerView, fetchListener: FetchListener) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 检查是否滚动到顶部
                if (!recyclerView.canScrollVertically(-1) && dy < 0 && !isLoadingMore && !isRefreshing) {
                    // 启动加载更多
                    isLoadingMore = true
                    loadState = 1
                    notifyItemChanged(0)
                    fetchListener.onFetch()
                }
            }
        })
    }

    /**
     * Items plus one header row, plus one spacer row when bottomSpaceHeight is set. With 10
     * messages and a spacer, this is 12.
     */
    override fun getItemCount(): Int {
        var itemCount = items.size + headerItems.size
        if (bottomSpaceHeight != null) itemCount++
        return itemCount
    }

    /**
     * Header and spacer rows are resolved first, then hidden join notifications get 1002. Tip and
     * notification messages use their raw msgType value. Other messages that are not visible
     * notices get 50 or 51 by direction. Visible ones add 1003 (incoming) or 10004 (outgoing) to
     * the msgType value, or for custom messages to the custom type from ReceiverUtil.
     * matchesViewTypes depends on these same offsets.
     */
    override fun getItemViewType(position: Int): Int {
        if (position < headerItems.size) {
            return headerItems[position]
        }
        // Must come before the items lookup, since the spacer position maps to index items.size.
        if (bottomSpaceHeight != null && position == itemCount - 1) {
            // 底部空白项
            return 100000
        }
        val item = items[position - headerItems.size]
        if (ReceiverUtil.getInstance().isGoneJoinNotification(item)) {
            return 1002
        } else if (item.msgType != MsgTypeEnum.tip && item.msgType != MsgTypeEnum.notification) {
            return if (ReceiverUtil.getInstance().isVisibleNotice(item)) {
                if (item.msgType == MsgTypeEnum.custom) {
                    val superType = ReceiverUtil.getInstance().getCustomType(item)
                    // These custom types return the raw custom type with no direction offset, so
                    // incoming and outgoing messages share one holder type.
                    if (superType == CustomAttachParser.RED_ENVELOPE_MSG || superType == CustomAttachParser.RED_ENVELOPE_COIN_MSG || superType == 60001 || superType == CustomAttachParser.TRAN_TOPIC_NOTICE) return superType
                    if(item.direct == MsgDirectionEnum.In) {
                        // An incoming wiki individual attachment whose sender equals the logged-in
                        // user's accid takes the outgoing offset, so it is laid out like the
                        // user's own message.
                        val isWikiIndividual = if (item.attachment is WikiIndividualAttachment) {
                            item.fromAccount == UserManager.getInstance().getUserData()?.accid
                        } else {
                            false
                        }
                        if (isWikiIndividual) {
                            return 10004 + superType
                        }
                        return 1003 + superType
                    } else {
                        return 10004 + superType
                    }
                } else {
                    if(item.direct == MsgDirectionEnum.In) {
                        1003 + item.msgType.value
                    } else {
                        10004 + item.msgType.value
                    }
                }
            } else {
                // Messages ReceiverUtil does not report as visible notices still get a row, keyed
                // only on direction.
                if (item.direct == MsgDirectionEnum.In) 50 else 51
            }
        }
        return item.msgType.value
    }


    /**
     * The header row has itemIndex -1 and the spacer has items.size. Neither index is used for
     * those holder types, which bind only adapter state. Message holders get data, click handlers,
     * the game impression and the reply strip, in that order.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        Log.d("MessageAdapter", "onBindViewHolder: ${holder::class.java.simpleName}   $position")
        val itemIndex = position - headerItems.size
        if (holder is MessageBaseViewHolder<*>) {
            holder.bind(items[itemIndex], topicNotificationList, holder.itemView.context)
            bindItemClicks(items[itemIndex], holder)
            bindGameCardIfNeeded(items[itemIndex], holder)
            bindReplyEmoji(holder,itemIndex)
        } else if (holder is NotificationViewHolder) {
            holder.setData(items[itemIndex], fragment.viewLifecycleOwner.lifecycleScope, holder.itemView.context, messageClickListener)
        } else if (holder is RedEnvelopeMsgHolder) {
            holder.bindMessage(items[itemIndex], fragment.requireActivity())
        } else if (holder is FetchMoreViewHolder) {
            // Shows the state set by the scroll listener or onLoadStateChanged. Tapping the header
            // also asks the listener to fetch, without touching isLoadingMore.
            holder.setLoadingState(loadState)
            holder.itemView.setOnClickListener {
                messageClickListener?.onFetchMoreClick()
            }
        } else if (holder is BottomSpaceHolder) {
            holder.setSpaceHeight(bottomSpaceHeight ?: 0)
        } else if (holder is TitleLevelEntranceHolder) {
            holder.bindClickListener()
        } else if (holder is TopicNoticeViewHolder) {
            holder.bindMessage(items[itemIndex])
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun bindReplyEmoji(
        holder: MessageBaseViewHolder<*>,
        position: Int
    ) {
        // Holders without an emoji container show no replies. The container is emptied first, so a
        // rebound holder never keeps the previous message's strip.
        val itemContainer = holder.getEmojiContainer()?: return
        itemContainer.removeAllViews()
        val item : IMMessage = items[position]
        val userName = MessageInfoHelper.getMessageId(item)
        val replyOfMessageList = NimEmojiReplyManager
            .getInstance().getCachedReply(userName)
            ?.replyOfMessageList
        // Registered once per holder until onViewRecycled clears it. It is bound to the view
        // lifecycle owner, so LiveData also removes it when the fragment view is destroyed. It
        // reacts only to updates whose messageId equals this message's id.
        if(holder.replyObserver == null) {
            val observer = Observer<ReplyEmojiListBean> {
                updatedBean ->
                val senderName = MessageInfoHelper.getMessageId(item)
                if(senderName == updatedBean?.messageId) {
                    bindReplyEmojiList(updatedBean?.replyOfMessageList, holder, item)
                }
            }
            holder.replyObserver = observer
            NimEmojiReplyManager
                .getInstance().replyLiveData
                .observe(fragment.viewLifecycleOwner, observer)

        }

        // Draws the cached replies right away; the observer handles later updates.
        bindReplyEmojiList(replyOfMessageList, holder, item)
    }

    /**
     * Rebuilds the reply strip from scratch on each call: a new EmojiReplyRecycleView with a
     * wrapping flexbox layout, and a new ReplyEmojiAdapter over the real replies plus extra
     * entries. A null or empty list hides the reply area instead. Expand and collapse state
     * survive rebinding because they are stored per message uuid in replyExpandState and
     * replyCollapseState, not in the holder.
     */
    private fun bindReplyEmojiList(
        replyOfMessageList: List<ReplyOfMessageList>?,
        holder: MessageBaseViewHolder<*>,
        item: IMMessage
    ) {
        // Runs before the empty check, so a community holder's padding is updated even when there
        // are no replies.
        updateReplyVisibility(holder, replyOfMessageList)

        if (replyOfMessageList.isNullOrEmpty()) {
            holder.setReplyVisible(false)
            return
        }
        holder.setReplyVisible(true)
        holder.bindReplyView(item)

        val itemContainer = holder.getEmojiContainer() ?: return
        itemContainer.removeAllViews()
        // Replies may use the screen width minus 149 dp. On a 1080 px wide screen at density 3,
        // that is 1080 - 447 = 633 px.
        val replyPadding = DimenUtils.dp2px(149)
        val maxReplyWidth = DensityUtils.getScreenWidth(holder.itemView.context) - replyPadding

        // measure(0, 0) passes UNSPECIFIED specs, so measuredWidth is the bubble's own preferred
        // width, free of its parent's limits.
        holder.getMainContainer()?.measure(0,0)
        val mainContainerWidth = holder.getMainContainer()?.measuredWidth ?: 0

        // True for community, game and wiki individual holders, and for any bubble whose measured
        // width already reaches the reply width limit.
        val needViewModel = if (
             holder is CommunityViewHolder<*>
            || (holder is GameAttachViewHolder<*>)

            || (holder is WikiIndividualViewHolder<*>)

            || mainContainerWidth >= maxReplyWidth
        ) {
            true
        } else false

        val recyclerView = EmojiReplyRecycleView(
            holder.itemView.context,
            maxReplyWidth,
            needViewModel
        )

        val flexboxLayoutManager =
            object : FlexboxLayoutManager(holder.itemView.context) {
                override fun canScrollVertically(): Boolean = false
            }
        // Value 1 is FlexWrap.WRAP, so reply chips flow onto new lines instead of scrolling.
        flexboxLayoutManager.setFlexWrap(1)
        // Defaults to true for a message with no stored state; onCollapse stores false for it.
        val collapseState = replyExpandState[item.uuid] ?: true

        var emojiReplyAdapter: ReplyEmojiAdapter? = null
        // Callbacks from ReplyEmojiAdapter. Emoji clicks wait until the fragment view is resumed.
        // Load start and expand go to the click listener, collapse stores the state, and both
        // expand and collapse are tracked for the current room.
        val collapseObject = object : ReplyListCallback {
            override fun clickEmoji(emoji: ReplyOfMessageList) {
                fragment.viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                    NimEmojiReplyManager.getInstance().clickEmoji(item, emoji)
                }
            }

            override fun onLoadStart() {
                messageClickListener?.onRetry(item, holder)
            }

            // emojiReplyAdapter is read when the callback fires, and by then it has been assigned
            // below.
            override fun onCollapse() {
                replyExpandState[item.uuid] = false
                emojiReplyAdapter?.collapse()

                EventTracker.trackCollapse(
                    NimManager.getInstance().roomName,
                    NimManager.getInstance().roomId
                )
            }

            override fun onExpand() {
                messageClickListener?.onBubbleLongPress(item, holder)
                EventTracker.trackExpand(
                    NimManager.getInstance().roomName,
                    NimManager.getInstance().roomId
                )
            }
        }

        // Copies the replies and appends entries carrying 1, 2 or 3 as their fourth argument. The
        // one with 1 is added only while collapseState is true, the one with 2 always, and the one
        // with 3 only for community holders. With 4 replies on a community holder with no stored
        // state, the list has 7 entries.
        val newReplyEmojiList : ArrayList<ReplyOfMessageList> = arrayListOf<ReplyOfMessageList>().apply {
            addAll(replyOfMessageList)

            if(collapseState) {
                add(
                    ReplyOfMessageList(
                        0,
                        "",
                        null,
                        1,
                        replyCollapseState[item.uuid] ?: true
                    )
                )
            }

            add(
                ReplyOfMessageList(
                    0,
                    "",
                    null,
                    2
                )
            )

            if(holder is CommunityViewHolder<*>) {
                add(
                    ReplyOfMessageList(
                        0,
                        "",
                        null,
                        3
                    )
                )
            }
        }

        recyclerView.layoutManager = flexboxLayoutManager

        // Built after the list is complete, so the adapter receives the appended entries too.
        emojiReplyAdapter =
            ReplyEmojiAdapter(
                newReplyEmojiList,
                holder.getUserBean()?.bubbleFontColor,
                item,
                collapseState,
                collapseObject
            )

        recyclerView.setAdapter(emojiReplyAdapter)

        // Gives the strip callbacks bound to this message's uuid and list. Through them it can
        // collapse or refresh the adapter, record replyCollapseState, read the entry count and
        // read the stored expand state.
        recyclerView.configure(
            6,
            { emojiReplyAdapter?.collapse() },
            { emojiReplyAdapter?.notifyDataSetChanged() },
            { replyCollapseState[item.uuid] = newReplyEmojiList.isNotEmpty() },
            { newReplyEmojiList.size },
            { replyExpandState[item.uuid] ?: true }
        )

        // Long presses on the strip go to onBubbleLongPress, the same callback a press on the
        // bubble uses.
        recyclerView.setListener(object : EmojiReplyRecycleView.Listener{
            override fun onLongPress() {
                messageClickListener?.onBubbleLongPress(item, holder)
            }
        }
        )

        itemContainer.addView(recyclerView)

    }

    /**
     * Only community holders change layout with reply presence; they get true when there are no
     * replies.
     */
    private fun updateReplyVisibility(
        holder: MessageBaseViewHolder<*>,
        replyOfMessageList: List<ReplyOfMessageList>?
    ) {
        val result = if (replyOfMessageList.isNullOrEmpty()) 0 else 1

        if (holder is CommunityViewHolder<*>) {
            holder.updateLayoutPadding(result == 0)
        }
    }

    /**
     * Keyed by message uuid, so state outlives holder recycling. Entries are only added or
     * overwritten here.
     */
    private val replyExpandState = HashMap<String,Boolean>()
    private val replyCollapseState = HashMap<String,Boolean>()

    /**
     * Only game recommendation messages with readable game info are tracked. Posting runs the
     * impression call later on the main thread, after the current bind returns.
     */
    private fun bindGameCardIfNeeded(item: IMMessage, viewHolder: RecyclerView.ViewHolder) {
        if (!GameRecommend.isGameRecommend(item)) return
        val gameInfoBean = GameRecommend.getGameInfo(item) ?: return
        viewHolder.itemView.post {
            viewHolder.itemView.trackGameImpression(
                trackData,
                null,
                gameInfoBean.gameId.toString(),
                gameInfoBean.gameName,
                gameInfoBean.gameOs?.toString()
            )
        }
    }

    /**
     * Wires clicks by message type and holder class. Bubble long presses are ignored while
     * NimManager reports isPersistent. Text bubbles get separate click callbacks for the outer
     * container and the content container. Custom messages use holder-specific callbacks where the
     * holder offers them, and the generic long-press listeners otherwise. Avatar and nickname
     * wiring depends on which user info binding the holder has.
     */
    private fun bindItemClicks(item: IMMessage, holder: MessageBaseViewHolder<*>) {
        val viewLongPress: () -> Unit = {
            if (!NimManager.getInstance().isPersistent) {
                messageClickListener?.onBubbleLongPress(item, holder)
            }
        }
        val messageMainRoot = holder.getMainContainer()
        val messageContentRoot = holder.contentContainer
        if (item.msgType == MsgTypeEnum.image) {
            // 图片消息需要处理长按事件
            if (holder is ImgViewHolder<*>) {
                holder.setLongClickCallback(viewLongPress)
            }
        } else if (item.msgType == MsgTypeEnum.text) {
            bindLongClickListeners(holder, item)

            messageMainRoot?.setOnClickListener {
                messageClickListener?.onBubbleClick(item)
            }

            messageContentRoot?.setOnClickListener {
                messageClickListener?.onTextBubbleClick(item)
            }

            if (holder is TextViewHolder<*>) {
                messageClickListener?.let { holder.messageScrollToBottom(it) }
            }
        } else if (ReceiverUtil.getInstance().isCustomMessage(item)) {
            if (holder is EmojiImgViewHolder<*>) {
                holder.setLongClickCallback(viewLongPress)
            } else if (holder is GameAttachViewHolder<*>) {
                holder.setOnLongCallBack(viewLongPress)
            } else if (holder is CommunityViewHolder<*>) {
                holder.setLongClickCallback(viewLongPress)
                holder.setClickCallback {
                    messageClickListener?.onRetry(item, holder)
                }
                bindLongClickListeners(holder, item)
            } else {
                bindLongClickListeners(holder, item)
            }
        }

        // The left binding also gets avatar long press and avatar frame click; the right binding
        // gets only avatar and nickname clicks.
        val binding = holder.binding
        when (binding) {
            is NimItemUserinfoLeftBinding -> {
                binding.headImage.setOnLongClickListener {
                    if (NimManager.getInstance().isPersistent) {
                        // The press is consumed even when ignored, so no plain click fires after
                        // it.
                        return@setOnLongClickListener true
                    }
                    messageClickListener?.onAvatarLongPress(item)
                    true
                }

                binding.headImage.setOnClickListener {
                    onAvatarClick(holder, item)
                }

                binding.nickNameText.setOnClickListener {
                    onAvatarClick(holder, item)
                }

                binding.avatarFrame.setOnClickListener {
                    // A missing user bean or url is sent as an empty string.
                    val url = holder.getUserBean()?.url ?: ""
                    messageClickListener?.onAvatarUrlClick(item, url)
                }
            }
            is NimItemUserinfoRightBinding -> {
                binding.headImage.setOnClickListener {
                    onAvatarClick(holder, item)
                }

                binding.nickNameText.setOnClickListener {
                    onAvatarClick(holder, item)
                }
            }
            else -> {}
        }
    }

    /**
     * Both the outer container and the bubble container consume long presses. Each forwards to
     * onBubbleLongPress unless isPersistent is on.
     */
    private fun bindLongClickListeners(holder: MessageBaseViewHolder<*>, item: IMMessage) {
        val messageMainRoot = holder.getMainContainer()
        val messageContentRoot = holder.getBubbleContainer()
        messageMainRoot?.setOnLongClickListener {
            if (!NimManager.getInstance().isPersistent) {
                messageClickListener?.onBubbleLongPress(item, holder)
            }
            true
        }
        messageContentRoot?.setOnLongClickListener {
            if (!NimManager.getInstance().isPersistent) {
                messageClickListener?.onBubbleLongPress(item, holder)
            }
            true
        }
    }


    /**
     * Does nothing when the holder has no user bean.
     */
    private fun onAvatarClick(holder: MessageBaseViewHolder<*>, item: IMMessage) {
        val userBean = holder.getUserBean()
        userBean?.let {
            messageClickListener?.onAvatarClick(item, it)
        }
    }

    fun getMessageCount(): Int {
        return items.size
    }

    /**
     * Matches on uuid, scanning from the newest end. Only the first match from that end is
     * handled, and QuestionHelper sees the message before the row is rebound.
     */
    fun refreshItem(message: IMMessage) {
        // 从最新消息开始倒序查找
        for (i in items.indices.reversed()) {
            val existingItem = items[i]

            if (existingItem.uuid == message.uuid) {
                QuestionHelper.getInstance().onMessageUpdated(existingItem)
                notifyItemChanged(items.indexOf(existingItem) + headerItems.size)
                break
            }
        }
    }

    /**
     * A linear uuid search from the start. Returns -1 when nothing matches. The result is an item
     * index, so add HEADER_COUNT for an adapter position.
     */
    fun indexOfMessage(im: IMMessage): Int {
        if (items.size > 0) {
            for ((index, item) in items.withIndex()) {
                if (im.uuid == item.uuid) {
                    return index
                }
            }
        }
        return -1
    }

    /**
     * Rebinds every message row and leaves the header and spacer rows alone.
     */
    fun notifyMessagesChanged() {
        notifyItemRangeChanged(headerItems.size, items.size)
    }

    /**
     * 当加载状态改变时，更新 RecyclerView 的第一个项目
     */
    fun onLoadStateChanged(state: Int, index: Int, recyclerView: RecyclerView) {
        // 获取 RecyclerView 的布局管理器
        val layoutManger = recyclerView.layoutManager as LinearLayoutManager
        // 获取第一个可见项的位置
        val firstVisiblePosition = layoutManger.findFirstVisibleItemPosition()
        // The list jumps to index plus the header count only while the header is the first visible
        // row, so a user reading further down is not moved.
        val isFirstItemVisible = (firstVisiblePosition == 0)

        if (isFirstItemVisible) {
            recyclerView.scrollToPosition(index + headerItems.size)
        }

        // 0 结束加载更多，2 进入刷新状态
        when (state) {
            // Other states leave both flags as they are but still reach the header through
            // loadState.
            0 -> isLoadingMore = false
            2 -> isRefreshing = true
        }
        loadState = state
        notifyItemChanged(0)
    }

    /**
     * Looks messages up by equals rather than uuid, then rebinds the main message and each changed
     * one at its index plus the header offset.
     */
    fun refreshMessages(message: IMMessage, changeItems: List<IMMessage>) {
        val index = items.indexOf(message)
        notifyItemChanged(index + headerItems.size)

        changeItems.forEach {
            val index = items.indexOf(it)
            notifyItemChanged(index + headerItems.size)
        }
    }

    /**
     * Rebinds each given message, found by equals, at its item index plus the header offset.
     */
    fun refreshMessageList(messages : ArrayList<IMMessage>) {
        messages.forEach {
            val index = items.indexOf(it)
            notifyItemChanged(index + headerItems.size)
        }
    }

    fun setOnMessageClickListener(listener: MessageClickListener) {
        this.messageClickListener = listener
    }

    /**
     * Callbacks the adapter raises for user actions on rows. Every call site uses a safe call, so
     * none fires while no listener is set.
     */
    interface MessageClickListener {
        fun onAvatarLongPress(item: IMMessage)
        fun onRetry(item: IMMessage, holder: MessageBaseViewHolder<*>)
        fun onBubbleLongPress(item: IMMessage, holder: MessageBaseViewHolder<*>)

        fun onAvatarClick(item: IMMessage, userBean : MessageUserBean)

        fun onBubbleClick(item: IMMessage)

        fun onTextBubbleClick(item: IMMessage)

        fun onFetchMoreClick()

        fun onAvatarUrlClick(item: IMMessage, url : String)

        fun onMessageDelete(item: IMMessage)

        fun onListRefresh()
    }

    /**
     * Accepts null and matches by uuid; messages not in the list are ignored.
     */
    fun refreshMessage(message: IMMessage?) {
        message ?: return
        val index = indexOfMessage(message)
        if (index != -1) {
            notifyItemChanged(index + headerItems.size)
        }
    }

    /**
     * Looks the message up by equals. The removal is announced before removeAt, then the rows that
     * moved up are rebound. With 10 items and index 3 removed, position 4 is removed and 6 rows
     * from position 4 are changed.
     */
    fun removeMessage(message: IMMessage) {
        items.indexOf(message).takeIf { it >= 0 }?.let {
            notifyItemRemoved(it + headerItems.size)

            items.removeAt(it)
            notifyItemRangeChanged(it + headerItems.size, getMessageCount() - it)
        }
    }

    /**
     * 设置底部空白高度
     * @param height 高度，null或0表示无空白
     */
    fun setBottomSpaceHeight(height: Int?) {
        // Both values are read before bottomSpaceHeight changes, so they describe the old row
        // layout.
        val hadSpace = getItemViewType(itemCount - 1) == 100000
        // Shadows the property with the old count, so the notify calls below use old positions.
        val itemCount = this.itemCount

        if (height == null || height == 0) {
            // 没有空白需求，移除空白项
            bottomSpaceHeight = null
            if (hadSpace) {
                notifyItemRemoved(itemCount - 1)
            }
        } else {
            // 需要显示空白
            bottomSpaceHeight = height
            if (hadSpace) {
                notifyItemChanged(itemCount - 1)
            } else {
                // The spacer is added at the old count, which is the new last position.
                notifyItemInserted(itemCount)
            }
        }
    }

    /**
     * Builds a new TrackData on each read; no instance is cached.
     */
    val trackData: TrackData
        get() = TrackData.newListTrackBuilder().build()
}
