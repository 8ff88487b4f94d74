/*
 * Shows a topic detail screen that combines a header, label tabs, a content list and a paged
 * comment list in one RecyclerView driven by GameCollectTopicAdapter. Every server result arrives
 * through a GameCollectTopicVM LiveData, whose observer forwards it to an onX handler that updates
 * the adapter and the binding. The handlers share activity state: topicBean is set by
 * onTopicLoaded and read later by content loading, clicks and tracking; comments mirrors the
 * comment rows in the adapter; several position and view fields carry a click through to its
 * matching response. Comment paging depends on resetting viewModel.pageNo to 1 before reloading,
 * and on isLoading and isLastPage to gate further pages.
 */
package com.dalsalor.yiyuan.main.game.activity

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.core.logic.web.ApiResponse2
import base.common.module.main.download.tracker.support.setTrackMap
import base.common.module.main.download.tracker.support.TrackMaps
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.qtech.user.SessionUtils
import qsch.qtech.qtech.user.StatusBarUtils
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.ToastUtils2
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.share.ShareInfoResult
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.bean.details.TopicCommentBean
import com.dalsalor.yiyuan.bean.details.TopicLikeBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.bean.main.ReportEvent
import com.dalsalor.yiyuan.bean.share.ShareBean
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.databinding.ActTopicParent2Binding
import com.dalsalor.yiyuan.dialog.CommentDialog
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiXmlLoader
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackStackHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.adapter.GameCollectTopicAdapter
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameViewHolder
import com.dalsalor.yiyuan.main.game.adapter.viewholder.MessageViewHolder
import com.dalsalor.yiyuan.main.game.help.GameTopicHeadHelp
import com.dalsalor.yiyuan.main.game.viewmodel.GameCollectTopicVM
import com.dalsalor.yiyuan.manager.ImgUploadManager
import com.dalsalor.yiyuan.utils.ShareUtil
import com.welvezo.youxiaofugdtyz01.R
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * describe：游戏合集专题详情页
 */
class GameTopicActivity : BaseActivity(), View.OnClickListener {

    /**
     * Index of the first "game" item within the current label's content list, not an adapter
     * position; -1 means there is none. updateShowTop adds the header count to it.
     */
    private var gameItemPosition = -1
    private var hasGameItem = false
    /**
     * Mirrors the value last passed to binding.setShowTop, so updateShowTop only calls it when the
     * state actually changes.
     */
    private var isShowTop = false
    private var labelName: String? = null
    /**
     * Index into comments, recorded when delete is clicked and read by onCommentDeleted to remove
     * the matching row.
     */
    private var deletePosition = -1
    /**
     * The like views of the comment row whose praise was clicked most recently; onCommentLiked
     * repaints them directly instead of rebinding the row. If a second click comes before the
     * first response, the later views are used.
     */
    private var likeTextView: TextView? = null
    private var likeImageView: ImageView? = null
    private var commentPosition = 0
    private var trackData: TrackData? = null
    /**
     * Wall-clock time in milliseconds, recorded when the view is set up; finish turns it into the
     * reported dwell time.
     */
    private var startTime: Long = 0
    private var isCommentOpen = false
    /**
     * Together with isLoading, this blocks loadMoreIfAtBottom. It is set once the last page has
     * loaded and cleared whenever paging restarts from page 1.
     */
    private var isLastPage = false
    private var isLoading = false
    private lateinit var binding: ActTopicParent2Binding
    private lateinit var adapter: GameCollectTopicAdapter
    /**
     * Adapter position that scrollToSavedPosition jumps to; with its initial 0 that is the first
     * row.
     */
    private var savedPosition = 0
    private lateinit var topicBean: GameTopicBean
    private var shareInfo: ShareInfoResult? = null
    /**
     * Replaced in initViewProperty by the "id" extra, or by "" when the extra is absent.
     */
    private var topicId: String? = "-1"
    private var subjectId: String? = null
    private lateinit var commentDialog: CommentDialog
    /**
     * Local copy of the loaded comment rows. Positions reported by MessageViewHolder index into
     * this list, and the list is passed to adapter.setComments.
     */
    private val comments: ArrayList<TopicCommentBean.DataPage.Result> = ArrayList()
    private val viewModel: GameCollectTopicVM by viewModels()
    private lateinit var layoutManager: LinearLayoutManager

