/*
 * Handles a tap on the reward dialog's coin description link. It drops repeated taps, opens the
 * coin description page in WebActivity, and then logs an analytics event chosen by which reply
 * beans the dialog holds.
 */
package com.dalsalor.yiyuan.main.community.dialog

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper
import com.dalsalor.yiyuan.main.web.WebActivity
import app.core.logic.web.lastClickTime

class CoinDescClickListener(private val targetView: View, private val intervalMillis: Long, private val dialog: CommunityRewardDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentClickTime = System.currentTimeMillis()
        // A tap within intervalMillis of the last recorded one is dropped. For example, with an
        // interval of 500 and a gap of 300 it returns early. Views that are Checkable are never
        // throttled.
        if (currentClickTime - targetView.lastClickTime <= intervalMillis && targetView !is Checkable) {
            return
        }

        targetView.lastClickTime = currentClickTime
        val view = targetView as TextView

        WebActivity.jump(dialog.context, "https://coins.example/personal/coin/desc")

        val firstReplyBean = dialog.firstReplyBean
        val secondReplyBean = dialog.secondReplyBean
        // When both beans are set, the second bean is tracked. When only secondReplyBean is set,
        // no event is logged.
        if (firstReplyBean == null && secondReplyBean == null){
            CommunityDetailGioHelper.trackNoReplyBean()
        }else if (firstReplyBean != null && secondReplyBean != null){
            CommunityDetailGioHelper.trackReplyBean(secondReplyBean)
        }else if (firstReplyBean != null){
            CommunityDetailGioHelper.trackReplyBean(firstReplyBean)
        }
    }
}
