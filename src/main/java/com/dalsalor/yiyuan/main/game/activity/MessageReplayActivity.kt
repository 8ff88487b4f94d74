/*
 * Shows one comment and its paged replies, for either a topic (message type 0) or a game (type 1),
 * and lets the user reply, like, collect, delete and manage them. initViewProperty picks one of
 * two adapters by message type, then initData reads the intent ids, registers observers on
 * MessageReplayViewModel, starts the first load and builds the shared reply dialog. Each
 * view-model result arrives in an observer that edits replyList and notifies the active adapter.
 * replyList holds the head comment at index 0 once the first page arrives, with replies after it.
 * Row indexes are captured when an action starts so its result can update the right row, and
 * needRefresh makes finish broadcast an EventBus update tag.
 */
package com.dalsalor.yiyuan.main.game.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.base.BaseExpandFun
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.bean.details.GameCommentCollectBean
import com.dalsalor.yiyuan.bean.details.TopicLikeBean
import com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean
import com.dalsalor.yiyuan.databinding.ActMessageReplayBinding
import com.dalsalor.yiyuan.dialog.CommentDialog
import com.dalsalor.yiyuan.dialog.game.CommentManagerDialog
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiXmlLoader
import com.dalsalor.yiyuan.main.game.adapter.GameCommentReplayAdapter
import com.dalsalor.yiyuan.main.game.adapter.MessageReplyAdapter
import com.dalsalor.yiyuan.main.game.viewmodel.MessageReplayViewModel
import com.dalsalor.yiyuan.manager.ImgUploadManager
import com.welvezo.youxiaofugdtyz01.R

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

import common.core.util.callback.CommentManagerListener
import app.core.logic.web.ApiResponse2
import qsch.qtech.qtech.user.ListUtils
import qsch.qtech.qtech.user.ParseUtils
import qsch.qtech.qtech.user.SessionUtils
import qsch.qtech.qtech.user.StringUtils2
import app.lib.core.ui.message.reply.listener.MessageReplyListener
import qsch.qtech.qtech.loadmore.MessageLoadMoreView
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.ToastUtils2

/**
 * 评论回复详情页：展示一条评论及其回复列表
 */
class MessageReplayActivity : BaseActivity(), View.OnClickListener {

    private var needRefresh = false//有改动时，关闭页面通知列表刷新
    var reportImgSize = -1//上报使用的,图片张数
    private var replyContent = ""//上报使用的,回复的内容

    /**
     * Both launchers write the same extra keys that initData, getGameName and updateEditIcon read
     * back, so a renamed key must change in every place that uses it.
     */
    companion object {

        /**
         * 打开回复详情页
         *
         * @param context      the context
         * @param messageId    the message id
         * @param gameName     the game name
         * @param messageType  the message type
         * @param typeId       the type id
         * @param isDelete     是否显示编辑按钮
         * @param articleId    需要定位高亮的评论 id
         */
        fun launchFromGame(context: Context, messageId:Int, gameName: String?, messageType: Int, typeId: String, isDelete: Boolean, articleId:Int = 0) {
            // The type id goes under the key "typd_id", spelled that way. initData and
            // updateEditIcon read that exact key.
            context.startActivity(
                Intent(context, MessageReplayActivity::class.java)
                    .putExtra("message_id", messageId)
                    .putExtra("message_type", messageType)
                    .putExtra("game_name", gameName)
                    .putExtra("typd_id", typeId)
                    .putExtra("show_edit_icon", isDelete)
                    .putExtra("articleId", articleId)
            )
        }

        /**
         * 以话题评论类型打开回复详情页
         *
         * @param context         the context
         * @param messageId       the message id
         * @param typeId          the type id
         * @param openId          the open id
         * @param articleId       需要定位高亮的评论 id
         */
        fun launchFromMessage(context: Context, messageId:Int, typeId: String, openId:String, articleId:Int = 0) {
            // message_type is fixed at 0, so this entry always uses the topic adapter. No
            // game_name or show_edit_icon is set, so getGameName returns "" and updateEditIcon
            // hides the edit button.
            context.startActivity(
                Intent(context, MessageReplayActivity::class.java)
                    .putExtra("message_id", messageId)
                    .putExtra("message_type", 0)
                    .putExtra("typd_id", typeId)
                    .putExtra("open_id", openId)
                    .putExtra("articleId", articleId)
            )
        }
    }


    /**
     * Only one of adapter and gameReplayAdapter is created, chosen by messageType in
     * initViewProperty. Each use of either one sits on the matching branch, because touching the
     * uncreated lateinit throws.
     */
    private lateinit var adapter: MessageReplyAdapter
    private lateinit var mBinding: ActMessageReplayBinding
    /**
     * 0 selects the topic flow and 1 the game flow, as the branches below use it. It is set from
     * the intent in initViewProperty.
     */
    private var messageType: Int = 0
    /**
     * Stays -1 until initData reads the extra. It is the id passed to loadCommentDetail, to the
     * head-comment like and to the manager delete.
     */
    private var messageId: Int = -1
    private var typeId: String? = null
    private lateinit var commentDialog: CommentDialog
    /**
     * The same list instance is handed to whichever adapter is built, so in-place edits here
     * followed by a notify call are what refresh the screen.
     */
    private val replyList = arrayListOf<MessageReplayBean.Data>()
    private val viewModel: MessageReplayViewModel by viewModels()

