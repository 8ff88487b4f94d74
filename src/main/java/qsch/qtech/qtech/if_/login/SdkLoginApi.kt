/*
 * Wraps two RxJava requests that exchange an SDK user id and token for user data, exposing them as
 * suspending calls. Each call builds a post body from the same three fields, resumes the coroutine
 * with the response, and disposes the subscription if the coroutine is cancelled.
 */
package qsch.qtech.qtech.if_.login

import android.annotation.SuppressLint
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.userinfo.UserData
import io.reactivex.Observable
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import qsch.qtech.qtech.user.AppManager
import qsch.qtech.qtech.user.SessionUtils

@SuppressLint("CheckResult")
class SdkLoginApi : ApiBase() {
    suspend fun getUserInfoBySdkToken(
        gameId: String,
        sdkUserid: String,
        sdkToken: String
    ) = suspendCancellableCoroutine<BaseDataModel<UserData>> { continuation ->
        val map = HashMap<String, Any>().apply {
            put("gameid", gameId)
            put("sdkUserid", sdkUserid)
            put("sdkToken", sdkToken)
        }

        val disposable = httpServer
            .getUserInfoBySt(BasePresenter.buildPostBody(map))
            .subscribe({
                continuation.resume(it)
            }, {
                // Errors resume the coroutine with a failed model rather than throwing, so callers
                // check the result instead of catching.
                continuation.resume(BaseDataModel.onFail(it.message))
            })
        continuation.invokeOnCancellation { disposable.dispose() }
    }

    suspend fun loginBySdkToken(
        gameId: String,
        sdkUserid: String,
        sdkToken: String
    ) = suspendCancellableCoroutine<BaseDataModel<UserData>> { continuation ->
        val map = HashMap<String, Any>().apply {
            put("gameid", gameId)
            put("sdkUserid", sdkUserid)
            put("sdkToken", sdkToken)
        }
        val disposable = httpServer
            .getAppTokenBySt(BasePresenter.buildPostBody(map))
            .flatMap { it ->
                if (it.isFail)
                    // A failed token response ends the chain here and keeps its message and code,
                    // so no session is saved and member info is not requested.
                    return@flatMap Observable.just<BaseDataModel<UserData>>(BaseDataModel.onFail(it.message, it.code))

                // Store the login session before loading the member's info
                SessionUtils.saveLoginData(AppManager.getTopActivity(), it.data)
                // This runs only after the session is saved, and the member-info response, not the
                // token response, becomes the call's result.
                getHttpServer2().getMemberInfo(BasePresenter.buildPostBody(HashMap()))
            }.subscribe({
                continuation.resume(it)
            }, {
                continuation.resume(BaseDataModel.onFail(it.message))
            })
        continuation.invokeOnCancellation { disposable.dispose() }
    }
}
