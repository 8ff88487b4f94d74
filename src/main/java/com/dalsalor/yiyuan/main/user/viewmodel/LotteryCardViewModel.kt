/*
 * Requests a lottery draw for one activity and publishes the result through
 * activitiesLuckyDrawLiveData. drawLottery disposes any unfinished draw kept under the
 * ACTIVITY_LUCKY_DRAW key and sends the parameters through setPostParams on an IO thread. It
 * stores the new subscription under that key. onDrawResult clears the key and either posts the
 * data or sends an error message to the callback.
 */
package com.dalsalor.yiyuan.main.user.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardLuckyDrawBean
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardMemberInfoBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.core.logic.web.ErrorCallback

class LotteryCardViewModel : BaseVM<MoneyCardMemberInfoBean>() {

    companion object {
        private const val ACTIVITY_LUCKY_DRAW = "investCardLimit/drawLottery"
    }

    val activitiesLuckyDrawLiveData by lazy {
        MutableLiveData<MoneyCardLuckyDrawBean>()
    }

    fun drawLottery(activityId: String, callback: ErrorCallback<String>?) {
        val params = HashMap<String, Any?>()
        params["activityId"] = activityId
        val oldDis = subscriptionMap[ACTIVITY_LUCKY_DRAW]
        // Once the earlier draw is disposed, its handlers no longer run, so only the latest call
        // delivers a result.
        if (oldDis != null && !oldDis.isDisposed) {
            oldDis.dispose()
        }
        val dis = BTApp.getInstances().httpServer.drawInvestCardLottery(setPostParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ onDrawResult(it, callback) }, { onDrawError(callback, it) })
        subscriptionMap[ACTIVITY_LUCKY_DRAW] = dis
    }

    private fun onDrawResult(baseDataModel: BaseDataModel<MoneyCardLuckyDrawBean>?, callback: ErrorCallback<String>?) {
        subscriptionMap[ACTIVITY_LUCKY_DRAW] = null
        if (baseDataModel != null) {
            // Only code 0 counts as success. Any other code passes the server's message to the
            // callback, and a null response shows "error".
            if (baseDataModel.code == 0) {
                activitiesLuckyDrawLiveData.postValue(baseDataModel.data)
            } else {
                callback?.showErrorMsg(baseDataModel.message)
            }
        } else {
            callback?.showErrorMsg("error")
        }
    }

    private fun onDrawError(callback: ErrorCallback<String>?, throwable: Throwable) {
        // A network failure shows the fixed text "error1" and does not include the throwable.
        callback?.showErrorMsg("error1")
    }
}
