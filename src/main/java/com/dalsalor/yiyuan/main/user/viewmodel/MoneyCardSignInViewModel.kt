/*
 * Requests the money card sign-in award and posts the server response to signInReceive; the class
 * also holds two other lazily built response LiveData fields.
 */
package com.dalsalor.yiyuan.main.user.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.core.logic.web.ApiResponse2
import app.core.logic.web.ErrorCallback

class MoneyCardSignInViewModel : BaseVM<ApiResponse2>() {
    val signInExchange by lazy { MutableLiveData<ApiResponse2>() }
    val signInSupplement by lazy { MutableLiveData<ApiResponse2>() }
    val signInReceive by lazy { MutableLiveData<ApiResponse2>() }

    fun receiveAward(errorCallback: ErrorCallback<String>?) {
        val params = HashMap<String, Any>()
        // Cancels a pending award request under this key before starting a new one.
        subscriptionMap["subjectfront/newgetappsubjectrelbyid"]?.run {
            if (!isDisposed) {
                dispose()
            }
        }
        subscriptionMap["subjectfront/newgetappsubjectrelbyid"] = BTApp.getInstances().httpServer.receiveInvestCardAward(setPostParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                subscriptionMap["subjectfront/newgetappsubjectrelbyid"] = null
                if (it == null) {
                    errorCallback?.showErrorMsg("error") //没有数据
                    return@subscribe
                }
                // The response is posted whatever its code, so the observer must check the code
                // itself.
                signInReceive.postValue(it)
            }, {
                errorCallback?.showErrorMsg("error1")
            })
    }
}