    override fun setStatusBarWite(): Boolean = false

    /**
     * Registers one observer per LiveData and then requests the topic data for topicId; each
     * response is delivered to the handler named in its observer factory.
     */
    override fun initData() {
        viewModel.gameTopicLiveData.observe(this, topicObserver())
        viewModel.labelContentLiveData.observe(this, contentObserver())
        viewModel.loadSubjectLabels(this, topicId)
        viewModel.commentListLiveData.observe(this, commentsObserver())
        viewModel.subjectPraiseLiveData.observe(this, topicLikeObserver())
        viewModel.commentAddLiveData.observe(this, commentPostObserver())
        viewModel.commentDeleteLiveData.observe(this, deleteObserver())
        viewModel.subjectLikeLiveData.observe(this, commentLikeObserver())
        viewModel.shareInfoLiveData.observe(this, shareObserver())
        topicId?.let { viewModel.loadSubjectLabels(this, it) }
    }

    /**
     * Inflates the layout, reads the intent extras and builds the adapter. It then wires up the
     * click, scroll and comment listeners and adds the spacing for the tab list.
     */
    override fun initViewProperty() {
        binding = ActTopicParent2Binding.inflate(layoutInflater).also { setContentView(it.root) }
        StatusBarUtils.setLightStatusBar(this, true)
        // Extra written by startInternal; it stays null when the caller passed no TrackData.
        trackData = intent.getParcelableExtra("key_download_track")
        startTime = System.currentTimeMillis()
        headHelp = GameTopicHeadHelp(this, binding)
        // The "" fallback keeps topicId non-null, so the !! on the next line cannot throw here.
        topicId = intent.getStringExtra("id") ?: ""
        commentDialog = CommentDialog(this, id = topicId!!)
        adapter = GameCollectTopicAdapter(
            this,
            this,
            trackData,
            object : GameViewHolder.GameClickListener {
                // Opens the game detail page with tracking data for the clicked position. It reads
                // topicBean, so it depends on onTopicLoaded having stored a topic first.
                override fun onClick(gameId: Int, itemPosition: Int) {
                    val gameTrackData = buildTrackData(itemPosition)
                    val title = topicBean.data.title
                    val subjectData = GrowingData.createSubjectData(
                        topicId.toString(),
                        title,
                        topicBean.data.type
                    )
                    GameInfoActivity.jump(this@GameTopicActivity, gameId, subjectData, gameTrackData)
                }
            }
        )
        layoutManager = LinearLayoutManager(this)
        binding.rvContent.layoutManager = layoutManager
        // Zero change and remove durations, plus disabled change animations, make like updates,
        // load-state changes and row removals apply at once with no cross-fade.
        binding.rvContent.itemAnimator?.changeDuration = 0
        binding.rvContent.itemAnimator?.removeDuration = 0
        (binding.rvContent.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.rvContent.adapter = adapter
        binding.rvContent.setHasFixedSize(true)
        binding.rvContent.isFocusableInTouchMode = false
        binding.rvContent.isFocusable = false
        binding.tvHint.setOnClickListener(this)
        binding.ivOpen.setOnClickListener(this)
        binding.viewMoreBg.setOnClickListener(this)
        binding.tvAgreeNum.setOnClickListener(this)
        binding.ivAgree.setOnClickListener(this)
        binding.tvMessageNum.setOnClickListener(this)
        binding.ivMessage.setOnClickListener(this)
        binding.ivShape.setOnClickListener(this)
        // Each scroll event drives both comment pagination and the pinned game item shown above
        // the list.
        binding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                loadMoreIfAtBottom(dy)
                updateShowTop()
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        commentDialog.setOnCommitListener(object : CommentDialog.CommitListener {
            // Rejects a submission only when the text is empty and no images are pending.
            // Otherwise it clears and closes the dialog, sends the comment, and records the text
            // and image count for analytics; the result reaches onCommentPosted.
            override fun onCommit(bean: CommentDialog.CommitBean) {
                val content = bean.content
                val imgList = bean.imgList
                val imgCount = ImgUploadManager.getInstance().countPendingImages(imgList)
                if (content.isEmpty() && imgCount == 0) {
                    showToast("请输入内容")
                    return
                }
                commentDialog.clearInput()
                commentDialog.dismiss()
                viewModel.addOrUpdateComment(content, topicId, imgList)
                EventTracker.trackCommentSend(
                    0,
                    topicId,
                    3,
                    imgCount,
                    EmojiXmlLoader.INSTANCE.containsEmoji(content),
                    EmojiXmlLoader.INSTANCE.extractEmojiIds(content)
                )
            }
        })
        // Every position received here indexes the comments list.
        adapter.setActionListener(object : MessageViewHolder.ActionListener {
            override fun onUserClick(position: Int, openId: String, nickName: String) {
                EventTracker.trackReplyClick(
                    position,
                    topicBean.data.id,
                    topicBean.data.title,
                    openId,
                    nickName
                )
            }

            // Saves the row's views before sending the request, because the response handler has
            // no other way to find the row.
            override fun onPraiseClick(position: Int, tv: TextView, imageView: ImageView) {
                if (!SessionUtils.ensureLogin(this@GameTopicActivity)) return
                commentPosition = position
                likeTextView = tv
                likeImageView = imageView
                viewModel.praiseComment(comments[position].commentId)
            }

            // The saved position is consumed by onCommentDeleted once the server confirms the
            // deletion.
            override fun onDeleteClick(position: Int) {
                if (!SessionUtils.ensureLogin(this@GameTopicActivity)) return
                viewModel.deleteComment(comments[position].commentId)
                deletePosition = position
            }
        })
        // Adds spacing to the right of each tab: 12dp between tabs and a wider 70dp after the last
        // one. The indexed assignment calls Rect.set(left, top, right, bottom), so only the right
        // edge is non-zero.
        binding.rvTab.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                val lastPosition = state.itemCount - 1
                if (position == lastPosition) {
                    outRect[0, 0, DensityUtils.dp2px(this@GameTopicActivity, 70)] = 0
                } else {
                    outRect[0, 0, DensityUtils.dp2px(this@GameTopicActivity, 12)] = 0
                }
            }
        })
    }

    /**
     * Each observer factory wraps the matching handler below.
     */
    private fun contentObserver(): Observer<BaseDataModel<List<GameTopicBean.DataBeanX.ContentListBean>>> {
        return Observer { data1 -> onContentListLoaded(data1) }
    }

    private fun topicObserver(): Observer<GameTopicBean> {
        return Observer { data -> onTopicLoaded(data) }
    }

    private fun topicLikeObserver(): Observer<TopicLikeBean> =
        Observer { response -> onTopicLiked(response) }

    private fun commentsObserver(): Observer<TopicCommentBean> =
        Observer { response -> onCommentsPage(response) }

    private fun commentPostObserver(): Observer<BaseDataModel<CommentIdBean>> =
        Observer { response -> onCommentPosted(response) }

    private fun deleteObserver(): Observer<ApiResponse2> =
        Observer { response -> onCommentDeleted(response) }

    private fun commentLikeObserver(): Observer<TopicLikeBean> =
        Observer { response -> onCommentLiked(response) }

    private fun shareObserver(): Observer<ShareInfoResult> =
        Observer { response -> onShareInfo(response) }

    /**
     * On success, passes the list to the adapter. For topics of type 1 or 2, it pins the first
     * "game" item in the header; otherwise it hides the pinned header. For example, item types
     * [text, game, text] give pos 1, and gameItemPosition becomes 1. An empty list returns early
     * and leaves the header as it was. The method reads topicBean, so the topic must already be
     * loaded.
     */
    private fun onContentListLoaded(response: BaseDataModel<List<GameTopicBean.DataBeanX.ContentListBean>>) {
        if (response.isSuccess) {
            adapter.setContentList(response.data)
            if (response.data.isNullOrEmpty()) {
                return
            }
            val topicData = topicBean.data
            if (topicData != null && (topicData.type == 1 || topicData.type == 2)) {
                val pos = response.data.indexOfFirst { it.type == "game" }
                if (pos != -1) {
                    val content = response.data[pos]
                    // Only a DataBean payload can be pinned; any other payload falls through to
                    // hiding the header.
                    if (content.data is GameTopicBean.DataBeanX.ContentListBean.DataBean) {
                        gameItemPosition = pos
                        showTopItem(content.data as GameTopicBean.DataBeanX.ContentListBean.DataBean)
                        hasGameItem = true
                        return
                    }
                }
            }
            val topHeader = binding.itemTopic.itemTopicTop
            topHeader.visibility = View.GONE
        } else {
            showToast(response.message)
        }
    }

    /**
     * Code -1 shows a generic error and 0 means success; any other code shows the server message.
     * On success it stores the topic, then sets up the title, like state, adapter header info,
     * label tabs, content and, when enabled, comments.
     */
    private fun onTopicLoaded(response: GameTopicBean) {
        when (response.code) {
            -1 -> showToast("系统错误")
            0 -> {
                // A null payload returns early, so topicBean keeps its earlier value, or stays
                // uninitialized if nothing has been stored yet.
                if (response.data == null) return
                topicBean = response
                setHeaderData(topicBean.data)
                EventTracker.trackTopicView(
                    topicBean.data.type,
                    topicBean.data.id,
                    topicBean.data.title
                )
                isCommentOpen = response.data.openComment == 1
                binding.titleLayout.setTitleText(response.data.title)
                // praiseType 0 draws the unselected grey like icon; any other value draws the
                // selected icon in the app color.
                if (response.data.praiseType == 0) {
                    binding.ivAgree.setImageResource(R.drawable.iv_agree)
                    binding.tvAgreeNum.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color._8A8A8F
                        )
                    )
                } else {
                    binding.ivAgree.setImageResource(R.drawable.iv_agree_choice)
                    binding.tvAgreeNum.setTextColor(
                        ContextCompat.getColor(
                            this,
                            com.norteria.webgame.R.color.appColor
                        )
                    )
                }
                adapter.setTopicId(topicId)
                adapter.setTitle(topicBean.data.title)
                adapter.setHeaderInfo(
                    Triple(
                        topicId,
                        topicBean.data.title,
                        topicBean.data.type
                    )
                )
                // The bottom flags are set before the data reaches the adapter, so the adapter
                // sees them.
                val topicData = markBottomItems(topicBean.data)
                adapter.setSubjectData(topicData)
                topicData.isLoadFinish = true
                binding.rvContent.setItemViewCacheSize(adapter.getCacheSize())
                binding.tvAgreeNum.text = topicBean.data.likeShow.toString()
                binding.itemTopicHeader.setHeaderBean(topicData)
                headHelp.bindHeader(topicData)
                subjectLabels = response.data.subjectLabelList
                // When moreLabel is 1 and labels exist, the first label starts selected, and its
                // id and name feed the loadSubject call below. Otherwise subjectId keeps its
                // previous value, null on the first load.
                if (response.data.moreLabel == 1 && !response.data.subjectLabelList.isNullOrEmpty()) {
                    subjectId = response.data.subjectLabelList[0].subjectLabelId
                    labelName = response.data.subjectLabelList[0].labelName
                    headHelp.expanded = false
                    createLabelTabs(response.data.subjectLabelList)
                    binding.setShowBottom(true)
                } else {
                    binding.setShowBottom(false)
                }
                loadSubject(topicId, subjectId)
                // With comments closed, the bottom comment bar is hidden and no comment page is
                // requested.
                if (isCommentOpen) {
                    adapter.setCommentOpen(true)
                    viewModel.loadSubjectComments(topicId)
                } else {
                    adapter.setCommentOpen(false)
                    binding.cardBottom.visibility = View.GONE
                }
            }
            else -> showToast(response.message)
        }
    }

    /**
     * Reloading page 1 while comments are shown first removes the old rows and then adds the new
     * ones. For example, with 10 comments shown after a post, currentSize is 10, those rows are
     * removed, lastPosition is 0, setComments(true) runs, and the list scrolls to savedPosition.
     * Loading page 2 instead gives lastPosition 10 and appends through setComments(false).
     */
    private fun onCommentsPage(response: TopicCommentBean) {
        when (response.code) {
            -1 -> {
                isLoading = false
                adapter.setLoadState(0)
                showToast("系统错误")
            }
            0 -> {
                val dataPage = response.dataPage ?: return
                adapter.setTopicId(topicId)
                var currentSize = 0
                if (comments.size > 0 && viewModel.pageNo == 1) {
                    currentSize = comments.size
                    comments.clear()
                    adapter.removeComments(currentSize, true)
                }
                val lastPosition = comments.size
                comments.addAll(dataPage.result)
                if (lastPosition == 0) {
                    adapter.setComments(comments, true)
                    if (currentSize != 0) {
                        scrollToSavedPosition()
                    }
                } else {
                    adapter.setComments(comments, false)
                }
                binding.rvContent.setItemViewCacheSize(adapter.getCacheSize())
                adapter.setLoadState(0)
                // The last page sets load state 2 only when some comments exist; an empty list
                // stays at 0. State 1 is set only while loadMoreIfAtBottom is fetching.
                if (viewModel.pageNo >= dataPage.totalPages) {
                    if (comments.isEmpty()) {
                        adapter.setLoadState(0)
                    } else {
                        adapter.setLoadState(2)
                    }
                    isLastPage = true
                }
                // A null commentCount leaves the counter text null.
                binding.tvMessageNum.text = response.commentCount?.toString()
                isLoading = false
            }
            else -> {
                isLoading = false
                adapter.setLoadState(0)
                showToast(response.message)
            }
        }
    }

    /**
     * Updates the topic's like count and icon from the response, using the same
     * type-0-means-unselected styling as onTopicLoaded.
     */
    private fun onTopicLiked(response: TopicLikeBean) {
        when (response.code) {
            -1 -> showToast("系统错误")
            0 -> {
                if (response.data == null) return
                binding.tvAgreeNum.text = response.data.likeShow
                if (response.data.type == 0) {
                    binding.ivAgree.setImageResource(R.drawable.iv_agree)
                    binding.tvAgreeNum.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color._8A8A8F
                        )
                    )
                } else {
                    binding.ivAgree.setImageResource(R.drawable.iv_agree_choice)
                    binding.tvAgreeNum.setTextColor(
                        ContextCompat.getColor(
                            this,
                            com.norteria.webgame.R.color.appColor
                        )
                    )
                }
            }
            else -> showToast(response.message)
        }
    }

    /**
     * After a successful post, paging restarts at page 1, so onCommentsPage replaces the whole
     * list rather than appending to it.
     */
    private fun onCommentPosted(response: BaseDataModel<CommentIdBean>) {
        when (response.code) {
            -1 -> showToast("系统错误")
            0 -> {
                adapter.setLoadState(0)
                isLastPage = false
                viewModel.pageNo = 1
                viewModel.loadSubjectComments(topicId)
                showToast("发表成功")
            }
            else -> showToast(response.message)
        }
    }

    /**
     * Removes the row recorded in deletePosition from both the local list and the adapter. Here
     * the adapter receives a position with false, while onCommentsPage passes the old count with
     * true.
     */
    private fun onCommentDeleted(response: ApiResponse2) {
        when (response.code) {
            -1 -> showToast("系统错误")
            0 -> {
                showToast("删除成功")
                comments.remove(comments[deletePosition])
                adapter.removeComments(deletePosition, false)
                if (comments.size == 0) {
                    adapter.setLoadState(0)
                }
            }
            else -> showToast(response.message)
        }
    }

    /**
     * Repaints the saved like views of the clicked comment row: type 0 gives grey text and the
     * plain icon, and any other type gives the app color and the selected icon.
     */
    private fun onCommentLiked(response: TopicLikeBean) {
        when (response.code) {
            -1 -> showToast("系统错误")
            0 -> {
                likeTextView?.text = response.data.likeShow
                likeTextView?.setTextColor(
                    if (response.data.type == 0) {
                        ContextCompat.getColor(this, R.color._8A8A8F)
                    } else {
                        ContextCompat.getColor(this, com.norteria.webgame.R.color.appColor)
                    }
                )
                if (response.data.type == 0) {
                    likeImageView?.setImageResource(R.drawable.iv_agree)
                } else {
                    likeImageView?.setImageResource(R.drawable.iv_agree_choice)
                }
            }
            else -> showToast(response.message)
        }
    }

    /**
     * A null response is ignored, so the previous share info is kept. The share button is shown
     * only when shareStatus is 1.
     */
    private fun onShareInfo(response: ShareInfoResult?) {
        if (response == null) return
        shareInfo = response
        binding.setShowMore(shareInfo?.shareStatus == 1)
    }

    private lateinit var headHelp: GameTopicHeadHelp
    private var subjectLabels: List<GameTopicBean.DataBeanX.SubjectLabel>? = null

    /**
     * After a login, reloads the comments and the topic data so that state tied to the user
     * reflects the new session.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "login_result_data")
    private fun loginSuccess(loginData: UserData) {
        update("update")
        topicId?.let { viewModel.loadSubjectLabels(this, it) }
    }

    /**
     * Messages other than "update" are ignored. Setting isLoading to true blocks scroll-triggered
     * paging while the page-1 reload is in flight.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "update_topic_comment")
    fun update(message: String) {
        if (message == "update") {
            adapter.setLoadState(0)
            isLastPage = false
            isLoading = true
            viewModel.pageNo = 1
            viewModel.loadSubjectComments(topicId)
        }
    }

    /**
     * Builds the label tabs through headHelp. Selecting a tab clears the pinned game state,
     * because gameItemPosition refers to the old label's list, and then loads that label's
     * content.
     */
    private fun createLabelTabs(list: List<GameTopicBean.DataBeanX.SubjectLabel>) {
        headHelp.createLabelTab(
            topicBean.data,
            list
        ) { position, label ->
            labelName = label.labelName
            hasGameItem = false
            gameItemPosition = -1
            isShowTop = false
            binding.setShowTop(isShowTop)
            loadSubject(label.subjectId, label.subjectLabelId)
        }
    }

    /**
     * Empties the adapter's content first so the old label's items are not shown while the new
     * ones load. The label click is tracked only when labelName is known.
     */
    private fun loadSubject(subjectId: String?, labelId: String?) {
        adapter.setContentList(emptyList())
        viewModel.loadSubjectLabelContents(subjectId, labelId)
        if (labelName != null) {
            EventTracker.trackLabelClick(
                topicBean.data.type,
                topicBean.data.id,
                topicBean.data.title,
                labelName!!
            )
        }
    }

    /**
     * Marks every item except the last with isShowBottom = true when the next item is not "text".
     * For example, types [game, text, game] give false for item 0 and true for item 1, while item
     * 2 is left untouched. The same object is returned.
     */
    private fun markBottomItems(topicData: GameTopicBean.DataBeanX): GameTopicBean.DataBeanX {
        val size = topicData.contentList.size
        for (i in 0 until size) {
            if (i < topicData.contentList.size - 1) {
                topicData.contentList[i].isShowBottom =
                    topicData.contentList[i + 1].type != "text"
            }
        }
        return topicData
    }

    /**
     * Does nothing until onShareInfo has stored share info.
     */
    private fun shareByClick() {
        shareInfo?.let { info ->
            val bean = ShareBean.Builder()
                .setId(topicId!!)
                .setFromType(3)
                .setShareGroup(info)
                .build()
            ShareUtil.getInstanceHolder().showShare(this, bean)
            EventTracker.trackShareClick(1, topicId)
            // This guard lets a share happen, untracked by topic, when it is clicked before any
            // topic has loaded.
            if (::topicBean.isInitialized && topicBean.data != null) {
                EventTracker.trackTopicShare(
                    topicBean.data.type,
                    topicBean.data.id,
                    topicBean.data.title
                )
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_hint -> {
                if (!SessionUtils.ensureLogin(this)) return
                commentDialog.show()
            }
            // Jumps to savedPosition.
            R.id.iv_message, R.id.tv_message_num -> scrollToSavedPosition()
            R.id.iv_shape, R.id.iv_shape_titleLayout -> shareByClick()
            R.id.tv_agree_num, R.id.iv_agree -> {
                if (!SessionUtils.ensureLogin(this)) return
                viewModel.praiseSubject(topicId)
            }
            // Rebuilds the tabs through headHelp and then records expand or fold according to
            // headHelp.expanded. It reads topicBean, so the topic must already be loaded.
            R.id.iv_open, R.id.view_more_bg -> {
                if (subjectLabels != null) createLabelTabs(subjectLabels!!)
                if (headHelp.expanded) {
                    EventTracker.trackLabelExpand(
                        topicBean.data.type,
                        topicBean.data.id,
                        topicBean.data.title
                    )
                } else {
                    EventTracker.trackLabelFold(
                        topicBean.data.type,
                        topicBean.data.id,
                        topicBean.data.title
                    )
                }
            }
        }
    }

    /**
     * Reports the time spent on the page in whole seconds, using integer division. For example,
     * 95,400 ms elapsed gives continuedTimes "95", and happenTime is the start time in seconds. It
     * also broadcasts a finish event.
     */
    override fun finish() {
        super.finish()
        val continueTime = (System.currentTimeMillis() - startTime) / 1000
        val reportEvent = ReportEvent()
        reportEvent.eventId = 2
        reportEvent.happenTime = "" + startTime / 1000
        reportEvent.continuedTimes = "" + continueTime
        reportEvent.pageId = topicId.toString()
        reportEvent.happenPage = "subject"
        EventBus.getDefault().post(reportEvent, "reportevent")
        EventBus.getDefault().post("", "gamecollecttopicfinish")
        // This guard covers a finish that runs before initViewProperty has created the adapter.
        if (::adapter.isInitialized) adapter.pause()
    }

    // 滑到底部时加载下一页评论
    private fun loadMoreIfAtBottom(dy: Int) {
        // A new page loads only when the list cannot scroll down any further, the user is
        // scrolling down, no request is pending, more pages remain, at least one comment is shown
        // and comments are open.
        if (!binding.rvContent.canScrollVertically(1) && dy > 0 && !isLoading && !isLastPage && comments.isNotEmpty()) {
            if (!isCommentOpen) {
                return
            }
            isLoading = true
            adapter.setLoadState(1)
            // pageNo is incremented before the request, and onCommentsPage compares it with
            // totalPages to detect the last page.
            viewModel.pageNo++
            viewModel.loadSubjectComments(topicId)
        }
    }

    /**
     * Shows or hides the pinned copy of the game item. For example, with gameItemPosition 2 and 3
     * header types, the adapter position is 5. When that row is attached, a negative top (scrolled
     * past) shows the pin and a top of 0 or more hides it. When the row is detached, the pin is
     * shown only if the first visible position is beyond 5; this fallback never hides it.
     */
    private fun updateShowTop() {
        if (!hasGameItem || gameItemPosition == -1) {
            return
        }
        val adapterPosition = gameItemPosition + adapter.headerTypes.size
        val gameItem = layoutManager.findViewByPosition(adapterPosition)
        var shouldShowTop: Boolean? = null
        if (gameItem != null) {
            val gameTop = gameItem.top
            if (gameTop < 0 && !isShowTop) {
                shouldShowTop = true
            } else if (gameTop >= 0 && isShowTop) {
                shouldShowTop = false
            }
        }

        if (shouldShowTop != null) {
            isShowTop = shouldShowTop
            binding.setShowTop(isShowTop)
            return
        }

        // 没找到对应 View 或者未达到切换阈值，用“首个可见位置”判断
        val first = layoutManager.findFirstVisibleItemPosition()
        if (first > adapterPosition && !isShowTop) {
            isShowTop = true
            binding.setShowTop(isShowTop)
        }
    }


    // 移动到头部
    private fun scrollToSavedPosition() {
        binding.rvContent.scrollToPosition(savedPosition)
        (binding.rvContent.layoutManager as LinearLayoutManager)
            .scrollToPositionWithOffset(savedPosition, 0)
    }

    /**
     * Marks the bean as the pinned item and binds it into the header, together with the topic
     * identity and tracking data for its content index.
     */
    private fun showTopItem(bean: GameTopicBean.DataBeanX.ContentListBean.DataBean) {
        bean.top = true
        headHelp.bindSingleGameTop(
            topicId ?: "",
            topicBean.data.title,
            topicBean.data.type,
            bean,
            buildTrackData(gameItemPosition)
        )
    }

    /**
     * Attaches a tracking map built from the topic's title, id and type to the content list.
     */
    private fun setHeaderData(bean: GameTopicBean.DataBeanX) {
        val trackMap = TrackMaps.buildGameMap(bean.title, bean.id.toString(), bean.type.toString())
        binding.rvContent.setTrackMap(trackMap)
    }

    /**
     * Returns null until a topic with data has loaded. Otherwise it labels the tracking data with
     * this activity's class name and records the topic title, id, type and the given index.
     */
    private fun buildTrackData(pos: Int): TrackData? {
        val bean: GameTopicBean? =
            if (::topicBean.isInitialized) topicBean else null
        if (bean == null || bean.data == null) return null

        val data = TrackData.createTrackData(GameTopicActivity::class.java.simpleName, GameTopicActivity::class.java.simpleName)
        data.withTabTitle(bean.data.title)
        data.withId(bean.data.id.toString())
        data.withIndex(pos)
        data.withType(bean.data.type.toString())
        return data
    }

    /**
     * Releases the adapter when the activity is destroyed; onPause only pauses it.
     */
    override fun onDestroy() {
        super.onDestroy()
        adapter.release()
    }

    override fun onPause() {
        super.onPause()
        adapter.pause()
    }

    companion object {
        /**
         * Launches the screen in the caller's task.
         */
        fun start(context: Context, id: String, trackData: TrackData?) {
            startInternal(context, id, trackData, false)
        }

        /**
         * Shows a toast and returns without launching when there is no network. The id is always
         * sent as a String extra. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the
         * screen. Any TrackData receives the current stack from TrackStackHelper before it is
         * attached under "key_download_track".
         */
        fun startInternal(
            context: Context,
            id: String,
            trackData: TrackData?,
            newTask: Boolean
        ) {
            if (!SessionUtils.isNetworkConnected(context)) {
                ToastUtils2.showToastWithContext(context, "请检查网络状态")
                return
            }
            val intent = Intent(context, GameTopicActivity::class.java)
            intent.putExtra("id", "" + id)
            if (newTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            trackData?.let {
                it.stack = TrackStackHelper.buildStackTrace()
                intent.putExtra("key_download_track", it)
            }
            context.startActivity(intent)
        }
    }
}
