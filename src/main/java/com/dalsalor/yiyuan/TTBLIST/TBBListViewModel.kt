/*
 * Fetches one page of the list from the HTTP server and publishes it through the base view model's
 * setData, wrapped with its page number. loadPage disposes any earlier request stored under the
 * "recharge/ttblist" key before starting a new one, so only the latest request can deliver.
 * Results arrive on the main thread. A non-zero code, a null body or an exception reaches the
 * optional callback as a message.
 */
package com.dalsalor.yiyuan.TTBLIST

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.recharge.TBBListBean
import com.dalsalor.yiyuan.bean.recharge.TBBListBeanWarp
import app.core.logic.web.ErrorCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class TBBListViewModel: BaseVM<TBBListBeanWarp>() {

    private fun onError(callback: ErrorCallback<String>?, error: Throwable) {
        callback?.showErrorMsg(error.toString())
    }

    private fun onResponse(
        pageNo: Int,
        callback: ErrorCallback<String>?,
        response: TBBListBean?
    ) {
        // The request has finished, so its slot is cleared and a later loadPage finds nothing to
        // dispose.
        subscriptionMap["recharge/ttblist"] = null
        if (response != null) {
            if (response.code == 0) {
                setData(TBBListBeanWarp(response,pageNo))
            } else {
                callback?.showErrorMsg(response.message)
            }
        } else {
            callback?.showErrorMsg("error")
        }
    }

    fun loadPage(pageNo: Int, callback: ErrorCallback<String>?)  {
        val map = HashMap<String, Any>()
        map["pageNo"] = pageNo
        // Page size is fixed at 20 rows per request.
        map["pageSize"] = 20
        val disposable: Disposable? = subscriptionMap["recharge/ttblist"]
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }

        // The request runs on the io scheduler, and the result is observed on the main thread, so
        // setData and the callback run there.
        val subscribe = BTApp.getInstances().httpServer.getTtbList(setPostParams(map))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).subscribe({
                onResponse(pageNo, callback, it)
            }, {
                onError(callback, it)
            })

        subscriptionMap["recharge/ttblist"] = subscribe
    }

}
