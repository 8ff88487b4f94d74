/*
 * Holds the observable fields bound by the logoff screens and wraps two Rx HTTP calls, account
 * logoff and SMS code request, as suspend functions. Each call stores its Disposable in
 * subscriptionMap under its request path and keeps its pending continuation in a field. A new call
 * therefore first disposes the previous subscription and cancels a still-active previous
 * continuation before it sends its own request. Success and error both resume on the main thread,
 * and errors resume as null.
 */
package com.dalsalor.yiyuan.main.user.logout.viewmodel

import androidx.databinding.ObservableField
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseViewModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.logout.LogoutResultBean
import com.welvezo.youxiaofugdtyz01.R
import app.core.logic.web.ApiResponse2
import qsch.qtech.qtech.user.RxResponseTransformers
import qsch.qtech.qtech.user.SessionUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class LogoutViewModel : BaseViewModel() {

    val title = ObservableField("")
    val content = ObservableField("")
    val status = ObservableField(true)
    val logoutSuccessText = ObservableField("注销成功")

    val codeButtonText = ObservableField<String>("获取验证码")
    val accountHint = ObservableField<String>("")
    /**
     * Read once when the view model is created; updateAccountHint checks SessionUtils again on
     * each call.
     */
    val phoneBound = ObservableField(SessionUtils.isPhoneBound())

    private var logoffContinuation: CancellableContinuation<BaseDataModel<LogoutResultBean>?>? = null
    private var smsContinuation: CancellableContinuation<ApiResponse2?>? = null

    fun updateAccountHint() {
        if (SessionUtils.isPhoneBound()) {
            accountHint.set(BTApp.getContext().getString(R.string.string_sms_hint) + SessionUtils.getUserData().showPhoneState())
        } else {
            accountHint.set(BTApp.getContext().getString(R.string.string_current_user) + SessionUtils.getUserName())
        }
    }

    suspend fun logoffAccount(code: String): BaseDataModel<LogoutResultBean>? {
        return suspendCancellableCoroutine { continuation ->
            val map = HashMap<String, Any>()
            // Phone-bound accounts send type 2 with the argument as an SMS code; other accounts
            // send type 1 with the same argument as a password.
            map["type"] = if (SessionUtils.isPhoneBound()) 2 else 1
            if (SessionUtils.isPhoneBound()) {
                map["code"] = code
            } else {
                map["password"] = code
            }
            RxResponseTransformers.disposeQuietly(subscriptionMap["user/accountlogoff"] as Disposable?)
            // Cancelling here makes the earlier caller's suspend call throw CancellationException
            // instead of returning a result.
            logoffContinuation?.let { if (it.isActive) it.cancel() }
            logoffContinuation = continuation
            // Errors are mapped to a null result, so callers must treat null as failure rather
            // than catch an exception.
            subscriptionMap["user/accountlogoff"] = BTApp.getInstances().httpServer.postLogoff(setPostParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { continuation.resume(it) },
                    { continuation.resume(null) }
                )
        }
    }

    suspend fun sendSmsCode(): ApiResponse2? {
        return suspendCancellableCoroutine { continuation ->
            val map = mapOf(
                "type" to 9,
                "mobile" to SessionUtils.getMobile()
            )
            // Same replace-previous pattern as logoffAccount, keyed by its own path so that the
            // two requests never cancel each other.
            RxResponseTransformers.disposeQuietly(subscriptionMap["sms/applogin/getcode"] as Disposable?)
            smsContinuation?.let { if (it.isActive) it.cancel() }
            smsContinuation = continuation
            subscriptionMap["sms/applogin/getcode"] = BTApp.getInstances().httpServer.sendCode(setPostParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { continuation.resume(it) },
                    { continuation.resume(null) }
                )
        }
    }

}
