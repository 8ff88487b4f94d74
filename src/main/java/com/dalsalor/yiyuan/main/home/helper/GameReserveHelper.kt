package com.dalsalor.yiyuan.main.home.helper

import android.app.Activity
import com.dalsalor.yiyuan.dialog.CommonTwoOptionDialog
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import common.core.app.chat.helper.circle.GameTypeManager
import org.simple.eventbus.EventBus
import qsch.qtech.sq.analytics.ToastUtils2

/**
 * 预约游戏成功后的处理：提示用户（可进入游戏群聊时询问是否进入），并通知网页刷新预约状态
 */
object GameReserveHelper {

    /**
     * @param showToast 为 true 时询问是否进入游戏群聊，否则只提示预约成功
     * @param callback  询问的结果：true 进入群聊，false 取消；只在询问时回调
     */
    @JvmStatic
    fun showReserveTips(
        activity: Activity,
        showToast: Boolean,
        gameId: Int,
        isH5Game: Boolean,
        callback: ((Boolean) -> Unit)?
    ) {
        val tips = if (isH5Game) "游戏上线后即可开玩" else "游戏上线后将第一时间通知你"
        if (!showToast) {
            ToastUtils2.showToast("预约成功，$tips")
            return
        }
        CommonTwoOptionDialog(activity, "预约成功", "$tips，进入游戏群聊和玩家一起等待开服吧", "我再想想", "进入群聊") { isEnterRoom ->
            if (isEnterRoom) {
                GameTypeManager.openGamersCircle(
                    activity,
                    JumpEnterBean(gameId = gameId, sourceType = NimEnterSourceType.GAME_INFO)
                )
            }
            callback?.invoke(isEnterRoom)
        }.show()
    }

    /**
     * 通知网页类页面刷新预约状态
     */
    @JvmStatic
    fun notifyReserved(gameId: Int) {
        EventBus.getDefault().post(gameId.toString(), "refresh_web_fragment")
    }
}
