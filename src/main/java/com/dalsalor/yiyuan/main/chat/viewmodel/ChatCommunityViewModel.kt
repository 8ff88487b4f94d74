/*
 * View model for the chat community screen that sends requests through the app's shared HTTP
 * server and publishes each response into LiveData for the UI to observe. Each load method posts
 * either the server model or a failure model built from the error message, so an observer gets a
 * value whether the request succeeds or fails. Only the app-stat report keeps its Disposable,
 * stored in subscriptionMap under a fixed key, so a new report replaces any earlier one still
 * running. The other requests are not tracked once subscribed. Bottom-navigator visibility is kept
 * in plain MutableLiveData fields.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.community.CircleAdminBean
import com.dalsalor.yiyuan.bean.chart.community.CommunityTopConfigBean
import com.dalsalor.yiyuan.bean.chart.community.TopIconBean
import com.dalsalor.yiyuan.bean.classifyGame.SingleLiveEvent
import com.dalsalor.yiyuan.bean.community.OrderList
import java.util.HashMap
import app.core.logic.web.ApiResponse2
import qsch.qtech.qtech.user.Logger2
import qsch.qtech.qtech.user.RxResponseTransformers
import qsch.qtech.qtech.user.StringUtils2

/**
 * CheckResult is suppressed because the load methods ignore the Disposable that subscribe returns.
 */
@SuppressLint("CheckResult")
class ChatCommunityViewModel : BaseVM<Unit>() {
    /**
     * Backed by SingleLiveEvent and written with postValue, so the load callbacks may run on any
     * thread.
     */
    var topIcons: MutableLiveData<BaseDataListModel<TopIconBean>> = SingleLiveEvent()
    var communityTopConfig: MutableLiveData<BaseDataModel<CommunityTopConfigBean>> = SingleLiveEvent()
    var circleAdmins: MutableLiveData<BaseDataListModel<CircleAdminBean>> = SingleLiveEvent()
    val orderList: MutableLiveData<BaseDataListModel<OrderList>> = SingleLiveEvent()
    val unreadCount = MutableLiveData<Int>()

    /**
     * Created lazily with true. It is separate from bottomNavigatorVisible, which is the field
     * that setBottomNavigatorVisible updates.
     */
    val showBottomNavigator: MutableLiveData<Boolean> by lazy { MutableLiveData(true) }
    val bottomNavigatorVisible = MutableLiveData(true)

    /**
     * Reports a time statistic with page fixed to 0. communityId is added only when
     * StringUtils2.isNotEmpty accepts it, while time and gameId are always sent.
     */
    fun reportAppStatTime(communityId: String, time: String, gameId: String) {
        val hashMap: HashMap<String, Any> = HashMap()
        hashMap["page"] = 0
        if (StringUtils2.isNotEmpty(communityId)) {
            hashMap["communityId"] = communityId
        }
        hashMap["time"] = time
        hashMap["gameId"] = gameId

        // Drop the previous report before sending a new one
        RxResponseTransformers.disposeQuietly(subscriptionMap["community/appstat/time"])
        // Both callbacks set this key back to null, so a later call finds nothing to dispose.
        // Although observeOn comes before subscribeOn, the request still runs on the io scheduler
        // and its result is delivered on the main thread.
        subscriptionMap["community/appstat/time"] =
            BTApp.getInstances().httpServer.reportAppStatTime(setGetParams(hashMap))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe({ result ->
                    subscriptionMap["community/appstat/time"] = null
                    Logger2.log(
                        "ChatCommunityViewModel",
                        " 上报结果：${result?.code},message:${result?.message}"
                    )
                }, { throwable ->
                    subscriptionMap["community/appstat/time"] = null
                    ApiResponse2().message = throwable.message
                })

    }

    /**
     * Requests type 1 top icons for the community. Success posts the server model; failure posts
     * BaseDataListModel.onFail with the throwable's message.
     */
    fun loadTopIcons(communityId: Int) {
        val hashMap: HashMap<String, Any> = HashMap()
        hashMap["type"] = 1
        hashMap["communityId"] = communityId
        // No schedulers are set here, so the callbacks run on whatever thread the observable emits
        // on, and postValue forwards the value to the main thread.
        BTApp.getInstances().httpServer.getTopIcons(setGetParams(hashMap))
            .subscribe({ model ->
                topIcons.postValue(model)
            }, { throwable ->
                topIcons.postValue(BaseDataListModel.onFail(throwable.message))
            })
    }

    /**
     * Sends only the parameters that setGetParams adds to an empty map. Results are posted the
     * same way as in loadTopIcons.
     */
    fun loadOrderList() {
        val hashMap: HashMap<String, Any> = HashMap()
        BTApp.getInstances().httpServer.getOrderList(setGetParams(hashMap))
            .subscribe({ model ->
                orderList.postValue(model)
            }, { throwable ->
                orderList.postValue(BaseDataListModel.onFail(throwable.message))
            })
    }

    /**
     * Same request pattern as loadTopIcons, with circleId added. Failure posts
     * BaseDataModel.onFail because this response is a single model, not a list.
     */
    fun loadCommunityTopConfig(communityId: Int, circleId: String) {
        val hashMap: HashMap<String, Any> = HashMap()
        hashMap["type"] = 1
        hashMap["communityId"] = communityId
        hashMap["circleId"] = circleId
        BTApp.getInstances().httpServer.getCommunityTopConfig(setGetParams(hashMap))
            .subscribe({ model ->
                communityTopConfig.postValue(model)
            }, { throwable ->
                communityTopConfig.postValue(BaseDataModel.onFail(throwable.message))
            })
    }

    /**
     * Looks up circle admins by tid alone and posts the model or a failure list to circleAdmins.
     */
    fun loadCircleAdminsByTid(tid: String) {
        val hashMap: HashMap<String, Any> = HashMap()
        hashMap["tid"] = tid
        BTApp.getInstances().httpServer.getCircleAdmins(setGetParams(hashMap))
            .subscribe({ model ->
                circleAdmins.postValue(model)
            }, { throwable ->
                circleAdmins.postValue(BaseDataListModel.onFail(throwable.message))
            })
    }

    /**
     * Must run on the main thread, because assigning value calls setValue.
     */
    fun setBottomNavigatorVisible(visible: Boolean) {
        // Equal values return early so observers are not notified again. For example, calling with
        // true at start notifies no one, since the field already holds true.
        if (bottomNavigatorVisible.value == visible) return
        bottomNavigatorVisible.value = visible
    }
}
