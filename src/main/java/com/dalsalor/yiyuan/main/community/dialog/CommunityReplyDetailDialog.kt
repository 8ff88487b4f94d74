/*
 * Shows one reply to a community post as a header, with a paged list of the nested replies under
 * it, in a bottom sheet. It sends praise, reply, reward, delete and admin actions to two
 * fragment-scoped view models. onCreateView builds the bindings and view models. onViewCreated
 * then sizes the sheet, creates the click callbacks, binds the header, starts the observers and
 * requests the first page. Events from CommunityMessageViewModel call refreshReply, which reloads
 * the list and refetches the header; the refetched header comes back through replyDetailFlow and
 * replaces replyHeaderBean. When articleId is non-zero, the list scrolls to that nested reply once
 * the first non-empty page arrives, and dismissing returns the latest header bean through
 * dismissCallback.
 */
package com.dalsalor.yiyuan.main.community.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.BaseExpandFun.setViewHeight
import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.bean.community.CommunityStatusBean
import com.dalsalor.yiyuan.bean.share.CommunityManagerBean
import com.dalsalor.yiyuan.databinding.CommunityReplyBottomButtonLayoutBinding
import com.dalsalor.yiyuan.databinding.CommunityReplyUserInfoLayoutBinding
import com.dalsalor.yiyuan.databinding.DialogCommunityReplyDetailBinding
import com.dalsalor.yiyuan.dialog.CommentDialog
import com.dalsalor.yiyuan.dialog.CommonTwoOptionDialog
import com.dalsalor.yiyuan.enums.CommunityMoreType
import com.dalsalor.yiyuan.enums.MoreDialogType
import com.dalsalor.yiyuan.main.chat.helper.CommunityMuteHelper
import com.dalsalor.yiyuan.main.community.adapter.CommunityReplyDetailAdapter
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper
import com.dalsalor.yiyuan.main.community.helper.ReplyUserInfoType
import com.dalsalor.yiyuan.main.community.viewmodel.CommunityMessageViewModel
import com.dalsalor.yiyuan.main.community.viewmodel.CommunityReplyDetailViewModel
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import qsch.qtech.qtech.user.DensityUtils
import cloud.talrolor.common.user.ext.ColorUtil2
import core.base.common.utils.ext.showInput
import qsch.qtech.qtech.case_.ui.addFooter
import common.lib.base.widget.community.reply.FunctionalModuleCallback
import app.common.ui.community.item.helper.ReplyActionListener
import common.lib.base.widget.community.reply.ReplyViewHelper
import com.dalsalor.yiyuan.utils.extension.collectAtStarted
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlin.math.min

/**
 * A sheet the system re-creates has lost its post, reply and callback, so it closes.
 */
