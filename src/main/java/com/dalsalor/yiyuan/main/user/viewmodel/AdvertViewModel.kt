/*
 * Loads adverts for one advert position and publishes them through advertData. loadAdvertByPos
 * builds the request parameters and retires any earlier request kept under the ADVERT_LIST key. It
 * then subscribes on the main thread and stores the new subscription under that key. The success
 * handler and the error handler both clear the key again.
 */
package com.dalsalor.yiyuan.main.user.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.advert.AdvertDataBean
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import io.reactivex.android.schedulers.AndroidSchedulers
import app.core.logic.web.ErrorCallback
import qsch.qtech.qtech.user.RxResponseTransformers

class AdvertViewModel : BaseVM<AdvertDataBean>() {
    companion object {
        private const val ADVERT_LIST = "appadvert/getadvertbypos"
    }

    val advertData by lazy {
        MutableLiveData<AdvertDataBean>()
    }

    /**
     * 加载广告
     */
    fun loadAdvertByPos(advertPos: String, needPreAdvert: Int, callback: ErrorCallback<String>?) {
        val params = HashMap<String, Any?>()
        params["advertPos"] = advertPos
        params["needPreAdvert"] = needPreAdvert
        // The earlier subscription under this key goes to disposeQuietly before the new one
        // replaces it in the map, so the map tracks one request per key.
        val oldDis = subscriptionMap[ADVERT_LIST]
        RxResponseTransformers.disposeQuietly(oldDis)
        val dis = BTApp.getInstances().httpServer.getAdvertByPosition(params)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({onAdvertLoaded(it)}, {onAdvertError(callback, it)})
        subscriptionMap[ADVERT_LIST] = dis
    }

    private fun onAdvertLoaded(baseDataModel: BaseDataModel<AdvertDataBean>) {
        subscriptionMap[ADVERT_LIST] = null
        advertData.postValue(baseDataModel.data)
    }
    private fun onAdvertError(callback: ErrorCallback<String>?, it: Throwable?) {
        subscriptionMap[ADVERT_LIST] = null
        // The error text is "error:" followed by the throwable's toString, and advertData keeps
        // its previous value.
        callback?.showErrorMsg("error:$it")
    }

}
