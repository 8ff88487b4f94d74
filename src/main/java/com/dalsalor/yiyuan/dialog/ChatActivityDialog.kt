/*
 * Shows a centred, non-cancelable prompt that asks the user to download or reserve a game before
 * joining a chat-room activity. isDownload switches the wording, the confirm label and a coloured
 * game name. onCreate sizes the window, fills the text, wires three buttons to file-private
 * handlers and logs a show event, plus a game exposure event in download mode. buildTrackData tags
 * the analytics, download and detail-page calls with the current NimManager room.
 */
package com.dalsalor.yiyuan.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.bean.chart.GetImGameDetailBean
import com.dalsalor.yiyuan.databinding.DialogChatActivityBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.ToastUtils2
import sdk.core.common.module.download.handler.DirectDownloadHandler
import qsch.qtech.qtech.user.DensityUtils

class ChatActivityDialog(val activity: AppCompatActivity,
                         val data: GetImGameDetailBean,
                         val isDownload: Boolean,
                         val callback: ((data: GetImGameDetailBean) -> Unit)?)
    : BaseFullScreenDialog<DialogChatActivityBinding>(activity) {

    override fun createBinding(): DialogChatActivityBinding {
        return DialogChatActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps are blocked, so the dialog closes only through one of its
        // three buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        adjustWindowSize()
        updateButtonText()
        setClickListeners()
        // 打开此页面埋点
        EventTracker.trackDialogShow(NimManager.getInstance().roomId, NimManager.getInstance().roomName, data.activityName.orEmpty())
        if (isDownload) {
            // 游戏曝光埋点_新游戏下载安装-游戏曝光
            EventTracker.trackPublicTimeGameData("new_gameload_game_view", buildTrackData().toGameJson(data.gameId?.toString(), data.gameName, data.gameOs?.toString()), "新游戏下载安装-游戏曝光")
        }
    }

    private fun setClickListeners() {
        binding.detailButton.setOnClickListener { view: View -> onDetailClick(this, view) }
        binding.subscribeButton.setOnClickListener { view: View -> onSubscribeClick(this, view) }
        binding.confirmButton.setOnClickListener { view: View -> onConfirmClick(this, view) }
    }

    private fun adjustWindowSize() {
        val windowAttr = window?.attributes
        // Width is the screen width less 35dp on each side: on a 1080px screen at density 3, 70dp
        // is 210px, which gives 870px.
        windowAttr?.width = DensityUtils.getScreenWidth(activity) - DensityUtils.dp2px(activity, 35 * 2)
        windowAttr?.gravity = Gravity.CENTER
        window?.attributes = windowAttr
    }

    private fun updateButtonText() {
        val action = if (isDownload) "下载" else "预约"
        val text = "${action}【${data.gameName}】后，才可以参与喔。是否立即${action}？"

        val spannableString = SpannableString(text)
        val color = ContextCompat.getColor(activity, R.color.color_8a8a8f)

        // The span runs from just after the action word to the closing bracket. Both actions are
        // two characters, so with gameName "ABC" it covers indices 2 to 7, which is the bracketed
        // name. A null gameName prints as null in both strings, so the bounds still match the
        // text.
        spannableString.setSpan(
            ForegroundColorSpan(color),
            action.length,
            (action + "【${data.gameName}】").length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.descText.text = spannableString
        binding.confirmButton.text = action
    }

    fun startDownload() {
        val downloadEntity = DownloadEntity()
        // A missing gameId becomes 0 here, as it does in the subscribe and detail handlers.
        downloadEntity.gameId = (data.gameId ?: 0)
        downloadEntity.url = data.downloadUrl
        downloadEntity.icon = data.gameIcon
        downloadEntity.md5 = data.md5code
        downloadEntity.packageName = data.packageName
        downloadEntity.gameName = data.gameName
        downloadEntity.status = 0
        // The download handler gets the same room-tagged TrackData that the analytics calls use.
        DirectDownloadHandler(activity, buildTrackData()).dispatch(downloadEntity)
        ToastUtils2.showToast("${data.gameName} 开始下载")
    }

    fun buildTrackData(): TrackData {
        val trackData = TrackData.newListTrackBuilder().build()
        trackData.withName(NimManager.getInstance().roomName)
        trackData.withId(NimManager.getInstance().roomId)
        return trackData
    }
}

/**
 * In download mode the download starts first. In either mode the callback then receives the bean
 * and the dialog closes.
 */
private fun onConfirmClick(dialog: ChatActivityDialog, view: View) {
    if (dialog.isDownload) {
        dialog.startDownload()
    }
    dialog.callback?.invoke(dialog.data)
    dialog.dismiss()
}

/**
 * Only logs the click and closes. Unlike confirm, it neither calls the callback nor starts a
 * download.
 */
private fun onSubscribeClick(dialog: ChatActivityDialog, view: View) {
    EventTracker.trackSubscribeClick(NimManager.getInstance().roomId, NimManager.getInstance().roomName, dialog.data.activityName.orEmpty(), false, (dialog.data.gameId ?: 0).toString(), null)
    dialog.dismiss()
}

private fun onDetailClick(dialog: ChatActivityDialog, view: View) {
    // The dialog is dismissed before the detail page opens, and the click is logged last.
    dialog.dismiss()
    GameInfoActivity.jump(dialog.activity, dialog.data.gameId ?: 0, dialog.buildTrackData())
    EventTracker.trackDetailClick(NimManager.getInstance().roomId, NimManager.getInstance().roomName, dialog.data.activityName.orEmpty(), (dialog.data.gameId ?: 0).toString())
}
