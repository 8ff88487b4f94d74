/*
 * Shows a paged, swipe-to-delete list of interaction messages of one type, taken from the
 * launching intent, and routes taps to replies or detail screens. initViewProperty wires the
 * adapter, pull-to-refresh, load-more, the swipe menu and the reply dialog routing. initData then
 * registers observers on the view model's LiveData and requests page 1. Results return only
 * through those observers. List pages are merged into messageList, which the adapter shares.
 * Deletions remove rows. The error LiveData carries either a toast string or a message detail that
 * picks the next screen.
 */
package com.dalsalor.yiyuan.main.message.activity

import qsch.qtech.sq.analytics.ToastUtils2
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.dalsalor.common.view.EmptyView
import com.dalsalor.yiyuan.base.BaseBindingActivity
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.chart.AitPriorityBean
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.bean.message.ExtFieldBean
import com.dalsalor.yiyuan.bean.message.MessageDetailBean
import com.dalsalor.yiyuan.bean.message.NewMessageDetailBean
import com.dalsalor.yiyuan.custom.decoration.TopLastBottomDecoration
import com.dalsalor.yiyuan.databinding.ActivityMessageInteractiveBinding
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.main.community.activity.CommunityDetailActivity
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameCommentActivity
import com.dalsalor.yiyuan.main.game.activity.GameTopicActivity
import com.dalsalor.yiyuan.main.game.activity.MessageReplayActivity
import com.dalsalor.yiyuan.main.message.adapter.MessageInteractiveAdapter
import com.dalsalor.yiyuan.main.message.helper.MessageReplyDialogHelper
import com.dalsalor.yiyuan.main.message.viewmodel.MessageDetailViewModel
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.utils.GsonUtils
import com.dalsalor.yiyuan.utils.extension.initLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.norteria.webgame.R
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.JumpKit
import common.core.app.chat.helper.circle.GameTypeManager
import qsch.qtech.qtech.loadmore.FullLoadMoreView
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.qtech.case_.ui.setupSwipeRefresh
import cloud.talrolor.common.user.ext.DimenUtils
import cloud.talrolor.common.user.ext.StringUtils2.parseIntOrDefault
import cloud.talrolor.common.user.ext.ViewExtensions

class MessageInteractiveActivity : BaseBindingActivity<ActivityMessageInteractiveBinding>() {
    /**
     * Read once from the "key_type" extra that Launcher.start sets, with 1 when the extra is
     * absent; every page load and notice-tracking call passes it on.
     */
    private val mType by lazy { intent.getIntExtra("key_type", 1) }

    /**
     * Set from every successful list response, and 0 when page data is missing; loadNextPage
     * compares the view model's page number against it to decide whether more pages exist.
     */
    private var totalPages = 0
    private val viewModel by viewModels<MessageDetailViewModel>()

    private lateinit var interactiveAdapter: MessageInteractiveAdapter
    private lateinit var mMsgReplyHelper: MessageReplyDialogHelper

    /**
     * The same list instance is handed to the adapter, so this activity mutates it directly and
     * then notifies the adapter; swipe-menu and open positions index into it.
     */
    private val messageList = ArrayList<NewMessageDetailBean>()

    override fun createBinding(): ActivityMessageInteractiveBinding {
        return ActivityMessageInteractiveBinding.inflate(layoutInflater)
    }

