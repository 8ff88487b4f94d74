/*
 * Renders the body of a game detail page: banner, info header, tags, welfare, forum, comments and
 * related games, with a header that fades in as the page scrolls. Game data comes from the
 * activity-scoped GameDetailInfoVM into showGameInfo, which stores gameInfo and then starts the
 * related-games request. The fragment-scoped GameInfoVM serves related games, comment likes, 648
 * gift info and codes, auth activities, and a two-stage welfare-then-forum load whose stage is
 * kept in welfareLoadState. Scroll position drives the header alpha, the host's mode listener and
 * an optional scroll callback, but only while resumed is true, which exitMode and enterMode
 * toggle. The nested listener classes debounce taps and route them to gift, voucher, rebate,
 * circle and phone-binding screens, reading the game from the binding's data.
 */
package com.dalsalor.yiyuan.main.game.fragment

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.GameCommentBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.details.GameRelateResult
import com.dalsalor.yiyuan.bean.details.GameWelfareCommunityBean
import com.dalsalor.yiyuan.bean.details.Gift648Code
import com.dalsalor.yiyuan.bean.details.Gift648InfoBean
import com.dalsalor.yiyuan.bean.details.TopicLikeBean
import com.dalsalor.yiyuan.bean.details.WelfareContent
import com.dalsalor.yiyuan.bean.game.GameInfoTypeTagBean
import com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.custom.gameinfo.HeightLimitRecyclerView
import com.dalsalor.yiyuan.databinding.FragmentGameInfoBinding
import com.dalsalor.yiyuan.dialog.GameIntroductionDialog
import com.dalsalor.yiyuan.dialog.gift.Get648giftResultDialog
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameAuthActivity
import com.dalsalor.yiyuan.main.game.activity.GameForumActivity
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.game.adapter.GameCommentAdapter
import com.dalsalor.yiyuan.main.game.adapter.GameInfoOnlineWelfareAdapter
import com.dalsalor.yiyuan.main.game.adapter.GameInfoRelateAdapter
import com.dalsalor.yiyuan.main.game.adapter.GameInfoTagAdapter
import com.dalsalor.yiyuan.main.game.adapter.GameOwnerWelfareAdapter
import com.dalsalor.yiyuan.main.game.adapter.GameWelfareContentAdapter
import com.dalsalor.yiyuan.main.game.adapter.GiftContentAdapter
import com.dalsalor.yiyuan.main.game.dialog.OpenServiceDialog
import com.dalsalor.yiyuan.main.game.viewmodel.GameDetailInfoVM
import com.dalsalor.yiyuan.main.game.viewmodel.GameInfoVM
import com.dalsalor.yiyuan.main.gift.activity.GiftMainActivity
import com.dalsalor.yiyuan.main.home.view.BottomDecoration
import com.dalsalor.yiyuan.main.home.view.GameInfoGiftDecoration
import com.dalsalor.yiyuan.main.home.view.MarginDecoration
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.TaskUtils
import com.dalsalor.yiyuan.utils.extension.initLayoutManager
import com.welvezo.youxiaofugdtyz01.R

import app.core.common.callback.ActionCallback
import app.core.common.callback.TypeCallback
import app.core.common.helper.DownloadQueryHelper
import app.lib.core.ui.message.reply.listener.MessageReplyListener
import qsch.qtech.qtech.for_.download.DownloadManager
import app.common.base.mode.ModeSwitcher
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.qtech.user.SessionUtils
import qsch.qtech.qtech.user.StatusBarUtils
import cloud.talrolor.common.user.ext.StringUtils2
import qsch.qtech.sq.analytics.ToastUtils2
import qsch.qtech.sq.analytics.EventTracker

import okhttp3.internal.toImmutableList
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalsalor.yiyuan.main.user.activity.VoucherListActivity
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import app.core.logic.web.lastClickTime
import android.widget.RelativeLayout
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import common.core.app.chat.helper.circle.GameTypeManager
import com.dalsalor.yiyuan.main.welfare.activity.WelfareListActivity
import android.app.Dialog
import com.dalsalor.yiyuan.dialog.CommonTwoOptionDialog
import com.dalsalor.yiyuan.main.user.activity.AuthCurrentPhoneActivity

/**
 * 游戏详情内页
 */
class GameInfoFragment : BTBaseFragment(), ModeSwitcher {
    companion object {
        @JvmStatic
        fun newInstance(gameId: Int): GameInfoFragment {
            // The id is stored in the arguments Bundle under "mGameId", which initData reads back.
            // Arguments are restored when the framework recreates the fragment, so the id is not
            // lost the way a constructor parameter would be.
            return GameInfoFragment().apply {
                arguments = Bundle().apply {
                    putInt("mGameId", gameId)
                }
            }
        }
    }
    /**
     * Assigned in onCreateView. showGameInfo and setGameComment can be called before that happens,
     * so they check isInitialized and retry later.
     */
    private lateinit var binding: FragmentGameInfoBinding
    /**
     * Read from the arguments in initData. Used for tracking, navigation, download lookup and most
     * GameInfoVM requests.
     */
    private var gameId: Int = 0
    /**
     * Set by showGameInfo. Until then, jumpToGiftPage does nothing and canDownloadGame returns
     * false. It is also passed to the welfare adapters and the 648 gift result dialog.
     */
    private var gameInfo: GameInfoResult.DataBean?=null
    private var gameName: String = ""

    /**
     * Passed to tagAdapter when the adapter is created. After that it is only cleared and refilled
     * in place, followed by notifyDataSetChanged.
     */
    private val tagList = arrayListOf<GameInfoTypeTagBean>()
    /**
     * Same pattern as tagList, for the related-games grid. Each non-empty page replaces the
     * previous contents.
     */
    private val relateList = arrayListOf<GameRelateResult.DataPage.Result>()
    /**
     * Holds at most three comments, rebuilt on each setGameComment call. bindLikeState indexes
     * into it by adapter position.
     */
    private var commentList:ArrayList<GameCommentBean.Data.DataPage.Result>? = null

