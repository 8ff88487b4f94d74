/*
 * Starts a top-up order for a chosen amount and pay way, and hands a successful answer, paired
 * with that pay way, to setData. A new call cancels an unfinished one under the same key. Only
 * code 0 counts as success. Other codes, a null body or a stream error go to the optional
 * ErrorCallback instead.
 */
package com.dalsalor.yiyuan.main.user.viewmodel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.recharge.RechargeWrapData

import app.core.logic.web.ErrorCallback

import io.reactivex.schedulers.Schedulers
class RechargeViewModel : BaseVM<RechargeWrapData>() {

    fun recharge(
        degree: Int,
        payWay: Int,
        errorCallback: ErrorCallback<String>?
    ) {
        val map = hashMapOf<String, Any?>()
        map["ttbNums"] = degree
        map["type"] = payWay
        map["wap"] = 1

        val key = "recharge/appttb"
        val oldDisposable = subscriptionMap[key]
        if (null != oldDisposable && !oldDisposable.isDisposed)
            oldDisposable.dispose()
        val disposable = BTApp.getInstances().httpServer.appTtbRecharge(setPostParams(map))
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                subscriptionMap[key] = null
                if (null != it) {
                    if (it.code == 0) {
                        // Wrapping payWay with the response lets the observer read back the same
                        // type value that was sent in the request.
                        setData(RechargeWrapData(it, payWay))
                    } else {
                        errorCallback?.showErrorMsg(it.message)
                    }
                } else {
                    errorCallback?.showErrorMsg("error")
                }
            }, {
                errorCallback?.showErrorMsg(it.toString())
            })
        subscriptionMap[key] = disposable
    }
}
