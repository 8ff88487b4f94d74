/*
 * Loads the reserve-label list and the reserve-game list for one label, and posts each result or
 * failure to its own LiveData. Each load first disposes the previous subscription kept under the
 * same subscriptionMap key, then stores the new one. The game list also tags every request with an
 * increasing id, so callbacks from a request that a later call replaced are dropped. postValue is
 * used throughout, so results may arrive on any thread.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BasePageModel
import com.dalsalor.yiyuan.bean.game.HomeReserveGame
import com.dalsalor.yiyuan.bean.main.ReserveGameTagBean
import app.core.logic.web.ApiResponse2
import qsch.qtech.qtech.user.RxResponseTransformers

class GameReserveRankViewModel : BaseVM<ApiResponse2>() {

    val labelTagsLiveData = MutableLiveData<BaseDataListModel<ReserveGameTagBean>>()
    val gameListLiveData = MutableLiveData<BasePageModel<HomeReserveGame>>()

    /**
     * Volatile because the callbacks compare against this counter and may run on a different
     * thread from the one that incremented it.
     */
    @Volatile
    private var gameListRequestId = 0

    /**
     * 加载预约标签列表
     */
    fun loadLabelList() {
        val params = mutableMapOf<String, Any>()
        RxResponseTransformers.disposeQuietly(subscriptionMap["newGameReserve/getLabelList"])
        val subscription = BTApp.getInstances().httpServer
            .getReserveLabelList(setGetParams(params))
            .subscribe(
                {
                    onLabelListLoaded(it)
                },
                {
                    onLabelListError(it)
                })
        subscriptionMap["newGameReserve/getLabelList"] = subscription
    }

    /**
     * 加载预约游戏列表
     */
    fun loadGameList(labelId: Int) {
        val params = mutableMapOf<String, Any>()
        params["labelId"] = labelId

        RxResponseTransformers.disposeQuietly(subscriptionMap["newGameReserve/getGameList"])
        // Incremented before subscribing. For example, if loadGameList(1) and then loadGameList(2)
        // run, they hold ids 1 and 2, so a late result for id 1 fails the check against 2 and is
        // ignored.
        val requestId = ++gameListRequestId
        val subscription = BTApp.getInstances().httpServer
            .getReserveGameList(setGetParams(params))
            .subscribe(
                {
                    if (requestId == gameListRequestId) onGameListLoaded(it)
                },
                {
                    if (requestId == gameListRequestId) onGameListError(it)
                })
        subscriptionMap["newGameReserve/getGameList"] = subscription
    }

    private fun onLabelListLoaded(model: BaseDataListModel<ReserveGameTagBean>) {
        // The key is cleared so the next load has no live subscription to dispose.
        subscriptionMap["newGameReserve/getLabelList"] = null
        labelTagsLiveData.postValue(model)
    }

    private fun onLabelListError(error: Throwable) {
        // A failure is still posted as a model, so observers always receive a value for each
        // completed request.
        labelTagsLiveData.postValue(BaseDataListModel.onFail(error.message))
    }

    private fun onGameListLoaded(model: BasePageModel<HomeReserveGame>) {
        subscriptionMap["newGameReserve/getGameList"] = null
        gameListLiveData.postValue(model)
    }

    private fun onGameListError(error: Throwable) {
        subscriptionMap["newGameReserve/getGameList"] = null
        // The failure model is built with the error message, so the game list's observers get the
        // same kind of page model as on success.
        gameListLiveData.postValue(BasePageModel<HomeReserveGame>().onFail(error.message))
    }


}