    private var tagAdapter: GameInfoTagAdapter? = null
    private var relateAdapter: GameInfoRelateAdapter? = null
    private var commentAdapter: GameCommentAdapter? = null

    /**
     * Both dialogs are built on first use and reused afterwards, so they keep the game data they
     * were created with.
     */
    private var introductionDialog: GameIntroductionDialog? = null
    private var openServiceDialog: OpenServiceDialog? = null

    /**
     * Reset to 1 by showGameInfo and pre-incremented by the more button. On page 1, an empty
     * result hides the whole section.
     */
    private var relatePage = 1

    private val viewModelLazy = viewModels<GameInfoVM>()

    /**
     * 0 while the exclusive-welfare list is loading and 1 once the forum list is requested.
     * createWelfareObserver reads it to decide where a result goes.
     */
    private var welfareLoadState = 0

    /**
     * The views of the comment whose like was tapped most recently. updateLikeState writes the
     * server's response into them.
     */
    private var likeView: TextView? = null
    private var likeIcon: ImageView? = null

    /**
     * Starts false, so scroll alpha stays untouched until exitMode sets it to true. enterMode sets
     * it back to false.
     */
    private var resumed = false

    private var modeDelegate: ModeSwitcher.ModeListener? = null
    private var scrollListener: TypeCallback? = null

    /**
     * Resolves the Lazy returned by activityViewModels. That instance is scoped to the host
     * activity, so the fragment sees the game data the activity loads.
     */
    private fun getDetailViewModel(lazy: Lazy<GameDetailInfoVM>) = lazy.value

    /**
     * The host registers here. applyScrollAlpha later tells it whether the header has passed the
     * 0.2 alpha threshold.
     */
    override fun setModeChangeListener(modeDelegate: ModeSwitcher.ModeListener) {
        this.modeDelegate = modeDelegate
    }

    /**
     * Receives the raw scrollY on every applied scroll change.
     */
    fun setScrollListener(listener: TypeCallback) {
        this.scrollListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initView runs before initData so the adapters and layout managers exist when the
        // observers registered in initData first deliver data.
        binding = FragmentGameInfoBinding.inflate(inflater, container, false)
        initView()

        initData()
        addListener()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies the alpha for the current scroll position. This has no effect while resumed is
        // still false.
        applyScrollAlpha(binding.scrollView.scrollY)
    }

    override fun enterMode() {
        resumed = false
    }

    /**
     * Turning resumed on and immediately applying the current offset keeps the header in step with
     * the scroll position when this mode ends.
     */
    override fun exitMode() {
        resumed = true
        // exitMode can be called when the fragment has no view. applyScrollAlpha reads the binding
        // and the header height, so it is skipped in that case.
        if(view == null){
            return
        }
        applyScrollAlpha(binding.scrollView.scrollY)
    }