    /**
     * Guards paging: set when a next page is requested and cleared on success or in
     * onLoadMoreFailed, so a second load-more trigger cannot bump pageNo twice.
     */
    private var isLoadingMore = false

    /**
     * Null until the first successful load. The commit listeners do nothing while it is null, so
     * replies cannot be sent before the header is known.
     */
    private var ownerNickname: String? = null

    private lateinit var gameReplayAdapter: GameCommentReplayAdapter

    /**
     * The like count and icon views captured when a like starts. likeObserver writes the result
     * into them when the liked row is not the head.
     */
    private var likeCountView: TextView? = null

    private var likeIcon: ImageView? = null

    /**
     * Index of the row whose delete was requested. deleteObserver removes this index when the
     * server confirms.
     */
    private var selectedPosition = -1

    /**
     * This index is kept for the last like tap and is used to update that row in replyList.
     */
    private var likePosition = 0

    /**
     * True when the pending like targets row 0 or comes from the bottom bar. likeObserver then
     * updates both the head row and the bottom like bar.
     */
    private var isTopItemLike = false

    /**
     * Created lazily on the first showManagerDialog call and reused afterwards.
     */
    var commentManagerDialog: CommentManagerDialog? = null

    /**
     * Comment id from the "articleId" extra to scroll to and highlight. 0 means none, and
     * checkPointToComment clears it after its first attempt.
     */
    private var targetCommentId: Int = 0

    /**
     * Every non-success result first passes through onLoadMoreFailed. That call only acts while a
     * load-more is pending, so it rolls back a page request and leaves the first load alone.
     */
    @SuppressLint("SetTextI18n")
    private fun Context.replyListObserver() = Observer<MessageReplayBean> {
        // A response with code 0 but null data also counts as a failure here, and the return below
        // then skips the rest.
        if (it.code != 0 || it.data == null) onLoadMoreFailed()
        when (it.code) {
            -1 -> showToast("系统错误")
            0 -> {
                // 绑定头部数据
                val data = it.data  ?: return@Observer
                mBinding.setData(data)
                // 点赞状态
                if (data.praiseSelf) {
                    mBinding.ivAgree.setImageResource(R.drawable.game_info_comment_like_icon_sel)
                } else {
                    mBinding.ivAgree.setImageResource(R.drawable.game_info_comment_like_icon_nor)
                }
                // Inside this Observer `this` is the Context receiver, which is what
                // ContextCompat.getColor gets.
                mBinding.tvLikeCount.setTextColor(if (data.praiseSelf) ContextCompat.getColor(this, com.norteria.webgame.R.color.appColor)
                else ContextCompat.getColor(this, R.color.color_FF17171A))
                // 回复数
                mBinding.titleLayout.setTitleText("${data.replyNum}条回复")
                // 存储楼主昵称（用于回复请求）
                ownerNickname = data.nickname
                // 回复提示
                mBinding.tvHint.setText("回复@${data.nickname}")

                // Page 1 (the first load, or a reload after a reply) rebuilds the list from
                // scratch. Later pages append. For example, page 1 with 10 replies gives 11 rows,
                // and page 2 with 10 more gives 21.
                val refresh: Boolean = if (viewModel.pageNo == 1) {
                    replyList.clear()
                    true
                } else false
                // The head comment is inserted only into an empty list, so it sits at index 0 with
                // showTop set and no split line, and appended pages never duplicate it.
                if (replyList.size == 0){
                    data.showTop = true
                    data.showSplit = false
                    replyList.add(data)
                }
                replyList.addAll(data.replyList)
                // Size 1 means the head comment has no replies, so the head row is flagged to show
                // the empty state.
                if (replyList.size == 1) {
                    replyList[0].showEmpty = true
                }
                if (messageType == 0) {
                    updateLoadState(data.replyPageNum)
                } else {
                    updateGameLoadState(data.replyPageNum)
                }
                // Only a page-1 rebuild jumps back to the top. Appended pages keep the scroll
                // position.
                if (refresh) {
                    mBinding.recyclerView.scrollToPosition(0)
                }
                // This refreshes the edit button for the loaded top comment.
                updateEditIcon(it)
                // Cleared only after the new rows are in place, so a load-more triggered by this
                // notify cannot request the next page early.
                isLoadingMore = false

                // 评论列表到达后，根据 targetCommentId 定位并高亮
                checkPointToComment()
            }
            else -> showToast(it.message)
        }
    }

