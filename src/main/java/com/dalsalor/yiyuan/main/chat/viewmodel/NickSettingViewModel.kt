/*
 * Loads a group member's gift-account status and game roles, and submits a nickname change,
 * publishing results through three LiveData streams. fetchGiftUserAccounts and updateNick each
 * cancel any earlier request stored under their key in the inherited subscriptionMap, start a new
 * one and store it. Gift-account results drive canShowRoleInfoLiveData and roleInfoLiveData.
 * Nickname results and failures both go to checkNickNameValidity. Errors are also shown through
 * the optional ErrorCallback.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.GameAccountsBean
import com.dalsalor.yiyuan.bean.chart.nick.GiftUserAccountsBean
import app.core.logic.web.ApiResponse2
import app.core.logic.web.ErrorCallback
import qsch.qtech.qtech.user.RxResponseTransformers

class NickSettingViewModel : BaseVM<ApiResponse2>() {
    /**
     * The role list is posted only when accountType is 1 and the list is non-empty, so an empty
     * list leaves the previous value in place.
     */
    private val roleInfoLiveData = MutableLiveData<List<GameAccountsBean>?>()
    private val canShowRoleInfoLiveData = MutableLiveData<Boolean>()
    /**
     * Created on first access, either through its getter or from a nickname callback.
     */
    private val checkNickNameValidity by lazy { MutableLiveData<BaseDataModel<Any>>() }

    /**
     * Any failure hides role info and clears the stored gift subscription before the message is
     * shown.
     */
    private fun onGiftAccountsError(errorCallback: ErrorCallback<String>?, throwable: Throwable) {
        canShowRoleInfoLiveData.postValue(false)
        subscriptionMap.put("gift/getGiftUserAccounts", null)

        errorCallback?.showErrorMsg("发生错误$throwable")
    }

    private fun onGiftAccountsLoaded(bean: GiftUserAccountsBean) {
        subscriptionMap.put("gift/getGiftUserAccounts", null)

        // Example: code 0 with accountType 1 shows role info; code 0 with accountType 2, or any
        // nonzero code, hides it.
        if (bean.code == 0) {
            if (bean.accountType == 1) {
                //accountType 为 1 时可展示角色信息
                canShowRoleInfoLiveData.postValue(true)

                if (!bean.dataList.isEmpty()) {
                    roleInfoLiveData.postValue(bean.dataList)
                }
            } else {
                canShowRoleInfoLiveData.postValue(false)
            }
        } else {
            canShowRoleInfoLiveData.postValue(false)
        }
    }

    private fun onUpdateNickError(errorCallback: ErrorCallback<String>?, throwable: Throwable) {
        // The failure is wrapped as a failed BaseDataModel, so observers read success and failure
        // from the same stream.
        checkNickNameValidity.postValue(BaseDataModel.onFail(throwable.message))
        errorCallback?.showErrorMsg("发生错误$throwable")
    }

    private fun onUpdateNickLoaded(model: BaseDataModel<Any>) {
        checkNickNameValidity.postValue(model)
    }

    fun updateNick(tid: String, nick: String, errorCallback: ErrorCallback<String>?) {
        val hashMap = HashMap<String, Any>()
        hashMap["tid"] = tid
        hashMap["nick"] = nick

        // Cancels a nickname update still in flight, so only the latest request can post a result.
        var subscription = subscriptionMap["yunXinImApp/updateYunXinExt"]
        RxResponseTransformers.disposeQuietly(subscription)
        subscription = BTApp.getInstances().httpServer.updateYunXinExt(setPostParams(hashMap))
                .subscribe(::onUpdateNickLoaded, { onUpdateNickError(errorCallback, it) })

        subscriptionMap.put("yunXinImApp/updateYunXinExt", subscription)
    }

    fun fetchGiftUserAccounts(tid: String, errorCallback: ErrorCallback<String>?) {
        val hashMap = HashMap<String, Any?>()
        hashMap["tid"] = tid

        var subscription = subscriptionMap["gift/getGiftUserAccounts"]
        // Applies the same cancel-previous rule as updateNick, written inline.
        if (subscription != null && !subscription.isDisposed) {
            subscription.dispose()
        }

        val httpServer = BTApp.getInstances().httpServer
        // Its return value is unused, so hashMap itself is what gets sent.
        BasePresenter.addGetParams(hashMap)
        subscription = httpServer.getGiftUserAccounts(hashMap)
                .subscribe(::onGiftAccountsLoaded, { onGiftAccountsError(errorCallback, it) })

        subscriptionMap.put("gift/getGiftUserAccounts", subscription)
    }

    /**
     * Returns the mutable instance, so observers could also post to it.
     */
    fun getCheckNickNameValidityLiveData(): MutableLiveData<BaseDataModel<Any>> {
        return checkNickNameValidity
    }

    fun getCanShowRoleInfoLiveData(): MutableLiveData<Boolean> {
        return canShowRoleInfoLiveData
    }

    fun getRoleInfoLiveData(): MutableLiveData<List<GameAccountsBean>?> {
        return roleInfoLiveData
    }
}