    override fun initViewProperty() {
        binding.swipeContent.setupSwipeRefresh()
        interactiveAdapter = MessageInteractiveAdapter(messageList)
        binding.swipeContent.setColorSchemeColors(ContextCompat.getColor(this, R.color.appColor))
        // Refresh always asks for page 1; onListLoaded then replaces the current rows rather than
        // appending.
        binding.swipeContent.setOnRefreshListener(this::onRefresh)
        with(ViewExtensions) { binding.ivBack.postExpandClickArea(this@MessageInteractiveActivity::onBackClick, 8) }

        // The delete request only goes to the view model; the row leaves the list later, when
        // deleteObserver reports success.
        binding.recyclerView.setOnItemMenuClickListener(this::onItemMenuClick)
        binding.recyclerView.setSwipeMenuCreator(this::createSwipeMenu)

        interactiveAdapter.loadMoreModule.loadMoreView = FullLoadMoreView()
        interactiveAdapter.loadMoreModule.setOnLoadMoreListener(this::loadNextPage)
        interactiveAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(
                adapter,
                view,
                position
            )
        }
        interactiveAdapter.setOnOpenListener(this::openItem)
        // Picks the reply dialog from the item's businessType: 0 uses the community reply with
        // type "1", 1 and 2 use the game reply with "3" and "2". For example, businessType 2 with
        // gameCommentReply set sends "2". When bean is null, the type is anything else, or the
        // matching reply object is null, handled stays false and the item opens instead.
        interactiveAdapter.setOnReplyListener { item, bean, position ->
            val title = item.title
            var handled = false
            bean?.let {
                when (it.businessType) {
                    0 -> {
                        bean.communityCommentReply?.let { communityReply ->
                            val appraiseId = item.id.parseIntOrDefault()
                            // mMsgReplyHelper is only assigned in initData, so this listener must
                            // not fire before initData has run.
                            mMsgReplyHelper.replyToCommunityComment(
                                msgId = appraiseId,
                                inMsgType = "1",
                                hint = title,
                                commReply = communityReply,
                            )
                            handled = true
                        }
                    }
                    1, 2 -> {
                        bean.gameCommentReply?.let { gameReply ->
                            val appraiseId = item.id.parseIntOrDefault()
                            val objType =
                                if (bean.businessType == 1) "3" else "2"
                            mMsgReplyHelper.replyToGameComment(
                                msgId = appraiseId,
                                inMsgType = objType,
                                hint = title,
                                gameReply = gameReply,
                            )
                            handled = true
                        }
                    }
                }
            }
            if (!handled) {
                openItem(position)
            }
        }
        binding.recyclerView.apply {
            initLayoutManager()
            adapter = interactiveAdapter
            // Spacing of 17dp and 20dp is converted to pixels once, when the decoration is
            // created.
            addItemDecoration(TopLastBottomDecoration(DimenUtils.dp2px(17), DimenUtils.dp2px(20)))
        }
        // The unread badge is hidden here after opening the new-fans screen; onUnreadCountChanged
        // only ever shows it.
        binding.btnReadAll.setOnClickListener(this::onRedCountClick)

