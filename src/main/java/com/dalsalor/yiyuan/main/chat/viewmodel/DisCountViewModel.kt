package com.dalsalor.yiyuan.main.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.web.DisCountBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * A game's discount: getData() carries whether it is shown and claimed (null when the request
 * failed), receiveData the result of claiming it (null when the request failed).
 */
class DisCountViewModel : BaseVM<DisCountBean>() {

    val receiveData = MutableLiveData<BaseDataModel<Any>>()

    /**
     * The local download state is sent along; the server answers with it in downState.
     */
    fun loadGameShow(gameId: Int, downState: Int) {
        val params = mutableMapOf<String, Any>()
        params["gameid"] = gameId
        params["downState"] = downState
        val key = "gamedetail/getDiscountShow"
        subscriptionMap[key]?.dispose()
        val disposable = BTApp.getInstances().httpServer.getDiscountShow(setGetParams(params))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap[key] = null
                setData(if (it.code == 0) it.data else null)
            }, {
                subscriptionMap[key] = null
                setData(null)
            })
        subscriptionMap[key] = disposable
    }

    fun receiveAward(discountId: String) {
        val params = mutableMapOf<String, Any>()
        params["id"] = discountId
        val key = "gamedetail/receiveDiscount"
        subscriptionMap[key]?.dispose()
        val disposable = BTApp.getInstances().httpServer.receiveDiscountAward(setPostParams(params))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap[key] = null
                receiveData.value = it
            }, {
                subscriptionMap[key] = null
                receiveData.value = null
            })
        subscriptionMap[key] = disposable
    }
}
