package com.dalsalor.yiyuan.custom

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.core.common.helper.GiftTipHelper
import com.dalsalor.yiyuan.bean.main.SingleSpreadGameBean
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import qsch.qtech.sq.analytics.EventTracker

/**
 * "直接玩" button of an H5 game, shown in place of the download button: a tap opens the game.
 */
class DirectPlayGameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
        text = "直接玩"
    }

    /** Shows the button for gameBean; source names the place for the click report. */
    fun show(activity: Activity, gameBean: SingleSpreadGameBean, trackData: TrackData?, source: String) {
        visibility = View.VISIBLE
        setOnClickListener {
            EventTracker.trackGameClick(source, gameBean.gameId, gameBean.gameName, trackData)
            GiftTipHelper.jumpToGame(activity, gameBean)
        }
    }
}
