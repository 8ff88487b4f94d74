/*
 * Binds a DownloadButton to one game: a coroutine in the activity's scope first looks for an
 * existing download record by game id and, if one is found, binds the button to it and stops.
 * Otherwise it hands off to one of two private overloads, one for game-detail data and one for
 * topic-list data. Each overload either sets up a reservation click handler and shows state 16, 10
 * or 9, or builds a new download entity, passes it to setSource, binds it and shows state 0 with
 * "下载". A successful reservation writes reserve = 1 back into the caller's data object.
 */
package com.dalsalor.yiyuan.utils.extension

import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.main.download.DownloadButton
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.manager.NimManager
import com.welvezo.youxiaofugdtyz01.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.core.common.helper.DownloadQueryHelper
import lib.common.core.feature.download.callback.DownloadCallback
import qsch.qtech.qtech.user.SessionUtils
import app.core.base.user.dao.DownloadDao2
import qsch.qtech.qtech.case_.ui.ActivityUtils
import cloud.talrolor.common.user.ext.ColorUtil2
import cloud.talrolor.common.user.ext.StringUtils2
import qsch.qtech.sq.analytics.ToastUtils2
import app.core.game.download.view.style.DownButtonStyle

/**
 * 一个绑定Button的扩展方法
 * 绑定游戏Info
 */
fun DownloadButton.setReverse(
    gameId: Int,
    monitor: DownloadCallback,
    track: TrackData? = null,
    gameInfo: GameInfoResult.DataBean? = null,
    topGame: GameTopicBean.DataBeanX.ContentListBean.DataBean? = null,
    buttonStyle : DownButtonStyle ?= null,
    reserveCallBack : ((Boolean)->Unit)? = null,
    setSource : ((DownloadEntity)->Unit)? = null,
){
    val downloadButton = this
    // If the button has no context, or ActivityUtils.scope returns null, nothing is bound and the
    // button keeps its current state.
    context?.let {
        ActivityUtils.scope(it)?.launch {
            if (buttonStyle!=null) {
                downloadButton.setOnDownButtonStyle(buttonStyle)
            }
            // An existing download record wins over all reservation handling, because the return
            // below skips both overloads.
            val downloadEntity =
                DownloadQueryHelper.findDownloadById(gameId)
            downloadEntity?.let {
                downloadButton.bind(it, track, 0, monitor)
                return@launch
            }

            // gameInfo and topGame are not exclusive: if both are passed, both overloads run in
            // order, and the topGame one sets the click listener and state last.
            gameInfo?.let {
                listenReverse(gameId,monitor,track,it,reserveCallBack,setSource)
            }

            topGame?.let {
                listenReverse(gameId,monitor,track,it,setSource)
            }
        }
    }
}


private fun DownloadButton.listenReverse(
    gameId: Int,
    monitor: DownloadCallback,
    track: TrackData?,
    gameInfo: GameInfoResult.DataBean,
    reserveCallBack : ((Boolean)->Unit)?,
    setSource: ((DownloadEntity)->Unit)?,
) {
    val downloadButton = this
    gameInfo.apply {
        // Appointment games get a click handler and a reservation state; no download entity is
        // bound in this branch.
        if (isAppointGame) {
            downloadButton.setOnClickListener { v ->
                // 未登录则不处理
                if (!SessionUtils.ensureLogin(context)) return@setOnClickListener
                // Status 0 marks the game as taken down, so the click only shows a toast.
                if (status == 0){
                    ToastUtils2.showToast("该游戏已下架")
                    return@setOnClickListener
                }
                // In this overload only reserve == 2 sends a reservation request; any other value
                // makes the click do nothing past the checks.
                if (reserve == 2) {
                    ActivityUtils.scope(v.context)?.launch {
                        val reserveGame = NimManager.getInstance().fetchReserveInfo(gameId.toString())
                        // The result is handled on the main thread before touching the button;
                        // reserveCallBack receives true only when the code is 0, and on any other
                        // code the server message is shown.
                        withContext(Dispatchers.Main) {
                            if (reserveGame.code == 0) {
                                reserve = 1
                                downloadButton.setState(10)
                            }else{
                                ToastUtils2.showToast(reserveGame.message)
                            }
                            reserveCallBack?.invoke(reserveGame.code == 0)
                        }
                    }
                }
            }
            // 16: 已下架, 10: 已预约, 9: 预约
            if (status == 0){
                downloadButton.setState(16)
            }else{
                downloadButton.setState(
                    if (reserve == 1) 10
                    else 9
                )
            }
        } else {
            // setSource runs before bind, so changes the caller makes to the entity are in place
            // when the button binds it.
            val entity = DownloadDao2.buildEntity(gameId, this)
            setSource?.invoke(entity)
            downloadButton.bind(entity, track, 0, monitor)
            downloadButton.setStateAndText(0, "下载")
        }

    }
}