        setupEmptyView()
    }

    private fun setupEmptyView() {
        val emptyView = EmptyView(this)
        emptyView.setMessage("暂无数据")
        interactiveAdapter.setEmptyView(emptyView)
        emptyView.setPaddingTop(DensityUtils.dp2px(this, 26))
    }

    override fun initData() {
        // The helper needs the view model, and its reply results come back through replyObserver
        // registered below.
        mMsgReplyHelper = MessageReplyDialogHelper(this@MessageInteractiveActivity, viewModel)
        // Observers are registered before the first requests so that the first responses are
        // delivered to this activity.
        viewModel.data.observe(this, listObserver)
        viewModel.getErrorLiveData().observe(this, messageObserver)
        viewModel.getRemoveMessageLiveData().observe(this, deleteObserver)
        viewModel.getFansMsgNumLiveData().observe(this, unreadObserver)
        viewModel.getCommentLiveData().observe(this, replyObserver)
        // Page 1 of the list and loadMessageList are both requested once, when the screen starts.
        loadPage(1)
        viewModel.loadMessageList()
    }

    fun onBackClick(view: View) {
        finish()
    }

    private fun onRedCountClick(view: View) {
        JumpKit.startActivityOf(this, NewFanActivity::class.java)
        binding.vRedCount.visibility = View.GONE
    }

    /**
     * Closes the open swipe menu first, then indexes messageList with the row position;
     * createSwipeMenu only adds a menu for rows inside the list.
     */
    private fun onItemMenuClick(menuBridge: SwipeMenuBridge, index: Int) {
        menuBridge.closeMenu()
        viewModel.removeMessage(messageList[index])
    }

    fun onRefresh() {
        loadPage(1)
    }

    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // Taps pass from = 1, while the open listener and the reply fallback use the default 0;
        // the value only goes on to loadMessageDetail.
        openItem(position, 1)
    }

    private fun loadPage(pageNo: Int) {
        viewModel.loadMessageTypeList(pageNo, mType)
    }

    private fun loadNextPage() {
        val currentNo = viewModel.getPageNo()
        // viewModel.getPageNo() is the last page asked for. For example, pageNo 2 with totalPages 3
        // loads page 3. A totalPages of 0, left by a failed or empty response, ends load-more at
        // once.
        if (currentNo < totalPages) {
            val nextPageNo = currentNo + 1
            loadPage(nextPageNo)
        } else {
            interactiveAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    /**
     * For example, 150 shows "99+" and 7 shows "7"; zero or a negative count leaves the badge as
     * it was.
     */
    private fun onUnreadCountChanged(count: Int) {
        if (count > 0) {
            binding.vRedCount.text = if (count > 99) "99+" else count.toString()
            binding.vRedCount.visibility = View.VISIBLE
        }
    }

    /**
     * Code 0 shows a fixed success text, -1 a fixed system-error text, and any other code shows
     * the server's message.
     */
    private fun onReplyResult(baseDataModel: BaseDataModel<CommentIdBean>) {
        when (baseDataModel.code) {
            0 -> {
                showToast("回复成功")
            }
            -1 -> {
                showToast("系统错误")
            }
            else -> {
                showToast(baseDataModel.message)
            }
        }
    }

    private fun createSwipeMenu(
        leftMenu: SwipeMenu,
        rightMenu: SwipeMenu,
        position: Int,
    ) {
        // Only rows backed by messageList get the single right-side item, so positions past the
        // list, such as the load-more footer, cannot be swiped into a delete.
        if (position < messageList.size) {
            val menuItem = SwipeMenuItem(this)
            with(ViewExtensions) {
                menuItem.styleText()
            }
            rightMenu.addMenuItem(menuItem)
        }
    }

    /**
     * The view model's current page number decides between replace and append. For example, with
     * 10 rows, page 1 returning 8 clears the list and redraws all 8, while page 2 returning 8
     * inserts rows 10 to 17. An empty page 1 clears the existing rows, and an empty later page
     * leaves them.
     */
    private fun onListLoaded(data: BaseDataModel<PageData<NewMessageDetailBean>>) {
        if (data.isSuccess) {
            val pageData = data.data
            totalPages = pageData?.totalPages ?: 0
            pageData?.result?.let { list ->
                if (list.isEmpty()) {
                    // Only page 1 clears on an empty result, so a refresh that finds nothing
                    // removes the old rows and the empty view shows.
                    if (viewModel.getPageNo() == 1 && messageList.size > 0) {
                        messageList.clear()
                        interactiveAdapter.notifyDataSetChanged()
                    }
                    return@let
                }
                if (messageList.size > 0) {
                    if (viewModel.getPageNo() == 1) {
                        messageList.clear()
                    }
                }
                val startPosition = messageList.size
                val addCount = list.size
                messageList.addAll(list)
                // A start of 0 covers both a first load and a replaced page 1; the cleared rows
                // were never reported as removed, so a full redraw is needed.
                if (startPosition == 0) {
                    interactiveAdapter.notifyDataSetChanged()
                } else {
                    interactiveAdapter.notifyItemRangeInserted(startPosition, addCount)
                }
            }
        } else {
            ToastUtils2.showToast(data.message)
        }
        // Runs on success and failure alike, so the refresh spinner and the load-more footer never
        // stay stuck.
        binding.swipeContent.isRefreshing = false
        interactiveAdapter.loadMoreModule.loadMoreComplete()
    }

    @SuppressLint("NotifyDataSetChanged")
    private val listObserver: Observer<BaseDataModel<PageData<NewMessageDetailBean>>> =
        Observer(this::onListLoaded)

    private fun onDeleteResult(baseDataModel: BaseDataModel<NewMessageDetailBean>) {
        if (baseDataModel.isSuccess) {
            // The returned bean is removed from the list by equality, not by position.
            deleteMessage(baseDataModel.data)
        } else {
            ToastUtils2.showToast(baseDataModel.message)
        }
    }

    private val deleteObserver = Observer<BaseDataModel<NewMessageDetailBean>> {
        onDeleteResult(it)
    }

    private val replyObserver = Observer(this::onReplyResult)

    /**
     * 打开item详情
     */
    private fun openItem(index: Int, from: Int = 0) {
        val data = messageList[index]
        viewModel.loadMessageDetail(data.id, data.type, from)

        data.readStatus = 1
        interactiveAdapter.notifyItemChanged(index)

        // 带回复信息的互动消息按回复上报，其余非 4、8 类消息按通知上报
        if (data.msgType == 4) {
            // extField is a JSON string, and a null extField skips the reply reporting entirely.
            val extFieldBean = data.extField?.let { GsonUtils.fromJson(it, ExtFieldBean::class.java) }
            if (extFieldBean != null) {
                val reported = when {
                    // Game replies report "3" when businessType is 1 and "2" otherwise, the same
                    // mapping the reply listener uses.
                    extFieldBean.gameCommentReply != null -> {
                        EventTracker.trackNotice(
                            mType,
                            data.id.parseIntOrDefault(),
                            if (extFieldBean.businessType == 1) "3" else "2",
                            extFieldBean.gameCommentReply?.relaReplyCommentid,
                            "",
                            data.title ?: ""
                        )
                        true
                    }
                    extFieldBean.communityCommentReply != null -> {
                        EventTracker.trackNotice(
                            mType,
                            data.id.parseIntOrDefault(),
                            "1",
                            extFieldBean.communityCommentReply?.relaReplyArticleId,
                            "",
                            data.title ?: ""
                        )
                        true
                    }
                    else -> false
                }
                if (reported) {
                    return
                }
            }
        }
        if (data.msgType != 8 && data.msgType != 4) {
            EventTracker.trackNotice(
                mType,
                data.id.parseIntOrDefault(),
                "4",
                "",
                "",
                data.title ?: ""
            )
        }
    }

    private val unreadObserver = Observer<Int>(this::onUnreadCountChanged)

    /**
     * Observes the error LiveData, which carries either a plain string or a MessageDetailBean, so
     * the parameter is typed loosely.
     */
    private val messageObserver = Observer<Any>(this::onMessageAction)

    /**
     * Strings become toasts. A MessageDetailBean is routed by action.type and args.objType. Type 1
     * opens its URL. Otherwise objType 1 goes to topics, 2 to games, 3 to community pages and 4 to
     * the circle chat. Each branch further checks the action type, and any other combination opens
     * nothing.
     */
    private fun onMessageAction(data: Any?) {
        when (data) {
            is String -> {
                ToastUtils2.showToast(data)
            }
            is MessageDetailBean -> {
                val args = data.data.action.args
                val createDownloadTrack = createDownloadTrack()
                // Source tracking only happens for msgType 3, and it runs before any navigation.
                when (data.data.msgType) {
                    3 -> {
                        if (args?.objType == 1) {
                            EventTracker.trackSource("专题")
                        } else if (args?.objType == 2) {
                            EventTracker.trackSource("游戏")
                        }
                    }
                }
                if (data.data.action.type == 1) {
                    val url = data.data.action.args?.url
                    // A null URL opens nothing.
                    url?.let {
                        // Community post-detail URLs open the native screen, and the return skips
                        // the web fallback below.
                        if (it.startsWith("https://h5.forum.example/game/community/post/detail/")) {
                            CommunityDetailActivity.start(this, url, createDownloadTrack)
                            return
                        }
                        WebActivity.jump(this, url, createDownloadTrack)
                    }
                } else {
                    when (args?.objType) {
                        1 -> {
                            // Action type 6 opens the topic page itself; any other type opens the
                            // reply screen for args.commentId.
                            if (data.data.action.type == 6) {
                                EventTracker.trackReply("留言", "专题")
                                GameTopicActivity.start(this, args.objId, createDownloadTrack)
                            } else {
                                // replyType 1 is tracked with the first reply label, and every
                                // other value, null included, with the nested reply label.
                                if (data.data.action.args?.replyType == 1) {
                                    EventTracker.trackReply("回复", "专题")
                                } else {
                                    EventTracker.trackReply("回复的回复", "专题")
                                }
                                MessageReplayActivity.launchFromMessage(
                                    this,
                                    args.commentId,
                                    args.objId,
                                    ""
                                )
                            }
                        }
                        2 -> {
                            // Action type 5 opens the game comment page, titled from
                            // args.gameName; any other type opens the reply screen from the game
                            // side.
                            if (data.data.action.type == 5) {
                                EventTracker.trackReply("评价", "游戏")
                                GameCommentActivity.start(
                                    this,
                                    "评价《${args.gameName}》",
                                    args.objId.toInt(),
                                    args.gameName,
                                    args.commentId,
                                    0
                                )
                            } else {
                                if (data.data.action.args?.replyType == 1) {
                                    EventTracker.trackReply("回复", "游戏")
                                } else {
                                    EventTracker.trackReply("回复的回复", "游戏")
                                }
                                MessageReplayActivity.launchFromGame(
                                    this,
                                    args.commentId,
                                    args.gameName,
                                    1,
                                    args.objId,
                                    true
                                )
                            }
                        }
                        // The checks for types 9 and 8 are independent ifs, and any other action
                        // type under objType 3 opens nothing.
                        3 -> {
                            if (data.data.action.type == 9) {
                                args.run {
                                    this@MessageInteractiveActivity.let { ctx ->
                                        val url =
                                            "https://h5.forum.example/game/community/post/detail/${this.articleId}"
                                        WebActivity.jump(ctx, url, createDownloadTrack)
                                    }
                                }

                            }
                            if (data.data.action.type == 8) {
                                args.run {
                                    this@MessageInteractiveActivity.let { ctx ->
                                        WebActivity.jump(
                                            ctx, "https://h5.forum.example/" + String.format(
                                                "game/community/send/message/%s?articleId=%s",
                                                args.objId,
                                                args.articleId
                                            ), createDownloadTrack
                                        )
                                    }
                                }

                            }
                        }
                        4 -> {
                            if (data.data.action.type == 14) {
                                // Mention priority data is built only when args report mention
                                // info; otherwise aitPriorityBean is null and the chat opens
                                // without it.
                                val openChatArgs = if (args?.hasAitInfo() == true) {
                                    args
                                } else {
                                    null
                                }
                                val aitPriorityBean = openChatArgs?.run {
                                    AitPriorityBean(messageId!!, sendUserName!!)
                                }
                                // A null args or tid falls back to an empty team id.
                                val enterBean = JumpEnterBean.create(
                                    args?.tid ?: "",
                                    -1,
                                    2,
                                    NimEnterSourceType.MESSAGE_CENTER,
                                    aitPriorityBean
                                )
                                GameTypeManager.openGamersCircle(this, enterBean)
                                // This path reports the notice with the team id in the fifth
                                // position, unlike openItem, which passes an empty string there.
                                EventTracker.trackNotice(
                                    mType,
                                    data.data.id,
                                    "4",
                                    "",
                                    args?.tid,
                                    data.data.title ?: ""
                                )
                            }

                        }
                    }
                }
            }

        }
    }

    /**
     * A fresh TrackData is built for each detail result, using this activity's simple class name
     * for both fields.
     */
    private fun createDownloadTrack(): TrackData {
        return TrackData.createTrackData(
            MessageInteractiveActivity::class.java.simpleName,
            MessageInteractiveActivity::class.java.simpleName,
        )
    }

    /**
     * The position is looked up before the removal so that the removal notification uses the old
     * index. When the last row goes, a full redraw lets the empty view appear.
     */
    fun deleteMessage(message: NewMessageDetailBean) {
        val position = messageList.indexOf(message)
        messageList.remove(message)
        if (messageList.size <= 0) {
            interactiveAdapter.notifyDataSetChanged()
        } else {
            interactiveAdapter.notifyItemRemoved(position)
        }

    }

    companion object Launcher {
        /**
         * The caller's Activity starts this screen, and type becomes mType via the "key_type"
         * extra.
         */
        fun start(context: Activity, type: Int) {
            val intent = Intent(context, MessageInteractiveActivity::class.java)
            intent.putExtra("key_type", type)
            context.startActivity(intent)
        }
    }
}
