package com.dalsalor.yiyuan.TTBLIST

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.recharge.TBBListBean
import com.dalsalor.yiyuan.bean.recharge.TBBListBeanWarp
import app.core.logic.web.ErrorCallback
import qsech.sqtech.catch_.sqtech
import qsech.sqtech.public_.sq

/**
 * Publishes TBBListBeanWarp pages tagged with their pageNo. Errors go to the caller's
 * ErrorCallback as text.
 */
class TBBListViewModel: BaseVM<TBBListBeanWarp>() {

    private fun onError(callback: ErrorCallback<String>?, it: Throwable) {
        callback?.showErrorMsg(it.toString())
    }

    private fun onResponse(
        pageNo: Int,
        callback: ErrorCallback<String>?,
        it: TBBListBean?
    ) {
        // Clears the stored request once it has answered, so the next load has nothing left to
        // cancel.
        subscriptionMap["recharge/ttblist"] = null
        if (it != null) {
            if (it.code == 0) {
                setData(TBBListBeanWarp(it,pageNo))
            } else {
                callback?.showErrorMsg(it.message)
            }
        } else {
            callback?.showErrorMsg("error")
        }
    }

    fun loadPage(pageNo: Int, callback: ErrorCallback<String>?)  {
        val map = HashMap<String, Any>()
        map["pageNo"] = pageNo
        map["pageSize"] = 20
        // A new load cancels any request still pending under the same key, so only the latest
        // page's result reaches setData.
        val disposable: sqtech? = subscriptionMap["recharge/ttblist"]
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }

        val subscribe = BTApp.getInstances().httpServer.F2(setPostParams(map))
            .observeOn(qsech.sqtech.break_.sqtech.sq.sq())
            .subscribeOn(sq.qtech()).subscribe({
                onResponse(pageNo, callback, it)
            }, {
                onError(callback, it)
            })

        subscriptionMap["recharge/ttblist"] = subscribe
    }

}