    /**
     * 根据 targetCommentId 在 recyclerView 中定位评论并设置 highlightBg=true，
     * 延迟3秒后置为 false 取消高亮。
     */
    private fun checkPointToComment() {
        // targetCommentId is cleared before anything else, so later page loads and reloads never
        // repeat the jump. If the id is not in the rows loaded so far, nothing happens.
        if (targetCommentId == 0) return
        val targetIndex = replyList.indexOfFirst { it.commentId == targetCommentId }
        targetCommentId = 0 // 无论是否找到都重置
        if (targetIndex < 0) return

        // Runs in lifecycleScope, so the wait and the 3-second delay are cancelled if the activity
        // is destroyed.
        lifecycleScope.launch {
            // This relies on initViewProperty installing a LinearLayoutManager. With any other
            // manager the coroutine stops quietly.
            val layoutManager = mBinding.recyclerView.layoutManager as? LinearLayoutManager ?: return@launch
            // Waits for the freshly notified list to be laid out, otherwise
            // findLastVisibleItemPosition would report the old layout.
            BaseExpandFun.waitViewLayoutInflate(mBinding.recyclerView)

            // 仅当目标位置尚未可见时才 scrollToPosition
            if (targetIndex > layoutManager.findLastVisibleItemPosition()) {
                layoutManager.scrollToPosition(targetIndex)
                BaseExpandFun.waitViewScrollStop(mBinding.recyclerView)
            }

            val target = replyList[targetIndex]
            target.highlightBg = true
            // Passing a non-null payload lets RecyclerView rebind the existing holder for this
            // row. Change animations are switched off in initViewProperty.
            mBinding.recyclerView.adapter?.notifyItemChanged(targetIndex, Any())

            delay(3000)

            target.highlightBg = false
            // The list may have been rebuilt or shortened during the 3-second delay, so the row is
            // found again by identity. If a reload replaced it, the lookup gives -1 and no notify
            // is sent.
            val currentIndex = replyList.indexOfFirst { it === target }
            if (currentIndex >= 0) mBinding.recyclerView.adapter?.notifyItemChanged(currentIndex, Any())
        }
    }

    /**
     * Undoes the increment done by onLoadMore or loadMoreReplies so a retry asks for the same page
     * again. For example, pageNo 3 fails, drops back to 2, and the next trigger asks for 3 again.
     */
    private fun onLoadMoreFailed() {
        if (!isLoadingMore) return
        isLoadingMore = false
        viewModel.pageNo -= 1
        if (messageType == 0) adapter.loadMoreModule.loadMoreFail() else gameReplayAdapter.loadMoreModule.loadMoreFail()
    }

