/*
 * Shows one community post with its paged replies in a single RecyclerView, and sends reply, like,
 * collect, reward, share, follow and moderation actions from the list and toolbar to two
 * fragment-scoped ViewModels. Arguments are read lazily from the bundle built by newInstance.
 * onCreateView creates the binding and both ViewModels; onViewCreated then registers with
 * EventBus, wires the list and pull-to-refresh, installs click callbacks, starts observers, and
 * finally requests the detail and the reply pages. Detail LiveData drives the header, author bar
 * and functional module, while many ViewModel flows and signals just refresh the reply paging
 * adapter. When a reply id is passed in, a page-update listener scrolls to that reply once and
 * opens its detail dialog.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.bean.chart.share.ShareInfoResult
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.bean.community.CommunityStatusBean
import com.dalsalor.yiyuan.bean.share.ShareBean
import com.dalsalor.yiyuan.databinding.FragmentCommunityDetailBinding
import com.dalsalor.yiyuan.dialog.CommentDialog
import com.dalsalor.yiyuan.dialog.CommonTwoOptionDialog
import com.dalsalor.yiyuan.enums.CommunityMoreType
import com.dalsalor.yiyuan.enums.MoreDialogType
import com.dalsalor.yiyuan.main.chat.activity.GamersCircleActivity
import com.dalsalor.yiyuan.main.chat.helper.CommunityMuteHelper
import com.dalsalor.yiyuan.helper.LoadingFullDialogHelper
import com.dalsalor.yiyuan.main.community.adapter.CommunityDetailAdapter
import com.dalsalor.yiyuan.main.community.adapter.CommunityReplyAdapter
import com.dalsalor.yiyuan.main.community.dialog.CommunityMoreDialog
import com.dalsalor.yiyuan.main.community.dialog.CommunityReplyDetailDialog
import com.dalsalor.yiyuan.main.community.dialog.CommunityRewardDialog
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper
import com.dalsalor.yiyuan.main.community.helper.ReplyUserInfoType
import com.dalsalor.yiyuan.main.community.viewmodel.CommunityDetailViewModel
import com.dalsalor.yiyuan.main.community.viewmodel.CommunityMessageViewModel
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.web.viewmodel.WebViewVM
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.ShareUtil
import com.welvezo.youxiaofugdtyz01.R
import app.core.base.feature.detail.CommunityDetailCallback
import app.common.ui.community.item.helper.CommunityFunctionalBinder
import common.lib.base.widget.community.reply.FunctionalModuleCallback
import app.common.ui.community.item.helper.ReplyActionListener
import qsch.qtech.qtech.user.AppManager
import qsch.qtech.qtech.user.SessionUtils
import core.base.common.utils.ext.showInput
import qsch.qtech.qtech.case_.ui.addFooter
import qsch.qtech.sq.analytics.EventTracker
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle

class CommunityDetailFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading binding before that throws, because the property is
     * lateinit.
     */
    private lateinit var _binding: FragmentCommunityDetailBinding
    internal val binding get() = _binding

    /**
     * Scoped to the fragment, so it outlives view recreation; it supplies the detail, reply
     * paging, follow state, manager data and refresh signals read throughout this class.
     */
    private lateinit var _vm: CommunityDetailViewModel
    internal fun getViewModel() = _vm

    /**
     * Posts, deletes and moderates replies, and emits the event flows that make observerListener
     * refresh the reply list.
     */
    private lateinit var _messageDetailVm: CommunityMessageViewModel
    private fun getMessageViewModel() = _messageDetailVm

    /**
     * Internal so the top-level collectors at the end of this file can refresh it.
     */
    internal val mReplyAdapter by lazy { CommunityReplyAdapter() }
    /**
     * Puts the post detail adapter first, then the reply paging adapter with its footer; isolated
     * view types keep each child's view type ids from clashing. The order matters, because
     * pointToComment offsets reply positions by the first child's item count. The detail adapter
     * receives the inverse of fullScreenMode.
     */
    private val mAdapter by lazy {
        ConcatAdapter(
            ConcatAdapter.Config.Builder().setIsolateViewTypes(true).build(),
            CommunityDetailAdapter(
                mArticleId,
                this,
                !fullScreenMode,
                trackData
            ),
            mReplyAdapter.addFooter(),
        )
    }
    /**
     * Set in viewClick and read by the detail observer in observerListener, so initData must call
     * viewClick first or the first detail emission reads an uninitialized lateinit.
     */
    private lateinit var moduleCallback: FunctionalModuleCallback<CommunityDetailBean>

    /**
     * Opens the comment input for the post itself, with no reply-to nickname, and posts the
     * entered text as a top-level reply through the message ViewModel.
     */
    private fun showDetailReplyDialog(data: CommunityDetailBean) {
        CommunityDetailGioHelper.trackCommentClick()
        inputCommentDialog.showInput(
            3,
            null,
            data.articleId?.toString(),
            true
        ) {
            getMessageViewModel().postCommunityReply(data, it) {
            }
        }
    }

    /**
     * Falls back to an empty id when there are no arguments; every ViewModel load call in this
     * class uses this value.
     */
    internal val mArticleId by lazy {
        arguments?.getString("key_article_Id") ?: ""
    }

    /**
     * Defaults to true only when arguments are null; if arguments exist but lack the key,
     * getBoolean yields false.
     */
    private val fullScreenMode by lazy {
        arguments?.getBoolean("key_full_screen_mode") ?: true
    }

    private val trackData by lazy {
        arguments?.getParcelable<TrackData>("key_track_data")
    }

    /**
     * Optional jump target: pointToComment compares the first element to reply article ids, and
     * passes the second on as a Long click source to the reply detail dialog.
     */
    private val commentInfo by lazy {
        arguments?.getSerializable("comment_info") as? Pair<*, *>
    }

    /**
     * Is -1 when absent; it is forwarded to getDetail on the first load and on every
     * pull-to-refresh.
     */
    private val clickSource: Int by lazy {
        arguments?.getInt("click_source", -1) ?: -1
    }

    private var dataLoaded = false
    private var observedDetail = false

    /**
     * Created once per fragment instance against the host activity, and reused both for post
     * comments and for reply-to-reply input.
     */
    private val inputCommentDialog: CommentDialog by lazy {
        CommentDialog(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentCommunityDetailBinding.inflate(layoutInflater, container, false)
        // Both ViewModels are created here, before initView and initData run, so every later
        // getViewModel or getMessageViewModel call finds them assigned.
        _vm = ViewModelProvider(this)[CommunityDetailViewModel::class.java]
        _messageDetailVm = ViewModelProvider(this)[CommunityMessageViewModel::class.java]
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onViewCreated, so the tagged subscriber below stops
        // receiving events once the view is gone.
        EventBus.getDefault().unregister(this)
        CommunityDetailGioHelper.clear()
        // Drops the refresh listener, whose lambda touches the view-bound adapter and ViewModel
        // calls.
        binding.refreshLayout.setOnRefreshListener(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        initView()
        initData()
    }

    fun initView() {
        binding.communityList.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(requireContext())
            // With no item animator, paging refreshes swap rows without change animations.
            itemAnimator = null
        }
        // Both back buttons finish the host activity, not just this fragment.
        binding.btnBack.setOnClickListener {
            requireActivity().finish()
        }
        binding.btnBack2.setOnClickListener {
            requireActivity().finish()
        }

        binding.refreshLayout.setOnRefreshListener {
            EventTracker.trackRefreshClick()
            // Reloads the detail and the reply pages in the ViewModel, and also refreshes the
            // paging adapter directly.
            getViewModel().getReplyPages(mArticleId)
            mReplyAdapter.refresh()
            getViewModel().getDetail(mArticleId, clickSource)
        }
    }

    fun initData() {
        viewClick()
        observerListener()
        // First load: jumpArticleId is the reply id from commentInfo when its first element is an
        // Int, otherwise 0.
        getViewModel().getReplyPages(mArticleId, jumpArticleId = commentInfo?.first as? Int ?: 0)
        getViewModel().getDetail(mArticleId, clickSource)
    }

    fun observerListener() {
        // Fires on user changes. A non-null user reloads the reply pages and, if the detail is
        // already loaded and has a communityId, fetches the manager codes again.
        UserManager.getInstance().getUserLiveData().observe(viewLifecycleOwner) {
            if (it != null) {
                getViewModel().getReplyPages(mArticleId)
                getViewModel().getCommunityDetail().value?.let { bean ->
                    bean.communityId?.let { communityId ->
                        getViewModel().getManagerCodes(communityId.toString())
                    }
                }
            }
        }

        getViewModel().getReplyPaging().observe(viewLifecycleOwner) {
            // Hands each PagingData to the adapter, tied to the fragment lifecycle rather than the
            // view lifecycle.
            mReplyAdapter.submitData(lifecycle, it)
        }

        // Runs for every detail emission, including those from pull-to-refresh, which is why it
        // also ends the refresh spinner.
        getViewModel().getCommunityDetail().observe(viewLifecycleOwner) {
            binding.vgEmpty.isVisible = !it.isVisibleStatus
            // 1: normal page, 2: full screen, 3: full screen opened from the gamers circle
            val source = (requireActivity() as? CommunityDetailCallback)?.let { host ->
                if (host.getOpenFullScreenCommunityDetail()) {
                    // The second-to-last activity on the stack opened this screen. For example, a
                    // stack of Main, GamersCircle, Detail gives 3. getOrNull yields null with
                    // fewer than two activities, giving 2. A host that does not implement
                    // CommunityDetailCallback gives -1.
                    val list = AppManager.getActivities()
                    if (list.getOrNull(list.size - 2) is GamersCircleActivity) {
                        3
                    } else {
                        2
                    }
                } else {
                    1
                }
            } ?: -1
            // Reply rows get tracking data built from this post's title and id.
            mReplyAdapter.trackData = trackDataD(it)
            CommunityDetailGioHelper.trackDetailExposure(it, source)
            binding.refreshLayout.finishRefresh()
            binding.vgTitleBar.isVisible = fullScreenMode
            initUserInfo(it)
            // Relies on moduleCallback, which viewClick assigned before this observer was
            // registered.
            CommunityFunctionalBinder.bindFunctionalModule(binding.includeFunctionalModule, it, moduleCallback)

            // Manager codes are requested only for a logged-in session; the user observer above
            // covers a later login.
            if (SessionUtils.isLoggedIn()) {
                it.communityId?.let { communityId ->
                    getViewModel().getManagerCodes(communityId.toString())
                }
            }
            if (!dataLoaded) {
                dataLoaded = true
                viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                }
            }
            if (!observedDetail) {
                observedDetail = true
                viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                }
            }
        }

        // Follow-state updates pass no isSelf, so the button stays visible for them.
        getViewModel().getFollowStatus().observe(viewLifecycleOwner) {
            updateFocusButton(it)
        }

        // These two collectors run for as long as the view's lifecycle scope is alive, even while
        // stopped; the two below collect only while the view is at least STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            getMessageViewModel().detailEventsFlow.collect {
                mReplyAdapter.refresh()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            getMessageViewModel().commentIdEventsFlow.collect {
                mReplyAdapter.refresh()
            }
        }

        // The owner is captured once, so the launch scope and repeatOnLifecycle both use the same
        // view lifecycle.
        val changedOwner = viewLifecycleOwner
        changedOwner.lifecycleScope.launch {
            changedOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                getMessageViewModel().replyEventsFlow.collect {
                    mReplyAdapter.refresh()
                }
            }
        }

        val removedOwner = viewLifecycleOwner
        removedOwner.lifecycleScope.launch {
            removedOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                getMessageViewModel().floorReplyEventsFlow.collect {
                    mReplyAdapter.refresh()
                }
            }
        }

        // Each emission pairs a reply with its status, and the status decides whether the admin
        // dialog offers ban or unban.
        viewLifecycleOwner.lifecycleScope.launch {
            getMessageViewModel().pagingStatusEventsFlow.collect {
                showAdminMoreDialog(it.first, it.second)
            }
        }

        // Null values are skipped. showReplyDetailDialog reads the latest value of this flow
        // directly.
        viewLifecycleOwner.lifecycleScope.launch {
            getViewModel().managerFlow.collect {
                it?.let { manager -> onManagerCollected(manager) }
            }
        }

        // refreshSignal reloads the reply pages through the ViewModel, while dismissSignal only
        // refreshes the adapter's current source.
        getViewModel().refreshSignal.observe(viewLifecycleOwner) {
            getViewModel().getReplyPages(mArticleId)
        }

        getViewModel().dismissSignal.observe(viewLifecycleOwner) {
            mReplyAdapter.refresh()
        }
    }

    /**
     * 删除确认弹窗
     */
    private fun showDeleteConfirmDialog(onResult: (Boolean) -> Unit) {
        // onResult receives the user's choice; showUserMoreDialog deletes only when it is true.
        CommonTwoOptionDialog(requireContext(),
            "提示",
            "删除后将不可恢复，是否确认删除",
            "取消",
            "确定",
            onResult
        ).show()
    }

    /**
     * focusState 1 means followed; null or any other value shows the unfollowed style. isSelf true
     * hides the button, for example on the viewer's own post.
     */
    fun updateFocusButton(focusState: Int?, isSelf: Boolean? = null) {
        val isFocused = focusState == 1
        binding.btnFocus.isVisible = isSelf != true
        binding.btnFocus.text = if (isFocused) "已关注" else "关注"
        binding.btnFocus.setBackgroundResource(
            if (isFocused) R.drawable.shape_ffe8e8e8_radius_4
            else R.drawable.shape_app_gradient_r4
        )
        binding.btnFocus.setTextColor(
            Color.parseColor(if (isFocused) "#8A8A8F" else "#FFFFFF")
        )

        // The listener is replaced on every update so it captures the current state. Tracking
        // fires before the login check, and followMember runs only when ensureLogin returns true.
        binding.btnFocus.setOnClickListener {
            CommunityDetailGioHelper.trackFocusClick(!isFocused)
            if (!SessionUtils.ensureLogin(requireActivity())) return@setOnClickListener
            getViewModel().followMember()
        }
    }

    fun viewClick() {
        mReplyAdapter.apply {
            // Receives the chosen order, shows a full-screen loading dialog, then reloads the
            // reply pages with that orderType.
            headerToggleListener = {
                CommunityDetailGioHelper.trackSortClick()
                (requireActivity() as AppCompatActivity).let { LoadingFullDialogHelper.getInstance().showLoadingDialog(null, it, it) }
                getViewModel().getReplyPages(mArticleId, orderType = it)
            }

            itemChildReplyClick = {
                showReplyDetailDialog(it)
            }

            addLoadStateListener {
            }

            // Ignores taps until the post detail has loaded, since postReplyByReply needs both the
            // detail and the tapped reply.
            itemClick = { bean ->
                val detail = getViewModel().getCommunityDetail().value
                if (detail != null) {
                    CommunityDetailGioHelper.trackReplyClick(bean, 0)
                    inputCommentDialog.showInput(
                        3,
                        bean.author?.nickName,
                        bean.articleId.toString(),
                        true
                    ) {
                        getMessageViewModel().postReplyByReply(detail, bean, it)
                    }
                }
            }

            // Per-row actions. onReply mirrors itemClick; onReward requires login and refreshes
            // the replies when its dialog calls back.
            exposureHelper = object : ReplyActionListener {

                override fun onReply(data: CommunityDetailReplyBean) {
                    val detail = getViewModel().getCommunityDetail().value ?: return
                    CommunityDetailGioHelper.trackReplyClick(data, 0)
                    inputCommentDialog.showInput(
                        3,
                        data.author?.nickName,
                        data.articleId.toString(),
                        true
                    ) {
                        getMessageViewModel().postReplyByReply(detail, data, it)
                    }
                }

                override fun onReward(data: CommunityDetailReplyBean) {
                    if (SessionUtils.ensureLogin(context)) {
                        val model = getViewModel().getCommunityDetail().value ?: return
                        CommunityDetailGioHelper.trackRewardClick(data, 0)
                        // The dialog tag includes the reply id, so each reply's reward dialog has
                        // its own tag.
                        CommunityRewardDialog(model, data, null) {
                            mReplyAdapter.refresh()
                        }.show(childFragmentManager, "rReward_${data.articleId}")
                    }
                }

                override fun onUserInfoClick(
                    data: CommunityDetailReplyBean,
                    type: ReplyUserInfoType
                ) {
                    when (type) {
                        ReplyUserInfoType.ICON -> {
                            CommunityDetailGioHelper.trackUserIconClick(data, 0)
                        }
                        else -> {}
                    }
                }

                override fun onMoreClick(
                    data: CommunityBeanPaging,
                    type: CommunityMoreType?
                ) {
                    // ME offers delete for the user's own reply. ADMIN first asks the message
                    // ViewModel for the reply's status, and the answer arrives through
                    // pagingStatusEventsFlow to showAdminMoreDialog. Null and other types do
                    // nothing.
                    when (type) {
                        CommunityMoreType.ME -> {
                            showUserMoreDialog(data)
                        }
                        CommunityMoreType.ADMIN -> {
                            getMessageViewModel().checkStatusByReply(data)
                        }
                        else -> {
                        }
                    }
                }

                override fun onPraise(data: CommunityDetailReplyBean) {
                    CommunityDetailGioHelper.trackPraiseClick(data, 0)
                    getViewModel().commentPraiseReply(data)
                }
            }
        }

        moduleCallback = object : FunctionalModuleCallback<CommunityDetailBean> {
            override fun onComment(bean: CommunityDetailBean) {
                showDetailReplyDialog(bean)
            }

            override fun onReply(bean: CommunityDetailBean) {
                showDetailReplyDialog(bean)
            }

            override fun onLike(bean: CommunityDetailBean) {
                CommunityDetailGioHelper.trackArticlePraise()
                getViewModel().commentPraiseDetail(bean)
            }

            override fun onCollect(bean: CommunityDetailBean) {
                CommunityDetailGioHelper.trackCollectClick()
                val collected = bean.collectStatus == 1
                // Passes the current collected state (collectStatus 1) to collectCommunity; a
                // missing articleId is sent as 0.
                getViewModel().collectCommunity(bean.articleId ?: 0L, collected)
            }
        }

        // Every field read below must be non-null, or the tap is silently ignored; oneself counts
        // as the viewer's own post only when it equals 1.
        binding.btnShare.setOnClickListener {
            val activity = requireActivity() as? AppCompatActivity ?: return@setOnClickListener
            val bean = getViewModel().getCommunityDetail().value ?: return@setOnClickListener
            val articleId = bean.articleId?.toString() ?: return@setOnClickListener
            val circleId = bean.circleId ?: return@setOnClickListener
            val communityId = bean.communityId?.toString() ?: return@setOnClickListener
            val gameId = bean.gameId?.toString() ?: return@setOnClickListener
            val userId = bean.author?.userId?.toString() ?: return@setOnClickListener
            val officialCommunity = bean.officialCommunity ?: return@setOnClickListener
            val lockStatus = bean.lockStatus ?: return@setOnClickListener
            val goodFlag = bean.goodFlag ?: return@setOnClickListener
            val oneself = bean.oneself ?: return@setOnClickListener
            val isOneself = oneself.toInt() == 1
            // A new LiveData is made per tap, and the share sheet opens only after a non-null
            // share group result arrives.
            val shareGroup = MutableLiveData<ShareInfoResult>()
            ViewModelProvider(this)[WebViewVM::class.java].getShareGroupInfo(articleId, 3, shareGroup)
            shareGroup.observe(viewLifecycleOwner) { result ->
                if (result != null) {
                    val shareBean = ShareBean.Builder()
                        .setId(articleId)
                        .setFromType(2)
                        .setShareGroup(result)
                        .setCircleId(circleId)
                        .setCommunityId(communityId)
                        .setGameId(gameId)
                        .setCommunityUserid(userId)
                        .setOfficialCommunity(officialCommunity)
                        .setCommunityStatus(lockStatus)
                        .setGoodFlag(goodFlag)
                        .setOneself(isOneself)
                        .setUrl("https://share.example/game/community/post/detail/$articleId")
                        .build()
                    ShareUtil.getInstanceHolder().shareCommunity(activity, shareBean) {
                    }
                    EventTracker.trackShare(3, mArticleId)
                }
            }
        }

        // The page listener is registered only when the jump target is an Int reply id;
        // pointToComment removes it again.
        if (commentInfo?.first is Int) {
            mReplyAdapter.addOnPagesUpdatedListener(pageListen)
        }
    }

    private fun pointToComment() {
        val adapter = binding.communityList.adapter ?: return
        if (adapter.itemCount == 0) return
        // Removal happens after the non-empty check but before the search, so the jump is
        // attempted once, on the first non-empty update. If the target reply is not in that
        // snapshot, no later page retries.
        mReplyAdapter.removeOnPagesUpdatedListener(pageListen)
        val scrollPos = commentInfo ?: return
        when (val r = scrollPos.first) {
            is Int -> {
                val paging = mReplyAdapter.snapshot()
                    .find { it?.replyBean?.articleId == r }
                    ?: return
                val index = mReplyAdapter.snapshot().indexOf(paging)
                if (index == -1) return
                // position inside the concat adapter: detail header items come first
                val i = minOf(
                    index + (mAdapter.adapters[0]).itemCount + 1,
                    mAdapter.itemCount - 1
                )
                // Example: a detail adapter with 2 items and the reply at snapshot index 3 gives 3
                // + 2 + 1 = 6, clamped to the last concat position. The listener waits until the
                // child at that position attaches after the scroll, then removes itself and opens
                // the dialog.
                binding.communityList.addOnChildAttachStateChangeListener(object :
                    RecyclerView.OnChildAttachStateChangeListener {
                    override fun onChildViewAttachedToWindow(view: View) {
                        if (binding.communityList.getChildAdapterPosition(view) == i) {
                            binding.communityList.removeOnChildAttachStateChangeListener(this)
                            viewLifecycleOwner.lifecycleScope.launch {
                                // inputComment false skips the detail-show tracking for this
                                // automatic open; the second commentInfo element becomes the click
                                // source only when it is a Long.
                                showReplyDetailDialog(paging.replyBean, false, scrollPos.second as? Long ?: 0L)
                            }
                        }
                    }

                    override fun onChildViewDetachedFromWindow(view: View) {
                    }
                })
                (binding.communityList.layoutManager as? LinearLayoutManager)?.scrollToPosition(i)
            }
        }
    }

    /**
     * Held in a property so the same function instance can be both added and removed.
     */
    private val pageListen: () -> Unit = {
        pointToComment()
    }

    /**
     * Any EventBus post with this tag reloads the reply pages on the main thread; the string
     * payload is ignored.
     */
    @Subscriber(tag = "refresh_community_detail_page", mode = ThreadMode.MAIN)
    private fun notifyCommunityDetailPage(string: String) {
        getViewModel().getReplyPages(mArticleId)
    }

    /**
     * 展示回复详情弹框
     */
    private fun showReplyDetailDialog(
        user: CommunityDetailReplyBean,
        inputComment: Boolean = true,
        clickSource: Long = 0L
    ) {
        // Does nothing until the detail has loaded. uploadDialogCallback receives the reply bean
        // that the dialog reports back.
        val communityDetailBean = getViewModel().getCommunityDetail().value
        val manageData = getViewModel().managerFlow.value
        communityDetailBean?.let {
            CommunityReplyDetailDialog(it, user, manageData, trackDataD(it), clickSource) { newReplyBean ->
                getViewModel().uploadDialogCallback(newReplyBean)
            }.show(childFragmentManager, user.articleId.toString())
            if (inputComment) {
                CommunityDetailGioHelper.trackReplyDetailShow(user)
            }
        }
    }

    /**
     * Builds list tracking data from the post title and id; a null articleId becomes the string
     * "null" through toString.
     */
    private fun trackDataD(data: CommunityDetailBean?): TrackData {
        val track = TrackData.newListTrackBuilder().build()
        track.withName(data?.title)
        track.withId(data?.articleId.toString())
        return track
    }

    /**
     * Fills the author bar; passing isOneself hides the follow button on the viewer's own post.
     */
    private fun initUserInfo(bean: CommunityDetailBean) {
        binding.vgTitleBar.isVisible = fullScreenMode
        binding.ivUserIcon.load(bean.author?.userIcon)
        binding.ivUserFrame.load(bean.author?.frameImg)
        binding.rvUserTitle.setData(bean.memberIdentityList)
        binding.tvNickName.text = bean.author?.nickName
        updateFocusButton(bean.focusStatus, bean.isOneself)
        val userClick = View.OnClickListener {
        }
        binding.vgUserIcon.setOnClickListener(userClick)
        binding.tvNickName.setOnClickListener(userClick)
        binding.rvUserTitle.setupAdapter(
            requireActivity(),
            bean.author?.userId.toString(),
            1,
            4,
            trackDataD(bean)
        )
    }

    internal fun showAdminMoreDialog(
        data: CommunityBeanPaging,
        status: CommunityStatusBean
    ) {
        // There are always three options, and the middle one flips with the reply's current mute
        // state.
        val list = listOf(
            MoreDialogType.SET_TO_HIDE,
            if (status.mute) MoreDialogType.SET_TO_UN_BAN else MoreDialogType.SET_TO_BAN,
            MoreDialogType.CANCEL
        )
        val replyBean = data.replyBean
        CommunityMoreDialog(list, true) { type ->
            when (type) {
                // Hide sets the reply's status to 0; ban and unban go through CommunityMuteHelper
                // with the reply id.
                MoreDialogType.SET_TO_HIDE -> getMessageViewModel().setArticleStatus(replyBean, 0)
                MoreDialogType.SET_TO_UN_BAN -> CommunityMuteHelper.applyMute(requireActivity(), replyBean.articleId.toString(), false)
                MoreDialogType.SET_TO_BAN -> CommunityMuteHelper.applyMute(requireActivity(), replyBean.articleId.toString(), true)
                else -> {}
            }
        }.show(childFragmentManager, "_admin${replyBean.articleId}}")
    }

    private fun showUserMoreDialog(data: CommunityBeanPaging) {
        // Delete passes through a confirmation dialog before the message ViewModel removes the
        // reply.
        val list = listOf(MoreDialogType.DELETE, MoreDialogType.CANCEL)
        val replyBean = data.replyBean
        CommunityMoreDialog(list, true) { type ->
            if (type == MoreDialogType.DELETE) {
                showDeleteConfirmDialog {
                    if (it) getMessageViewModel().deleteReply(replyBean)
                }
            }
        }.show(childFragmentManager, "_user${replyBean.articleId}}")
    }

    companion object {
        /**
         * Builds the argument bundle that the lazy properties above read, so these keys must match
         * those readers.
         */
        fun newInstance(
            articleId: String,
            fullScreenMode: Boolean,
            trackData: TrackData? = null,
            commentInfo: Pair<*, *>? = null,
            clickSource: Int = -1
        ): Fragment {
            val bundle = Bundle()
            bundle.putString("key_article_Id", articleId)
            bundle.putParcelable("key_track_data", trackData)
            bundle.putBoolean("key_full_screen_mode", fullScreenMode)
            bundle.putSerializable("comment_info", commentInfo)
            // clickSource is stored as a Serializable Int, which getInt reads back.
            bundle.putSerializable("click_source", clickSource)
            val fragment = CommunityDetailFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}

/**
 * Collects with collectLatest and refreshes the fragment's reply adapter for each value, the same
 * reaction as the collectors in observerListener.
 */
@JvmSynthetic
internal suspend fun <T> CoroutineScope.collectRefreshingReplies(
    flow: kotlinx.coroutines.flow.Flow<T>,
    fragment: CommunityDetailFragment
) = flow.collectLatest {
    refreshRepliesOnValue(it, this, fragment)
}

/**
 * Like the fragment's other flow handlers, any new value reloads the reply list.
 */
private fun <T> refreshRepliesOnValue(value: T, scope: CoroutineScope, fragment: CommunityDetailFragment) {
    fragment.mReplyAdapter.refresh()
}

/**
 * Runs the collection inside yyRepeatOnLifecycle for the given owner's lifecycle and state, and
 * passes each possibly-null reply bean to onReplyBean. collectLatest cancels a handler still
 * running when a newer value arrives.
 */
@JvmSynthetic
internal suspend fun CommunityDetailFragment.collectReplyDeletionsAtStarted(
    owner: androidx.lifecycle.LifecycleOwner,
    state: androidx.lifecycle.Lifecycle.State,
    flow: kotlinx.coroutines.flow.Flow<com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean?>
) = owner.lifecycle.yyRepeatOnLifecycle(state) {
    flow.collectLatest { onReplyBean(it) }
}
