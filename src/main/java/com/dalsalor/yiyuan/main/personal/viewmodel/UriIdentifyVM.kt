/*
 * Backs link handling with two independent requests. fetchProtocol loads an InterceptModel into
 * interceptLiveData. identifyUrl posts a URL and passes an accepted result to BaseVM.setData. The
 * two calls use separate subscriptionMap keys, so they can run at the same time, and each cancels
 * only its own earlier request. On a network failure, both turn off EventTracker.
 */
package com.dalsalor.yiyuan.main.personal.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.wiki.InterceptModel
import com.dalsalor.yiyuan.bean.wiki.UriIdentifyResult
import app.core.logic.web.ErrorCallback
import qsch.qtech.qtech.user.RxResponseTransformers
import qsch.qtech.sq.analytics.EventTracker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UriIdentifyVM : BaseVM<UriIdentifyResult>(){

    val interceptLiveData = MutableLiveData<InterceptModel>()


    fun fetchProtocol() {
        val params = HashMap<String, Any>()
        RxResponseTransformers.disposeQuietly(subscriptionMap["gameWiki/getProtocol"])
        val subscribe = BTApp.getInstances().httpServer.getWikiProtocol(setGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                subscriptionMap["gameWiki/getProtocol"] = null
                interceptLiveData.postValue(it)
            }, {
                subscriptionMap["gameWiki/getProtocol"] = null
                // A failed load still posts an InterceptModel, built from 1, an empty list and a
                // fixed message, so observers get a value instead of no update.
                interceptLiveData.postValue(InterceptModel(1, arrayListOf(), "获取拦截链接错误"))
                EventTracker.setEnabled(false)
            })
        subscriptionMap["gameWiki/getProtocol"] = subscribe
    }

    fun identifyUrl(url: String, onError: ErrorCallback<String>) {
        val params = HashMap<String, Any>()
        params["url"] = url
        RxResponseTransformers.disposeQuietly(subscriptionMap["gameWiki/identifyUrl"])
        // The URL is sent as POST parameters through setPostParams, unlike fetchProtocol, whose
        // GET map carries no fields.
        val subscribe = BTApp.getInstances().httpServer.identifyWikiUrl(setPostParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                subscriptionMap["gameWiki/identifyUrl"] = null
                // A response with a non-zero code counts as a failure: its message goes to onError
                // and observers of the main data see no change.
                if (it.code == 0) {
                    setData(it)
                } else {
                    onError.showErrorMsg(it.message)
                }
            }, {
                subscriptionMap["gameWiki/identifyUrl"] = null
                onError.showErrorMsg(it.message)
                EventTracker.setEnabled(false)
            })
        subscriptionMap["gameWiki/identifyUrl"] = subscribe
    }
}
