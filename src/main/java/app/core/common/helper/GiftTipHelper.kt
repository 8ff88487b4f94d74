/*
 * Controls a gift tip icon and reports tracking events for a spread game bean. showTip reads a
 * stored flag: if it is on, the icon is shown and wobbles after a delay; if it is off, the icon is
 * hidden and the hiding is reported. Click, jump, install/open and download handlers send
 * EventTracker events. Most of them include getLaunchDialogType, which comes from the init model.
 * onGiftClicked also sets a one-time stored flag and posts an EventBus event.
 */
package app.core.common.helper

import android.content.Context
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.RotateAnimation
import android.widget.ImageView
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.bean.main.SingleSpreadGameBean
import com.dalsalor.yiyuan.main.download.DownloadButton
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.manager.InitDataManager
import org.simple.eventbus.EventBus
import qsch.qtech.qtech.for_.download.DownloadTaskManager
import qsch.qtech.qtech.user.KeyValueStore
import qsch.qtech.sq.analytics.Constants2
import qsch.qtech.sq.analytics.EventTracker

/**
 * 礼包提示/跳转通用逻辑封装
 */
object GiftTipHelper {
    var currentGiftBean: SingleSpreadGameBean? = null

    /**
     * Reads the showGiftTipKey flag through the context-taking store call, with false as the
     * default.
     */
    fun showTip(context: Context, ivTip: ImageView, giftBean: SingleSpreadGameBean) {
        val isShow = KeyValueStore.getBooleanWithContext(
            context,
            Constants2.showGiftTipKey,
            false
        )
        if (isShow) {
            ivTip.visibility = View.VISIBLE
            // Rotates between -5 and +5 degrees around the image's own center (0.5, 0.5).
            val shakeAnim = RotateAnimation(
                -5f,
                5f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            // Each pass takes 80 ms. With repeatCount 4 there are 5 passes in reverse order, so
            // the wobble lasts about 400 ms.
            shakeAnim.duration = 80
            shakeAnim.repeatMode = Animation.REVERSE
            shakeAnim.interpolator = AccelerateInterpolator()
            shakeAnim.repeatCount = 4

            // false means child animations keep their own interpolator instead of sharing the
            // set's.
            val animationSet = AnimationSet(false)
            animationSet.addAnimation(shakeAnim)

            // The wobble starts 2000 ms after showTip, as long as the view is still attached and
            // posts the runnable.
            ivTip.postDelayed({
                ivTip.startAnimation(animationSet)
            }, 2000)
        } else {
            // The package type comes from the local download record when one exists for the
            // gameId; otherwise the bean's packageType is used.
            val type =
                DownloadTaskManager.getInstance(context).findByGameId(giftBean.gameId)?.packageType
                    ?: giftBean.packageType
            EventTracker.reportGiftTipHidden(giftBean.gameId, giftBean.gameName, type, getLaunchDialogType())
            ivTip.visibility = View.GONE
        }
    }

    fun jumpToGame(context: Context, giftBean: SingleSpreadGameBean) {
        // If there is no init model or no postSubType, 0 is used.
        val postSubType = InitDataManager.getInitModel()?.postSubType ?: 0
        val data = currentTrackData()
        // The game id is passed both as an Int and as a string inside the growing data. A null
        // gameName becomes "".
        GameInfoActivity.jump(
            context,
            giftBean.gameId,
            GrowingData.createSingleGameData(
                giftBean.gameId.toString(),
                giftBean.gameName ?: ""
                ,postSubType
            ),
            data
        )
        EventTracker.reportGameJump(
            giftBean.gameId, giftBean.gameName ?: "", giftBean.packageType
        )
    }

    fun reportGameClick(giftBean: SingleSpreadGameBean, type: Int, index: Int) {
        // The tip flag reported here is the stored showGiftTipKey value, which defaults to false.
        EventTracker.reportGameItem(giftBean.gameId, giftBean.gameName ?: "", KeyValueStore.getBoolean(Constants2.showGiftTipKey, false), type, index)
    }

    fun onActionClick(action: String?, giftBean: SingleSpreadGameBean) {
        // Only the button texts "安装" and "打开" send an event; any other or null text is ignored.
        if ("安装" == action || "打开" == action) {
            EventTracker.reportInstallOrOpen(
                giftBean.gameId, giftBean.gameName, giftBean.packageType, getLaunchDialogType()
            )
        }
    }

    /**
     * Read from the store on every access, so it always reflects the latest saved value.
     */
    val isSingleGameDialogShown: Boolean
        get() = KeyValueStore.getBoolean(Constants2.singleGameDialogShownKey, false)

    fun onGiftClicked(giftBean: SingleSpreadGameBean) {
        EventTracker.reportGiftClick(
            giftBean.gameId,
            giftBean.gameName,
            giftBean.packageType,
            getLaunchDialogType()
        )
        // Only the first click on a device saves the flag and posts the "resume_main_pop_view"
        // event with an empty payload; later clicks only report.
        if (!isSingleGameDialogShown) {
            KeyValueStore.saveBoolean(Constants2.singleGameDialogShownKey, true)
            EventBus.getDefault().post("", "resume_main_pop_view")
        }
    }

    /** Whether the gift tip is switched on (see showTip). */
    fun isTipShown(): Boolean = KeyValueStore.getBoolean(Constants2.showGiftTipKey, false)

    /** Reports a download started from a launch dialog for the spread game. */
    fun reportDownloadCallback(taskKey: String?, giftBean: SingleSpreadGameBean) {
        EventTracker.reportDownloadStarted(taskKey, giftBean.gameId, giftBean.gameName, giftBean.packageType, getLaunchDialogType())
    }

    fun setDownloadText(downBtn: DownloadButton) {
        // Sets the button to state 0 with the text "下载".
        downBtn.setStateAndText(0, "下载")
    }

    fun currentTrackData(): TrackData {
        // Builds a new, empty list track object on each call; nothing is cached.
        return TrackData.newListTrackBuilder().build()
    }

    /**
     * Returns 2 when the init model has a launch activity dialog type and 1 when it has an H5 game
     * dialog type. Otherwise, or with no init model, it returns 0. If both are present, the
     * activity check comes first, so the result is 2.
     */
    fun getLaunchDialogType(): Int {
        val type = InitDataManager.getInitModel()?.let {
            when {
                it.hasLaunchActDialogType() -> 2 //type=2 活动 1游戏 0正常显示
                it.hasLaunchH5GameDialogType() -> 1 //type=2 活动 1游戏 0正常显示
                else -> 0
            }
        }?:0
        return type
    }
}
