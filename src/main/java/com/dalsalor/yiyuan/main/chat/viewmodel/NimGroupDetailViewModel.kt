/*
 * Fetches a group's details by tid and posts the bean to noticeLiveData. fetchRoomDetail cancels
 * any earlier request under the same key and unwraps the response with dataTransformer. It then
 * records the new disposable. On success the key is cleared and the bean is posted. Errors are
 * ignored, leaving the key and the LiveData as they were.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.chart.NinGroupDetailBean
import qsch.qtech.qtech.user.RxResponseTransformers

class NimGroupDetailViewModel : BaseVM<NinGroupDetailBean>() {
    private val noticeLiveData = MutableLiveData<NinGroupDetailBean>()

    private fun onRoomDetailLoaded(bean: NinGroupDetailBean) {
        subscriptionMap.put("yunXinImApp/getRoomDetail", null)

        getNoticeLiveData().postValue(bean)
    }

    private fun onRoomDetailError(e: Throwable) {

    }

    fun fetchRoomDetail(tid: String) {
        var disposable = subscriptionMap["yunXinImApp/getRoomDetail"]
        RxResponseTransformers.disposeQuietly(disposable)

        val params = hashMapOf<String, Any>("tid" to tid)
        // dataTransformer unwraps the response, so onRoomDetailLoaded receives a
        // NinGroupDetailBean directly.
        disposable = BTApp.getInstances().httpServer
                .getRoomDetail(setGetParams(params))
                .compose(RxResponseTransformers.dataTransformer())
                .subscribe(::onRoomDetailLoaded, ::onRoomDetailError)

        subscriptionMap["yunXinImApp/getRoomDetail"] = disposable
    }

    fun getNoticeLiveData(): MutableLiveData<NinGroupDetailBean> {
        return noticeLiveData
    }
}
