/*
 * Reserves a game and publishes the updated reservation count. reserve disposes of any earlier
 * request stored under "game/reserve" and sends gameId along with the shared GET parameters. On
 * code 0 it posts the returned count to reserveCount; any other code shows the server message as a
 * toast. A network error shows a toast with the error text and reports the throwable to
 * ErrorReporter.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.details.GameRelateResult
import com.dalsalor.yiyuan.bean.details.ReserveRusult
import com.dalsalor.yiyuan.utils.TaskUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import cloud.talrolor.common.user.report.ErrorReporter
import qsch.qtech.sq.analytics.ToastUtils2

class SubscribeVM : BaseVM<GameRelateResult>() {

    /**
     * The LiveData is created only when it is first accessed.
     */
    val reserveCount : MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }

    /**
     * 预约
     */
    fun reserve(gameId : Int) {
        val params = mutableMapOf<String, Any>()
        params["gameId"] = gameId
        subscriptionMap["game/reserve"]?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
        // the shared GET parameters are added to the map in place
        val disposable = BTApp.getInstances().httpServer.reserveGame(params.also { BasePresenter.addGetParams(it) })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ (code, message, count) ->
                subscriptionMap["game/reserve"] = null
                // The response is destructured by position into code, message and count; the count
                // is posted only when code is 0.
                if (code == 0) {
                    reserveCount.postValue(count)
                } else {
                    // Toasts go through TaskUtils.post2 using the application context, and the
                    // server message is shown as it is.
                    TaskUtils.post2 { ToastUtils2.showToastWithContext(BTApp.getContext(), message) }
                }
            }
            ) { throwable ->
                subscriptionMap["game/reserve"] = null
                TaskUtils.post2 {
                    // The throwable's text is shown with the fixed prefix "发生错误" in front of it.
                    ToastUtils2.showToastWithContext(BTApp.getContext(), throwable.toString().let { "发生错误$it" })
                }
                ErrorReporter.reportError(throwable)
            }
        // The slot is reset to null in both callbacks once the request finishes.
        subscriptionMap["game/reserve"] = disposable

    }
}
