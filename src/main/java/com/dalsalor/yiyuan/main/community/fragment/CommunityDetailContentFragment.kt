/*
 * Shows the body of one community post (author row, title, good-post badge, images, HTML text,
 * vote, linked game card, reward summary) and turns taps on these parts into navigation, follow,
 * reward, reserve and download actions. The post itself comes from CommunityDetailViewModel, which
 * is scoped to the parent fragment. Each post emission runs bindArticle, which asks this
 * fragment's own CommunityDetailContentVm for parsed HTML, game details and reward ranking. Those
 * results come back through LiveData observers registered in observeData and land in bindContent,
 * bindGameInfo and updateRewardInfo. Follow status also comes from the parent model, and follow
 * and reward actions are sent back to it.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.text.buildSpannedString
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import common.core.app.chat.helper.circle.GameTypeManager
import app.core.base.feature.detail.CommunityDetailCallback
import qsch.qtech.qtech.for_.download.DownloadTaskManager
import base.common.module.main.download.tracker.support.trackGameImpression
import app.common.ui.community.item.helper.VoteListenerAdapter
import app.core.common.callback.CountListener
import app.core.logic.web.H5GameInfo
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.qtech.user.DownloadStatusUtils
import qsch.qtech.qtech.user.SessionUtils
import qsch.qtech.qtech.user.StringUtils2
import cloud.talrolor.common.user.ext.ColorUtil2
import cloud.talrolor.common.user.ext.DimenUtils
import qsch.qtech.sq.analytics.Constants2
import qsch.qtech.sq.analytics.JumpKit
import qsch.qtech.sq.analytics.ToastUtils2
import coil.imageLoader
import coil.load
import coil.request.ImageRequest
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.bean.RewardRankingSimpleInfoBean
import com.dalsalor.yiyuan.bean.chart.share.VoteOptions
import com.dalsalor.yiyuan.bean.community.UserMedal
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.databinding.FragmentCommunityDetailContentBinding
import com.dalsalor.yiyuan.dialog.label.MemberTitleCardDialog
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.main.chat.viewmodel.GamersCircleViewModel
import com.dalsalor.yiyuan.main.community.activity.RewardRankingActivity
import com.dalsalor.yiyuan.main.community.adapter.MedalAdapter
import com.dalsalor.yiyuan.main.community.adapter.RewardIconAdapter
import com.dalsalor.yiyuan.main.community.adapter.vp.CommunityDetailContentPicPagerAdapter
import com.dalsalor.yiyuan.main.community.dialog.CommunityRewardDialog
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailContentHelper
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper
import com.dalsalor.yiyuan.main.community.helper.CommunityVoteHelper
import com.dalsalor.yiyuan.main.community.viewmodel.CommunityDetailContentVm
import com.dalsalor.yiyuan.main.community.viewmodel.CommunityDetailViewModel
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.game.activity.ImageReaderActivity
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.welvezo.youxiaofugdtyz01.R

class CommunityDetailContentFragment : Fragment() {

    /**
     * Set in onCreateView; any access before that, such as from a click after the view is torn
     * down, throws because the property is lateinit.
     */
    lateinit var binding: FragmentCommunityDetailContentBinding
        private set
    /**
     * Scoped to this fragment, so it lives and dies with the fragment rather than with the shared
     * parent model.
     */
    lateinit var contentVm: CommunityDetailContentVm
        private set
    private val articleId: String? by lazy { arguments?.getString(KEY_ARTICLE_ID) }
    /**
     * A missing arguments bundle or a missing key both give false, which hides the author row in
     * bindUserInfo.
     */
    private val showUserInfo: Boolean by lazy { arguments?.getBoolean(KEY_SHOW_USER_INFO) ?: false }
    private val trackData: TrackData? by lazy { arguments?.getParcelable(KEY_TRACK_DATA) }
    /**
     * Null when the hosting activity does not implement CommunityDetailCallback, so every call
     * made through it is skipped.
     */
    private val detailHost: CommunityDetailCallback?
        get() = requireActivity() as? CommunityDetailCallback
    /**
     * Looked up again on each access through the parent fragment's ViewModelStore, which returns
     * the same instance every time. With no parent fragment it is null, and all follow, reward and
     * post-data paths quietly do nothing.
     */
    private val parentViewModel: CommunityDetailViewModel?
        get() = parentFragment?.let { ViewModelProvider(it).get(CommunityDetailViewModel::class.java) }

    /**
     * A null game counts as downloadable, so only a game whose hasGameCantDownStatus() is true
     * takes the reserve/buy path in bindGameInfo.
     */
    private fun canDownload(gameInfo: GameInfoResult.DataBean?): Boolean {
        return gameInfo == null || !gameInfo.hasGameCantDownStatus()
    }

    /**
     * When detail or its articleId is null, Kotlin's toString on null puts the literal text "null"
     * into the id.
     */
    private fun buildTrackData(detail: CommunityDetailBean?): TrackData {
        val data = TrackData.newListTrackBuilder().build()
        data.withName(detail?.title)
        data.withId(detail?.articleId.toString())
        return data
    }

    /**
     * Fed by contentVm.getRewardRanking(). rewardUserCount decides whether the reward strip shows:
     * for example "3" gives 3 > 0, so the strip is shown and a show event is tracked, while null
     * counts as 0 and hides it.
     */
    private fun updateRewardInfo(bean: RewardRankingSimpleInfoBean?) {
        if (bean == null) return
        val hasReward = (bean.rewardUserCount?.toInt() ?: 0) > 0
        // GIO: 展示打赏消息区域（仅有打赏时）
        if (hasReward) {
            CommunityDetailGioHelper.trackRewardMessageShow()
        }
        binding.rewardMessageLayout.isVisible = hasReward
        // 打赏用户头像列表 adapter
        binding.rewardIconList.adapter = RewardIconAdapter(bean.limitHeadImgList)
        // The coin total is read from the parent's current post value and not from the ranking
        // bean, so it is null when the post has not arrived yet. In that case the suffix is
        // dropped.
        val sourceCoinSuffix = parentViewModel?.getCommunityDetail()?.value?.let {
            buildSpannedString {
                append("共")
                append(
                    "${it.communityCoinTotal ?: 0}",
                    ForegroundColorSpan(Color.parseColor("#FF6D6D")),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                append("源币")
            }
        }
        // 构建文字部分：“X人打赏”
        binding.rewardText.text = buildSpannedString {
            append("${bean.rewardUserCount}人打赏")
            // 构建最后部分：源币以及累计数量
            append(sourceCoinSuffix ?: "")
            append(">")
        }
    }

    /**
     * Runs on every emission of the parent's post LiveData. Each call requests the reward summary
     * again, re-parses the HTML and re-binds every child view, so it must tolerate repeated calls.
     */
    private fun bindArticle(detail: CommunityDetailBean) {
        articleId?.let {
            contentVm.getRewardRankingSimpleInfo(it)
        }

        // 正文
        if (!ViewCompat.isLaidOut(binding.contentText) || binding.contentText.isLayoutRequested) {
            binding.contentText.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first, so it parses only once even though layout
                    // changes keep arriving.
                    v.removeOnLayoutChangeListener(this)
                    contentVm.parseHtml(detail.content ?: "", v.width)
                }
            })
        } else {
            contentVm.parseHtml(detail.content ?: "", binding.contentText.width)
        }
        //游戏信息
        if (detail.isShowGame) {
            detail.gameId?.let {
                contentVm.getGameDetail(it.toLong())
            }
        } else {
            binding.gameCardLayout.isGone = true
        }
        //用户信息
        bindUserInfo(detail)
        // 优质帖子icon/提示语
        val isGoodPost = (detail.goodFlag ?: 0) > 0
        binding.titleText.isVisible = (detail.title ?: "").isNotEmpty()
        binding.titleText.text = detail.title //标题
        // The hint shows only when there is a title and the post is flagged good. The title row
        // collapses when neither the title nor the hint is visible.
        binding.goodPostText.isVisible = (detail.title ?: "").isNotEmpty() && isGoodPost
        binding.titleLayout.isVisible = binding.titleText.isVisible || binding.goodPostText.isVisible

        binding.goodPostIcon.isVisible = isGoodPost
        // The resource is chosen even when the icon is hidden. Any flag other than 3 or 2,
        // including 1 and null, falls back to ic_good_article.
        binding.goodPostIcon.setImageResource(
            when (detail.goodFlag) {
                3 -> {
                    R.drawable.ic_good_comment
                }

                2 -> {
                    R.drawable.ic_good_article1
                }

                else -> {
                    R.drawable.ic_good_article
                }
            }
        )

        // 图片
        bindPics(detail.picListList)

        // 浏览数/发布维度
        binding.subTitleText.text = listOfNotNull(
            detail.viewNumStr?.plus("浏览"),
            detail.createTime,
            detail.moduleName
        ).joinToString(" . ")

        //投票
        binding.voteContent.root.isVisible = detail.isVoteBoolean

        CommunityVoteHelper.setVoteLogic(
            requireContext(),
            binding.voteContent,
            detail.communityVote,
            object : VoteListenerAdapter() {

                // Expanding or collapsing the vote list changes this fragment's height, so the
                // parent is told to re-measure. The parent is told the same after a failed submit,
                // but not after a successful one.
                override fun onVoteToggle(isExpanded: Boolean) {
                    super.onVoteToggle(isExpanded)
                    CommunityDetailGioHelper.trackVoteToggle(isExpanded)
                    parentViewModel?.notifyHeightChanged()
                }

                override fun onOptionSelected(option: VoteOptions) {
                    super.onOptionSelected(option)
                    CommunityDetailGioHelper.trackVoteOptionClick(option)
                }

                override fun onVoteSubmit(success: Boolean, selectList: List<String>) {
                    super.onVoteSubmit(success, selectList)
                    if (success) {
                        CommunityDetailGioHelper.trackVoteSubmitSuccess()
                    } else {
                        CommunityDetailGioHelper.trackVoteSubmitFail()
                        parentViewModel?.notifyHeightChanged()
                    }
                }
            }
        )

    }

    /**
     * dialogMode is true only when the host reports that the detail is not opened full screen (see
     * observeData). It changes the enter-room label, the click behaviour and the entry flag passed
     * to openGamersCircle.
     */
    private fun bindGameInfo(dialogMode: Boolean, game: GameInfoResult.DataBean) {
        val detail = parentViewModel?.getCommunityDetail()?.value
        binding.gameCardLayout.isVisible = true
        binding.gameIcon.load(game.gameIcon)
        binding.gameNameText.text = game.gameName
        binding.gameScoreText.text = "${game.gameScore}分"
        binding.gameTagText.text = game.tagList.joinToString(" | ")
        binding.gameCardLayout.trackGameImpression(
            buildTrackData(detail),
            null,
            game.gameId.toString(),
            game.gameName,
            game.gameOs
        )
        bindGameView(game)
        // A game with h5Game == 1 or miniGame == 1 is launched through entryGame, so the download
        // button is hidden. The button is still bound below.
        val hasJumpGame = game.h5Game == 1 || game.miniGame == 1
        binding.downloadButton.isVisible = !hasJumpGame
        binding.entryGame.isVisible = game.h5Game == 1 || game.miniGame == 1

        // Downloadable games get a real download task. The rest get a reserve-style button driven
        // by explicit state codes in bindButtonState.
        if (canDownload(game)) {
            bindDownloadButton(game)
        } else {
            bindButtonState(game)
        }

        binding.btnEnterRoom.text = if (dialogMode) "更多帖子" else "进群"

        binding.gameCardLayout.setOnClickListener {
            CommunityDetailGioHelper.trackGameCardClick()
            GameInfoActivity.jump(requireActivity(), game.gameId, null, buildTrackData(detail))
        }

        binding.btnEnterRoom.setOnClickListener {
            val enterPageSource = NimEnterSourceType.OTHER
            // The work runs in the view lifecycle scope and only while the fragment is resumed, so
            // a tap never navigates from a stopped or destroyed view.
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                val deviceId = GameTypeManager.fetchTid(game.gameId)
                // In dialog mode the detail is dismissed before the circle opens. In the other
                // mode the circle bean is looked up only to attach its room id and name to the
                // tracking event.
                if (dialogMode) {
                    CommunityDetailGioHelper.trackMorePostsClick()
                    detailHost?.dismissCommunityDetail()
                } else {
                    val circleBean =
                        GamersCircleViewModel().swapCommentId(deviceId)
                    circleBean?.let {
                        CommunityDetailGioHelper.trackEnterCircle(circleBean.roomId, circleBean.circleName)
                    }
                }
                GameTypeManager.openGamersCircle(
                    requireActivity(),
                    JumpEnterBean.create(
                        deviceId,
                        if (dialogMode) 1 else 0,
                        0,
                        enterPageSource
                    )
                )
            }
        }
    }

    /**
     * Custom style callback for the download button. States 3 and 8 show "打开" with the app colour
     * on a transparent bordered drawable. State 0 gets the gradient background with white text.
     * States 1 and 7 get a transparent progress drawable, and every state except 3 and 8 first
     * lets the button refresh itself.
     */
    private fun updateDownloadState(
        state: Int,
        progress: Int,
        progressBar: ProgressBar,
        currentTextView: TextView,
        secondaryText: CharSequence?
    ) {
        when (state) {
            3, 8 -> {
                currentTextView.setText("打开")
                currentTextView.setTextColor(ColorUtil2.getColorValue(com.norteria.webgame.R.color.appColor))
                progressBar.progressDrawable = ColorUtil2.getDrawable(R.drawable.bg_border_radius_4_app_color_transparent)
            }
            0 -> {
                binding.downloadButton.updateButton()
                binding.downloadButton.setDrawableAndColorRes(R.drawable.shape_app_gradient_r4, R.color.white)
            }
            1, 7 -> {
                binding.downloadButton.updateButton()
                progressBar.progressDrawable = ColorUtil2.getDrawable(R.drawable.download_backgorond_transparent)
            }
            else -> {
                binding.downloadButton.updateButton()
            }
        }
    }

    /**
     * The click is tracked with the intended action (!isFocus) before the login check, so it is
     * recorded even when login is refused. The new state comes back through the parent's follow
     * LiveData into onFocusStatusChanged.
     */
    private fun CommunityDetailContentFragment.onFocusClick(isFocus: Boolean, it: View?) {
        CommunityDetailGioHelper.trackFocusClick(!isFocus)
        if (!SessionUtils.ensureLogin(requireActivity())) {
            return
        }
        parentViewModel?.followMember()
    }

    // 更新游戏按钮样式
    private fun updateGameButtonStyle(
        game: GameInfoResult.DataBean,
        state: Int,
        progress: Int,
        bar: ProgressBar,
        text: TextView,
        sequence: CharSequence?
    ) {
        when (state) {
            // 预约
            9 -> {
                // An empty reserveTitle falls back to the fixed "首发" label.
                if (StringUtils2.isNotEmpty(game.reserveTitle)) {
                    text.text = game.reserveTitle
                } else {
                    text.text = "首发"
                }
                text.setTextColor(ColorUtil2.getColorValue(R.color.color_FFFFFFFF))
                text.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
                bar.progressDrawable = ColorUtil2.getDrawable(R.drawable.shape_app_gradient_r4)
            }

            // 已预约
            10 -> {
                // For the other codes the label comes from DownloadStatusUtils for that state,
                // drawn grey on the light grey drawable.
                text.text = DownloadStatusUtils.getDownloadStatus(state).des
                text.setTextColor(ColorUtil2.getColorValue(R.color.color_8A8A8F))
                bar.progressDrawable = ColorUtil2.getDrawable(R.drawable.download_backgorond_e8e8e8)
            }

            16, 17 -> {
                text.text = DownloadStatusUtils.getDownloadStatus(state).des
                text.setTextColor(ColorUtil2.getColorValue(R.color.color_8A8A8F))
                bar.progressDrawable = ColorUtil2.getDrawable(R.drawable.download_backgorond_e8e8e8)
            }
        }
    }

    // 处理打赏按钮点击
    private fun CommunityDetailContentFragment.onRewardButtonClick(it: View?) {
        // Nothing happens if login fails or the parent holds no post yet. After a reward is
        // chosen, the parent is asked to refresh, which later emits a new post and reward data.
        if (!SessionUtils.ensureLogin(context)) return
        parentViewModel?.getCommunityDetail()?.value?.let { bean ->
            CommunityDetailGioHelper.trackRewardClick()
            val dialog = CommunityRewardDialog(detailBean = bean, onRewardSelected = {
                parentViewModel?.emitRefreshSignal()
            })
            dialog.show(childFragmentManager, null)
        }
    }

    // 点击卡片跳转排行榜，并埋点
    private fun CommunityDetailContentFragment.onRewardRankingClick(it: View?) {
        // Does nothing when the fragment was created without an article id.
        CommunityDetailGioHelper.trackRewardRankingClick()
        articleId?.let { RewardRankingActivity.start(requireActivity(), it) }
    }

    /**
     * Click handler for the non-download button. A game with status 0 only shows a toast.
     * Otherwise a reserve request is sent only when Constants2.hasReserveStatus is true and
     * reserve is 2, and every other combination is ignored.
     */
    private fun CommunityDetailContentFragment.onBuyButtonClick(
        game: GameInfoResult.DataBean,
        it: View?
    ) {
        // 检查是否已登录
        if (!SessionUtils.ensureLogin(requireContext())) {
            return
        }
        if (game.status == 0) { // 已下架
            ToastUtils2.showToastWithContext(requireContext(), "该游戏已下架")
            return
        }
        val isWaiting =
            Constants2.hasReserveStatus(game.status, game.reserveStatus)
        if (isWaiting) {
            if (game.reserve == 2) {
                contentVm.reserveGame(game.gameId.toLong())
            }
        }
    }

    /**
     * LinkMovementMethod is needed for the ClickableSpans added in replaceImageSpans to receive
     * taps.
     */
    private fun bindContent(spanned: Spanned) {
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()
        binding.contentText.text = spanned.replaceImageSpans()
    }

    /**
     * Makes inline images tappable. Each ImageSpan with no URLSpan covering exactly the same range
     * gets a ClickableSpan that opens the image reader at that image's index. Linked images keep
     * their link, and link taps are only tracked through
     * CommunityDetailContentHelper.bindUrlClick.
     */
    private fun Spanned.replaceImageSpans(): Spanned {
        val spString = SpannableString.valueOf(this)
        val imageSpans = spString.getSpans(0, spString.length, ImageSpan::class.java).toList()
        val urlSpans = spString.getSpans(0, spString.length, URLSpan::class.java).toList()
        // index is the image's position among all image spans, linked ones included. This matches
        // the list handed to the reader, where null sources become "".
        imageSpans.forEachIndexed { index, imageSpan ->
            val spanStart = spString.getSpanStart(imageSpan)
            val spanEnd = spString.getSpanEnd(imageSpan)
            val urlSpan = urlSpans.find { spString.getSpanStart(it) == spanStart && spString.getSpanEnd(it) == spanEnd }
            if (urlSpan == null) {
                spString.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        CommunityDetailGioHelper.trackImageClick()
                        ImageReaderActivity.launch(
                            requireActivity(),
                            index,
                            imageSpans.map { span -> span.source ?: "" },
                            CommunityDetailGioHelper.imageSourceType(articleId ?: "", 2)
                        )
                    }
                }, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

        }
        // For a tapped link, the tracked value is the source of the first image inside the link's
        // range. If there is none, it is the link's visible text. Links whose jump type parses as
        // 5 are also tracked separately.
        return CommunityDetailContentHelper.bindUrlClick(spString) { span, urlSpan ->
            val imgUrl = span.getSpans(
                span.getSpanStart(urlSpan),
                span.getSpanEnd(urlSpan),
                ImageSpan::class.java
            ).firstOrNull()?.source
                ?: span.subSequence(span.getSpanStart(urlSpan), span.getSpanEnd(urlSpan)).toString()
            CommunityDetailGioHelper.trackContentLinkClick(imgUrl)
            if (JumpKit.parseJumpType(urlSpan.url) == 5) {
                CommunityDetailGioHelper.trackJumpLinkClick()
            }
        }
    }

    /**
     * isOneself == true hides the button. null or false keeps it visible. The click listener
     * captures isFocused as it was at bind time, so the button is rebound on every status change
     * to keep the toggle direction right.
     */
    private fun bindFocusButton(focusStatus: Int?, isOneself: Boolean? = null) {
        val isFocused = focusStatus == 1
        binding.btnFocus.isGone = isOneself == true
        binding.btnFocus.text = if (isFocused) "已关注" else "关注"
        binding.btnFocus.setBackgroundResource(if (isFocused) R.drawable.shape_ffe8e8e8_radius_4 else R.drawable.shape_app_gradient_r4)
        binding.btnFocus.setTextColor(Color.parseColor(if (isFocused) "#8A8A8F" else "#FFFFFF"))
        binding.btnFocus.setOnClickListener { onFocusClick(isFocused, it) }
    }

    /**
     * Observer of the parent's follow status. It reads isOneself from the current post so the
     * self-check stays in force when only the follow state changes.
     */
    private fun onFocusStatusChanged(value: Int?) {
        bindFocusButton(value, parentViewModel?.getCommunityDetail()?.value?.isOneself)
    }

    /**
     * Binds only when a download URL exists. An existing task for this game from
     * DownloadTaskManager is reused so progress survives re-binding. Otherwise a new entity starts
     * at status 0, and packageName and md5 are always overwritten from the latest game data.
     */
    private fun bindDownloadButton(game: GameInfoResult.DataBean) {
        // 下载按钮状态设置
        if (!StringUtils2.isEmpty(game.downloadUrl)) {
            val downloadEntity = DownloadTaskManager.getInstance(requireContext().applicationContext).findByGameId(game.gameId) ?: DownloadEntity().apply {
                this.gameId = game.gameId
                this.url = game.downloadUrl
                this.icon = game.gameIcon
                this.status = 0
                this.gameName = game.gameName
                this.gameNamePrefix = game.gameNamePrefix
                this.gameNameSuffix = game.gameNameSuffix
            }
            downloadEntity.packageName = game.packageName
            downloadEntity.md5 = game.md5code

            binding.downloadButton.setOnCustomStyle { state, progress, view, text, sequence ->
                updateDownloadState(state, progress, view, text, sequence)
            }
            binding.downloadButton.bind(downloadEntity, trackData, 0) { _, _, _ -> }

            // Game status 3 or 8 forces the "打开" label regardless of the download task's own
            // state.
            if (game.status == 3 || game.status == 8) {
                binding.downloadButton.setCurrentText("打开")
            }
        }
    }

    // 按钮状态绑定
    private fun bindButtonState(game: GameInfoResult.DataBean) {
        binding.downloadButton.setOnCustomStyle { state, progress, view, text, sequence ->
            updateGameButtonStyle(game, state, progress, view, text, sequence)
        }

        binding.downloadButton.setOnClickListener {
            onBuyButtonClick(game, it)
        }

        when {
            game.hasSoldOut() -> {
                binding.downloadButton.setState(16)
            }

            game.hasStayGrounding() -> {
                binding.downloadButton.setState(17)
            }

            game.reserve == 1 -> {
                binding.downloadButton.setState(10)
            }

            else -> binding.downloadButton.setState(9)
        }
    }

    /**
     * Must run before observeData, because reward data can arrive as soon as observers attach and
     * the list needs its layout manager and decoration by then.
     */
    private fun initView() {
        binding.rewardIconList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rewardIconList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val adapter = parent.adapter ?: return
                // 头像向左重叠
                if (parent.getChildAdapterPosition(view) < adapter.itemCount - 1) {
                    outRect.right = -DensityUtils.dp2px(requireContext(), 4)
                }
            }
        })
        binding.btnRewardAuthor.setOnClickListener { onRewardButtonClick(it) }
        binding.rewardMessageLayout.setOnClickListener { onRewardRankingClick(it) }
    }

    /**
     * Feeds the same game into the entry view used for H5 and mini games. Passes 1 as the game
     * type when miniGame == 1, otherwise 0.
     */
    private fun bindGameView(gameInfoBean: GameInfoResult.DataBean?) {
        gameInfoBean ?: return
        binding.entryGame.setReserveTitle(gameInfoBean.reserveTitle)
        binding.entryGame.updateState(gameInfoBean.status, gameInfoBean.reserve, gameInfoBean.reserveStatus, trackData, "游戏详情页")
        val isMiniGame = gameInfoBean.miniGame == 1

        binding.entryGame.bind(
            requireActivity(),
            H5GameInfo(
                gameInfoBean.gameId,
                gameInfoBean.gameName,
                gameInfoBean.gameIcon
            ),
            if (isMiniGame) 1 else 0, gameInfoBean.h5url, gameInfoBean.miniGameAppid, gameInfoBean.gameScreens
        )
        // The subscribe dialog's count is written back into the bean, so a later onBuyButtonClick
        // sees the updated reserve. It also flips the download button between state 10 (count 1)
        // and state 9.
        binding.entryGame.setSubscribeDialogListener(object : CountListener {
            override fun onCount(count: Int) {
                gameInfoBean.reserve = count
                if (count == 1) {
                    binding.downloadButton.setState(10)
                } else {
                    binding.downloadButton.setState(9)
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated without attaching to container, because the fragment manager
        // adds the returned root itself.
        binding = FragmentCommunityDetailContentBinding.inflate(inflater, container, false)
        contentVm = ViewModelProvider(this)[CommunityDetailContentVm::class.java]
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // bindPics adds a new page listener on each bind, and this removes them all when the view
        // goes away.
        binding.picViewPager.clearOnPageChangeListeners()
    }

    /**
     * initView runs before observeData so view setup is in place before any LiveData delivers a
     * value.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        observeData()
    }

    /**
     * The pager area is sized from the first image only. For example, a 600x800 first image is
     * portrait (600 < 800) and gets 360:420, while a square or landscape image gets 360:280. The
     * load runs in a resumed-only coroutine, so visibility and the adapter are set first and the
     * ratio changes later.
     */
    private fun bindPics(picList: List<String>) {
        // 按首图宽高调整图片区域比例
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            val url = picList.firstOrNull() ?: return@launchWhenResumed
            val loader = requireContext().imageLoader
            val request = ImageRequest.Builder(requireContext())
                .data(url)
                .build()
            val result = loader.execute(request)
            // A failed or empty load leaves the ratio from the layout file unchanged.
            val drawable = result.drawable ?: return@launchWhenResumed

            val intrinsicHeight = drawable.intrinsicHeight
            val intrinsicWidth = drawable.intrinsicWidth
            val isPortrait = intrinsicWidth < intrinsicHeight

            val constraintSet = ConstraintSet()
            // The set is cloned from the live layout so only the pager's ratio changes and every
            // other constraint is kept.
            constraintSet.clone(binding.picLayout)

            if (isPortrait)
                constraintSet.setDimensionRatio(binding.picViewPager.id, "360:420")
            else
                constraintSet.setDimensionRatio(binding.picViewPager.id, "360:280")
            constraintSet.applyTo(binding.picLayout)
        }

        // With one image the counter and indicator are hidden. With none, the whole picture area
        // is hidden.
        binding.picLayout.isVisible = picList.isNotEmpty()
        binding.picIndicatorView.setCount(picList.size, 5)
        binding.picCountText.isVisible = picList.size > 1
        binding.picIndicatorView.isVisible = picList.size > 1

        val viewPager = binding.picViewPager
        val onPageChangeListener = object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Example: selecting the second of three images shows "2/3".
                binding.picCountText.text = "${position + 1}/${picList.size}"
                binding.picIndicatorView.setSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        }
        viewPager.addOnPageChangeListener(onPageChangeListener)
        viewPager.adapter = CommunityDetailContentPicPagerAdapter(picList) { index, url ->
            CommunityDetailGioHelper.trackImageClick()
            ImageReaderActivity.launch(
                requireActivity(),
                index,
                picList,
                CommunityDetailGioHelper.imageSourceType(articleId ?: "", 2)
            )
        }

        // 首次选中
        if (picList.isNotEmpty()) {
            viewPager.currentItem = 0
            onPageChangeListener.onPageSelected(0)
        }
    }

    /**
     * The author row is always bound but hidden when showUserInfo is false. The author id is
     * passed with toString, so a missing author gives the text "null".
     */
    private fun bindUserInfo(detail: CommunityDetailBean) {
        binding.userInfoLayout.isVisible = showUserInfo
        binding.userIcon.load(detail.author?.userIcon)
        binding.userFrame.load(detail.author?.frameImg)
        binding.personalTitleList.setData(detail.memberIdentityList)
        binding.userNickNameText.text = detail.author?.nickName
        binding.medalList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.medalList.adapter = MedalAdapter(detail.userMedalDetailList, DimenUtils.dp2px(22), object : MedalAdapter.MedalClickCallback {
            override fun onMedalClick(position: Int, medal: UserMedal) {
                MemberTitleCardDialog.show(requireActivity(), detail.author?.userId.toString(), fromSource = 4)
            }
        })
        bindFocusButton(detail.focusStatus, detail.isOneself)
        // Both the avatar and the nickname open the personal center. A missing openid skips
        // navigation but still tracks the click.
        val goToDetailListener: View.OnClickListener = View.OnClickListener {
            CommunityDetailGioHelper.trackUserClick()
            detail.author?.openid?.let { openid ->
                PersonalCenterActivity.launch(requireActivity(), openid)
            }
        }
        binding.userIconLayout.setOnClickListener(goToDetailListener)
        binding.userNickNameText.setOnClickListener(goToDetailListener)

        binding.personalTitleList.setupAdapter(requireActivity(), detail.author?.userId.toString(), 1, 4, null)
    }

    private fun observeData() {
        // A null host makes this comparison false, so game card binding then uses the non-dialog
        // behaviour.
        val isFragmentMode = detailHost?.getOpenFullScreenCommunityDetail() == false
        // All observers use viewLifecycleOwner, so they stop with the view and are attached again
        // if the view is recreated.
        parentViewModel?.getCommunityDetail()?.observe(viewLifecycleOwner) { bindArticle(it) }
        parentViewModel?.getFollowStatus()?.observe(viewLifecycleOwner, this::onFocusStatusChanged)
        contentVm.htmlContent.observe(viewLifecycleOwner, this::bindContent)
        contentVm.getGameInfo().observe(viewLifecycleOwner) { bindGameInfo(isFragmentMode, it) }
        contentVm.getRewardRanking().observe(viewLifecycleOwner, this::updateRewardInfo)
    }


    fun initData() {

    }

    companion object {
        private const val KEY_ARTICLE_ID = "key_article_Id"
        private const val KEY_SHOW_USER_INFO = "key_show_user_info"
        private const val KEY_TRACK_DATA = "key_track_data"

        /**
         * All three arguments are required to build the fragment. trackData may be null, and it
         * then reaches the download button and entry view as null.
         */
        fun newInstance(
            articleId: String,
            showUserInfo: Boolean,
            trackData: TrackData?
        ): Fragment = CommunityDetailContentFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_ARTICLE_ID, articleId)
                    putBoolean(KEY_SHOW_USER_INFO, showUserInfo)
                    putParcelable(KEY_TRACK_DATA, trackData)
                }
            }
    }

}
