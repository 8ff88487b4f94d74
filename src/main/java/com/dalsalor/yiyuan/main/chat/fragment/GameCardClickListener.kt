/*
 * Handles taps on a game card in the chat room. Nothing happens without a logged-in session, and a
 * status of 0 only shows a toast. Any other status acts only when reserve is 2: it sends a
 * tracking event with the NimManager room id and name, then asks the fragment's chatRoomViewModel
 * to reserve the game.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import android.view.View
import com.dalsalor.yiyuan.bean.chart.GetImGameCardBean
import com.dalsalor.yiyuan.manager.NimManager
import qsch.qtech.qtech.user.SessionUtils
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.ToastUtils2

/**
 * 游戏卡片点击监听器
 *
 * 处理游戏卡片点击：
 * - 检查登录状态
 * - 已下架游戏显示提示
 * - reserve 为 2 时上报埋点并执行预约操作
 *
 * @param fragment 承载此 Listener 的 ChatRoomFragment，用于访问 Context 和 ViewModel
 * @param data 游戏卡片数据
 */
internal class GameCardClickListener(
    private val fragment: ChatRoomFragment,
    private val data: GetImGameCardBean.Data
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 未登录时直接返回
        if (!SessionUtils.ensureLogin(fragment.requireContext())) return
        when (data.status) {
            // 状态 0：游戏已下架，显示提示
            0 -> {
                ToastUtils2.showToastWithContext(
                    fragment.requireContext(),
                    "\u8be5\u6e38\u620f\u5df2\u4e0b\u67b6"
                )
            }

            else -> {
                // reserve 为 2 时上报埋点并执行预约操作
                if (data.reserve == 2) {
                    // A missing game id is tracked as 0, yet the reserve call below is skipped for
                    // it.
                    val gameId = data.gameId ?: 0
                    val gameName = data.gameName
                    val roomId = NimManager.getInstance().roomId
                    val roomName = NimManager.getInstance().roomName
                    // gameOs is sent as its string form, or as an empty string when null.
                    val gameOs = data.gameOs?.toString() ?: ""
                    EventTracker.trackGameReserve(
                        gameId,
                        gameName,
                        roomId,
                        "1",
                        "2",
                        roomName,
                        gameOs
                    )
                    // Reserving runs after tracking, and only with a non-null game id.
                    data.gameId?.let { gameId ->
                        fragment.chatRoomViewModel.reserveGame(gameId, 1)
                    }
                }
            }
        }
    }
}
