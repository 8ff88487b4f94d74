/*
 * Turns an event name plus a JSON parameter string into a specific EventTracker call. The JSON is
 * parsed once, and the same gameId, gameName, deskTopResults and subAccount values are read for
 * every event. The when block then picks the tracker method by exact name and passes only the
 * fields that method takes. Names that match no branch are ignored without error. Any exception
 * during parsing or tracking is printed rather than propagated.
 */
package qsch.qtech.qtech.user

import qsch.qtech.sq.analytics.EventTracker
import org.json.JSONObject

/**
 * GIO事件上报工具类
 */
object GioEventReporter {
    /**
     * GIO事件上报
     */
    fun trackGioEvent(name: String, params: String) {
        try {
            // An empty string skips parsing entirely, so no event is recorded.
            if (params.isEmpty()) return

            // Malformed JSON throws here. The catch below prints the exception, and the event is
            // dropped.
            val json = JSONObject(params)
            // The opt getters do not throw for missing keys. An absent gameId becomes 0 and absent
            // strings become empty, so events still fire with those defaults.
            val gameId = json.optInt("gameId")
            val gameName = json.optString("gameName")
            val deskTopResults = json.optString("deskTopResults")
            val subAccount = json.optString("subAccount")


            // The three smallgame reward names share one branch and forward name itself.
            // deskTopResults reaches only the two desktop-result events, and subAccount reaches
            // only the small-size count.
            when (name) {
                "smallgame_addreward_copy_click", "smallgame_addreward_view", "smallgame_addreward_cancel_click" ->
                    EventTracker.trackSmallGameAddReward(name, gameId, gameName)

                "gio_unopen_setup_click" ->
                    EventTracker.trackUnopenSetupClick(gameId, gameName)

                "gio_sdk_hoverball_click" ->
                    EventTracker.trackSdkHoverballClick(gameId, gameName) //点击悬浮球

                "gio_sdk_view_amount" ->
                    EventTracker.trackSdkViewAmount(gameId, gameName)

                "gio_finish_mini_game" ->
                    EventTracker.trackFinishMiniGame(gameId, gameName) //结束本次游戏

                "gio_add_short_cut" ->
                    EventTracker.trackAddShortCut(gameId, gameName, deskTopResults) //添加到桌面

                "gio_back_to_app" ->
                    EventTracker.trackBackToApp(gameId, gameName) //点击返回

                "gio_unopen_cancel_click" ->
                    EventTracker.trackUnopenCancelClick(gameId, gameName)

                "gio_gift_click_count" ->
                    EventTracker.trackGiftClickCount(gameId, gameName) //点击礼包数量

                "gio_coupon_click_count" ->
                    EventTracker.trackCouponClickCount(gameId, gameName) //点击优惠券数量

                "gio_rebate_click_count" ->
                    EventTracker.trackRebateClickCount(gameId, gameName) //点击返利卷数量

                "gio_smallgame_smallsize_click_count" ->
                    EventTracker.trackSmallGameSmallSizeClickCount(
                        gameId, gameName,
                        subAccount
                    ) //点击小号次数 (多小号场景)

                "gio_hide_float_view" ->
                    EventTracker.trackHideFloatView(gameId, gameName) //展示隐藏悬浮球弹窗

                "gio_hide_float_know" ->
                    EventTracker.trackHideFloatKnow(gameId, gameName)

                "gio_hide_float_tip_none" ->
                    EventTracker.trackHideFloatTipNone(gameId, gameName) //不再提示

                "gio_unopen_popup_view" ->
                    EventTracker.trackUnopenPopupView(gameId, gameName) //打开弹窗

                "gio_desktop_addfail_view" ->
                    EventTracker.trackDesktopAddFailView(gameId, gameName) //加入桌面失败弹窗

                "gio_desktop_addfail_click" ->
                    EventTracker.trackDesktopAddFailClick(gameId, gameName)

                "gio_desktop_failpopup_view" ->
                    EventTracker.trackDesktopFailPopupView(gameId, gameName)

                "gio_desktop_failcancel_click" ->
                    EventTracker.trackDesktopFailCancelClick(gameId, gameName) //取消添加到桌面

                "gio_desktop_results_click" ->
                    EventTracker.trackDesktopResultsClick(gameId, gameName, deskTopResults) //添加到桌面
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
