/*
 * Asks the server for the status of one order and reports it through setData. A second call
 * cancels a request still in flight under the same key. Every finished request, whether it brings
 * a response, a null body or an error, ends in exactly one setData call with an ApiResponse2.
 */
package com.dalsalor.yiyuan.main.user.viewmodel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM

import app.core.logic.web.ApiResponse2

import io.reactivex.schedulers.Schedulers
class QueryViewModel : BaseVM<ApiResponse2>() {

    fun queryOrderStatus(orderId: String) {
        val params = hashMapOf<String, Any?>()
        params["orderId"] = orderId
        val key = "recharge/ttborderstatus"
        val oldDisposable = subscriptionMap[key]
        if (null != oldDisposable && !oldDisposable.isDisposed)
            oldDisposable.dispose()
        val disposable = BTApp.getInstances().httpServer.getTtbOrderStatus(setGetParams(params))
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                subscriptionMap[key] = null
                if (null != it)
                    setData(it)
                else {
                    // A response built here with code 1 stands for failure; the error branch below
                    // builds the same one, so observers need only check code.
                    val errorApiResponse = ApiResponse2()
                    errorApiResponse.code = 1
                    setData(errorApiResponse)
                }
            }, {
                val errorApiResponse = ApiResponse2()
                errorApiResponse.code = 1
                setData(errorApiResponse)
            })

        subscriptionMap[key] = disposable
    }
}
