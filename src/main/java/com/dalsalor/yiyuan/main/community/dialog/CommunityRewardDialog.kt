/*
 * Shows a bottom sheet where the user picks a reward type for a post, comment or sub-comment, sees
 * their coin balance and can open recharge. onCreateView builds the binding and both view models,
 * then onViewCreated sets up the sheet, the type list, the listeners and the observers before
 * loadData requests reward types and the coin total. CommunityRewardDialogViewModel drives the
 * balance, the loading view and the list. CommunityMessageViewModel's event flows close the dialog
 * and hand the emitted value to onRewardSelected. The top-level suspend helpers collect a
 * loading-status or detail flow for a lifecycle owner and forward each value to a given dialog.
 */
package com.dalsalor.yiyuan.main.community.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cloud.talrolor.common.user.ext.DimenUtils
import cloud.talrolor.common.user.ext.ColorUtil2
import com.dalsalor.yiyuan.utils.extension.collectAtStarted
import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.custom.LoadingView
import com.dalsalor.yiyuan.custom.decoration.LinearItemDecoration
import com.dalsalor.yiyuan.databinding.DialogCommunityRewardLayoutBinding
import com.dalsalor.yiyuan.main.community.adapter.RewardTypeSwitchAdapter
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper
import com.dalsalor.yiyuan.main.community.viewmodel.CommunityMessageViewModel
import com.dalsalor.yiyuan.main.community.viewmodel.CommunityRewardDialogViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.growingio.android.sdk.autoburry.VdsAgent
import com.welvezo.youxiaofugdtyz01.R
import app.core.logic.web.singleClick
import com.dalsalor.yiyuan.main.user.activity.YYRechargeActivity
import common.functions.callback.Action
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Reward target is chosen by which replies are given: none means the post, only firstReplyBean
 * means a comment, and both mean a sub-comment reply. onRewardSelected receives whatever the
 * matching success flow emits. A dialog the system re-creates has lost its post and callback, so
 * it closes.
 */
