/*
 * Decides, once the host activity is resumed, whether a reserved game should be downloaded, then
 * hands control back through the caller's callback. downAppointGame first filters out installed
 * apps, unusable data and games already in the download store. It then branches on network type:
 * on Wi-Fi it starts the download at once and shows a notice, and on any other network it asks the
 * user first. Both branches go through download, which saves a record and dispatches it with
 * tracking data.
 */
package com.dalsalor.yiyuan.main.helper

import qsch.qtech.sq.analytics.ToastUtils2
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import qsch.qtech.qtech.for_.download.DownloadTaskManager
import sdk.core.common.module.download.handler.DirectDownloadHandler
import qsch.qtech.qtech.user.AppUtils
import qsch.qtech.qtech.user.NetworkUtils
import qsch.qtech.qtech.user.StringUtils2
import app.core.base.user.dao.DownloadDao2
import cloud.talrolor.common.user.ext.ColorUtil2
import qsch.qtech.sq.analytics.EventTracker
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.download.DownloadDefaultBean
import com.dalsalor.yiyuan.dialog.CommonTwoOptionDialog
import com.dalsalor.yiyuan.dialog.TipCommonKnowDialog
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.welvezo.youxiaofugdtyz01.R

object AppointGameDownloadHelper {

    /*
      弹出弹框 提示开启下载并且到达回调
    */
    fun downAppointGame(activity: AppCompatActivity, bean:DownloadDefaultBean?, onCallBack: (() -> Unit)) {
        // The block suspends until the activity is resumed. If bean is null nothing runs and
        // onCallBack is never invoked.
        activity.lifecycleScope.launchWhenResumed {
            bean?.let {
                //按包名检查应用状态 满足时直接回调
                val uninstallApp = AppUtils.isAppInstalled(activity, it.packageName)
                // isAppInstalled is true when the package is already on the device, so an
                // installed game ends the flow with the callback and no dialog.
                if (uninstallApp) {
                    onCallBack()
                    return@launchWhenResumed
                }
                // A game id of 0 or a null or blank URL counts as unusable data and falls to the
                // else branch, which only calls back.
                if (it.gameId.toInt() != 0 && !it.downloadUrl.isNullOrBlank()) {
                    //需要先判断一下是否已经下载过
                    val findByGameId: DownloadEntity? =
                        DownloadTaskManager.getInstance(BTApp.getContext()).findByGameId(it.gameId)
                    // Any record returned for this id counts, so no second download is started.
                    if (findByGameId != null) {
                        //游戏已经下载过了
                        onCallBack()
                        return@launchWhenResumed

                    }
                    //根据网络状态进行
                    val mCurrentNetType: String = NetworkUtils.getNetworkType(activity)
                    // Only the exact string WIFI takes the automatic path; any other type,
                    // including an unknown one, needs confirmation.
                    if ("WIFI" == mCurrentNetType) {

                        // The download is dispatched before the notice appears, and onCallBack
                        // waits until the user dismisses the notice.
                        download(activity, it, true)
                        val format: String = String.format(
                            ColorUtil2.getStringRes(R.string.appoint_game_download_tip),
                            it.gameName
                        )
                        //自动下载 直接提示已经开始下载
                        TipCommonKnowDialog(
                            activity,
                            "",
                            format,
                            "我知道了"
                        ) {
                            EventTracker.trackAppointClick(it.gameId.toString(), it.gameName)
                            onCallBack()
                        }.show()
                        EventTracker.trackAppointShow(it.gameId.toString(), it.gameName)

                    } else {
                        val format: String = String.format(
                            ColorUtil2.getStringRes(R.string.appoint_game_online_tip),
                            it.gameName
                        )
                        //展示二次确认提示存在流量消耗
                        CommonTwoOptionDialog(
                            activity,
                            "温馨提示",
                            format,
                            "取消",
                            "立即下载"
                        ) { isConfirm ->
                            if (isConfirm) {
                                //开始下载
                                ToastUtils2.showToast("开始下载")
                                download(activity, it, false)
                                EventTracker.trackDownloadConfirm(it.gameId.toString(), it.gameName)
                            } else {
                                EventTracker.trackDownloadCancel(it.gameId.toString(), it.gameName)
                            }
                            // Runs after either choice, so the caller continues whether or not a
                            // download started.
                            onCallBack()
                        }.show()
                        EventTracker.trackOnlineShow(it.gameId.toString(), it.gameName)
                    }
                } else {
                    //数据有问题不用理
                    onCallBack()
                }
            }
        }
    }






    /*
        自动下载预约游戏
    */
    private fun download(activity: AppCompatActivity, it: DownloadDefaultBean, automatic: Boolean) {
        val entity: DownloadEntity = DownloadDao2.createEntity(it)
        // The last argument is 25 for automatic and 26 for confirmed downloads, and the same
        // source label also goes into the tracking data below.
        DownloadDao2.saveEntity(entity, it.gameId, it.gameName, "预约自动下载",  if (automatic) 25 else 26)
        val build = createTrackData()
        build.withAutomaticOrNot(automatic)
        build.withAutomaticSource("预约自动下载")
        //这里直接开启自动下载进行下载
        DirectDownloadHandler(activity, build).dispatch(entity)
        //开始下载 进行统计
        EventTracker.trackDownload(entity, it.isWx)
    }

    /**
     * Builds new track data on each call, so the flags set in download do not carry over between
     * downloads.
     */
    private fun createTrackData(): TrackData {
        return TrackData.newListTrackBuilder().build()
    }
}
