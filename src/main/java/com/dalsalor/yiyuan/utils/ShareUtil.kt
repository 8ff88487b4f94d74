package com.dalsalor.yiyuan.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.core.common.callback.CommunityManagerCallback
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.share.ShareInfoResult
import com.dalsalor.yiyuan.bean.share.CommunityManagerBean
import com.dalsalor.yiyuan.bean.share.ShareBean
import com.dalsalor.yiyuan.dialog.NewGameShareMergeDialog
import com.dalsalor.yiyuan.dialog.ShareToAppDialog
import com.dalsalor.yiyuan.dialog.nim.ShareToGroupDialog
import com.dalsalor.yiyuan.dialog.share.CommonShareDialog
import com.dalsalor.yiyuan.dialog.share.viewModel.ManagerViewModel
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.nim.group.MyGroupListManager
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.model.IMMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import org.simple.eventbus.EventBus
import qsch.qtech.sq.analytics.ToastUtils2

/**
 * 分享：取分享面板要显示的群聊信息，按点击的渠道分享（微信/QQ 先复制链接再打开对应 App，复制链接，分享到群聊），
 * 以及打开各种分享面板。
 *
 * 点击渠道（clickType）：0 微信好友，1 微信朋友圈，2 复制链接，4 QQ 好友，5 QQ 空间，6 群聊。
 */
class ShareUtil private constructor() {

    companion object {
        private val instance: ShareUtil by lazy { ShareUtil() }

        @JvmStatic
        fun getInstanceHolder(): ShareUtil = instance

        /**
         * 分享来源（ShareBean.fromType：1 游戏，2 帖子，3 专题）转为群聊分享埋点的点击来源，其它来源为 0。
         */
        @JvmStatic
        fun toShareType(fromType: Int): Int = if (fromType in 1..3) fromType else 0

        private const val WX_PACKAGE = "com.tencent.mm"
        private const val QQ_PACKAGE = "com.tencent.mobileqq"
    }

    private var shareAppDialog: ShareToAppDialog? = null