class CommunityRewardDialog(
    internal val detailBean: CommunityDetailBean = CommunityDetailBean(),
    internal val firstReplyBean: CommunityDetailReplyBean? = null,
    internal val secondReplyBean: CommunityDetailReplyBean? = null,
    internal val onRewardSelected: ((reward: Any) -> Unit)? = null
): BottomSheetDialogFragment() {
    /**
     * Built on first use; this one instance receives the rewardTypes data and reports type
     * selections to the tracking listener set in initListeners.
     */
    internal val switchAdapter by lazy { RewardTypeSwitchAdapter() }

    /**
     * 12dp converted to pixels once per dialog instance; verticalSpacing is passed to the item
     * decoration twice.
     */
    private val horizontalSpacing = DimenUtils.dp2px(12)
    private val verticalSpacing = DimenUtils.dp2px(12)

    /**
     * Assigned in onCreateView; any method that touches it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var dataBinding : DialogCommunityRewardLayoutBinding
    private lateinit var viewModel: CommunityRewardDialogViewModel

    /**
     * Obtained with ViewModelProvider(this), so it is scoped to this dialog fragment rather than
     * the activity.
     */
    internal lateinit var messageViewModel: CommunityMessageViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    private fun initListeners(){
        dataBinding.ivClose.singleClick { dismiss() }

        dataBinding.tvRecharge.singleClick {
            YYRechargeActivity.launch(activity)
        }

        dataBinding.tvCoinDesc.setOnClickListener(CoinDescClickListener(dataBinding.tvCoinDesc, 500, this))
        dataBinding.tvSubmit.setOnClickListener(RewardSubmitClickListener(dataBinding.tvSubmit, 800, this))

        // The loading view's retry action repeats both requests, not only the one that failed.
        dataBinding.loadingView.callback = Action {
            loadData()
        }

        // The branches mirror the reward target; if only secondReplyBean is set, no branch matches
        // and nothing is tracked.
        switchAdapter.setOnTypeSelectedListener { type ->
            if (firstReplyBean == null && secondReplyBean == null) {
                CommunityDetailGioHelper.trackRewardType(type)  // 帖子打赏
            } else if (firstReplyBean != null && secondReplyBean != null) {
                CommunityDetailGioHelper.trackRewardTypeWithReply(type, secondReplyBean)    // 子评打赏
            } else if (firstReplyBean != null) {
                CommunityDetailGioHelper.trackRewardTypeWithReply(type, firstReplyBean)     // 评论打赏
            }
        }

    }

    internal fun setLoadingStatus(type: LoadingView.StatusType){
        dataBinding.loadingView.run {
            when(type){
                LoadingView.StatusType.HIDE -> hide()
                LoadingView.StatusType.LOADING -> showLoading()
                LoadingView.StatusType.ERROR -> showNetworkError()
                LoadingView.StatusType.EMPTY -> showEmpty("无打赏类型可选！", null)
            }
            // Only HIDE removes the view from layout; the error and empty states stay visible over
            // the list so their retry or message can show.
            visibility = if (type == LoadingView.StatusType.HIDE) View.GONE else View.VISIBLE
            // Passes the new visibility to VdsAgent after it has been applied.
            VdsAgent.onSetViewVisibility(this, visibility)
        }
    }
    private fun loadData() {
        // Shows loading first; later values from loadingStatus replace this state.
        setLoadingStatus(LoadingView.StatusType.LOADING)
        viewModel.loadRewardTypes()
        viewModel.loadCoinTotal()
    }
    @SuppressLint("SetTextI18n")
    private fun showBalance(balance : Long){
        // 数值部分着色
        dataBinding.tvBalance.text =
            SpannableString("余额：${balance}福豆").apply {
                // The span starts after the three-character prefix and stops before the
                // two-character suffix, so only the number is coloured; for a balance of 250 the
                // text has length 8 and the span covers 3 to 6, that is "250".
                setSpan(
                    ForegroundColorSpan(ColorUtil2.getColorValue(R.color.color_FF191B1B)),
                    3,length -2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dataBinding = DialogCommunityRewardLayoutBinding.inflate(inflater, container, false)
        // Both view models must exist before onViewCreated, which observes them and starts
        // loading.
        viewModel = ViewModelProvider(this)[CommunityRewardDialogViewModel::class.java]
        messageViewModel = ViewModelProvider(this)[CommunityMessageViewModel::class.java]
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // view.parent is cast to View, so this relies on the fragment's root being attached to the
        // sheet container by this point.
        setupBottomSheet(view)

        dataBinding.rvRewardType.apply {
            adapter = switchAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(LinearItemDecoration(
                horizontalSpacing,
                verticalSpacing,
                verticalSpacing,
                0
            ))
        }

        initListeners()
        // Observers subscribe before loadData runs, so status and data from that first request
        // reach the UI.
        observeViewModels()

        // 加载数据
        loadData()

    }


    private fun setupBottomSheet(view: View) {
        //设置对话框的背景颜色
        dialog?.window?.findViewById<View>(com.game.sdk.R.id.design_bottom_sheet)
            ?.setBackgroundColor(ColorUtil2.getColorValue(R.color.transparent))

        // 设置 BottomSheet 参数
        val bottomSheet = view.parent as View
        BottomSheetBehavior.from(bottomSheet).apply {
            // Starting expanded with skipCollapsed means a downward drag hides the sheet instead
            // of stopping at a collapsed height.
            state = BottomSheetBehavior.STATE_EXPANDED // 直接展开到最大
            skipCollapsed = true
        }
    }

    /**
     * A reward went through: the dialog closes and the caller gets what the success flow emitted.
     */
    internal fun handleCollected(result: Any) {
        // The dialog is dismissed before the callback runs; if onRewardSelected is null, only the
        // dismissal happens.
        dismiss()
        onRewardSelected?.invoke(result)
    }

    private fun observeViewModels() {

        //余额
        viewModel.coinTotal.collectAtStarted(viewLifecycleOwner){ showBalance(it) }

        //状态
        viewModel.loadingStatus.collectAtStarted(viewLifecycleOwner){ setLoadingStatus(it) }

        //数据
        viewModel.rewardTypes.observe(viewLifecycleOwner) { types ->
            switchAdapter.setData(types)
        }

        //打赏成功
        messageViewModel.detailEventsFlow.collectAtStarted(viewLifecycleOwner){
            // Post reward: with no replies the detail event itself is the result, so the dialog
            // closes here.
            if (firstReplyBean == null && secondReplyBean == null) {
                dismiss()
                onRewardSelected?.invoke(it)        //回调打赏结果
                return@collectAtStarted
            }

            // Comment reward: secondReplyBean is null in this branch, so firstReplyBean.id is
            // emitted; when both replies are set, this collector neither closes nor calls back.
            if (firstReplyBean != null && secondReplyBean == null) {
                messageViewModel.emitCommentId(secondReplyBean?.relateId ?: firstReplyBean.id)
            }

        }

        // This collector and the two below are not gated on which replies were given; an emission
        // on any of them closes the dialog and forwards its value.
        messageViewModel.commentIdEventsFlow.collectAtStarted(viewLifecycleOwner) { result ->
            dismiss()
            onRewardSelected?.invoke(result)
        }

        messageViewModel.replyEventsFlow.collectAtStarted(viewLifecycleOwner) { reply ->
            dismiss()
            onRewardSelected?.invoke(reply)
        }

        messageViewModel.replyPairEventsFlow.collectAtStarted(viewLifecycleOwner) { replies ->
            dismiss()
            onRewardSelected?.invoke(replies)
        }
    }

}

/**
 * collectLatest cancels handling of a previous status when a newer one arrives; each status is
 * applied to the given dialog rather than to the owner.
 */
internal suspend fun collectLoadingStatusAtStarted(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<LoadingView.StatusType>,
    dialog: CommunityRewardDialog
) {
    owner.lifecycle.yyRepeatOnLifecycle(state) {
        flow.collectLatest { status ->
            dialog.setLoadingStatus(status)
        }
    }
}

/**
 * Same body as collectLoadingStatusAtStarted: the flow's statuses are applied to the dialog while
 * yyRepeatOnLifecycle runs the block for the given state.
 */
internal suspend fun collectLoadingStatusNested(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<LoadingView.StatusType>,
    dialog: CommunityRewardDialog
) {
    owner.lifecycle.yyRepeatOnLifecycle(state) {
        flow.collectLatest { status ->
            dialog.setLoadingStatus(status)
        }
    }
}

internal suspend fun collectRewardSelectionAtStarted(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<CommunityDetailBean>,
    dialog: CommunityRewardDialog
) {
    owner.lifecycle.yyRepeatOnLifecycle(state) {
        flow.collectLatest { rewardDetail ->
            dialog.onRewardSelected?.invoke(rewardDetail)
            // The callback runs before the dialog closes; dismissAllowingStateLoss does not throw
            // if the fragment's state has already been saved.
            dialog.dismissAllowingStateLoss()
        }
    }
}
