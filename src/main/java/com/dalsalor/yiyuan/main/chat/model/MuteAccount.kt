/*
 * Mutes an account in the room. If this succeeds for the current user and roomOwner holds a value,
 * the local mute state is updated. Tracking runs whatever the result.
 */
package com.dalsalor.yiyuan.main.chat.model

import qsch.qtech.sq.analytics.EventTracker

/**禁言
 * @param [timeout] 禁言时长
 * @param [account] 要禁言的账号
 */
suspend fun ChartReceiverModel.muteAccount(account:String, timeout:Long) {

    val muteResult = viewModel.muteUser(roomId, account, 1 ,timeout)

    if(muteResult && account == currentAccount)
    {
        if(viewModel.roomOwner.get()!=null){
            updateMuteState(timeout)
        }

    }
    //埋点处理
    EventTracker.trackMute(trackRoomId,trackAccount,timeout)
}
