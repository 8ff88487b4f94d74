/*
 * Builds the bottom share sheet for a community post: up to three horizontal rows for in-app group
 * chats, third-party share channels and post-management actions, all fed by one shared
 * CommonShareAdapter. onCreate copies the group info out of the ShareBean into shareInfo, and the
 * three row builders then read it through lazy flags, so shareInfo must be assigned before any
 * flag is touched. Every row sends its clicks to dispatchItemClick, which routes by item class to
 * a share path or to onClickManage. Management actions either call the server directly through
 * setArticleStatus or open a confirmation dialog whose callbacks run after this sheet has already
 * been dismissed.
 */
package com.dalsalor.yiyuan.dialog.share

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.share.CommunityManageBean
import com.dalsalor.yiyuan.bean.chart.share.ShareGroupInfo
import com.dalsalor.yiyuan.bean.chart.share.ShareInfoResult
import com.dalsalor.yiyuan.bean.community.CommunityConfigListBean
import com.dalsalor.yiyuan.bean.share.CommunityManagerBean
import com.dalsalor.yiyuan.bean.share.CommunityReasonBean
import com.dalsalor.yiyuan.bean.share.LockCommunityReasonBean
import com.dalsalor.yiyuan.bean.share.MangerTwiceBean
import com.dalsalor.yiyuan.bean.share.ShareBean
import com.dalsalor.yiyuan.databinding.DialogCommonShareBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog
import com.dalsalor.yiyuan.dialog.CommonAlertDialog
import com.dalsalor.yiyuan.dialog.share.adapter.CommonShareAdapter
import com.dalsalor.yiyuan.dialog.share.adapter.decoration.CommonShareDecoration
import com.dalsalor.yiyuan.dialog.share.viewModel.ManagerViewModel
import com.dalsalor.yiyuan.main.chat.helper.CommunityMuteHelper
import com.dalsalor.yiyuan.main.community.activity.EditPostActivity
import com.dalsalor.yiyuan.utils.ShareUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject
import org.simple.eventbus.EventBus
import app.core.common.callback.CommunityConfigCallback
import app.core.common.callback.CommunityLockReasonCallback
import app.core.common.callback.CommunityReasonCallback
import qsch.qtech.qtech.if_.error.ApiObserver
import qsch.qtech.qtech.user.AppManager
import qsch.qtech.qtech.user.Logger2
import qsch.qtech.qtech.user.SessionUtils
import cloud.talrolor.common.user.ext.StringUtils2
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.ToastUtils2

