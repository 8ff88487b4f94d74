/*
 * Serves a group member screen with three independent requests: the count of @all mentions, the
 * online user list, and a user's openid. Each fetch method cancels the previous request stored
 * under its key in subscriptionMap, starts a new one and stores it. Every callback clears that key
 * when its request ends. Online users are posted as a BaseDataModel in every case, with errors and
 * non-success turned into onFail. The @all count is posted only on success, and the openid goes
 * into the inherited data through setData.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.NimOnlineUserListBean
import com.dalsalor.yiyuan.bean.chart.OpenIdBean
import cloud.talrolor.common.user.report.ErrorReporter
import qsch.qtech.qtech.user.RxResponseTransformers

class NimGroupMemberVM : BaseVM<String>() {
    /**
     * Set only from a successful response; on failure it keeps its last value.
     */
    private val atAllCountLiveData = MutableLiveData<Int>()
    /**
     * Observers check isSuccess, because both errors and failed responses arrive here as onFail
     * models.
     */
    private val onlineUsersLiveData = MutableLiveData<BaseDataModel<NimOnlineUserListBean>>()

    private fun onOnlineUsersError(e: Throwable) {
        subscriptionMap["yunXinImApp/getImRoomOnlineUsers"] = null
        onlineUsersLiveData.postValue(BaseDataModel.onFail(e.message))
    }

    private fun onOnlineUsersLoaded(model: BaseDataModel<NimOnlineUserListBean>) {
        subscriptionMap["yunXinImApp/getImRoomOnlineUsers"] = null

        // A non-success response is rebuilt with onFail and its own message, so observers see
        // failures in one consistent form.
        if (model.isSuccess) {
            onlineUsersLiveData.postValue(model)
        } else {
            onlineUsersLiveData.postValue(BaseDataModel.onFail(model.message))
        }
    }

    private fun onUserResumeLoaded(bean: OpenIdBean) {
        subscriptionMap.put("membersinfo/getuserresume", null)
        // The openid goes into the inherited data.
        setData(bean.openid)
    }

    /**
     * A resume failure is dropped silently and leaves the inherited data unchanged.
     */
    private fun onUserResumeError(e: Throwable) {
        subscriptionMap.put("membersinfo/getuserresume", null)
    }

    private fun onAtAllCountError(e: Throwable) {
        subscriptionMap["yunXinImApp/getATAllCount"] = null
        // An @all count error is only reported to ErrorReporter; nothing is posted to the UI.
        ErrorReporter.reportException(e)
    }

    private fun onAtAllCountLoaded(model: BaseDataModel<Int>) {
        subscriptionMap["yunXinImApp/getATAllCount"] = null

        if (model.isSuccess) {
            atAllCountLiveData.postValue(model.data)
        }
    }

    fun fetchAtAllCount(tid: String) {
        val params = hashMapOf<String, Any>("tid" to tid)
        var disposable = subscriptionMap["yunXinImApp/getATAllCount"]
        RxResponseTransformers.disposeQuietly(disposable)

        disposable = BTApp.getInstances().httpServer
                .getAtAllCount(setGetParams(params))
                .subscribe(::onAtAllCountLoaded, ::onAtAllCountError)

        subscriptionMap["yunXinImApp/getATAllCount"] = disposable
    }

    fun fetchOnlineUsers(tid: String) {
        var params = hashMapOf<String, Any>("tid" to tid)
        // Every online user request sends type 1, while fetchUserResume sends type 0 for its own
        // call.
        params["type"] = 1

        var disposable = subscriptionMap["yunXinImApp/getImRoomOnlineUsers"]
        RxResponseTransformers.disposeQuietly(disposable)

        disposable = BTApp.getInstances().httpServer
                .getImRoomOnlineUsers(setGetParams(params))
                .subscribe(::onOnlineUsersLoaded, ::onOnlineUsersError)

        subscriptionMap["yunXinImApp/getImRoomOnlineUsers"] = disposable
    }

    fun getOnlineUsersLiveData(): MutableLiveData<BaseDataModel<NimOnlineUserListBean>> {
        return onlineUsersLiveData
    }

    fun getAtAllCountLiveData() = atAllCountLiveData

    fun fetchUserResume(accId: String) {
        val hashMap = HashMap<String, Any>()
        hashMap["accid"] = accId
        hashMap["type"] = 0

        // Cancels an earlier resume request, so a newer accId's openid cannot be overwritten by an
        // older reply.
        val disposable = subscriptionMap["membersinfo/getuserresume"]
        RxResponseTransformers.disposeQuietly(disposable)

        // dataTransformer unwraps the response, so the success callback gets an OpenIdBean.
        val subscription = BTApp.getInstances().httpServer.getUserResume(setGetParams(hashMap))
                .compose(RxResponseTransformers.dataTransformer())
                .subscribe(::onUserResumeLoaded, ::onUserResumeError)

        subscriptionMap.put("membersinfo/getuserresume", subscription)
    }
}