private fun DownloadButton.listenReverse(
    gameId: Int,
    monitor: DownloadCallback,
    track: TrackData?,
    topGame: GameTopicBean.DataBeanX.ContentListBean.DataBean,
    setSource: ((DownloadEntity)->Unit)?,
) {

    // 按预约状态自定义按钮文字、颜色和背景
    this.setOnCustomStyle { state, _, progressBar, tvStateName, _ ->
        when(state){
            // This style callback is installed before the appointment check, so it covers both
            // appointment and download buttons set up by this overload.
            9->{
                tvStateName.text = "预约"
                tvStateName.setTextColor(ColorUtil2.getColorValue(com.norteria.webgame.R.color.appColor))
            }
            10->{
                tvStateName.text = "已预约"
                tvStateName.setTextColor(ColorUtil2.getColorValue(R.color.color_8A8A8F))
                progressBar.progressDrawable = ColorUtil2.getDrawable(R.drawable.download_backgorond_e8e8e8)
            }
            16->{
                tvStateName.text = "已下架"
                tvStateName.setTextColor(ColorUtil2.getColorValue(R.color.color_8A8A8F))
                progressBar.progressDrawable = ColorUtil2.getDrawable(R.drawable.download_backgorond_e8e8e8)
            }
            else->{
                // Any other state uses the button's normal refresh, then gets the app colour and
                // the default download drawable.
                this.setStateAndRefresh(state)
                tvStateName.setTextColor(ColorUtil2.getColorValue(com.norteria.webgame.R.color.appColor))
                progressBar.progressDrawable = ColorUtil2.getDrawable(R.drawable.download_nim_game_backgorond)
            }
        }
    }

    topGame.apply {
        if (isAppointGame) {
            this@listenReverse.setOnClickListener { v ->
                if (!SessionUtils.ensureLogin(context)) {
                    return@setOnClickListener
                }
                if (status == 0){
                    ToastUtils2.showToast("该游戏已下架")
                    return@setOnClickListener
                }
                // Here the request is sent only when reserve == 0.
                if (reserve == 0) {
                    ActivityUtils.scope(v.context)?.launch {
                        val content = NimManager.getInstance()
                        val rusult = content.fetchReserveInfo(gameId.toString())
                        // A non-zero code leaves reserve and the button unchanged, with no toast
                        // and no callback.
                        if (rusult.code == 0) {
                            reserve = 1
                            this@listenReverse.setState(10)
                        }
                    }
                }
            }
            if (status == 0){
                this@listenReverse.setState(16)
            }else{
                this@listenReverse.setState(
                    if (reserve == 1) 10
                    else 9
                )
            }
        } else {
            // Same order as the detail overload: build, let the caller adjust through setSource,
            // bind, then show state 0 with "下载".
            val entity = DownloadDao2.buildTopGameEntity(gameId, this)
            setSource?.invoke(entity)
            this@listenReverse.bind(entity, track, 0, monitor)
            this@listenReverse.setStateAndText(0, "下载")
        }
    }
}