    /**
     * 更新游戏评论加载状态
     */
    fun updateGameLoadState(pageNum: Int) {
        // replyPageNum from the response is the page count. Once pageNo reaches it, paging ends,
        // and loadMoreEnd(true) hides the end footer when there are no replies at all.
        gameReplayAdapter.notifyDataSetChanged()
        if (viewModel.pageNo >= pageNum) {
            if (replyList.size > 1) {
                gameReplayAdapter.loadMoreModule.loadMoreEnd()
            } else {
                gameReplayAdapter.loadMoreModule.loadMoreEnd(true)
            }
        } else {
            gameReplayAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    /**
     * 更新话题评论加载状态
     */
    fun updateLoadState(pageNum: Int) {
        // Same rule as updateGameLoadState for the topic adapter, except the list is notified
        // after the load state is set.
        if (viewModel.pageNo >= pageNum) {
            if (replyList.size > 1) {
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                adapter.loadMoreModule.loadMoreEnd(true)
            }
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * 初始化话题评论适配器
     */
    fun initMessageReplyAdapter() {
        adapter = MessageReplyAdapter(this, replyList)
        adapter.loadMoreModule.loadMoreView = MessageLoadMoreView()
        // The load-more trigger is wired to onLoadMore, which advances pageNo and reloads the same
        // message.
        adapter.loadMoreModule.setOnLoadMoreListener { onLoadMore(this) }
        // 回复监听器
        adapter.setOnReplyClickListener(object : MessageReplyListener {

            // In this adapter a tap reported through onItemClick deletes that row's comment once
            // the user is logged in.
            override fun onItemClick(position: Int) {
                if (!SessionUtils.ensureLogin(this@MessageReplayActivity))
                    return
                // The position is kept so that deleteObserver can remove this row once the
                // delete succeeds.
                selectedPosition = position
                viewModel.deleteComment(replyList[position].commentId)
            }

            override fun bindLikeState(position: Int, textView: TextView, img: ImageView) {
                if (!SessionUtils.ensureLogin(this@MessageReplayActivity))
                    return
                // Row 0 is the head comment, so a like there must also update the bottom like bar
                // in likeObserver.
                isTopItemLike = position == 0
                likePosition = position
                likeCountView = textView
                likeIcon = img
                viewModel.praiseComment(replyList[position].commentId)
            }

            override fun bindCollectState(position: Int, textView: TextView, img: ImageView, collect: String) {
                // 话题回复不处理收藏
            }


            // Only reports the long-click event. It is skipped when no type id came with the
            // intent, and ParseUtils.toIntOrZero turns it into a number.
            override fun onAvatarClick(bean: MessageReplayBean.Data) {
                typeId?.also { tid ->
                    EventTracker.reportTopicReplyLongClick(
                        ParseUtils.toIntOrZero(tid),
                        bean.commentId,
                        bean.openid,
                        bean.nickname
                    )
                }
            }
        })
        // 设置选择监听器（用于回复）
        adapter.setReplySelectListener(object : MessageReplyAdapter.ReplySelectListener {
            override fun onSelect(data: MessageReplayBean.Data) {
                if (!SessionUtils.ensureLogin(this@MessageReplayActivity))
                    return
                // Each selection builds its own dialog, separate from the shared commentDialog,
                // with a listener bound to the selected row.
                val commentDialog = CommentDialog(this@MessageReplayActivity, commentType = messageType, id = getContentId())
                commentDialog.setOnCommitListener(
                    ReplyCommitListener(
                        this@MessageReplayActivity,
                        commentDialog,
                        data
                    )
                )
                commentDialog.setHint("回复@${data.nickname}")
                commentDialog.show()
            }
        })
        mBinding.recyclerView.adapter = adapter
    }

    /**
     * 初始化游戏评论适配器
     */
    fun initGameReplyAdapter() {
        gameReplayAdapter = GameCommentReplayAdapter(this, replyList)
        gameReplayAdapter.loadMoreModule.loadMoreView = MessageLoadMoreView()
        gameReplayAdapter.loadMoreModule.setOnLoadMoreListener { loadMoreReplies(this) }
        // 设置点赞和收藏监听器
        gameReplayAdapter.setCommentListener(object : MessageReplyListener {
            override fun onItemClick(position: Int) {
                // Like the other game callbacks, this does nothing until the user is logged in and
                // the list has rows, because it indexes replyList by the given position.
                if (!SessionUtils.ensureLogin(this@MessageReplayActivity) || ListUtils.isEmpty(replyList)) return
                if (messageType == 1) EventTracker.reportReplyDeleteClick(
                    typeId.toString(),
                    getGameName(),
                    replyList[position].commentId
                )
                selectedPosition = position
                viewModel.deleteComment(replyList[position].commentId)
            }

            override fun bindCollectState(
                position: Int,
                textView: TextView,
                img: ImageView,
                collect: String
            ) {
                if (!SessionUtils.ensureLogin(this@MessageReplayActivity) || ListUtils.isEmpty(replyList)) return
                // "1" means the user is collecting and any other value means uncollecting. The
                // same string goes to collectComment and returns as the second item of the pair in
                // collectObserver.
                if (collect == "1") {
                    EventTracker.reportCollectOn(typeId, replyList[position].commentId)
                } else {
                    EventTracker.reportCollectOff(typeId, replyList[position].commentId)
                }
                viewModel.collectComment(replyList[position].commentId, collect)
            }

            override fun bindLikeState(position: Int, textView: TextView, img: ImageView) {
                if (!SessionUtils.ensureLogin(this@MessageReplayActivity) || ListUtils.isEmpty(replyList)) return
                // Same capture as the topic adapter: the row index and its views are stored for
                // likeObserver, and row 0 marks a like on the head comment.
                isTopItemLike = position == 0
                likePosition = position
                likeCountView = textView
                likeIcon = img
                viewModel.praiseComment(replyList[position].commentId)
            }

            override fun onAvatarClick(bean: MessageReplayBean.Data) {
                // Unlike the topic variant, the type id is turned into a number with String.toInt
                // here.
                typeId?.also { tid ->
                    EventTracker.reportGameReplyLongClick(
                        bean.commentId,
                        tid.toInt(),
                        getGameName(),
                        bean.openid,
                        bean.nickname,
                        bean.authType != 0,
                        bean.showFrameImg()
                    )
                }
            }
        })

        gameReplayAdapter.setReplyListener(object : GameCommentReplayAdapter.OnReplyClickListener {

            override fun onReplyClick(data: MessageReplayBean.Data) {
                if (!SessionUtils.ensureLogin(this@MessageReplayActivity)) return
                if (messageType == 1) EventTracker.reportReplyToReplyClick(typeId, getGameName())
                // Inside run, `this` is the new dialog, so the commit listener can clear and
                // dismiss the dialog it belongs to.
                CommentDialog(
                    this@MessageReplayActivity,
                    commentType = messageType,
                    id = getContentId()
                ).run {
                    setOnCommitListener(GameReplyCommitListener(this@MessageReplayActivity, this, data))
                    setHint("回复@${data.nickname}")
                    show()
                }
            }
        })

        mBinding.recyclerView.adapter = gameReplayAdapter
    }
    /**
     * The id handed to CommentDialog: the message id for games and the type id for topics. For
     * example, messageType 1 with messageId 42 gives "42", and a topic without a type id gives "".
     */
    fun getContentId(): String {
        return if (messageType == 1) {
            messageId.toString()
        } else {
            typeId ?: ""
        }
    }

    /**
     * Gives the game_name extra, or "" when it is absent or empty. The topic launcher never sets
     * it.
     */
    fun getGameName(): String {
        return intent.getStringExtra("game_name").orEmpty().takeIf { StringUtils2.isNotEmpty(it) } ?: ""
    }
    /**
     * The adapters must exist before any observer registered in initData delivers data, because
     * each observer notifies one of them.
     */
    override fun initViewProperty() {
        val type = intent.getIntExtra("message_type", 0)
        messageType = type

        // checkPointToComment casts the layout manager to LinearLayoutManager, so it must remain
        // one.
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        (mBinding.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        mBinding.ivAgree.setOnClickListener(this)
        mBinding.tvLikeCount.setOnClickListener(this)

        if (messageType == 0) {
            initMessageReplyAdapter()
        } else {
            initGameReplyAdapter()
        }
    }



    override fun initData() {
        messageId = intent.getIntExtra("message_id", -1)
        typeId = intent.getStringExtra("typd_id")
        targetCommentId = intent.getIntExtra("articleId",0)


        // 绑定数据观察者
        viewModel.data.observe(this, replyListObserver())
        // 开始加载
        viewModel.loadCommentDetail(messageId)
        // Each action result is routed to its own observer. All of them edit the shared replyList.
        viewModel.commentResult.observe(this, replyResultObserver())
        viewModel.deleteResult.observe(
            this,
            deleteObserver()
        )
        viewModel.praiseResult.observe(this, likeObserver())
        viewModel.collectResult.observe(this, collectObserver())
        // Called last because the dialog needs messageType from initViewProperty and messageId or
        // typeId read above to build its content id.
        showCommentDialog()

    }

    /**
     * The binding is inflated and set as content before super.onCreate, so mBinding is already
     * assigned when base-class setup runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        mBinding = ActMessageReplayBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        super.onCreate(savedInstanceState)
    }

    /**
     * 显示评论dialog
     */
    fun showCommentDialog() {
        // One dialog is reused for replies to the head comment. Replies to a specific reply use
        // fresh dialogs built in the adapter listeners.
        commentDialog = CommentDialog(this, commentType = messageType, id = getContentId())
        commentDialog.setOnCommitListener(object : CommentDialog.CommitListener {
                override fun onCommit(commitBean: CommentDialog.CommitBean) {
                    val text = commitBean.content
                    val list = commitBean.imgList
                    // The image count is stored in reportImgSize because reportCommentEnter sends
                    // it later, when the server result arrives.
                    val size = ImgUploadManager.getInstance().countPendingImages(list)
                    reportImgSize = size
                    // Nothing happens until a successful load has filled the list and the owner
                    // nickname and a type id exist. In that case the dialog simply stays open.
                    if (replyList.isNotEmpty() && ownerNickname != null && typeId != null) {
                        if (text.isEmpty() && size == 0) {
                            showToast("请输入内容")
                            return
                        }
                        commentDialog.clearInput()
                        commentDialog.dismiss()
                        // An empty reply id marks a reply to the head comment rather than to one
                        // of its replies.
                        val replyId = ""
                        replyContent = text
                        viewModel.addOrUpdateComment(
                            text,
                            typeId!!,
                            messageId,
                            ownerNickname!!,
                            messageType,
                            replyId,
                            list, 0
                        )
                    }
                }
            })

        // Tapping the hint bar opens this shared dialog through onReplyClick.
        mBinding.tvHint.setOnClickListener(::onReplyClick)
    }

    /**
     * 回复按钮点击
     */
    private fun onReplyClick(view: View) {
        // Before the first load there is no head row to take the nickname from, so the tap is
        // ignored.
        if (replyList.isEmpty()) return
        if (!SessionUtils.ensureLogin(this)) return
        if (messageType == 1) EventTracker.reportReplyButtonClick(typeId.toString(), getGameName())
        commentDialog.setHint("回复@${replyList[0].nickname}")
        commentDialog.show()
    }

    /**
     * 话题评论中回复某条回复的提交监听器
     */
    inner class ReplyCommitListener(
        private val activity: MessageReplayActivity,
        private val dialog: CommentDialog,
        private val data: MessageReplayBean.Data
    ) : CommentDialog.CommitListener {

        /**
         * Same guards as the head-comment dialog: a loaded list, a known owner and a type id, and
         * then text or at least one pending image.
         */
        override fun onCommit(commitBean: CommentDialog.CommitBean) {
            val text = commitBean.content
            val list = commitBean.imgList
            if (activity.replyList.isNotEmpty() && activity.ownerNickname != null && activity.typeId != null) {
                val size = ImgUploadManager.getInstance().countPendingImages(list)
                if (text.isEmpty() && size == 0) {
                    showToast("请输入内容")
                    return
                }

                dialog.clearInput()
                dialog.dismiss()

                // If the selected row is the head comment at position 0, the reply targets the
                // head with an empty id. Otherwise it targets that reply's commentId.
                val replyId = if (adapter.getItemPosition(data) == 0) {
                    ""
                } else {
                    data.commentId.toString()
                }
                replyContent = text
                viewModel.addOrUpdateComment(
                    text,
                    typeId!!,
                    messageId,
                    data.nickname,
                    messageType,
                    replyId,
                    list, 3
                )
                // The topic send event is reported here as the commit happens, with the selected
                // row's id, the image count and emoji data. It does not wait for the server
                // result.
                EventTracker.reportTopicReplySend(data.commentId,typeId,2, size, EmojiXmlLoader.INSTANCE.countEmojis(text),
                    EmojiXmlLoader.INSTANCE.extractEmojiIds(text))

            }
        }
    }

    /**
     * 游戏评论中回复某条回复的提交监听器
     */
    inner class GameReplyCommitListener(
        private val activity: MessageReplayActivity,
        private val dialog: CommentDialog,
        private val data: MessageReplayBean.Data
    ) : CommentDialog.CommitListener {

        /**
         * Mirrors ReplyCommitListener for games, but also stores the image count for
         * reportCommentEnter and passes 1 instead of 3 as the last argument.
         */
        override fun onCommit(commitBean: CommentDialog.CommitBean) {
            val text = commitBean.content
            val list = commitBean.imgList
            if (activity.replyList.isNotEmpty() && activity.ownerNickname != null && activity.typeId != null) {
                val size = ImgUploadManager.getInstance().countPendingImages(list)
                reportImgSize = size
                if (text.isEmpty() && size == 0) {
                    showToast("请输入内容")
                    return
                }

                dialog.clearInput()
                dialog.dismiss()

                val replyId = if (gameReplayAdapter.getItemPosition(data) == 0) {
                    ""
                } else {
                    data.commentId.toString()
                }
                replyContent = text
                viewModel.addOrUpdateComment(
                    text,
                    typeId!!,
                    messageId,
                    data.nickname,
                    messageType,
                    replyId,
                    list, 1
                )
            }
        }
    }

    /**
     * 删除结果观察者
     */
    private fun Context.deleteObserver() = Observer<ApiResponse2> {
        // On success the row chosen in onItemClick is removed by index. A list left with only the
        // head row switches to the empty state, and paging is ended.
        when (it.code) {
            -1 -> showToast("系统错误")
            0 -> {
                needRefresh = true
                showToast("删除成功")
                if (messageType == 0) {
                    replyList.removeAt(selectedPosition)
                    if (replyList.size == 1) {
                        replyList[0].showEmpty = true
                        adapter.loadMoreModule.loadMoreEnd(true)
                    }
                    adapter.notifyDataSetChanged()
                } else {
                    replyList.removeAt(selectedPosition)
                    if (replyList.size == 1) {
                        replyList[0].showEmpty = true
                        gameReplayAdapter.loadMoreModule.loadMoreEnd(true)
                    }
                    gameReplayAdapter.notifyDataSetChanged()
                }
                // After a delete the view scrolls back to the head comment.
                mBinding.recyclerView.scrollToPosition(0)
            }
            else -> showToast(it.message)
        }
    }

    /**
     * 回复结果观察者
     */
    private fun Context.replyResultObserver() = Observer<BaseDataModel<CommentIdBean>> {
        // Reported for every result, failures included, so analytics see both outcomes.
        reportCommentEnter(it.code,it.data)
        when (it.code) {
            -1 -> {
                showToast("系统错误")
            }

            0 -> {
                needRefresh = true
                // A successful reply resets to page 1 and reloads. The data observer then clears
                // and rebuilds replyList, so the new reply shows in server order.
                viewModel.pageNo = 1
                viewModel.loadCommentDetail(messageId)
                showToast("回复成功")
            }

            else -> showToast(it.message)
        }
    }

    /**
     * 按 enterType 上报回复结果
     */
    private fun reportCommentEnter(code: Int?,bean: CommentIdBean?) {
        // result is 1 only for code 0. A missing bean reports comment id "-1" and matches neither
        // enterType branch, so nothing is sent.
        val result = if (code == 0) 1 else 0
        val commentId = bean?.commentId ?: "-1"
        if (bean?.enterType == 0){
            if (messageType == 1){//messageType 1游戏
                EventTracker.reportGameReplySend(typeId.toString(),getGameName(),1,messageId,reportImgSize,commentId,result, EmojiXmlLoader.INSTANCE.countEmojis(replyContent), EmojiXmlLoader.INSTANCE.extractEmojiIds(replyContent))
            }else{//0话题
                EventTracker.reportTopicReplySend(messageId, typeId, 2, reportImgSize, EmojiXmlLoader.INSTANCE.countEmojis(replyContent),
                    EmojiXmlLoader.INSTANCE.extractEmojiIds(replyContent))
            }
        }else if (bean?.enterType == 1){
            // enterType 1 is reported only for games. A topic result with enterType 1 sends
            // nothing.
            if (messageType == 1){//1游戏评论 0话题评论
                EventTracker.reportGameReplySend(typeId.toString(),getGameName(),2,messageId,reportImgSize,commentId,result, EmojiXmlLoader.INSTANCE.countEmojis(replyContent), EmojiXmlLoader.INSTANCE.extractEmojiIds(replyContent))
            }
        }
    }

    /**
     * Runs before super.finish so listening lists get the update tag for this message type, and
     * only after something changed.
     */
    override fun finish() {
        if (needRefresh){
            if (messageType == 0){
                EventBus.getDefault().post("update", "update_topic_comment")
            }else{
                EventBus.getDefault().post("update", "update_game_comment")
            }
        }
        super.finish()
    }

    /**
     * 点赞结果观察者
     */
    private fun Context.likeObserver() = Observer<TopicLikeBean> {
        // Results that arrive while replyList is empty are dropped.
        if (ListUtils.isNotEmpty(replyList)) {
            when (it.code) {
                -1 -> showToast("系统错误")
                0 -> {
                    needRefresh = true
                    // For the head comment, the model, the visible row and the bottom bar all have
                    // to agree, so all three are updated. type 1 means liked and 0 means not
                    // liked.
                    if (isTopItemLike) {
                        replyList[0].likeShow = it.data!!.likeShow
                        replyList[0].likeCountStr = it.data!!.likeShow
                        replyList[0].praiseSelf = it.data!!.type == 1

                        // The visible head row is patched in place through its views, which skips
                        // a full rebind.
                        val mgr = mBinding.recyclerView.layoutManager
                        val targetView = mgr?.findViewByPosition(0)
                        val tvLikeNum = targetView?.findViewById<TextView>(R.id.tv_agree_num)
                        val ivAgree = targetView?.findViewById<ImageView>(R.id.iv_agree)

                        tvLikeNum?.text = it.data!!.likeShow
                        tvLikeNum?.setTextColor(if (it.data!!.type == 0) ContextCompat.getColor(this, R.color.color_FF17171A) else ContextCompat.getColor(this, com.norteria.webgame.R.color.appColor))
                        ivAgree?.setImageResource(if (it.data!!.type == 0) R.drawable.game_info_comment_like_icon_nor else R.drawable.game_info_comment_like_icon_sel)

                        // If row 0 is scrolled off-screen, its views are not found, so a rebind is
                        // requested and the updated model will be drawn when the row returns.
                        if (ivAgree == null || tvLikeNum == null) {
                            if (messageType == 0) {
                                adapter.notifyItemChanged(0)
                            } else {
                                gameReplayAdapter.notifyItemChanged(0)
                            }
                        }

                        mBinding.tvLikeCount.text = it.data!!.likeShow
                        mBinding.tvLikeCount.setTextColor(if (it.data!!.type == 0) ContextCompat.getColor(this, R.color.color_FF17171A) else ContextCompat.getColor(this, com.norteria.webgame.R.color.appColor))
                        if (it.data!!.type == 0) {
                            mBinding.ivAgree.setImageResource(R.drawable.game_info_comment_like_icon_nor)
                        } else mBinding.ivAgree.setImageResource(R.drawable.game_info_comment_like_icon_sel)
                    } else {
                        // For any other row, the views captured at tap time are updated, and the
                        // model at likePosition is written so a rebind keeps the new state.
                        // getOrNull skips the write if that index no longer exists.
                        likeCountView?.text = it.data!!.likeShow
                        likeCountView?.setTextColor(if (it.data!!.type == 0) ContextCompat.getColor(this, R.color.color_FF17171A) else ContextCompat.getColor(this, com.norteria.webgame.R.color.appColor))
                        if (it.data!!.type == 0) {
                            likeIcon?.setImageResource(R.drawable.game_info_comment_like_icon_nor)
                        } else likeIcon?.setImageResource(R.drawable.game_info_comment_like_icon_sel)
                        replyList.getOrNull(likePosition)?.let { row ->
                            row.likeShow = it.data!!.likeShow
                            row.likeCountStr = it.data!!.likeShow
                            row.praiseSelf = it.data!!.type == 1
                        }
                        mBinding.recyclerView.adapter?.notifyDataSetChanged()
                    }
                }
                else -> showToast(it.message)
            }
        }
    }

    /**
     * 游戏评论加载更多
     */
    private fun loadMoreReplies(context: Context) {
        // Skips the request while a page is already loading. Otherwise pageNo goes up before the
        // request, and onLoadMoreFailed lowers it again on failure.
        if (isLoadingMore) return
        isLoadingMore = true
        viewModel.pageNo += 1
        viewModel.loadCommentDetail(messageId)
    }



    /**
     * 话题评论加载更多
     */
    private fun onLoadMore(context: Context) {
        // Same paging steps as loadMoreReplies, wired to the topic adapter.
        if (isLoadingMore) return
        isLoadingMore = true
        viewModel.pageNo += 1
        viewModel.loadCommentDetail(messageId)
    }

    /**
     * 收藏结果观察者
     */
    private fun Context.collectObserver() =
        Observer<Pair<BaseDataModel<GameCommentCollectBean>, String>> {
            // The pair carries the server response and the collect string sent with the request.
            // "0" gives the uncollected look.
            when (it.first.code) {
                -1 -> showToast("系统错误")
                0 -> {
                    // A success code without data is treated as a message-only reply: the message
                    // is shown and no row changes.
                    if (it.first.data == null) {
                        showToast(it.first.message)
                        return@Observer
                    }
                    needRefresh = true
                    // The result is written into the head row at index 0, whichever row's collect
                    // was tapped.
                    replyList[0].collectStatus = it.second
                    replyList[0].collectTotal = it.first.data!!.collectTotal.toString()

                    val mgr = mBinding.recyclerView.layoutManager
                    val targetView = mgr?.findViewByPosition(0)
                    val tvCollectNum = targetView?.findViewById<TextView>(R.id.tv_collect_num)
                    val ivCollect = targetView?.findViewById<ImageView>(R.id.item_iv_collect)

                    tvCollectNum?.text = it.first.data!!.collectTotal.toString()
                    tvCollectNum?.setTextColor(
                        ContextCompat.getColor(
                            this,
                            if (it.second == "0") R.color.color_FF17171A else com.norteria.webgame.R.color.appColor
                        )
                    )
                    ivCollect?.setImageResource(
                        if (it.second == "0") R.drawable.comment_collect_icon_nor else R.drawable.comment_collect_icon_sel
                    )


                    // As in likeObserver, an off-screen head row is rebound from its updated model
                    // instead of being patched through its views.
                    if (ivCollect == null || tvCollectNum == null) {
                        if (messageType == 0) {
                            adapter.notifyItemChanged(0)
                        } else {
                            gameReplayAdapter.notifyItemChanged(0)
                        }
                    }


                }
                else -> showToast(it.first.message)
            }
        }

    /**
     * 评论发送成功后关闭页面
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "personal_comment_data_update")
    private fun updateComment(message: String) {
        // Annotated to run on the main thread for the "personal_comment_data_update" tag. Only the
        // "sendCommentSuccess" message closes the page.
        when (message) {
            "sendCommentSuccess" -> finish()
        }
    }

    /**
     * 更新回复编辑按钮状态
     */
    fun updateEditIcon(it: MessageReplayBean) {
        // The edit button shows only when the launcher passed show_edit_icon and the head
        // comment's userid, as a string, equals the session user id.
        val isDelete = intent.getBooleanExtra("show_edit_icon", false)
        if (isDelete&& it.data!!.userid.toString()== SessionUtils.getUserId()){
            mBinding.ivCommentEdit.visibility = View.VISIBLE
        }else{
            mBinding.ivCommentEdit.visibility = View.GONE
        }
        var gameId = 0
        var gameName = ""
        var intentCommentId = -1

        // A non-numeric "typd_id" makes toInt throw, and then all three values fall back to their
        // defaults. For example, "abc" gives game id 0, name "" and comment id -1.
        try {
            gameName = intent.getStringExtra("game_name").orEmpty()
            val typeIdStr = intent.getStringExtra("typd_id")
            gameId = typeIdStr?.toInt() ?: 0
            intentCommentId = intent.getIntExtra("message_id", -1)
        } catch (e: Exception) {
            gameName = ""
            gameId = 0
            intentCommentId = -1
        }

        // Set again on every successful page load with values read from the intent.
        mBinding.ivCommentEdit.setOnClickListener {
            showManagerDialog(gameName, gameId, intentCommentId)
            EventTracker.reportManageIconClick(gameId.toString(), gameName, intentCommentId)
        }
    }

    /**
     * 显示管理评论弹窗
     */
    fun showManagerDialog(gameName: String, typeId: Int, commentId: Int) {
        // The dialog and its listener are built only once, so onReport keeps the game name, type
        // id and comment id from the first call, and later arguments are not used.
        if (commentManagerDialog == null) {
            commentManagerDialog = CommentManagerDialog(this, object : CommentManagerListener {
                override fun delComment() {
                    // Deletes the head comment by messageId through a callback. On success it
                    // closes the dialog, posts the game update tag and closes the page.
                    viewModel.deleteComment(messageId) { baseModel ->
                        if (baseModel.code == 0) {
                            commentManagerDialog?.dismiss()
                            EventBus.getDefault().post("update", "update_game_comment")
                            finish()
                        }
                        // Any non-empty server message is shown, on success or failure.
                        if (baseModel.message.isNotEmpty()) ToastUtils2.showToast(baseModel.message)
                    }
                }

                override fun onReport() {
                    // Opens the game comment editor titled with the game name, for the comment id
                    // captured when the dialog was built.
                    GameCommentActivity.start(this@MessageReplayActivity,
                        "评价《$gameName》", typeId, gameName, commentId, 1)
                    EventTracker.reportManageEditClick(typeId.toString(), gameName, commentId)
                    commentManagerDialog?.dismiss()
                }
            })
        }
        // Calling show again on a visible dialog is avoided.
        if (!commentManagerDialog!!.isShowing) {
            commentManagerDialog?.show()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Only ivAgree and tvLikeCount are registered for clicks in initViewProperty. Each
            // case likes the head comment.
            R.id.iv_agree, R.id.tv_agree_num, mBinding.tvLikeCount.id -> {
                if (!SessionUtils.ensureLogin(this))
                    return
                likeCountView = mBinding.tvLikeCount
                likeIcon = mBinding.ivAgree
                isTopItemLike = true
                // The bottom bar always likes the head comment by messageId. isTopItemLike sends
                // the result to the row-0 branch of likeObserver.
                viewModel.praiseComment(messageId)
            }
        }
    }
}