class CommunityReplyDetailDialog(
    private var detailBean: CommunityDetailBean = CommunityDetailBean(),
    internal var replyHeaderBean: CommunityDetailReplyBean = CommunityDetailReplyBean(),
    private val managerBean: CommunityManagerBean? = null,
    private val trackData: TrackData? = null,
    private val articleId: Long = 0,
    private val dismissCallback: ((CommunityDetailReplyBean) -> Unit)? = null
) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Both view models come from ViewModelProvider(this), so they are scoped to this fragment
     * rather than to the host activity; they are internal, like replyHeaderBean, so other code in
     * the module can reach them.
     */
    internal lateinit var viewModel: CommunityReplyDetailViewModel
    internal lateinit var messageViewModel: CommunityMessageViewModel

    private lateinit var dataBinding: DialogCommunityReplyDetailBinding
    private lateinit var userBinding: CommunityReplyUserInfoLayoutBinding
    private lateinit var headerToolBinding: CommunityReplyBottomButtonLayoutBinding

    private lateinit var headerChildViewCallback: ReplyActionListener
    private lateinit var moduleCallback: FunctionalModuleCallback<CommunityDetailReplyBean>

    /**
     * Lazy because requireContext() only works once the fragment is attached; this one
     * CommentDialog instance is reused for header replies and for replies to list items.
     */
    private val inputCommentDialog: CommentDialog by lazy { CommentDialog(requireContext()) }
    /**
     * The same instance is wrapped by addFooter and set on rvReply, and pointToComment searches
     * its snapshot.
     */
    private val pagingAdapter: CommunityReplyDetailAdapter by lazy { CommunityReplyDetailAdapter(trackData) }
    /**
     * Kept in a field so pointToComment can remove exactly the listener registered in
     * observerListener; a new lambda would not match it.
     */
    private val pageListen: () -> Unit = { pointToComment() }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // All bindings are lateinit and set only here, so every method that reads them must run
        // after onCreateView; userBinding binds to the root of the included header layout, and
        // headerToolBinding is the bottom-button include nested in that header.
        dataBinding = DialogCommunityReplyDetailBinding.inflate(inflater, container, false)
        userBinding = CommunityReplyUserInfoLayoutBinding.bind(dataBinding.includeReplyDetailHeader.root)
        headerToolBinding = dataBinding.includeReplyDetailHeader.includeBottom
        viewModel = ViewModelProvider(this).get(CommunityReplyDetailViewModel::class.java)
        messageViewModel = ViewModelProvider(this).get(CommunityMessageViewModel::class.java)

        return dataBinding.root
    }

    /**
     * Runs on every dismissal, including the one triggered from onCreate; the callback gets the
     * newest bean emitted by replyDetailFlow, or the constructor value if none has arrived yet.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        CommunityDetailGioHelper.replyDetailDismiss(replyHeaderBean)
        dismissCallback?.invoke(replyHeaderBean)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomSheet(view)

        CommunityDetailGioHelper.trackReplyDetailShow(replyHeaderBean)
        with(dataBinding) {
            // The count string is put before the suffix, so "12" shows as "12条回复"; this text is
            // set once, and later replyDetailFlow emissions do not update it.
            tvReplyCount.text = "${replyHeaderBean.replayCountStr}条回复"
            // rvReply therefore holds the adapter returned by addFooter, not pagingAdapter itself,
            // and pointToComment reads item counts from both.
            rvReply.adapter = pagingAdapter.addFooter()
            rvReply.layoutManager = LinearLayoutManager(rvReply.context)

            //隐藏更多按钮
            userBinding.ivMore.visibility = View.GONE
        }

        // Must run before observerListener, because bindReplyContent calls viewOnClick, which sets
        // headerChildViewCallback and moduleCallback, and the replyDetailFlow collector reads both
        // of them.
        bindReplyContent()
        observerListener()

        // managerBean may be null; whatever getUserManagerFlow then emits is passed on to the
        // adapter by the collector started above.
        viewModel.bindUserManager(managerBean)
        // The request pairs the header's id as a String with the target id converted to Int; toInt
        // keeps only the low 32 bits of the Long, and the default articleId of 0 stays 0.
        viewModel.getReplyDetailPages(replyHeaderBean.articleId.toString() to articleId.toInt())
    }

    /**
     * Sets the sheet height to 80 percent of the screen, for example 1920 px on a 2400 px screen,
     * and opens it expanded; skipCollapsed makes a drag down from expanded skip the collapsed
     * state.
     */
    private fun setupBottomSheet(view: View) {
        // Makes the sheet container transparent, so only the content layout's own background is
        // drawn.
        dialog?.window?.findViewById<View>(com.game.sdk.R.id.design_bottom_sheet)?.setBackgroundColor(
            ColorUtil2.getColorValue(com.welvezo.youxiaofugdtyz01.R.color.transparent))
        val peekHeight = (DensityUtils.getScreenHeight(context) * 0.8f).toInt()
        view.setViewHeight(peekHeight)
        (view.parent as View).run {
            BottomSheetBehavior.from(this).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                this.peekHeight = peekHeight
                skipCollapsed = true
            }
        }
    }

    private fun bindReplyContent() {
        // viewOnClick has to come first: it assigns the lateinit callbacks that the bind calls
        // below pass on, and reading them earlier throws UninitializedPropertyAccessException.
        viewOnClick()

        ReplyViewHelper.bindUserInfo(
            replyHeaderBean,
            userBinding,
            headerChildViewCallback,
            createTrackData()
        )



        // bindContent fills the text view and returns the bound text; an empty result hides the
        // view so it leaves no blank gap.
        dataBinding.includeReplyDetailHeader.tvContent.apply {
            visibility =
                if (ReplyViewHelper.bindContent(
                        this,
                        replyHeaderBean
                    ).isNotEmpty()
                ) View.VISIBLE else View.GONE
        }
        ReplyViewHelper.bindPicList(
            replyHeaderBean.picList,
            dataBinding.includeReplyDetailHeader.rvReplyPic,
            CommunityDetailGioHelper.imageSourceType(
                replyHeaderBean.articleId.toString(),
                2
            )
        )
        //底部按钮
        ReplyViewHelper.bindBottomButton(
            replyHeaderBean,
            headerToolBinding,
            headerChildViewCallback
        )
        //功能区
        ReplyViewHelper.bindFunctionalModule(
            dataBinding.includeFunctionalModule,
            replyHeaderBean,
            moduleCallback
        )
    }

    private fun observerListener() {
        //管理员身份
        lifecycleScope.launch {
            // Launched in the fragment's lifecycleScope without repeatOnLifecycle, so it keeps
            // collecting until the fragment itself is destroyed, not just its view.
            viewModel.getUserManagerFlow().collect { pagingAdapter.updateManager(it) }
        }
        //分页数据
        viewModel.getReplyPagingLiveData().observe(this) {
            // The list is observed with the fragment as LifecycleOwner, and each PagingData is
            // submitted against the fragment's lifecycle.
            pagingAdapter.submitData(lifecycle, it)
        }
        //回复详情
        lifecycleScope.launch {
            // Each emission replaces replyHeaderBean, so later header praise, replies,
            // refreshReply and the dismiss callback all use the newest bean; only the bottom
            // buttons and the functional module are rebound, not the user info, text or pictures.
            viewModel.replyDetailFlow.collect {
                replyHeaderBean = it
                ReplyViewHelper.bindBottomButton(it, headerToolBinding, headerChildViewCallback)
                ReplyViewHelper.bindFunctionalModule(dataBinding.includeFunctionalModule, it, moduleCallback)
            }
        }

        viewLifecycleOwner.run {
            lifecycleScope.launch {
                // Collection is tied to the view lifecycle: it stops when the view drops below
                // STARTED and starts again when it returns, and it ends when the view is
                // destroyed.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    messageViewModel.commentIdEventsFlow.collect { refreshReply() }
                }
            }
        }
        viewLifecycleOwner.run {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    messageViewModel.headerReplyEventsFlow.collect { refreshReply() }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The three message flows go to the overload below together with the view's lifecycle
            // owner.
            observerListener(
                viewLifecycleOwner,
                messageViewModel.replyEventsFlow,
                messageViewModel.replyPairEventsFlow,
                messageViewModel.floorReplyEventsFlow
            )
        }

        //管理员操作弹窗
        viewLifecycleOwner.lifecycleScope.launch {
            // Not wrapped in repeatOnLifecycle, so it collects for the view's whole lifetime;
            // first is the list item and second its status, and this is where the ADMIN branch of
            // onMoreClick leads.
            messageViewModel.pagingStatusEventsFlow.collect { showAdminMoreDialog(it.first, it.second) }
        }

        //定位到楼中楼
        if (articleId != 0L) {
            // Only registered when a target nested reply id was given; it fires on every page
            // update until pointToComment removes it.
            pagingAdapter.addOnPagesUpdatedListener(pageListen)
        }
    }


    /**
     * Takes the owner and flows as parameters instead of reading messageViewModel itself;
     * new-reply and pair events only call refreshReply, and any payload is ignored.
     */
    internal suspend fun observerListener(
        owner: LifecycleOwner,
        replyFlow: Flow<CommunityDetailReplyBean>,
        pairFlow: Flow<Pair<*, *>>,
        deleteFlow: Flow<CommunityDetailReplyBean>
    ) {
        replyFlow.collectAtStarted(owner) {
            refreshReply()
        }
        pairFlow.collectAtStarted(owner) {
            refreshReply()
        }
        // Remove the reply, then reload the nested replies under the header
        deleteFlow.collectAtStarted(owner) {
            viewModel.deleteReplyBean(it)
            viewModel.fetchReplyNestItem(replyHeaderBean)
        }
    }

    /**
     * 滚动到指定楼中楼
     */
    private fun pointToComment() {
        // Returns while the adapter on rvReply is missing or empty and leaves the listener
        // registered, so the next page update tries again.
        if ((dataBinding.rvReply.adapter?.itemCount ?: return) == 0) return
        // Removed as soon as the list has items, so the search runs only once with data, even when
        // the target is not on the loaded pages.
        pagingAdapter.removeOnPagesUpdatedListener(pageListen)
        // Snapshot entries can be null placeholders, which the safe call skips; a match needs
        // replyBean.articleId equal to the constructor's articleId.
        val targetItem = pagingAdapter.snapshot().firstOrNull { it?.replyBean?.articleId == articleId } ?: return
        val realPosition = pagingAdapter.snapshot().indexOf(targetItem)
        if (realPosition == -1) return
        // Clamps to the last index of pagingAdapter; for example, realPosition 5 with itemCount 4
        // waits for position 3.
        val maxPosition = min(realPosition, pagingAdapter.itemCount - 1)

        // Waits until the child at maxPosition is attached before scrolling, then removes itself
        // so the scroll happens only once; run { this } just passes the listener object through.
        dataBinding.rvReply.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                val self = this
                with(dataBinding) {
                    val viewPosition = rvReply.getChildAdapterPosition(view)
                    if (viewPosition == maxPosition) {
                        rvReply.removeOnChildAttachStateChangeListener(self)
                        viewLifecycleOwner.lifecycleScope.launch {
                            // The index is read again from the current snapshot, because the list
                            // can change between the search and the moment the view attaches; -1
                            // skips the scroll.
                            val position = pagingAdapter.snapshot().indexOf(targetItem)
                            if (position != -1) {
                                rvReply.smoothScrollToPosition(position)
                            }
                        }
                    }
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {

            }

        }.run { this })
    }

    private fun viewOnClick() {
        // With clicks at 1000 ms and 1500 ms, the second is ignored because 500 is not over 800; a
        // third click at 1900 ms passes, since only accepted clicks reset lastClickTime, which
        // starts at 0 so the first click always passes.
        dataBinding.layoutInput.setOnClickListener(object : View.OnClickListener {
            //800毫秒内的重复点击不响应
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 800L) {
                    lastClickTime = now
                    headPostComment()
                }
            }
        })
        //评论区的回调监听
        headerChildViewCallback = object : ReplyActionListener {
            override fun onPraise(bean: CommunityDetailReplyBean) {
                viewModel.commentHeaderPraise(replyHeaderBean)
                CommunityDetailGioHelper.trackPraiseClick(bean, 1)
            }

            override fun onReply(bean: CommunityDetailReplyBean) {
                headPostComment()
            }

            override fun onUserInfoClick(bean: CommunityDetailReplyBean, type: ReplyUserInfoType) {
                if (type == ReplyUserInfoType.ICON) {
                    CommunityDetailGioHelper.trackUserIconClick(bean, 1)
                }
            }

            override fun onReward(bean: CommunityDetailReplyBean) {
                CommunityDetailGioHelper.trackRewardClick(bean, 1)
                // A header reward passes null as the third argument, while a list item passes
                // itself; both call refreshReply when the reward dialog's callback runs, and the
                // tag holds the header id.
                CommunityRewardDialog(detailBean, replyHeaderBean, null) { refreshReply() }
                    .show(childFragmentManager, "rReward_${replyHeaderBean.articleId}")

            }

            override fun onMoreClick(
                bean: CommunityBeanPaging,
                type: CommunityMoreType?
            ) {

            }
        }
        //回复的回调监听
        pagingAdapter.itemClick = {
            CommunityDetailGioHelper.trackReplyClick(it, 1)
            inputCommentDialog.showInput(
                3,
                it.author?.nickName,
                it.articleId.toString(),
                true
            ) { content ->
                messageViewModel.postReplyByFloor(detailBean, replyHeaderBean, it, content, null)
            }
        }

        // List items are praised through commentPraise(bean), unlike the header, which goes
        // through commentHeaderPraise.
        pagingAdapter.bindingCallback = object : ReplyActionListener {
            override fun onPraise(bean: CommunityDetailReplyBean) {
                CommunityDetailGioHelper.trackPraiseClick(bean, 1)
                viewModel.commentPraise(bean)
            }

            override fun onReply(bean: CommunityDetailReplyBean) {
                CommunityDetailGioHelper.trackReplyClick(bean, 1)
                inputCommentDialog.showInput(
                    3,
                    bean.author?.nickName,
                    bean.articleId.toString(),
                    true
                ) { content ->
                    messageViewModel.postReplyByFloor(detailBean, replyHeaderBean, bean, content, null)
                }
            }

            override fun onReward(bean: CommunityDetailReplyBean) {
                CommunityDetailGioHelper.trackRewardClick(bean, 1)
                CommunityRewardDialog(
                    detailBean,
                    replyHeaderBean,
                    bean
                ) { refreshReply() }
                    .show(
                        childFragmentManager,
                        "rReward_${bean.articleId}")
            }

            override fun onUserInfoClick(
                bean: CommunityDetailReplyBean,
                type: ReplyUserInfoType
            ) {
                if (type == ReplyUserInfoType.ICON) {
                    CommunityDetailGioHelper.trackUserIconClick(bean, 1)
                }
            }

            override fun onMoreClick(
                bean: CommunityBeanPaging,
                type: CommunityMoreType?
            ) {
                // ME opens the delete menu at once; ADMIN first asks checkStatusByReply, and the
                // answer arrives on pagingStatusEventsFlow, which opens showAdminMoreDialog; null
                // and other types are ignored.
                when (type) {
                    CommunityMoreType.ME -> {
                        showUserMoreDialog(bean)

                    }
                    CommunityMoreType.ADMIN -> {
                        messageViewModel.checkStatusByReply(bean)
                    }
                    else -> {}
                }
            }

        }

        //功能区的回调监听
        moduleCallback = object : FunctionalModuleCallback<CommunityDetailReplyBean> {
            override fun onComment(bean: CommunityDetailReplyBean) {
                headPostComment()
            }

            override fun onShare(bean: CommunityDetailReplyBean) {}

            override fun onReply(bean: CommunityDetailReplyBean) {
                headPostComment()
            }

            override fun onLike(bean: CommunityDetailReplyBean) {
                //点赞
                CommunityDetailGioHelper.trackPraiseClick(replyHeaderBean, 1)
                viewModel.commentHeaderPraise(replyHeaderBean)

            }
        }

    }

    /**
     * Public, so code holding this dialog can open the header reply input; the typed text is
     * posted with postReplyByReply against the header.
     */
    fun headPostComment() {
        CommunityDetailGioHelper.trackReplyClick(replyHeaderBean, 1)
        inputCommentDialog.showInput(
            3,
            replyHeaderBean.author?.nickName,
            replyHeaderBean.articleId.toString(),
            true
        ) {
            messageViewModel.postReplyByReply(detailBean, replyHeaderBean, it)
        }
    }

    /**
     * Reloads the nested list and refetches the header; the new header comes back through
     * replyDetailFlow, which replaces replyHeaderBean and rebinds its buttons.
     */
    fun refreshReply() {
        //刷新当前类的数据
        pagingAdapter.refresh()
        //刷新页面的数据
        viewModel.fetchReplyNestItem(replyHeaderBean)
    }

    private fun showAdminMoreDialog(paging: CommunityBeanPaging, bean: CommunityStatusBean) {
        // A muted author is offered unban, and any other author is offered ban; the menu always
        // holds hide, that one toggle, and cancel, in that order.
        val status = if (bean.mute) MoreDialogType.SET_TO_UN_BAN else MoreDialogType.SET_TO_BAN
        val replyBean = paging.replyBean
        CommunityMoreDialog(
            listOf(MoreDialogType.SET_TO_HIDE, status, MoreDialogType.CANCEL),
            true
        ) { type: MoreDialogType ->
            when (type) {
                MoreDialogType.SET_TO_HIDE -> {
                    messageViewModel.setArticleStatus(replyBean, 0)
                }

                MoreDialogType.SET_TO_UN_BAN -> {
                    // Ban and unban both pass the reply's articleId as a String to
                    // CommunityMuteHelper, with true for ban and false for unban.
                    CommunityMuteHelper.applyMute(requireActivity(), replyBean.articleId.toString(), false)
                }

                MoreDialogType.SET_TO_BAN -> {
                    CommunityMuteHelper.applyMute(requireActivity(), replyBean.articleId.toString(), true)
                }

                else -> {}
            }
        }.show(childFragmentManager, "_admin${replyBean.articleId}}")
    }

    private fun showUserMoreDialog(paging: CommunityBeanPaging) {
        CommunityMoreDialog(
            listOf(MoreDialogType.DELETE, MoreDialogType.CANCEL),
            true
        ) { type: MoreDialogType ->
            when (type) {
                MoreDialogType.DELETE -> {
                    // Deletion runs only when the confirm dialog reports true; cancelling does
                    // nothing.
                    showDeleteConfirm {
                        if (it) {
                            messageViewModel.deleteReply(paging.replyBean)
                        }
                    }
                }

                else -> {}
            }
        }.show(childFragmentManager, "_user${paging.replyBean.articleId}}")
    }

    /**
     * Passes the caller's callback straight to CommonTwoOptionDialog, which reports the user's
     * choice as a Boolean.
     */
    private fun showDeleteConfirm(callback: (Boolean) -> Unit) {
        CommonTwoOptionDialog(
            requireContext(),
            "提示",
            "删除后将不可恢复，是否确认删除？",
            "取消",
            "确定",
            callback
        ).show()
    }

    /**
     * Both name arguments are this class's simple name, so tracking from the header's user info is
     * tagged with this dialog.
     */
    private fun createTrackData(): TrackData {
        return TrackData.createTrackData(
            CommunityReplyDetailDialog::class.java.simpleName,
            CommunityReplyDetailDialog::class.java.simpleName
        )
    }
}
