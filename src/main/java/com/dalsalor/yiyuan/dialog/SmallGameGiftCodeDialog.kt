/*
 * Presents a gift code for a small game in a non-cancelable, full-height dialog and records
 * analytics through EventTracker. Setting up the views logs a show event for gameId. Jump opens
 * the game's info page with tracking data, logs a click, then closes the dialog and the host
 * activity. Copy puts the bare code on the clipboard and leaves the dialog open. Close ends both
 * the dialog and the activity.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Activity
import android.os.Bundle
import com.dalsalor.yiyuan.databinding.DialogSmallGameGiftCodeBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.web.SmallGameWebActivity
import qsch.qtech.sq.analytics.ClipboardHelper
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.ToastUtils2
import qsch.qtech.sq.analytics.ToastKit

class SmallGameGiftCodeDialog(var activity: Activity, var gameId: Int, var giftCode: String) : BaseFullScreenDialog<DialogSmallGameGiftCodeBinding>(activity) {

    override fun createBinding(): DialogSmallGameGiftCodeBinding {
        return DialogSmallGameGiftCodeBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setMatchParentHeight()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setupViews()
    }

    fun setupViews() {
        // Only the displayed text carries the label prefix. giftCode itself stays bare for
        // copying.
        binding.giftCodeText.text = "礼包码：$giftCode"

        binding.jumpView.setOnClickListener {
            onJumpClick()
        }

        binding.copyView.setOnClickListener {
            onCopyClick()
        }

        binding.closeView.setOnClickListener {
            onCloseClick()
        }

        EventTracker.trackGiftCodeDialogShow(gameId)
    }

    private fun onJumpClick() {
        val trackData = buildTrackData()
        GameInfoActivity.jump(activity, gameId, true, trackData)
        EventTracker.trackGiftCodeJumpClick(gameId)

        // Dismisses the dialog, then finishes the host activity.
        dismiss()
        activity.finish()
    }

    private fun onCopyClick() {
        ClipboardHelper.copyToClipboard(context,giftCode)
        ToastKit.showToastAsync("已成功复制到剪切板")
    }

    private fun onCloseClick() {
        dismiss()
        activity.finish()
    }

    fun buildTrackData(): TrackData {
        // Both values come from simpleName, so renaming SmallGameWebActivity or this dialog class
        // changes the tracking data sent on jump.
        return TrackData.createTrackData(
            SmallGameWebActivity::class.java.simpleName,
            SmallGameGiftCodeDialog::class.java.simpleName
        )
    }
}
