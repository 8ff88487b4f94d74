/*
 * Shows a full-screen, non-cancelable promotion for one game: it binds the game bean to the
 * layout, shows its tags and tip, loads the H5 page from the init config into a WebView with a JS
 * bridge, and wires a download button. onCreate registers the dialog on EventBus and dismiss
 * unregisters it. While it is registered, an event tagged "dismiss_launch_dialog" with a non-empty
 * URL opens that page and closes the dialog. The close icon is the other way out. The download
 * listener reports pause and resume, keeping the last pause in the lastStatus field between
 * callbacks.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.webkit.URLUtil
import android.view.WindowManager.LayoutParams
import app.core.common.helper.GiftTipHelper
import qsch.qtech.qtech.for_.download.DownloadTaskManager
import base.common.module.main.download.tracker.support.trackGameImpression
import qsch.qtech.qtech.user.AppUtils
import qsch.qtech.qtech.user.KeyValueStore
import qsch.qtech.qtech.user.StringUtils2
import app.core.base.user.dao.DownloadDao2
import qsch.qtech.qtech.qtech.else_.MimeTypeUtils
import qsch.qtech.sq.analytics.Constants2
import qsch.qtech.sq.analytics.EventTracker
import app.core.feature.widget.style.DownloadButtonStyle
import com.dalsalor.yiyuan.bean.main.SingleSpreadGameBean
import com.dalsalor.yiyuan.binding.NewTagBindingAdapter
import com.dalsalor.yiyuan.databinding.DialogActLaunchGameBinding
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackStackHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.web.JsApi
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.manager.InitDataManager
import com.welvezo.youxiaofugdtyz01.R
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class LaunchGameActDialog(
    context: Activity,
    giftBean: SingleSpreadGameBean,
) : Dialog(context, R.style.LaunchGameDialog) {

    /**
     * Set to 7 when a paused status is reported and to 1 when a resume is reported. A resume is
     * tracked only while this is 7, so a status 1 with no earlier pause (this still -1) is not
     * reported.
     */
    private var lastStatus = -1
    private val activity: Activity = context
    private val gameBean: SingleSpreadGameBean = giftBean
    /**
     * Inflated at construction through the dialog's own layoutInflater, so the views exist before
     * onCreate sets them as content.
     */
    private val binding = DialogActLaunchGameBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The gravity and the MATCH_PARENT width and height take effect only because the changed
        // attributes are assigned back to the window.
        window?.setGravity(Gravity.BOTTOM)
        val params = window?.attributes
        params?.width = LayoutParams.MATCH_PARENT
        params?.height = LayoutParams.MATCH_PARENT
        window?.attributes = params
        // Paired with the unregister in dismiss, so events reach the dialog only while it is
        // showing.
        EventBus.getDefault().register(this)
        setCanceledOnTouchOutside(false)
        // Back press and outside touches do nothing; only the close icon or the dismiss event
        // closes the dialog.
        setCancelable(false)
        bindGameData()
        setClickListeners()

        val trackData = buildTrackData()
        // Reports the impression each time onCreate runs, passing the game id as a string.
        binding.root.trackGameImpression(
            trackData,
            null,
            gameBean.gameId.toString(),
            gameBean.gameName,
            gameBean.gameOs
        )
    }

    /**
     * Each call builds a new TrackData whose stack is captured at the moment of the call.
     */
    private fun buildTrackData() = TrackData.newListTrackBuilder().build()
        .also {
            it.stack = TrackStackHelper.buildStackTrace()
        }

    /**
     * Every dismissal path goes through here, so unregistering here stops event delivery however
     * the dialog was closed.
     */
    override fun dismiss() {
        super.dismiss()
        EventBus.getDefault().unregister(this)
    }

    private fun bindGameData() {
        binding.gameBean = gameBean
        NewTagBindingAdapter.getInstance().addDirectionTagViews(binding.bottomTagLayout, gameBean.gameTagList, gameBean.hasChoicenessTagIcon())
        GiftTipHelper.showTip(activity, binding.ivTip, gameBean)
        // The WebView is loaded first, then the download button is set up.
        loadSpreadWebView()
        loadGameInfo()
    }

    private fun setClickListeners() {
        binding.clGame.setOnClickListener {
            GiftTipHelper.jumpToGame(activity, gameBean)
        }
        binding.closeIcon.setOnClickListener {
            GiftTipHelper.onGiftClicked(gameBean)
            // The WebView is destroyed before dismiss and cannot be reused if the same dialog is
            // shown again.
            binding.webView.clearHistory()
            binding.webView.destroy()
            dismiss()
        }
    }

    private fun loadSpreadWebView() {
        // If there is no init model or its spreadJumpH5Url is empty, nothing is loaded and the
        // WebView stays blank.
        InitDataManager.getInitModel()?.takeIf { StringUtils2.isNotEmpty(it.spreadJumpH5Url) }
            ?.let {
                // Settings and the JS object are applied before loadUrl so the page has them from
                // its first load.
                MimeTypeUtils.configureSettings(binding.webView)
                val trackData = buildTrackData()
                JsApi.addJavascriptObject(binding.webView, activity, trackData)
                binding.webView.loadUrl(it.spreadJumpH5Url)
            }
    }

    private fun loadGameInfo() {
        // Stays 0 when binding.gameBean is null, and it is still reported below.
        var packType = 0
        binding.gameBean?.let { bean ->
            packType = bean.packageType
            binding.download.setOnCustomStyle(DownloadButtonStyle(activity))
            setupDownload()
            // Runs after setupDownload, so for an installed package state 8 and the open text
            // replace whatever the bind set.
            if (!TextUtils.isEmpty(bean.packageName) && AppUtils.isAppInstalled(
                    activity,
                    bean.packageName
                )
            ) {
                binding.download.state = 8
                binding.download.currentText = "打开"
            }
        }
        // Always reported with source 2, whether or not the download button was set up.
        GiftTipHelper.reportGameClick(gameBean, packType, 2)
    }

    private fun setupDownload(){
        // With an invalid download URL the button is styled but never bound to a task.
        if(URLUtil.isValidUrl(gameBean.downloadUrl)){
            var newCreate = false
            // Reuses an existing task for this game id so its current progress is shown; otherwise
            // an entity is built from the bean and newCreate is set.
            var downloadEntity = DownloadTaskManager.getInstance(activity).findByGameId(gameBean.gameId)
            if(downloadEntity == null){
                newCreate = true
                downloadEntity = DownloadDao2.createFromGame(gameBean)
            }

            // Local variable that shadows the field; the branches below write the field through
            // this.lastStatus.
            var lastStatus : Int = 0

            binding.download.addListener {
                lastStatus = it.status
                // Status 0: resets the button text and, if the tip has not been shown, clicks the
                // button after 500 ms to start the download.
                if(lastStatus == 0){
                    GiftTipHelper.setDownloadText(binding.download)
                    if(!GiftTipHelper.isTipShown()){
                        binding.root.postDelayed({
                            binding.download.performClick()
                        }, 500)
                    }
                } else if(lastStatus == 7){
                    this.lastStatus = 7
                    EventTracker.trackDownloadPaused(downloadEntity.gameId, downloadEntity.gameName, downloadEntity.packageType, 2)
                } else if(lastStatus == 1 && this.lastStatus == 7){
                    this.lastStatus = 1
                    EventTracker.trackDownloadResumed(downloadEntity.gameId, downloadEntity.gameName, downloadEntity.packageType, 2)
                }
            }

            val trackData = buildTrackData()
            binding.download.bind(downloadEntity, trackData, 0) { _, _, taskKey ->
                GiftTipHelper.reportDownloadCallback(taskKey, gameBean)
            }

            // A freshly built entity is not a known task, so the button is forced to state 0 with
            // the download text.
            if(newCreate){
                binding.download.state = 0
                GiftTipHelper.setDownloadText(binding.download)
            }
        }
    }

    /**
     * Delivered on the main thread. An empty URL leaves the dialog open and does nothing.
     */
    @Subscriber(tag = "dismiss_launch_dialog", mode = ThreadMode.MAIN)
    private fun dismissDialog(url: String) {
        if (StringUtils2.isNotEmpty(url)) {
            // Saves the URL under the key before opening it, then cleans up the same way the close
            // icon does.
            KeyValueStore.saveString2(Constants2.singleGameActUrlKey, url)
            val trackData = buildTrackData()
            WebActivity.jumpWithDown(activity, url, trackData)
            GiftTipHelper.onGiftClicked(gameBean)
            binding.webView.clearHistory()
            binding.webView.destroy()
            dismiss()
        }
    }
}