    /**
     * 取对象 [id]（类型 [type]）可分享到的群聊等信息，结果（失败时为空的 [ShareInfoResult]）发到 [result]。
     */
    fun fetchShareGroupInfo(id: String, type: Int, result: MutableLiveData<ShareInfoResult>) {
        val params = HashMap<String, Any?>()
        params["id"] = id
        params["objType"] = type
        BasePresenter.addGetParams(params)
        BTApp.getInstances().httpServer.getShareInfo(params)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ model: BaseDataModel<ShareInfoResult> ->
                result.value = if (model.isSuccess()) model.data ?: ShareInfoResult() else ShareInfoResult()
            }, {
                result.value = ShareInfoResult()
            })
    }

    /** 游戏和帖子可以分享到群聊。 */
    fun isChatShareType(fromType: Int): Boolean = fromType == 1 || fromType == 2

    fun isWxClickType(clickType: Int): Boolean = clickType == 0 || clickType == 1

    private fun isQQClickType(clickType: Int): Boolean = clickType == 4 || clickType == 5

    /**
     * 按 [ShareBean.clickType] 分享：复制链接；微信、QQ 复制链接后提示去对应 App 粘贴；群聊打开选群面板。
     */
    fun shareByClickType(context: Context, bean: ShareBean) {
        val clickType = bean.clickType
        when {
            clickType == 2 -> copyToClipboard(context, bean.url, true)
            clickType == 6 -> shareToGroup(context, bean)
            isWxClickType(clickType) || isQQClickType(clickType) -> {
                copyToClipboard(context, bean.url, false)
                val appName = if (isWxClickType(clickType)) "微信" else "QQ"
                dismissShareAppDialog()
                shareAppDialog = ShareToAppDialog(context, "链接已复制，去${appName}粘贴给好友吧", "去$appName", clickType).apply {
                    show()
                }
            }
        }
    }

    /** 打开选群面板，把 [bean] 分享到群聊。 */
    fun shareToGroup(context: Context, bean: ShareBean) {
        ShareToGroupDialog(context, bean).show()
    }

    /** 打开微信或 QQ；没有安装时提示。 */
    fun launchShareApp(context: Context, shareType: Int) {
        val packageName = if (isWxClickType(shareType)) WX_PACKAGE else QQ_PACKAGE
        val intent = context.packageManager.getLaunchIntentForPackage(packageName)
        if (intent == null) {
            ToastUtils2.showToastWithContext(context, if (isWxClickType(shareType)) "请先安装微信" else "请先安装QQ")
            return
        }
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    fun copyToClipboard(context: Context, text: String?, showToast: Boolean) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText("share", text.orEmpty()))
        if (showToast) {
            ToastUtils2.showToastWithContext(context, "链接已复制")
        }
    }

    fun dismissShareAppDialog() {
        shareAppDialog?.takeIf { it.isShowing }?.dismiss()
        shareAppDialog = null
    }

    /**
     * 发送分享到群 [sessionId] 的消息 [message]，结果交给 [callback]。
     * 不能发送时（账号被封、被禁言）不发送，返回原因；可以发送时返回空串。
     */
    fun checkGroupSendPermission(
        context: Context,
        sessionId: String,
        message: IMMessage,
        callback: RequestCallback<Void>
    ): String {
        val nim = NimManager.getInstance()
        if (nim.isAccountBanned()) {
            return "账号已被封禁，无法分享"
        }
        if (nim.isMuted(message.sessionType.value, sessionId)) {
            return "你已被禁言，无法分享"
        }
        nim.sendMessage(context, message, callback)
        return ""
    }

    /** 分享到群 [tid] 成功后刷新我的群列表，让这个群出现在列表里。 */
    fun subscribeToTid(tid: String) {
        MyGroupListManager.getInstance().initGroupList()
    }

    /** 帖子分享：先查当前用户在圈子里的管理权限，再打开带管理操作的分享面板；点击的渠道交给 [onShare]。 */
    fun shareCommunity(activity: AppCompatActivity, bean: ShareBean, onShare: (Int) -> Unit) {
        shareWithManagerCheck(activity, bean, onShare)
    }

    fun shareWithManagerCheck(activity: AppCompatActivity, bean: ShareBean, callback: ((Int) -> Unit)?) {
        val listener = callback?.let { click ->
            object : CommonShareDialog.ClickListener {
                override fun click(clickType: Int) = click(clickType)
            }
        }
        ViewModelProvider(activity)[ManagerViewModel::class.java].checkCommunityManager(
            bean.communityId.toString(),
            bean.circleId.toString(),
            object : CommunityManagerCallback {
                override fun onManagerSuccess(data: CommunityManagerBean) {
                    CommonShareDialog(activity, bean, data, listener).show()
                }

                override fun onManagerError(message: String) {
                    CommonShareDialog(activity, bean, CommunityManagerBean(), listener).show()
                }
            })
    }

    /** 不带管理操作的分享面板。 */
    fun showShare(activity: AppCompatActivity, bean: ShareBean) {
        CommonShareDialog(activity, bean, CommunityManagerBean(), null).show()
    }

    /** 游戏详情的分享面板（含关注、下载管理等按钮，点这些按钮交给 [extraClickHandler]）。 */
    fun showShareMergeDialog(
        activity: AppCompatActivity,
        bean: ShareBean,
        listener: NewGameShareMergeDialog.ShareTypeListener?,
        extraClickHandler: ((View) -> Boolean)?
    ) {
        NewGameShareMergeDialog(activity, bean, listener, extraClickHandler).show()
    }

    /** 游戏关注状态变化时通知 [activity] 打开的游戏分享面板。 */
    fun postGameShareFollowed(activity: Activity, followed: Boolean) {
        EventBus.getDefault().post(Pair<Context, Boolean>(activity, followed), "update_game_share_followed")
    }
}
