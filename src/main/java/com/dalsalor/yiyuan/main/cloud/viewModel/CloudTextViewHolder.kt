/*
 * Wraps two HTTP requests, game detail and cloud device list. Each is tracked in subscriptionMap
 * under its endpoint path, so a new call disposes a still-pending one of the same kind. Results
 * go, on the main thread, to the callback passed in, along with the caller's type value unchanged.
 * Failures and unsuccessful responses go to onMessage instead. Each handler clears its map entry
 * when it finishes.
 */
package com.dalsalor.yiyuan.main.cloud.viewModel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.cloud.CloudDevicesBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import java.util.HashMap
import qsch.qtech.qtech.qech.final_.CloudDevicesCallback
import qsch.qtech.qtech.qech.final_.GameInfoCallback
import io.reactivex.android.schedulers.AndroidSchedulers

class CloudTextViewHolder : BaseVM<GameInfoResult>() {
    /**
     * 获取游戏详情
     *
     * @param gameId
     */
    fun fetchGameDetail(type: Int, gameId: Int, listener: GameInfoCallback) {
        val map = HashMap<String, Any>()
        map["gameId"] = gameId
        val tag = "game/getGameDetail"
        // Disposing the pending request means only the latest call's result reaches a listener;
        // the earlier listener never hears back.
        if (subscriptionMap[tag] != null && !subscriptionMap[tag]!!.isDisposed) {
            subscriptionMap[tag]!!.dispose()
        }
        val httpServer = BTApp.getInstances().httpServer
        BasePresenter.addGetParams(map)
        subscriptionMap[tag] = httpServer.getGameDetail(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe({
                    // Clears the slot so the next call finds no pending request to dispose.
                    subscriptionMap.put(tag, null)
                    if (it != null) {
                        // Only code 0 counts as success. Any other code passes the server message
                        // to onMessage.
                        if (it.code == 0) {
                            listener.onGameInfo(type, it)
                        } else {
                            listener.onMessage(it.message)
                        }
                    }
                }) {
                    subscriptionMap.put(tag, null)
                    // The text is the fixed prefix followed by the throwable's toString.
                    listener.onMessage("发生错误$it")
                }
    }


    fun fetchDeviceList(type: Int,devicesCallback: CloudDevicesCallback) {
        val paramMap = HashMap<String,Any?>()
        val tag = "suQiOnHook/getuserdevicelist"
        // Unlike fetchGameDetail, this disposes without checking isDisposed. In RxJava, disposing
        // an already-disposed subscription has no effect.
        if (subscriptionMap[tag] != null) {
            subscriptionMap[tag]!!.dispose()
        }
        val disposable = BTApp.getInstances().httpServer.getCloudDeviceList(setGetParams(paramMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap.put(tag, null)
                // Success is decided by isSuccess here, not by comparing the code with 0.
                if (it.isSuccess) {
                    devicesCallback.onDevices(type,it.data as CloudDevicesBean)
                }
                else devicesCallback.onMessage(it.message)
            }
            ) { e ->
                subscriptionMap.put(tag, null)
                // A throwable with no message gives the text "null", because toString is called on
                // a nullable String.
                devicesCallback.onMessage(e.message.toString())
            }
        // Stored so that a later call can dispose this request while it is still pending.
        subscriptionMap[tag] = disposable
    }


}
