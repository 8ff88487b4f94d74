/*
 * Loads a game's newly opened servers into the base data and toggles reservations for single
 * servers. fetchOpenServerList disposes of any earlier request under its key. It publishes the
 * bean through setData only when code is 0; otherwise it passes the server message, or the
 * throwable text, to the optional ErrorCallback. toggleReserve works out the requested state from
 * the item's current reserveStatus. On success it posts the item together with that state to
 * reserveResult. Both methods keep their Disposable in subscriptionMap under a fixed key.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.OpenData
import com.dalsalor.yiyuan.bean.details.OpenServerBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.core.logic.web.ErrorCallback
import qsch.qtech.qtech.user.RxResponseTransformers

class OpenServerVM : BaseVM<OpenServerBean>(){

    /**
     * The Pair holds the tapped item and whether the request was a reserve (true) or a cancel
     * (false).
     */
    val reserveResult = MutableLiveData<BaseDataModel<Pair<OpenData,Boolean>>>()

    /**
     * 加载新开服列表
     */
    fun fetchOpenServerList(errorMsg : ErrorCallback<String>? ,gameId : Int) {
        val params = mutableMapOf<String, Any>()
        params["gameid"] = gameId
        val key = "gamedetail/getnewopenserverlist"
        subscriptionMap[key]?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
        val disposable = BTApp.getInstances().httpServer.getNewOpenServerList(setGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({bean ->
                subscriptionMap[key] = null
                bean?.let {
                    // Only code 0 updates the data; any other code leaves the previous list in
                    // place and shows the message instead.
                    if (it.code == 0){
                        setData(it)
                    } else {
                        errorMsg?.showErrorMsg(it.message)
                    }
                }
            }, { throwable ->
                errorMsg?.showErrorMsg(throwable.toString())
            })
        subscriptionMap[key] = disposable
    }

    /**
     * 预约或取消预约开服
     */
    fun toggleReserve(itemOpenData: OpenData) {
        val params = mutableMapOf<String, Any>()
        params["id"] = itemOpenData.id
        // A reserveStatus of 0 sends reserve=1; any other status sends 0. For example, status 1
        // gives isReserve false, so reserve=0 is sent.
        val isReserve = itemOpenData.reserveStatus == 0
        params["reserve"] = if (isReserve) 1 else 0
        // The previous reserve request is passed to disposeQuietly before a new one starts; its
        // slot may be null.
        RxResponseTransformers.disposeQuietly(subscriptionMap["gamedetail/reserveGameOpenServer"])
        // On error the slot is only cleared, and nothing is posted to reserveResult.
        val disposable = BTApp.getInstances().httpServer.reserveOpenServer(setPostParams(params))
            .subscribe(
                {
                    subscriptionMap["gamedetail/reserveGameOpenServer"] = null
                    // The response body is ignored, and reserveStatus on itemOpenData is not
                    // changed here; observers get the item and the requested state through
                    // onSuccess.
                    reserveResult.postValue(BaseDataModel.onSuccess(Pair(itemOpenData,isReserve)))
                }
            ) {subscriptionMap["gamedetail/reserveGameOpenServer"] = null}
        subscriptionMap["gamedetail/reserveGameOpenServer"] = disposable
    }
}
