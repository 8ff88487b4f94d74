package com.dalsalor.yiyuan.main.chat.model.receive

import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ReceiverUtil {

    /**
     * Bridges a NIM user-info query into a suspended coroutine. Failure, exception and a null or
     * empty result all resume with null instead of throwing.
     */
    class ContinuationCallback (
        private val continuation: CancellableContinuation<NimUserInfo?>,
        private val account: String
    ): RequestCallback<List<NimUserInfo>> {
        override fun onSuccess(result: List<NimUserInfo>?) {
            if (result != null && result.isNotEmpty()) {
                result.forEach {
                    if (it.account == account) {
                        continuation.resume(it)
                    }
                }
            } else {
                continuation.resume(null)
            }
        }

        override fun onFailed(code: Int) {
            continuation.resume(null)
        }

        override fun onException(e: Throwable?) {
            continuation.resume(null)
        }

    }

    class AccountMatchCallback (
        private val account: String,
        private val callback: UserInfoCallback
    ): RequestCallback<List<NimUserInfo>> {
        /**
         * Only entries whose account equals the requested one reach onUserInfoLoaded. A null or
         * empty result calls neither onUserInfoLoaded nor onLoadFailed.
         */
        override fun onSuccess(result: List<NimUserInfo>?) {
            if (!result.isNullOrEmpty()) {
                result.forEach {
                    if (it.account == account) {
                        callback.onUserInfoLoaded(it)
                    }
                }
            }
        }

        override fun onFailed(code: Int) {
            callback.onLoadFailed()
        }

        override fun onException(e: Throwable?) {
            callback.onLoadFailed()
        }

    }

    /**
     * 用户资料查询结果回调
     */
    interface UserInfoCallback {
        fun onUserInfoLoaded(userInfo: NimUserInfo)
        fun onLoadFailed()
    }
}
