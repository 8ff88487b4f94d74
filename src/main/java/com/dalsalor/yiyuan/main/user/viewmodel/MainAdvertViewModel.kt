/*
 * Loads the first page of adverts for the home position ADVERT_POSITION and publishes it through
 * advertListData. loadAdvertList retires any earlier request under the ADVERT_LIST key and sends
 * the parameters through BasePresenter.addGetParams. It then stores the new subscription under
 * that key. The success handler and the error handler both clear that key again.
 */
package com.dalsalor.yiyuan.main.user.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.advert.AdvertListBean
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import io.reactivex.android.schedulers.AndroidSchedulers
import app.core.logic.web.ErrorCallback
import qsch.qtech.qtech.user.RxResponseTransformers

class MainAdvertViewModel : BaseVM<AdvertListBean>() {
    val advertListData by lazy {
        MutableLiveData<AdvertListBean>()
    }

    companion object {
        const val ADVERT_POSITION = "sy_buff_home"
        private const val ADVERT_LIST = "appadvert/getadvertlist"
    }

    /**
     * 加载广告列表
     */
    fun loadAdvertList(callback: ErrorCallback<String>?, canShowFloat: Boolean = false) {
        val params = HashMap<String, Any?>()
        params["advertPos"] = ADVERT_POSITION
        // The request asks for page 1 with a page size of 5.
        params["pageNo"] = 1
        params["pageSize"] = 5
        val oldDis = subscriptionMap[ADVERT_LIST]
        RxResponseTransformers.disposeQuietly(oldDis)
        val dis =
            BTApp.getInstances().httpServer.getAdvertList(BasePresenter.addGetParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onAdvertListLoaded(canShowFloat, it) }, { onAdvertListError(callback, it) })
        subscriptionMap[ADVERT_LIST] = dis
    }

    private fun onAdvertListLoaded(canShowFloat: Boolean, baseDataModel: BaseDataModel<AdvertListBean>) {
        subscriptionMap[ADVERT_LIST] = null
        val data = baseDataModel.data
        // canShowFloat is copied onto the response so observers get the flag together with the
        // list. If data is null, the flag is lost and null is posted.
        data?.canShowFloat = canShowFloat
        advertListData.postValue(data)
    }
    private fun onAdvertListError(callback: ErrorCallback<String>?, it: Throwable?) {
        subscriptionMap[ADVERT_LIST] = null
        // The error text is "error:" followed by the throwable's toString, and advertListData is
        // left unchanged.
        callback?.showErrorMsg("error:$it")
    }

}
