/*
 * On an avatar tap, fetches the sender's resume, opens their personal center by openid and tracks
 * the click; a failed response shows its message in a toast.
 */
package com.dalsalor.yiyuan.main.chat.model

import android.text.TextUtils
import com.dalsalor.yiyuan.bean.chart.MessageUserBean
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.netease.nimlib.sdk.msg.model.IMMessage
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.ToastUtils2

suspend fun ChartReceiverModel.onHeadClick(nimMessage: IMMessage, userBean: MessageUserBean) {
    // A null response ends silently, with no toast.
    val fetchUserResume = viewModel.fetchUserResume(nimMessage.fromAccount) ?: return
    if (fetchUserResume.isSuccess) {
        // A successful response with null data neither opens the page nor tracks.
        fetchUserResume.data?.let {
            PersonalCenterActivity.launch(
                fragment.requireActivity(),
                it.openid
            )
            //  事件埋点：用户信息点击
            EventTracker.trackUserInfoClick(
                roomId,
                roomName,
                it.openid,
                userBean.userName,
                userBean.nickName,
                !TextUtils.isEmpty(userBean.officialImg),
                !TextUtils.isEmpty(userBean.frameImg),
                userBean.isDressBubble
            )
        }

    } else {
        ToastUtils2.showToast(fetchUserResume.message)
    }
}
