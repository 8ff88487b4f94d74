/*
 * Runs the money card requests for one screen: each public method builds a parameter map, cancels
 * any request still held under its key in the shared subscriptionMap, starts a new call on the
 * app's HTTP server and stores the Disposable under that key. Results go to one of four LiveData
 * fields: the purchase to payData, order status to payStatus, limited-time activity detail to
 * limitActivitiesLiveData and member info to userData. Failures and non-zero codes go to the
 * caller's optional ErrorCallback instead. Because the keys are fixed strings, calling a method
 * again replaces its earlier request.
 */
package com.dalsalor.yiyuan.main.user.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardLimitActivitiesBean
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardMemberInfoBean
import com.dalsalor.yiyuan.bean.recharge.RechargeWrapData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.core.logic.web.ApiResponse2
import app.core.logic.web.ErrorCallback
import qsch.qtech.qtech.user.RxResponseTransformers
import qsch.qtech.sq.analytics.EventTracker

class MoneyCardMainViewModel : BaseVM<MoneyCardMemberInfoBean>() {
    /**
     * Each LiveData is built on first access and then cached by lazy, so observers and later posts
     * share one instance.
     */
    val userData by lazy { MutableLiveData<MoneyCardMemberInfoBean>() }
    val payData by lazy { MutableLiveData<RechargeWrapData>() }
    val payStatus by lazy { MutableLiveData<ApiResponse2>() }
    val limitActivitiesLiveData by lazy { MutableLiveData<MoneyCardLimitActivitiesBean>() }

    fun buyInvestCard(
        cardId: Int,
        type: Int,
        activityId: String,
        hasLimitTime: Boolean,
        errorCallback: ErrorCallback<String>?
    ) {
        val params = HashMap<String, Any>()
        params["cardId"] = cardId
        params["type"] = type
        // activityId and activityType are sent only for limited-time purchases; for example
        // buyInvestCard(3, 1, "x", false, cb) sends just cardId, type and wap, and "x" is dropped.
        if (hasLimitTime) {
            params["activityId"] = activityId
            params["activityType"] = 0
        }
        params["wap"] = 1

        // Cancels a purchase still pending under this key, so only the latest request can post
        // payData.
        RxResponseTransformers.disposeQuietly(subscriptionMap["investcard/investCardBuy"])
        subscriptionMap["investcard/investCardBuy"] = BTApp.getInstances().httpServer.buyInvestCard(
            setPostParams(params)
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Clearing the entry on completion stops the map from holding a finished
                // Disposable.
                subscriptionMap["investcard/investCardBuy"] = null
                if (it == null) {
                    errorCallback?.showErrorMsg("error") //没有数据
                    return@subscribe
                }
                if (it.code == 0) {
                    // The purchase type is kept with the response so the payment observer knows
                    // which type was bought.
                    payData.postValue(RechargeWrapData(it, type))
                } else {
                    // Code 1010 is also reported to EventTracker before its message is shown.
                    if (it.code == 1010) {
                        EventTracker.onErrorCode1010()
                    }
                    errorCallback?.showErrorMsg(it.message)
                }
            }, {
                subscriptionMap["investcard/investCardBuy"] = null
                errorCallback?.showErrorMsg("error")
            })
    }

    fun queryOrderStatus(orderId: String, errorCallback: ErrorCallback<String>?) {
        val params = HashMap<String, Any>()
        params["orderId"] = orderId
        // Same cancel-before-replace as the purchase, done inline; an entry that is already
        // disposed is left as is.
        subscriptionMap["investcard/investCardOrderStatus"]?.run {
            if (!isDisposed) {
                dispose()
            }
        }
        subscriptionMap["investcard/investCardOrderStatus"] = BTApp.getInstances().httpServer.getInvestCardOrderStatus(setPostParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                subscriptionMap["investcard/investCardOrderStatus"] = null
                if (it == null) {
                    errorCallback?.showErrorMsg("error") //没有数据
                    return@subscribe
                }
                if (it.code == 0) {
                    // The whole response is posted, not only its data, so observers can read any
                    // of its fields.
                    payStatus.postValue(it)
                } else {
                    errorCallback?.showErrorMsg(it.message)
                }
            }, {
                errorCallback?.showErrorMsg("error1")
            })
    }

    fun loadLimitActivities(errorCallback: ErrorCallback<String>?) {
        val params = HashMap<String, Any>()
        subscriptionMap["investCardLimit/getActivityDetail"]?.run {
            if (!isDisposed) {
                dispose()
            }
        }
        // Sent with GET parameters, unlike the two POST requests above.
        subscriptionMap["investCardLimit/getActivityDetail"] = BTApp.getInstances().httpServer.getInvestCardLimitDetail(setGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                subscriptionMap["investCardLimit/getActivityDetail"] = null
                if (it == null) {
                    errorCallback?.showErrorMsg("error") //没有数据
                    return@subscribe
                }
                if (it.code == 0) {
                    // Only the response's data part is posted, not the wrapper.
                    limitActivitiesLiveData.postValue(it.data)
                } else {
                    errorCallback?.showErrorMsg(it.message)
                }
            }, {
                errorCallback?.showErrorMsg("error1")
            })
    }

    fun loadMemberInfo(errorCallback: ErrorCallback<String>?) {
        val params = HashMap<String, Any>()
        RxResponseTransformers.disposeQuietly(subscriptionMap["investcard/getmemberinfonew"])
        subscriptionMap["investcard/getmemberinfonew"] = BTApp.getInstances().httpServer.getInvestCardMemberInfo(
            setGetParams(params)
        )
            .compose(RxResponseTransformers.dataTransformer())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap["investcard/getmemberinfonew"] = null
                userData.postValue(it)
            }, {
                subscriptionMap["investcard/getmemberinfonew"] = null
                // The error's string form is appended to the message text.
                errorCallback?.showErrorMsg("发生错误$it")
            })
    }
}
