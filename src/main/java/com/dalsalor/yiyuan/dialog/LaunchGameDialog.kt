/*
 * Shows one game in a bottom dialog that wraps its content height and cannot be cancelled. It
 * branches on isH5Game: H5 games get a direct-play floating view, others get a download button or
 * a start button if the package is installed. Layout actions arrive through the ActionListener set
 * on the binding as integer types. dismiss stores a shown flag in KeyValueStore and unregisters
 * from EventBus. onCreate registered it there.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.webkit.URLUtil
import android.view.WindowManager.LayoutParams
import androidx.core.view.isVisible
import app.core.common.helper.GiftTipHelper
import qsch.qtech.qtech.for_.download.DownloadTaskManager
import base.common.module.main.download.tracker.support.trackGameImpressionAt
import qsch.qtech.qtech.user.AppUtils
import qsch.qtech.qtech.user.KeyValueStore
import qsch.qtech.qtech.user.StringUtils2
import app.core.base.user.dao.DownloadDao2
import qsch.qtech.sq.analytics.Constants2
import qsch.qtech.sq.analytics.EventTracker
import app.core.feature.widget.style.DownloadButtonStyle
import com.dalsalor.yiyuan.bean.main.SingleSpreadGameBean
import com.dalsalor.yiyuan.databinding.DialogLaunchGameBinding
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackStackHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.web.WebActivity
import com.welvezo.youxiaofugdtyz01.R
import org.simple.eventbus.EventBus

class LaunchGameDialog(
    context: Activity,
    giftBean: SingleSpreadGameBean,
) : Dialog(context, R.style.LaunchGameDialog) {

    val activity: Activity = context
    val gameBean: SingleSpreadGameBean = giftBean
    private val binding = DialogLaunchGameBinding.inflate(layoutInflater)
    /**
     * Stays 0 unless set from outside, and startDownload looks tasks up by this field rather than
     * gameBean.gameId.
     */
    var gameId = 0
    /**
     * Holds 7 after a reported pause so a following status 1 is reported as a resume only once.
     */
    private var lastStatus = -1
    /**
     * Saves the shown flag as true on every dismissal, whichever action closed the dialog.
     */
    override fun dismiss() {
        super.dismiss()
        KeyValueStore.saveBoolean(
            activity,
            Constants2.singleGameDialogShownKey,
            true
        )
        EventBus.getDefault().unregister(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.setGravity(Gravity.BOTTOM)
        val params = window?.attributes
        params?.width = LayoutParams.MATCH_PARENT
        params?.height = LayoutParams.WRAP_CONTENT
        window?.attributes = params
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        EventBus.getDefault().register(this)
        bindViews()
        setupActionListener()
    }

    private fun buildTrackData() = TrackData.newListTrackBuilder().build()
        .also {
            it.stack = TrackStackHelper.buildStackTrace()
        }

    private fun bindViews() {
        binding.gameBean = gameBean
        GiftTipHelper.showTip(activity, binding.ivTip, gameBean)
        updateViews()
        // Posted so the impression is reported only after the view is attached and laid out.
        binding.root.post {
            val trackData = buildTrackData()
            binding.root.trackGameImpressionAt(
                trackData,
                null,
                gameBean.gameId,
                gameBean.gameName,
                gameBean.gameOs
            )
        }
    }

    private fun setDownloadEnabled(status: Int) {
        // The button is enabled only for status 0; any other status, such as 7, disables it.
        binding.downloadEnabled = status == 0
    }

    private fun startDownload(){
        gameBean?:return
        if(URLUtil.isValidUrl(gameBean.downloadUrl)){
            var newCreate = false
            var downloadEntity = DownloadTaskManager.getInstance(activity).findByGameId(gameId)
            if(downloadEntity == null){
                newCreate = true
                downloadEntity = DownloadDao2.createFromGame(gameBean)
            }

            // Sets the enabled state from the entity's stored status before any listener callback
            // arrives.
            setDownloadEnabled(downloadEntity.status)

            var lastStatus : Int = 0

            binding.download.addListener {
                lastStatus = it.status
                if(lastStatus == 0){
                    GiftTipHelper.setDownloadText(binding.download)
                    if(!GiftTipHelper.isTipShown()){
                        binding.root.postDelayed({
                            binding.download.performClick()
                        }, 500)
                    }
                } else if(lastStatus == 7){
                    this.lastStatus = 7
                    EventTracker.trackDownloadPaused(downloadEntity.gameId, downloadEntity.gameName, downloadEntity.packageType, 0)
                } else if(lastStatus == 1){
                    if(this.lastStatus == 7){
                        this.lastStatus = 1
                        EventTracker.trackDownloadResumed(downloadEntity.gameId, downloadEntity.gameName, downloadEntity.packageType, 0)
                    }
                } else if(lastStatus == 2 || lastStatus == 8 || lastStatus == 3){
                    binding.download.setStateAndText(lastStatus, "开始游戏")
                }
                // Runs after every branch, so the enabled flag always follows the latest status.
                setDownloadEnabled(lastStatus)
            }

            val trackData = buildTrackData()
            binding.download.bind(downloadEntity, trackData, 0){_, _, taskKey ->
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

    private fun updateViews() {
        binding.gameBean?.let { bean ->
            val isH5Game = bean.isH5Game
            // Only one of the two is visible: the direct-play view for H5 games, the download
            // button otherwise.
            binding.download.isVisible = !isH5Game
            binding.directPlayGame.isVisible = isH5Game
            if (isH5Game) {
                showFloatingView(bean)
            } else {
                binding.download.setOnCustomStyle(DownloadButtonStyle(activity))
                // An installed package gets state 8 and the start-game text; startDownload is
                // skipped, so no listener or task is bound.
                if (!TextUtils.isEmpty(bean.packageName) && AppUtils.isAppInstalled(activity, bean.packageName)) {
                    binding.download.state = 8
                    binding.download.currentText = activity.getString(R.string.start_game)
                } else {
                    startDownload()
                }
            }
        }
        // Reported with packType 0 and source 0 for both H5 and regular games.
        binding.gameBean?.let { bean ->
            GiftTipHelper.reportGameClick(bean, 0, 0)
        }
    }

    private fun showFloatingView(gameBean: SingleSpreadGameBean){
        binding.directPlayGame.show(activity, gameBean, buildTrackData(), "单游戏浮窗")
    }

    private fun setupActionListener() {
        binding.actionListener = object : ActionListener {
            override fun click(actionType: Int) {
                // Type 4 opens the game, 3 records the gift click and closes the dialog, and 1
                // opens activityUrl in WebActivity; any other value is ignored.
                when (actionType) {
                    4 -> {
                        GiftTipHelper.jumpToGame(activity, gameBean)
                    }

                    3 -> {
                        GiftTipHelper.onGiftClicked(gameBean)
                        dismiss()
                    }

                    1 -> {
                        binding.gameBean?.let { bean ->
                            WebActivity.jump(activity,
                                bean.activityUrl,
                                buildTrackData())
                            EventTracker.trackWebJump()
                        }
                    }
                }
            }
        }
    }

    /**
     * Implemented in setupActionListener and set on the binding; the integer selects the action
     * handled there.
     */
    interface ActionListener {
        fun click(actionType: Int)
    }
}
