/*
 * Logs the current user out through the server and publishes the outcome in logoutResult. Each
 * call first quietly disposes a pending logout under the same key. The chain sets no schedulers,
 * so the handlers use postValue.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.base.vm.BaseViewModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.userinfo.UserData
import qsch.qtech.qtech.user.RxResponseTransformers

class SettingViewModel : BaseVM<UserData>() {
    val logoutResult = MutableLiveData<BaseDataModel<Any>>()

    fun logout() {
        val map = HashMap<String, Any?>()
        RxResponseTransformers.disposeQuietly(subscriptionMap["user/loginout"])
        BTApp.getInstances().getHttpServer().logout(BaseViewModel.getParamsMap(), setPostParams(map))
                .subscribe({ onLogoutSuccess(it as BaseDataModel<Any>) }, { onLogoutError(it as Throwable) }).also { subscriptionMap["user/loginout"] = it }
    }

    private fun onLogoutSuccess(baseModel: BaseDataModel<Any>) {
        logoutResult.postValue(baseModel)
    }

    private fun onLogoutError(e: Throwable) {
        // Errors become a failure model built from the exception message, so observers only need
        // to read logoutResult.
        logoutResult.postValue(BaseDataModel.onFail(e.message))
    }
}