    private fun initView() {
        binding.playEvaluate.evaluateRecycler.layoutManager =
            LinearLayoutManager(requireActivity())
        // Nested scrolling is off so the comment list scrolls with the outer NestedScrollView
        // instead of on its own.
        binding.playEvaluate.evaluateRecycler.setHasFixedSize(true)
        binding.playEvaluate.evaluateRecycler.isNestedScrollingEnabled = false

        // Every scroll change of the outer view goes through applyScrollAlpha, which does nothing
        // unless resumed is true.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            applyScrollAlpha(scrollY)
        })

        val decorationHeight6dp = DensityUtils.dp2px(requireContext(), 6)
        // Tags scroll horizontally with a 6dp MarginDecoration. gameId and gameName are handed to
        // this adapter later, in showGameInfo.
        tagAdapter = GameInfoTagAdapter(tagList)
        binding.gameInfoItem.gameTagRecycler.adapter = tagAdapter
        binding.gameInfoItem.gameTagRecycler.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.gameInfoItem.gameTagRecycler.addItemDecoration(
            MarginDecoration(
                0,
                0,
                decorationHeight6dp,
                0
            )
        )

        val decorationHeight19dp = DensityUtils.dp2px(requireActivity(), 19)
        relateAdapter = GameInfoRelateAdapter(relateList, requireActivity())
        // Related games show in a three-column grid with a 19dp BottomDecoration.
        binding.bottomRecomm.relateRecycler.layoutManager = GridLayoutManager(context, 3)
        binding.bottomRecomm.relateRecycler.addItemDecoration(BottomDecoration(decorationHeight19dp))
        binding.bottomRecomm.relateRecycler.adapter = relateAdapter
        // The pre-increment means the first tap requests page 2, with showProgress 1. The result
        // replaces the grid's contents through updateRelateList.
        binding.bottomRecomm.moreButton.setOnClickListener {
            requestRelatePage(1, ++relatePage)
            EventTracker.trackRelateMoreClick(gameId.toString(),gameName)
        }

        // The font is loaded from the assets at fonts/semiBold.ttf and applied to the six count
        // and status texts of the header sublayout.
        val robotoBold = Typeface.createFromAsset(requireContext().assets,"fonts/semiBold.ttf")
        binding.gameInfoItem.let {
            it.sublayoutBinding.giftCountText.typeface = robotoBold
            it.sublayoutBinding.giftDecText.typeface = robotoBold
            it.sublayoutBinding.statusText.typeface = robotoBold
            it.sublayoutBinding.giftLeftText.typeface = robotoBold
            it.sublayoutBinding.rebateCountText.typeface = robotoBold
            it.sublayoutBinding.voucherCountText.typeface = robotoBold
        }

        postAdjustBanner()
    }

    // Banner background height: status bar + 88dp + a 16:9 image spanning the width minus 28dp
    private fun postAdjustBanner() {
        // Posting defers the sizing until after the current message, when the banner is attached.
        // For example, with a 72px status bar, a 1080px screen and density 3: 1080 - 84 = 996,
        // 0.5625 * 996 = 560.25, and 72 + 264 + 560.25 = 896.25, which becomes 896px.
        binding.bannerBg.post {
            val systemTop = StatusBarUtils.getStatusBarHeight()
            val safeTop =
            if(systemTop<0) DensityUtils.dp2px(requireContext(),20)else systemTop
            val screenWidth = DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context,28)
            val bannerHeight = 0.5625f*screenWidth
            val newHeight = safeTop+DensityUtils.dp2px(requireContext(),88)+bannerHeight
            binding.bannerBg.layoutParams.height = newHeight.toInt()
        }
    }

    private fun addListener() {
        // addListener runs from onCreateView after the inflate, so the guard only matters if it is
        // called from elsewhere.
        if (!::binding.isInitialized) return
        binding.gameInfoItem.run {
            // The icon and the text open the same introduction dialog.
            introduceIcon.setOnClickListener {
                showIntroduction(binding)
            }
            introduceText.setOnClickListener {
                showIntroduction(binding)
            }
        }

        // The 800ms DebounceClickListener keeps a double tap from opening the forum twice.
        binding.forum.forumEntry.setOnClickListener(object : DebounceClickListener(800) {
            override fun singleClick(v: View) {
                GameForumActivity.GameForumLauncher.launch(requireContext(), gameId)
            }
        })
        binding.gameInfoItem.sublayoutBinding.apply {
            giftGroup.setOnClickListener(object : DebounceClickListener(800) {
                override fun singleClick(v: View) {
                    jumpToGiftPage()
                }
            })
            voucherGroup.setOnClickListener(object : DebounceClickListener(800) {
                override fun singleClick(v: View) {
                    // Requests a 648 gift code. The response is handled by createGiftCodeObserver,
                    // which shows the result dialog or a toast.
                    getInfoViewModel().getRecGift648("9",gameId.toString(),createTrackData("click648giftButton"))
                }
            })
            // This listener keeps its timestamp on the view itself through the lastClickTime
            // extension, instead of in a field like DebounceClickListener.
            rebateGroup.setOnClickListener(GameInfoRebateClickListener(rebateGroup, 800, binding, this@GameInfoFragment))
        }
        // The open-server text and the sign icon open the same dialog.
        binding.gameInfoItem.openServerTimeText.setOnClickListener {
            showOpenServiceDialog(binding)
        }
        binding.gameInfoItem.signActIcon.setOnClickListener {
            showOpenServiceDialog(binding)
        }
    }

    /**
     * Every tracking record from this screen uses the class simple name as its page, plus the
     * given source id.
     */
    private fun createTrackData(sourceId:String):TrackData {
        return TrackData.createTrackData(GameInfoFragment::class.java.simpleName,sourceId)
    }

    /**
     * Does nothing until gameInfo is set. A giftOpenType of 0 opens the native gift screen; any
     * other value opens a web page built from gameId.
     */
    private fun jumpToGiftPage() {
        gameInfo?.let {
            if (it.giftOpenType == 0) {
                GiftMainActivity.start(requireActivity(), gameId, it.gameName)
            } else {
                WebActivity.jump(
                    requireActivity(),
                    "https://gift.example/game/my/gift/${gameId}",
                    createTrackData("jumpGiftPage")
                )
            }
        }
    }

    /**
     * Read in showGameInfo from the host activity's "gameId" extra, defaulting to -1. Until then
     * it is 0. The related-games request uses this value, not gameId.
     */
    private var intentGameId: Int = 0
    private fun initData() {
        // With no arguments, gameId stays 0.
        arguments?.let {
            gameId = it.getInt("mGameId")
        }

        // All observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are registered again on the next onCreateView.
        getInfoViewModel().data.observe(viewLifecycleOwner) {
            updateRelateList(it)
        }
        getInfoViewModel().agreeCommentLiveData.observe(viewLifecycleOwner) {
            updateLikeState(it)
        }
        getInfoViewModel().gift648InfoLiveData.observe(viewLifecycleOwner, createGiftInfoObserver())
        getInfoViewModel().recGift648LiveData.observe(viewLifecycleOwner,createGiftCodeObserver())
        getInfoViewModel().welfareCommunityLiveData.observe(viewLifecycleOwner,createWelfareObserver())
        initGameInfo()
        observeUserLogin()

        // Starts stage 0 of the welfare load. Stage 1, the forum list, is requested by
        // createWelfareObserver only after stage 0 succeeds.
        getInfoViewModel().loadActivityList(gameId,welfareLoadState)
    }

    /**
     * Handles a comment like response. Code 0 updates the views saved in bindLikeState, -1 shows a
     * generic error toast, and any other code shows the server's message.
     */
    private fun updateLikeState(it: TopicLikeBean) {
        when(it.code) {
            0 -> {
                likeView?.apply {
                    text = it.data.likeShow
                    // A type of 0 gets the dark text colour and the normal icon; any other value
                    // gets the app colour and the selected icon.
                    if (it.data.type == 0){
                        setTextColor(ContextCompat.getColor(requireContext(),R.color.color_FF17171A))
                    } else{
                        setTextColor(ContextCompat.getColor(requireContext(), com.norteria.webgame.R.color.appColor))
                    }
                }
                if (it.data.type == 0){
                    likeIcon?.setImageResource(R.drawable.game_info_comment_like_icon_nor)
                }else{
                    likeIcon?.setImageResource(R.drawable.game_info_comment_like_icon_sel)
                }
            }
            -1 -> {
                ToastUtils2.showToastWithContext(requireActivity(), "系统错误")
            }
            else -> {
                ToastUtils2.showToastWithContext(requireContext(),it.message)
            }
        }
    }

    /**
     * A null result is ignored. On page 1, an empty list hides the section and a non-empty one
     * shows it. On later pages, an empty result leaves the current grid and its visibility
     * unchanged.
     */
    private fun updateRelateList(result:GameRelateResult?) {
        if(result == null) {
            return
        }
        if(relatePage == 1) {
            if(result.dataPage.result.isEmpty()) {
                binding.bottomRecomm.relateLayout.isGone = true
            } else{
                binding.bottomRecomm.relateLayout.isVisible = true
            }
        }
        // Results replace the list rather than being appended, so the grid always holds one page.
        if(result.dataPage.result.isNotEmpty()) {
            relateList.clear()
            relateList.addAll(result.dataPage.result)
            relateAdapter?.notifyDataSetChanged()
        }
    }

    private fun initGameInfo() {
        // Only non-null data reaches showGameInfo. Every later emission from the activity's view
        // model re-renders the page.
        getDetailViewModel(activityViewModels<GameDetailInfoVM>()).data.observe(viewLifecycleOwner){
            it?.data?.let(::showGameInfo)
        }
    }

    private fun observeUserLogin() {
        // This observer removes itself on its first emission, so it acts at most once per call. If
        // a user is present at that point, the auth activity is loaded again.
        UserManager.getInstance().getUserLiveData().observe(viewLifecycleOwner, object: Observer<UserData?> {
            override fun onChanged(value: UserData?) {
                UserManager.getInstance().getUserLiveData().removeObserver(this)
                value?.let{
                    getInfoViewModel().loadGameAuthActivity(gameId)
                }
            }
        })

        // Tapping the gift group root opens GameAuthActivity for this game.
        binding.gameInfoItem.sublayoutBinding.giftGroupRoot.setOnClickListener(object : DebounceClickListener(800) {
            override fun singleClick(v: View) {
                GameAuthActivity.launch(requireActivity(),gameId)
            }
        })
        // The auth activity is requested right away whatever the login state, in addition to the
        // possible reload from the observer above.
        getInfoViewModel().loadGameAuthActivity(gameId)
    }

    /**
     * Failed responses are dropped. After a stage 0 failure, welfareLoadState stays 0 and the
     * forum list is never requested.
     */
    private fun createWelfareObserver(): Observer<BaseDataListModel<GameWelfareCommunityBean>> {
        return Observer {
            if(it.isSuccess()) {
                when(welfareLoadState) {
                    0 -> {
                        showExclusiveWelfare(it.dataList)

                        // The state has to change before the second request is made, so that its
                        // response is sent to showForum.
                        welfareLoadState = 1
                        getInfoViewModel().loadActivityList(gameId,welfareLoadState)
                    }
                    else -> {
                        showForum(it.dataList)
                    }
                }
            }
        }
    }

    /**
     * An empty list hides the exclusive-welfare block. Otherwise the block is shown, with the list
     * collapsed to three items and a more button when needed.
     */
    private fun showExclusiveWelfare(datas: List<GameWelfareCommunityBean>) {
        if(datas.isEmpty()) {
            binding.exclusiveWelfare?.llOwnerWelfareRoot?.let {
                it.isVisible = false
            }
            return
        }

        binding.exclusiveWelfare?.llOwnerWelfareRoot?.let {
            it.isVisible = true
            val view = binding.exclusiveWelfare.rvWelfare
            bindWelfareList(view,datas,true,true)
        }
    }

    /**
     * Same as showExclusiveWelfare for the forum block, except the list is never collapsed.
     */
    private fun showForum(datas: List<GameWelfareCommunityBean>) {
        if(datas.isEmpty()) {
            binding.forum?.root?.let {
                it.isVisible = false
            }
            return
        }

        binding.forum?.root?.let {
            it.isVisible = true
            val view = binding.forum.rvCommunity
            bindWelfareList(view,datas,false,false)
        }
    }

    /**
     * Collapses the list only when canOpen is true and there are more than three items. For
     * example, five exclusive items show the first three plus a more button; tapping it hides the
     * button and swaps the full five into the same adapter. A new adapter is created on every
     * call.
     */
    private fun bindWelfareList(view:RecyclerView,datas:List<GameWelfareCommunityBean>,canOpen:Boolean,isExclusive:Boolean) {
        view.initLayoutManager()
        val isOverFlow = datas.size > 3 && canOpen

        val displayData = if(isOverFlow) {
            datas.take(3)
        } else {
            datas
        }

        val adapter = GameOwnerWelfareAdapter(displayData,gameInfo)

        if(isOverFlow) {
            if(isExclusive) {
                binding.exclusiveWelfare.setMoreVisible(true)
                binding.exclusiveWelfare.ownerMoreButton.setOnClickListener {
                    binding.exclusiveWelfare.setMoreVisible(false)
                    adapter.data = datas
                    adapter.notifyDataSetChanged()
                    binding.exclusiveWelfare.ownerWelfareContainer.postInvalidate()
                }
            }
        } else if(isExclusive) {
            binding.exclusiveWelfare.setMoreVisible(false)
        }

        view.adapter = adapter
    }

    /**
     * If the view is not inflated yet, retries every 500ms until binding exists, then renders with
     * the same data.
     */
    private fun showGameInfo(dataBean: GameInfoResult.DataBean) {
        if (!::binding.isInitialized) {
            TaskUtils.postDelayed2({
                showGameInfo(dataBean)
            }, 500)
            return
        }

        this.gameInfo = dataBean
        val urlList = dataBean.imgColourList ?: emptyList()

        binding.bannerRecyclerView.setDataList(
            requireActivity() as AppCompatActivity,
            urlList,
            dataBean,
            binding.indicatorView,
            this
        )

        // showWelfare runs here, and gameName is filled in before the tag adapter receives the
        // game info.
        gameInfo?.let {
            showWelfare(it)
            gameName = it.gameName ?: ""
            tagAdapter?.setGameInfo(gameId.toString(),gameName)
        }
        // A new game resets paging, so updateRelateList treats the next result as page 1 and can
        // hide the section if it is empty.
        relatePage = 1
        intentGameId = requireActivity().intent.getIntExtra("gameId",-1)
        requestRelatePage(0, relatePage)

        // Assigning data drives the layout's binding expressions, and the click listener classes
        // read the game from here.
        binding.data = gameInfo
        binding.gameInfoItem?.scoreLayout?.bindData(gameInfo)
        binding.gameInfoItem.listOrderRecycler.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.gameInfoItem.listOrderRecycler.adapter =
            GiftContentAdapter(dataBean.gameReserveGiftInfo?.contentExtendList ?: emptyList())
        // An item decoration is added each time showGameInfo runs.
        binding.gameInfoItem.listOrderRecycler.addItemDecoration(
            GameInfoGiftDecoration(
                3,
                DensityUtils.dp2px(context, 14),
                DensityUtils.dp2px(context, 8)
            )
        )
        // executePendingBindings applies the new text before the layout check. If the title is
        // already laid out, the gradient is built at once from its bottom edge; otherwise
        // TitleGradientListener builds it after the next layout pass.
        val giftNameText = binding.gameInfoItem.giftNameText
        giftNameText.let {
            binding.executePendingBindings()
            val isLaidOut: Boolean = ViewCompat.isLaidOut(it)
            if (!it.isLayoutRequested && isLaidOut) {
                val viewHeight: Float = it.bottom.toFloat()
                val paint = it.paint
                // A vertical gradient from y = 0 to the view's bottom, between two fixed colours,
                // mirrored beyond that range.
                val shader: Shader = LinearGradient(
                    0f,
                    0f,
                    0f,
                    viewHeight,
                    intArrayOf(Color.parseColor("#FF2929"), Color.parseColor("#FF9B70")),
                    null,
                    Shader.TileMode.MIRROR
                )
                paint.shader = shader
                paint.isFakeBoldText = true
                paint.strokeWidth = 1f
                // FILL_AND_STROKE with a 1px stroke and fake bold makes the gradient glyphs look
                // heavier.
                paint.style = Paint.Style.FILL_AND_STROKE
            } else {
                it.addOnLayoutChangeListener(TitleGradientListener(it))
            }
        }

        // A null or empty tag list hides the tag row. Otherwise the shared tagList is refilled in
        // place.
        val isTagEmpty = dataBean.gameRankClassifyList == null || dataBean.gameRankClassifyList.isEmpty()
        if (isTagEmpty) {
            binding.gameInfoItem.gameTagRecycler.isGone = true
        } else {
            binding.gameInfoItem.gameTagRecycler.let {
                it.isVisible = true
                tagList.clear()
                tagList.addAll(dataBean.gameRankClassifyList)
                tagAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Called from outside the fragment. Like showGameInfo, it retries every 500ms until the
     * binding exists. name is required to be non-null when there are comments, because it is
     * dereferenced with !!.
     */
    fun setGameComment(bean: GameCommentBean, type: Int, name: String?) {
        if (!::binding.isInitialized) {
            TaskUtils.postDelayed2({
                setGameComment(bean, type, name)
            }, 500)
            return
        }
        val result = bean.data.dataPage.result
        if (result.size > 0) {
            binding.playEvaluate.evaluateLayout.isVisible = true
            commentList = ArrayList()
            // Keeps at most three comments. For example, five results keep indices 0 to 2.
            if (result.size > 3) {
                for (index in 0 until 3) {
                    commentList!!.add(result[index])
                }
            } else {
                commentList!!.addAll(result)
            }
            // Flags the last kept comment to hide its split line and show the look-more entry.
            // With one result, that single item carries both flags.
            commentList!![commentList!!.size - 1].notShowSplit = true
            commentList!![commentList!!.size - 1].showLookMore = true
            val adapter = GameCommentAdapter(
                requireActivity(),
                commentList!!,
                0,
                type,
                name!!,
                viewLifecycleOwner.lifecycleScope
            )
            commentAdapter = adapter
            adapter.setOnAgreeListener(object : MessageReplyListener {
                // Requires login. The tapped views are saved before the request so that
                // updateLikeState can update this comment when the response arrives.
                override fun bindLikeState(position: Int, textView: TextView, img: ImageView) {
                    if (!SessionUtils.ensureLogin(requireContext())) {
                        return
                    }
                    likeView = textView
                    likeIcon = img
                    getInfoViewModel().agreeComment(commentList!![position].commentId)
                }

                override fun bindCollectState(position: Int, textView: TextView, img: ImageView, collect: String) {
                }

                override fun onItemClick(position: Int) {
                }

                override fun onAvatarClick(bean: MessageReplayBean.Data) {
                }
            })
            binding.playEvaluate.evaluateRecycler?.adapter = commentAdapter
        } else {
            binding.playEvaluate.evaluateLayout?.isGone = true
        }
    }

    /**
     * An empty welfare name hides the whole online-welfare block. Only type 1 with a non-empty
     * welfareContentList uses the horizontal list; all other cases fall back to the plain text
     * lines.
     */
    private fun showWelfare(bean: GameInfoResult.DataBean) {
        val welfareName = bean.welfareName
        if (TextUtils.isEmpty(welfareName)) {
            binding.onlineWelfare.welfareRoot.isGone = true
            return
        }
        if(bean.type == 1) {
            val contents = bean.welfareContentList
            if(contents == null || contents.size == 0) {
                showWelfareText(bean, welfareName)
            } else {
                showNewOnlineWelfareContent(contents,bean.gameId,bean.gameName)
            }
        } else {
            showWelfareText(bean, welfareName)
        }
    }

    /**
     * An empty welfareContent hides the block. Otherwise each line becomes a pair with an empty
     * second value; for example, "A\nB" gives ("A","") and ("B","").
     */
    private fun showWelfareText(
        bean: GameInfoResult.DataBean,
        welfareName: String?
    ) {
        val welfareContent = bean.welfareContent
        if (!TextUtils.isEmpty(welfareContent)) {
            binding.onlineWelfare.setOnlineWelfare(false)
            val lines = splitLines(welfareContent)
            if (lines != null) {
                binding.onlineWelfare.welfareTitle.text = welfareName
                val welfares: ArrayList<Pair<String, String>> = ArrayList(lines.size)
                for (line in lines) {
                    welfares.add(line to "")
                }

                showWelfareContent(false, welfares)
            } else {
                binding.onlineWelfare.welfareRoot.isGone = true
            }
        } else {
            binding.onlineWelfare.welfareRoot.isGone = true
        }
    }

    /**
     * Splits on "\n" only, so a trailing "\r" stays part of its line.
     */
    private fun splitLines(welfareContent: String):kotlin.collections.ArrayList<String>? {
        val lines = welfareContent.split("\n").toImmutableList()
        return if (lines.isNotEmpty()) {
            ArrayList(lines)
        } else null
    }

    /**
     * Switches the block to its online mode and binds the content list horizontally, with an 8dp
     * MarginDecoration. Scroll settling is reported through WelfareScrollListener.
     */
    private fun showNewOnlineWelfareContent(list: ArrayList<WelfareContent>,gameId:Int,gameName:String?) {
        binding.onlineWelfare.setOnlineWelfare(true)
        val itemMargin = DensityUtils.dp2px(requireContext(),8)
        val adapter = GameInfoOnlineWelfareAdapter(list)
        binding.onlineWelfare.onlineWelfareList.adapter = adapter
        binding.onlineWelfare.onlineWelfareList.layoutManager = LinearLayoutManager(requireContext(),RecyclerView.HORIZONTAL,false)
        binding.onlineWelfare.onlineWelfareList.addItemDecoration(MarginDecoration(0,0,itemMargin,0))
        adapter.setGameInfo(gameId.toString(),gameName?:"")
        binding.onlineWelfare.onlineWelfareList
            .addOnScrollListener(WelfareScrollListener(gameId,gameName))

    }

    /**
     * Only the first call creates the adapter. Once rvWelfareContent has an adapter, later calls
     * leave the list as it is.
     */
    private fun showWelfareContent(isOnlineWelfare: Boolean, welfares: ArrayList<Pair<String, String>>) {
        val recyclerView = binding.onlineWelfare.rvWelfareContent
        if (recyclerView.adapter == null) {
            // The first argument is 2 for online welfare and 1 otherwise. The text path always
            // passes false, so it gets 1.
            recyclerView.adapter = GameWelfareContentAdapter(
                if (isOnlineWelfare) 2 else 1,
                welfares
            )
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.addItemDecoration(MarginDecoration(0, 0, 0, DensityUtils.dp2px(requireContext(),12)))
            setupWelfareContent(recyclerView, welfares)
        }
    }

    /**
     * The more button starts hidden and becomes visible only when the list reports, through
     * setMaxListener, that it reached its height limit. Tapping it sets heightLimit to 0, hides
     * the button and tracks the click.
     */
    private fun setupWelfareContent(
        recyclerView: HeightLimitRecyclerView,
        welfares: ArrayList<Pair<String, String>>
    ) {
        val welfareMore = binding.onlineWelfare.welfareMore
        welfareMore.isVisible = true
        binding.onlineWelfare.welfareMore.setOnClickListener {
            binding.onlineWelfare.rvWelfareContent.heightLimit = 0
            binding.onlineWelfare.setMoreVisible(false)
            gameInfo?.let {
                EventTracker.trackWelfareMoreClick(gameId,it.gameName)
            }
        }
        binding.onlineWelfare.setMoreVisible(false)

        recyclerView.setMaxListener(object :ActionCallback {
            override fun onAction() {
                binding.onlineWelfare.setMoreVisible(true)
            }
        })
    }

    /**
     * Resolves the fragment-scoped GameInfoVM on first use; later calls return the same instance.
     */
    private fun getInfoViewModel(): GameInfoVM {
        return viewModelLazy.value
    }

    /**
     * Uses intentGameId, which is the host activity's "gameId" extra.
     */
    private fun requestRelatePage(showProgress:Int,page:Int) {
        getInfoViewModel().loadHotGames(intentGameId,showProgress,page)
    }

    /**
     * Does nothing without binding data. The dialog keeps the data it was first built with, and
     * the show and its tracking only happen when the dialog is not already showing.
     */
    private fun showIntroduction(binding: FragmentGameInfoBinding) {
        binding.data?.let {
            if (introductionDialog == null) {
                introductionDialog = GameIntroductionDialog(requireActivity(), it)
            }
            if(introductionDialog?.isShowing == false) {
                introductionDialog?.show()
                EventTracker.trackIntroductionShow(gameId.toString(),it.gameName,it.gameProfile)
            }
        }
    }

    /**
     * Tracks every tap, even when the dialog is already visible. The dialog is created once, with
     * the gameId and name from the first tap.
     */
    private fun showOpenServiceDialog(binding: FragmentGameInfoBinding) {
        binding.data?.let {
            EventTracker.trackOpenServiceClick(gameId,it.gameName)
            if (openServiceDialog == null) {
                openServiceDialog = OpenServiceDialog(
                    requireActivity() as AppCompatActivity,
                    gameId,
                    it.gameName
                )
            }
            if(openServiceDialog?.isShowing == false) {
                openServiceDialog?.show()
            }
        }
    }

    /**
     * Returns false when there is no gameInfo, when the game is H5 or has miniGame == 1, or when
     * its package is installed. Otherwise it returns true if there is no download record or the
     * record's status is 7.
     */
    fun canDownloadGame(): Boolean {
        val entity = DownloadQueryHelper.findDownloadById(gameId)
        gameInfo?.let {
            if (it.isH5Game) {
                return false
            }
            val miniGame = it.miniGame
            if (miniGame != null && miniGame == 1) {
                return false
            }
            if (DownloadManager.isPackageInstalled(requireActivity(), it.packageName)) {
                return false
            }
        } ?: return false

        val isCanDownload = entity == null || entity.status == 7
        // Not a pure check: when the result is true and the host is a GameInfoActivity, the
        // download is started right away.
        if(requireActivity() is GameInfoActivity && isCanDownload) {
            (requireActivity() as GameInfoActivity).performDownGame()
        }
        return isCanDownload
    }

    /**
     * Pushes the 648 gift info into the header sublayout. Gift648ClickListener later reads it back
     * as giftInfo.
     */
    private fun createGiftInfoObserver(): Observer<BaseDataModel<Gift648InfoBean>> {
        return Observer {
            binding.gameInfoItem.sublayoutBinding.setGiftInfo(it.data)
        }
    }

    /**
     * On success, calling canDownloadGame here may start the game download. The code is then shown
     * and the auth activity is reloaded; on failure, the server message is toasted.
     */
    private fun createGiftCodeObserver(): Observer<BaseDataModel<Gift648Code>> {
        return Observer {
            if(it.isSuccess) {
                val dialog = Get648giftResultDialog(canDownloadGame(),it.data.giftCode,gameInfo,requireActivity())
                dialog.show()
                getInfoViewModel().loadGameAuthActivity(gameId)
            } else {
                ToastUtils2.showToast(it.message)
            }
        }
    }

    /**
     * One-shot listener: it removes itself first, so the gradient is built only on the first
     * layout after it is attached, using the title's bottom edge from that layout.
     */
    private inner class TitleGradientListener(
        private val it: TextView
    ) : View.OnLayoutChangeListener {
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
            v.removeOnLayoutChangeListener(this)
            val viewHeight: Float = it.bottom.toFloat()
            val paint = it.paint
            val shader: Shader = LinearGradient(
                0f,
                0f,
                0f,
                viewHeight,
                intArrayOf(Color.parseColor("#FF2929"), Color.parseColor("#FF9B70")),
                null,
                Shader.TileMode.MIRROR
            )
            paint.shader = shader
            paint.isFakeBoldText = true
            paint.strokeWidth = 1f
            paint.style = Paint.Style.FILL_AND_STROKE
        }
    }

    private fun requireBinding():FragmentGameInfoBinding{
        return binding
    }

    /**
     * Alpha is scrollY divided by the header height, and a zero height gives 0. For example, with
     * a 200px header, a scrollY of 50 gives 0.25 and changeMode(true), while 30 gives 0.15 and
     * false. Offsets beyond the header height give alpha values above 1.
     */
    private fun applyScrollAlpha(scrollY: Int) {
        if(!resumed) {
            return
        }
        val height = requireBinding().fragmentHeader.height
        val alpha = if(height == 0) 0f else scrollY/height.toFloat()
        requireBinding().fragmentHeader.alpha = alpha
        modeDelegate?.changeMode(alpha > 0.2)
        scrollListener?.onType(scrollY)
    }

    /**
     * Drops clicks arriving within [debounceTime] ms of the last accepted one.
     */
    private abstract class DebounceClickListener(private val debounceTime: Long) : View.OnClickListener {
        /**
         * The time of the last accepted click. Rejected clicks do not update it, so the window is
         * measured from the last accepted tap. For example, with 800ms, taps at 1000, 1500 and
         * 1900 give accept, drop, accept.
         */
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime >= debounceTime) {
                lastClickTime = now
                singleClick(v)
            }
        }

        abstract fun singleClick(v: View)
    }

    /**
     * Tracks only on SCROLL_STATE_SETTLING, which is entered after a fling, so a drag that stops
     * without a fling is not tracked.
     */
    private inner class WelfareScrollListener(private val gameId: Int,private val gameName:String?):RecyclerView.OnScrollListener(){
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                EventTracker.trackOnlineWelfareScroll(gameId.toString(),gameName?:"")
            }
        }
    }

    /**
     * Supplies the given extras, or else the parent activity's default creation extras.
     */
    class ActivityViewModelExtras(
      private val extrasProducer: (() -> CreationExtras)?,
      private val fragment: Fragment
    ) : () -> CreationExtras {
      /**
       * An explicit producer always wins, even if it is the same object as the default.
       */
      override fun invoke() = extrasProducer?.invoke()?:fragment.requireActivity().defaultViewModelCreationExtras
    }

    /**
     * Supplies the default ViewModelProvider.Factory of the fragment's parent activity.
     */
    class ActivityViewModelFactory(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
      override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
    }

    /**
     * Supplies the ViewModelStore of the fragment's parent activity.
     */
    class ActivityViewModelStore(private val fragment: Fragment) : () -> ViewModelStore {
      override fun invoke() = fragment.requireActivity().viewModelStore
    }

    /**
     * Supplies the fragment itself as the ViewModel owner.
     */
    class FragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {
      override fun invoke() = fragment
    }

    /**
     * Supplies the ViewModelStoreOwner produced by the given producer.
     */
    class OwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner  {
      override fun invoke() = ownerProducer()
    }

    /**
     * Supplies the given extras, else the owner's default creation extras, else empty extras.
     */
    class OwnerViewModelExtras(
      private val extrasProducer: (() -> CreationExtras)?,
      private val ownerDelegate: Lazy<ViewModelStoreOwner>
    ) : () -> CreationExtras {
      /**
       * Falls back to CreationExtras.Empty when the owner has no default factory.
       */
      override fun invoke() = extrasProducer?.invoke()?:
      (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }

    /**
     * Supplies the owner's default factory, or else the fragment's default factory.
     */
    class OwnerViewModelFactory(
      private val fragment: Fragment,
      private val ownerDelegate: Lazy<ViewModelStoreOwner>
    ) : () -> ViewModelProvider.Factory  {
      /**
       * Reading ownerDelegate.value resolves the lazy owner here if it has not been resolved yet.
       */
      override fun invoke()  = (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }

    /**
     * Supplies the ViewModelStore of the lazily resolved owner.
     */
    class OwnerViewModelStore(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore  {
      override fun invoke() = ownerDelegate.value.viewModelStore
    }

    /**
     * 点击优惠券事件
     */
    class CouponClickListener(
      private val targetView: View,
      private val intervalMillis: Long,
      private val binding: FragmentGameInfoBinding,
      private val fragment: GameInfoFragment
    ) : View.OnClickListener {
      /**
       * VdsAgent.onClick runs before the debounce check, so it sees every tap, including ignored
       * ones. A Checkable target bypasses the interval, and the timestamp is kept on the view, so
       * all listeners on that view share it.
       */
      @Instrumented override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        val currClick = System.currentTimeMillis()
        val lastClickTime: Long = targetView.lastClickTime
        if (currClick - lastClickTime > intervalMillis || targetView is Checkable) {
          targetView.lastClickTime = currClick
          (targetView as ConstraintLayout).let {
            binding.data?.let { infoBean ->
              EventTracker.trackCouponClick(infoBean.gameName,fragment.gameId, infoBean.giftCount)
              //跳转到优惠券页面
              if (!infoBean.emptyCouponCount()) {
                VoucherListActivity.launch(fragment.requireActivity(), fragment.gameId)
              }
            }
          }
        }
      }
    }

    class GiftClickListener(
      private val targetView: View,
      private val intervalMillis: Long,
      private val binding: FragmentGameInfoBinding,
      private val fragment: GameInfoFragment
    ) : View.OnClickListener {
      /**
       * Same debounce and VdsAgent pattern as CouponClickListener, with a ConstraintLayout target.
       */
      @Instrumented override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        val currClick = System.currentTimeMillis()
        val lastClickTime: Long = targetView.lastClickTime
        if (currClick - lastClickTime > intervalMillis || targetView is Checkable) {
          targetView.lastClickTime = currClick
          (targetView as ConstraintLayout).let {
            binding.data?.let { infoBean->
              EventTracker.trackGiftClick(infoBean.gameName,fragment.gameId,infoBean.giftCount)
              // With data and an empty gift count, the method returns after tracking. With no data
              // at all, it still calls jumpToGiftPage, which does nothing while gameInfo is null.
              if (infoBean.emptyGiftCount()) {
                return
              }
            }
            //跳转到礼包页面
            fragment.jumpToGiftPage()
          }
        }
      }
    }

    class EnterGameClickListener(
      private val targetView: View,
      private val intervalMillis: Long,
      private val binding: FragmentGameInfoBinding,
      private val fragment: GameInfoFragment
    ) : View.OnClickListener {
      /**
       * Same debounce pattern, but the target must be a RelativeLayout. It opens the gamers circle
       * with the game's own id from the binding data, not fragment.gameId.
       */
      @Instrumented override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        val currClick = System.currentTimeMillis()
        val lastClickTime: Long = targetView.lastClickTime
        if (currClick - lastClickTime > intervalMillis || targetView is Checkable) {
          targetView.lastClickTime = currClick
          (targetView as RelativeLayout).let {
            binding.data?.let { infoBean ->
              val gameId = infoBean.gameId
              GameTypeManager.openGamersCircle(
                fragment.requireActivity(), JumpEnterBean.create(
                  gameId, 1, 1,
                  NimEnterSourceType.GAME_INFO
                )
              )
            }
          }
        }
      }
    }

    class GameInfoRebateClickListener(
        private val view: View,
        private val clickInterval: Long,
        private val binding: FragmentGameInfoBinding,
        private val fragment: GameInfoFragment,
    ) : View.OnClickListener {
        /**
         * Same debounce pattern as the other listeners, with no cast, so any view type works. It
         * tracks the tap whenever data exists and opens the welfare list only when the rebate
         * count is not empty.
         */
        @Instrumented
        override fun onClick(v: View?) {
            VdsAgent.onClick(this, v)
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - view.lastClickTime > clickInterval || view is Checkable) {
                view.lastClickTime = currentTimeMillis
                val game = binding.data
                if (game != null) {
                    EventTracker.trackRebateClick(game.gameName, fragment.gameId, game.rebateCount)
                    if (!game.emptyRebateCount()) {
                        WelfareListActivity.jump(
                            fragment.requireActivity(),
                            fragment.gameId,
                            game.gameName
                        )
                    }
                }
            }
        }
    }

    /**
     * 点击648说明点击事件
     */
    class Gift648ClickListener(
      private val targetView: View,
      private val intervalMillis: Long,
      private val binding: FragmentGameInfoBinding,
      private val fragment: GameInfoFragment
    ) : View.OnClickListener {
      /**
       * The target must be a TextView. Nothing happens until the gift info has arrived. Login is
       * required, and the return inside the inline let leaves onClick.
       */
      @Instrumented override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        val currClick = System.currentTimeMillis()
        val lastClickTime: Long = targetView.lastClickTime
        if (currClick - lastClickTime > intervalMillis || targetView is Checkable) {
          targetView.lastClickTime = currClick
          (targetView as TextView).let {
            binding.gameInfoItem.sublayoutBinding.giftInfo?.let { welfareBean ->
              if (!SessionUtils.ensureLogin(fragment.requireActivity())) return
              // Status 1 joins the auth activity only if a phone is bound; otherwise it asks the
              // user to bind one. Statuses 2 and 3 open the gift by its id, and any other value
              // does nothing.
              when(welfareBean.canDrawstatus){
                1  -> {
                  //判断是否已经绑定过手机号
                  UserManager.getInstance().getUserData()?.let { userInfo ->
                    if (userInfo.bindPhone()){
                      fragment.getInfoViewModel().joinAuthActivity(fragment.gameId)
                    }else{
                      //没有绑定过手机号，需要绑定手机号后进行抽奖
                      val dialog: Dialog = CommonTwoOptionDialog(
                        fragment.requireActivity(), "绑定手机", "请先完成绑定手机号", "我再想想",
                        "前往绑定", BindPhoneDialogCallback(fragment) )
                      dialog.show()
                      VdsAgent.showDialog(dialog)
                    }
                  }
                  // The draw is tracked for status 1 even when no phone is bound or there is no
                  // user data.
                  fragment.gameInfo?.let {
                    EventTracker.trackGift648Draw(fragment.gameId, it.gameName)
                  }
                }
                2,3 -> {
                  //传递礼包id跳转
                  GiftMainActivity.startWithGiftId(fragment.requireActivity(),welfareBean.giftId)
                  fragment.gameInfo?.let {
                    EventTracker.trackGift648Success(fragment.gameId, it.gameName)
                  }
                }
              }
            }
          }
        }
      }
    }

    /**
     * Only the confirm choice acts. It opens AuthCurrentPhoneActivity with false as its second
     * argument, and cancelling just closes the dialog.
     */
    class BindPhoneDialogCallback(private val fragment: GameInfoFragment) : (Boolean) -> Unit {
      override fun invoke(isConfirm: Boolean) {
        if (isConfirm) {
          AuthCurrentPhoneActivity.jump(fragment.requireActivity(), false)
        }
      }
    }
}