class CommonShareDialog(
    private val activity: AppCompatActivity,
    private val config: ShareBean,
    private val manageBean: CommunityManagerBean,
    private val clickListener: ClickListener?
) : BaseFullScreenDialog<DialogCommonShareBinding>(activity) {

    /**
     * Log tag used by the management fallback branch and the lock-reason error callback.
     */
    private val TAG = "---CommonShareDialog---"

    private lateinit var shareInfo: ShareInfoResult
    /**
     * Share channel codes in display order; each Int is passed straight to shareToPlatform and
     * later mapped back to a channel label in reportShareChannel, so the two lists must stay in
     * step.
     */
    private val shareTypes = listOf(
        0,  // 微信群
        1,  // 微信朋友圈
        4,  // QQ好友
        5,  // QQ空间
        2   // 复制链接
    )

    /**
     * The management row exists only when fromType is 2 and buildManageList returns at least one
     * action. The bottom spacer reads showShareType, which is safe here only because onCreate has
     * already set shareInfo.
     */
    private fun initManageList() {
        if (config.fromType != 2) {
            binding.thirdShareList.visibility = View.GONE
            return
        }
        val manageList = buildManageList()
        if (manageList.isEmpty()) {
            binding.thirdShareList.visibility = View.GONE
            return
        }
        binding.bottomSpacer.visibility = if (manageBean.authCodes.isNotEmpty() || showShareType) View.VISIBLE else View.GONE
        binding.thirdShareList.visibility = View.VISIBLE
        binding.thirdShareList.apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            addItemDecoration(decoration)
            adapter = CommonShareAdapter(manageList) { item -> dispatchItemClick(item) }
        }
    }

    /**
     * Adapter items come in three shapes: a group chat entry, a bare channel code, or a management
     * action. Any other type is ignored without feedback.
     */
    private fun dispatchItemClick(item: Any) {
        when (item) {
            is ShareGroupInfo -> shareToGroup(item)
            is Int -> shareToPlatform(item)
            is CommunityManageBean -> onClickManage(item)
        }
    }

    /**
     * The click is tracked first with type + 1, then handled by type, and trackShareStat always
     * runs last. Because of this, the stat event fires even when the action only opens a
     * confirmation that the user later cancels.
     */
    private fun onClickManage(bean: CommunityManageBean) {
        EventTracker.trackManageClick(
            config.communityId,
            config.gameId,
            config.circleId,
            config.id,
            bean.type + 1
        )
        when {
            // Hide, raise and lower (the DIVIDER and FOOTER branches) leave the sheet open; it is
            // dismissed only from handleManageResult after the server reports success.
            bean.type == CommonShareAdapter.TYPE_ITEM -> {
                setArticleStatus(bean, 0)
            }
            bean.type == CommonShareAdapter.TYPE_BANNER -> {
                //用户点击编辑：
                //1、若帖子加精，则弹出提示：该帖子已加精，暂不持支修改，如需调整请联系圈子管理员。
                //2、若帖子未加精，则跳转编辑页面。
                config.oneself?.let { isOwn ->
                    config.goodFlag?.let { goodFlag ->
                        val isJingPing = goodFlag > 0
                        val isCircleAdmin = manageBean.manager
                        if (isOwn && !isCircleAdmin && isJingPing) {
                            val dialog = CommonAlertDialog(
                                "该帖子已加精，暂不持支修改，如需调整请联系圈子管理员",
                                "确认",
                                "取消",
                                { EventTracker.trackManageAction(config.gameId, config.communityId, config.circleId, 1) },
                                { EventTracker.trackManageAction(config.gameId, config.communityId, config.circleId, 0) }
                            )
                            dialog.show(activity.supportFragmentManager,null)
                        } else {
                            EditPostActivity.start(activity, config.gameId, config.circleId, config.communityId, config.id, 100014)
                            dismiss()
                        }
                    }
                }
            }
            // The confirmation is shown and this sheet is dismissed at once, so the delete request
            // and its tracking run from the child dialog's callback with a fresh ManagerViewModel.
            bean.type == CommonShareAdapter.TYPE_TITLE -> {
                //删除帖子
                ManagerTwiceDialog(
                    activity,
                    MangerTwiceBean(
                        title = "",
                        content = "删除后不可恢复，是否确认删除？",
                        lockTitle = "",
                        lockList = ArrayList(),
                        leftText = "取消",
                        rightText = "确定"
                    ),
                    false,
                    object : CommunityReasonCallback {
                        override fun onCommunityReason(bean: CommunityReasonBean) {
                            ManagerViewModel().deleteCommunityComment(config.id)
                            EventTracker.trackMoveCommunity(config.gameId, config.circleId, config.communityId, 1)
                        }

                        override fun cancel() {
                            EventTracker.trackMoveCommunity(config.gameId, config.circleId, config.communityId, 0)
                        }
                    }
                ).show()
                dismiss()
            }
            bean.type == CommonShareAdapter.TYPE_HEADER -> {
                // This toggles the current state: a banned post is unmuted (false) and any other
                // post is muted (true), which matches the label chosen in buildManageList.
                if (config.communityBannedStatus) {
                    CommunityMuteHelper.applyMute(activity, config.id, false)
                } else {
                    CommunityMuteHelper.applyMute(activity, config.id, true)
                }
                dismiss()
            }
            // The module list is loaded asynchronously and the sheet is dismissed right after the
            // request starts, so the move dialog opens on the activity once the sheet has closed.
            // If loading fails, only a toast is shown.
            bean.type == CommonShareAdapter.TYPE_GRID -> {
                ManagerViewModel().getConfigList(config.gameId, config.communityId, object : CommunityConfigCallback {
                    override fun onConfigLoaded(dataBean: CommunityConfigListBean) {
                        //同圈移动
                        val list = ArrayList<LockCommunityReasonBean>()
                        for (item in dataBean.communityModule) {
                            // Modules of type 1 or 2 are never offered as targets. For example,
                            // types [1, 3, 2, 4] leave only 3 and 4 in the list.
                            if (item.type != 1 && item.type != 2) {
                                list.add(LockCommunityReasonBean(item.type, item.moduleName, item.moduleId, item.showStatus, item.type))
                            }
                        }
                        ManagerTwiceDialog(
                            activity,
                            MangerTwiceBean(
                                title = "同圈移动",
                                content = "请选择要将该论坛移动到哪个分类?",
                                lockTitle = "",
                                lockList = list,
                                leftText = "取消",
                                rightText = "确定"
                            ),
                            true,
                            object : CommunityReasonCallback {
                                override fun onCommunityReason(bean: CommunityReasonBean) {
                                    //同圈移动 dialog
                                    ManagerViewModel().moveCommunityModule(0,config.communityId,bean.communityModuleId.toString(),config.id)
                                    EventTracker.trackMoveCommunityResult(config.gameId,config.circleId,config.communityId,1,bean.reason)
                                }

                                override fun cancel() {
                                    EventTracker.trackMoveCommunityResult(config.gameId,config.circleId,config.communityId,0,"")
                                }
                            }
                        ).show()
                    }

                    override fun onConfigError(massage: String) {
                        ToastUtils2.showToast(massage)
                    }

                })
                dismiss()
            }
            bean.type == CommonShareAdapter.TYPE_LIST -> {
                ManagerDifferenceCircleDialog(activity, config.communityId, config.id, config).show()
                dismiss()
            }
            bean.type == CommonShareAdapter.TYPE_EMPTY -> {
                // Only status 0 takes the lock path, which first fetches the reasons. Any other
                // status goes straight to the reopen confirmation, so the label built in
                // buildManageList and the branch taken here agree only for 0 and 1.
                if (config.communityStatus == 0) {
                    ManagerViewModel().getLockCommentReasons(object : CommunityLockReasonCallback {
                        override fun onLockReasons(reasonBean: List<LockCommunityReasonBean>) {
                            val list = ArrayList<LockCommunityReasonBean>()
                            list.addAll(reasonBean)
                            ManagerTwiceDialog(
                                activity,
                                MangerTwiceBean(
                                    title = "锁定回复",
                                    content = "锁定回复后，所有人将不可再回复该论坛，是否确认锁定?",
                                    lockTitle = "请选择锁定原因：",
                                    lockList = list,
                                    leftText = "取消",
                                    rightText = "确认锁定"
                                ),
                                true,
                                object : CommunityReasonCallback {
                                    override fun onCommunityReason(bean: CommunityReasonBean) {
                                        //锁定回复
                                        ManagerViewModel().lockCommunityComment(config.id,1,bean.type.toString(),config)
                                        EventTracker.trackLockReplyResult(config.gameId,config.circleId,config.communityId,1,bean.reason)
                                    }

                                    override fun cancel() {
                                        EventTracker.trackLockReplyResult(config.gameId,config.circleId,config.communityId,0,"")
                                    }
                                }
                            ).show()
                        }

                        override fun onLockReasonError(message: String) {
                            // If reasons fail to load, the error is logged and shown as a toast.
                            // No dialog appears, and this dialog has already been dismissed.
                            Logger2.log(TAG, message)
                            ToastUtils2.showToast(message)
                        }

                    })
                } else {
                    ManagerTwiceDialog(
                        activity,
                        MangerTwiceBean(
                            title = "开启回复",
                            content = "开启回复后，所有人可回复该论坛，是否确认开启?",
                            lockTitle = "",
                            lockList = ArrayList(),
                            leftText = "取消",
                            rightText = "确定开启"
                        ),
                        false,
                        object : CommunityReasonCallback {
                            override fun onCommunityReason(bean: CommunityReasonBean) {
                                ManagerViewModel().lockCommunityComment(config.id,0,bean.type.toString(),config)
                                EventTracker.trackReplyStatus(config.gameId, config.circleId, config.communityId, 1, bean.reason)
                            }

                            override fun cancel() {
                                EventTracker.trackReplyStatus(config.gameId, config.circleId, config.communityId, 0, "")
                            }
                        }
                    ).show()
                }
                dismiss()
            }
            bean.type == CommonShareAdapter.TYPE_DIVIDER -> {
                setArticleStatus(bean,1)
            }
            bean.type == CommonShareAdapter.TYPE_FOOTER -> {
                setArticleStatus(bean,2)
            }
            else -> {
                Logger2.log(TAG, "${bean.type}," + bean.name)
            }
        }
        // The third argument is true only when a user is logged in and is the post's author, and
        // it is combined with managerType; the last argument comes from getStatisticCode for the
        // clicked action.
        EventTracker.trackShareStat(
            config.gameId,
            config.circleId,
            config.communityId,
            AppManager.resolveStatusBarStyle(
                !(AppManager.isEmptyString(SessionUtils.getUserId()) || SessionUtils.getUserId() != config.communityUserid),
                manageBean.managerType
            ),
            getStatisticCode(bean.type)
        )
    }

    /**
     * Called only after a successful setArticleStatus. It broadcasts the change on the
     * notify_article_changed EventBus tag so other screens can refresh, and it catches any
     * exception from building the JSON so the dismiss below still runs.
     */
    private fun handleManageResult(bean: CommunityManageBean) {
        try {
            val json = JSONObject()
            json.put("articleId",config.id)
            json.put("type",bean.type)
            EventBus.getDefault().post(json,"notify_article_changed")
        }catch (e: Exception){
            e.printStackTrace()
        }

        // The async response can arrive after the user has left. Dismissing a sheet that is not
        // showing, or touching a finishing activity, is skipped.
        if (activity.isFinishing || activity.isDestroyed || !isShowing)
            return
        dismiss()
        // A result whose type is 1 also closes the host activity, not just the sheet.
        if (bean.type == 1) {
            activity.finish()
        }
    }

    /**
     * One decoration instance is added to all three RecyclerViews.
     */
    private val decoration = CommonShareDecoration()

    /**
     * These lazy flags are computed once, on first access, from shareInfo; later changes to
     * shareInfo are not reflected, and reading them before onCreate assigns shareInfo would throw.
     */
    private val showRoomGroup by lazy {
        shareInfo.roomList.isNotEmpty()
    }
    private val showShareType by lazy {
        shareInfo.threeStatus == 1
    }
    private val showCommunityManage by lazy {
        shareInfo.manageCommunityList.isNotEmpty()
    }

    private fun initShareTypeList() {
        if (!showShareType) {
            binding.secondShareList.visibility = View.GONE
            return
        }
        // The top spacer separates this row from the group row, so it is shown only when the group
        // row is visible.
        binding.topSpacer.visibility = if (showRoomGroup) View.VISIBLE else View.GONE
        binding.secondShareList.visibility = View.VISIBLE
        binding.secondShareList.apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            addItemDecoration(decoration)
            adapter = CommonShareAdapter(shareTypes) { item -> dispatchItemClick(item) }
        }
    }

    private fun initGroupList() {
        if (!showRoomGroup) {
            binding.firstShareList.visibility = View.GONE
            return
        }
        binding.firstShareList.visibility = View.VISIBLE
        binding.firstShareList.apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            addItemDecoration(decoration)
            adapter = CommonShareAdapter(shareInfo.roomList) { item -> dispatchItemClick(item) }
        }
    }

    /**
     * When the ShareBean carries no group info, the sheet dismisses itself before any row is
     * bound. shareInfo stays uninitialised in that case, so nothing else may read it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (config.shareGroupListInfo == null) {
            dismiss()
            return
        }
        // shareInfo is the same object as config.shareGroupListInfo, so later changes to its
        // roomList are visible through config as well.
        shareInfo = config.shareGroupListInfo!!
        bindCloseButton()
        initGroupList()
        initShareTypeList()
        initManageList()
    }

    override fun createBinding() = DialogCommonShareBinding.inflate(layoutInflater)

    private fun bindCloseButton() {
        binding.cancelText.setOnClickListener {
            dismiss()
        }
    }

    /**
     * When canShare fails, the server-provided tip is shown and the sheet stays open. Otherwise
     * the channel code is written into the shared config before ShareUtil reads it, and the click
     * is reported before the dismiss.
     */
    private fun shareToPlatform(clickType: Int) {
        if (!shareInfo.canShare()) {
            ToastUtils2.showToast(shareInfo.toastShareErrorTip)
            return
        }
        config.clickType = clickType
        ShareUtil.getInstanceHolder().shareByClickType(activity, config)
        reportShareChannel(clickType)
        dismiss()
    }

    /**
     * The group share path reports channel 6 both to the stat call and to reportShareChannel.
     */
    private fun shareToGroup(info: ShareGroupInfo) {
        if (!shareInfo.canShare()) {
            ToastUtils2.showToast(shareInfo.toastShareErrorTip)
            return
        }
        ManagerViewModel().communityStatShare(config.id, config.gameId, 6, config.communityId)
        // 设置选中态
        shareInfo.roomList.forEach {
            it.isSelect = it.tId == info.tId
        }
        ShareUtil.getInstanceHolder().shareToGroup(activity, config)
        reportShareChannel(6)
        dismiss()
    }

    /**
     * Actions are appended in a fixed order, so the row's order follows this method. For example,
     * a logged-in author with authCodes [4, 1] gets delete, hide, edit, mute.
     */
    private fun buildManageList(): ArrayList<CommunityManageBean> {
        val list = ArrayList<CommunityManageBean>()
        if (!AppManager.isEmptyString(SessionUtils.getUserId())
            && (SessionUtils.getUserId() == config.communityUserid)
        ) {
            list.add(CommunityManageBean("删除", "", CommonShareAdapter.TYPE_TITLE, false))
        }

        // With no auth codes, an author still gets edit here; with auth codes, edit is decided in
        // the block below instead, so at most one edit item is added.
        if (manageBean.authCodes.isEmpty() && !AppManager.isEmptyString(SessionUtils.getUserId())
            && SessionUtils.getUserId() == config.communityUserid
        ) {
            list.add(CommunityManageBean("编辑", "", CommonShareAdapter.TYPE_BANNER, false))
        }
        if (manageBean.authCodes.isNotEmpty()) {
            if (manageBean.authCodes.contains(4)) {
                list.add(CommunityManageBean("隐藏", "", CommonShareAdapter.TYPE_ITEM, false))
            }
            // Edit is added for the author, or for a circle manager holding code 7 when
            // officialCommunity is 0.
            if ((!AppManager.isEmptyString(SessionUtils.getUserId())
                        && (SessionUtils.getUserId() == config.communityUserid))
                // 如果是圈子管理员，且具有编辑权限，且改帖子不是官方发放
                || (manageBean.manager
                        && manageBean.authCodes.contains(7)
                        && config.officialCommunity == 0)
            ) {
                list.add(CommunityManageBean("编辑", "", CommonShareAdapter.TYPE_BANNER, false))
            }
            if (manageBean.authCodes.contains(1)) {
                var name = "禁言"
                var status = false
                // The label and the status flag both reflect the current ban state, so the same
                // item reads as either mute or unmute.
                if (config.communityBannedStatus) {
                    name = "解除禁言"
                    status = true
                }
                list.add(CommunityManageBean(name, "", CommonShareAdapter.TYPE_HEADER, status))
            }
            if (manageBean.authCodes.contains(8)) {
                list.add(
                    CommunityManageBean(
                        "同圈移动",
                        "",
                        CommonShareAdapter.TYPE_GRID,
                        false
                    )
                )
            }
            if (manageBean.authCodes.contains(9)) {
                list.add(
                    CommunityManageBean(
                        "跨圈移动",
                        "",
                        CommonShareAdapter.TYPE_LIST,
                        false
                    )
                )
            }
            if (manageBean.authCodes.contains(10)) {
                var name = "锁定回复"
                var status = false
                // Status 1 shows the reopen label; every other status shows the lock label.
                if (config.communityStatus == 1) {
                    name = "开启回复"
                    status = true
                }
                list.add(CommunityManageBean(name, "", CommonShareAdapter.TYPE_EMPTY, status))
            }
            if (manageBean.authCodes.contains(5)) {
                list.add(
                    CommunityManageBean(
                        "排序提升",
                        "",
                        CommonShareAdapter.TYPE_DIVIDER,
                        false
                    )
                )
            }
            if (manageBean.authCodes.contains(6)) {
                list.add(
                    CommunityManageBean(
                        "排序下降",
                        "",
                        CommonShareAdapter.TYPE_FOOTER,
                        false
                    )
                )
            }
        }
        return list
    }

    /**
     * The type argument is 0, 1 or 2 depending on the clicked action (hide, raise or lower in
     * onClickManage). Results are observed on the main thread through an ApiObserver tied to the
     * activity lifecycle, so the toasts and the dismiss in handleManageResult run on the UI
     * thread.
     */
    private fun setArticleStatus(bean: CommunityManageBean, type: Int) {
        val params = mutableMapOf<String, Any>()
        params.put("articleId", config.id)
        params["type"] = type
        BTApp.getInstances().httpServer.requestPost(BasePresenter.buildPostBody(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ApiObserver<BaseDataModel<Any>>(activity.lifecycle).apply {
                onNextAction = {
                    if (it.isSuccess) {
                        // The toast chooses its wording from bean.type, not from the type argument
                        // sent to the server.
                        if (bean.type == 1) {
                            ToastUtils2.showToast("已隐藏")
                        } else {
                            ToastUtils2.showToast("设置成功")
                        }
                        handleManageResult(bean)
                    } else {
                        ToastUtils2.showToastWithContext(context, it.message)
                    }
                }
                onErrorAction = {
                    ToastUtils2.showToastWithContext(context, "发生错误: ${it.message}")
                }
            })
    }

    /**
     * Maps an action type to the stat code sent by onClickManage. Some codes depend on live state:
     * mute gives 4 when banned and 5 otherwise, reply lock gives 7 for status 0 and 8 otherwise,
     * and edit gives 6 for a non-author and 1 for the author. Unmatched types return a text label
     * instead of a number.
     */
    private fun getStatisticCode(i: Int): String {
        when (i) {
            CommonShareAdapter.TYPE_ITEM -> {
                return "1"
            }
            CommonShareAdapter.TYPE_TITLE,CommonShareAdapter.TYPE_DIVIDER -> {
                return "2"
            }
            CommonShareAdapter.TYPE_FOOTER -> {
                return "3"
            }
            CommonShareAdapter.TYPE_HEADER -> {
                return if (config.communityBannedStatus) "4" else "5"
            }
            CommonShareAdapter.TYPE_BANNER -> {
                return if ((AppManager.isEmptyString(SessionUtils.getUserId())
                        || (SessionUtils.getUserId() != config.communityUserid))
                ) "6" else "1"
            }
            CommonShareAdapter.TYPE_EMPTY -> {
                return if (config.communityStatus == 0) "7" else "8"
            }
            CommonShareAdapter.TYPE_GRID -> {
                return "9"
            }
            CommonShareAdapter.TYPE_LIST -> {
                return "10"
            }
            CommonShareAdapter.TYPE_ITEM -> {
                return "1"
            }
            else -> {
                return "暂无管理权限"
            }
        }
    }

    /**
     * Codes outside the listed set are reported with an empty label. The optional listener is told
     * the raw code after tracking, before the caller dismisses the sheet.
     */
    private fun reportShareChannel(clickType: Int) {
        val word = when (clickType) {
            0 -> "微信群"
            1 -> "微信朋友圈"
            4 -> "QQ好友"
            5 -> "QQ空间"
            2 -> "复制链接"
            6 -> "我的群聊"
            else -> ""
        }
        EventTracker.trackShareChannel(word)
        clickListener?.click(clickType)
    }

    /**
     * Anchors the full-screen dialog's content to the bottom of the screen.
     */
    override fun getGravity(): Int = Gravity.BOTTOM

    /**
     * Lets the creator react to a completed share with the same channel code that was tracked,
     * including 6 for group shares.
     */
    interface ClickListener {
        fun click(clickType: Int)
    }
}
