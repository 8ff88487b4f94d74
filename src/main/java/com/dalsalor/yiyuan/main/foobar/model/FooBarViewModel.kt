/*
 * Holds two fire-and-forget Rx requests that are not tied to any UI state. requestUserId fetches a
 * string-list setting selected by a fixed code and reports either the list or a message to the
 * caller's ListResultListener. bindUser posts a client ticket and reports the outcome only as a
 * toast, built from the reply's message or a fixed success text. The subscriptions' return values
 * are dropped, which is why CheckResult is suppressed, and no scheduler is chosen here. The
 * companion helpers hold the result and error handling so both requests share the same toast and
 * listener paths.
 */
package com.dalsalor.yiyuan.main.foobar.model

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModel
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.utils.TaskUtils
import java.util.ArrayList
import java.util.HashMap
import common.app.core.callback.listener.ListResultListener
import qsch.qtech.qtech.user.SessionUtils
import qsch.qtech.sq.analytics.ToastUtils2

class FooBarViewModel : ViewModel() {


    @SuppressLint("CheckResult")
    fun requestUserId(listener: ListResultListener) {
        // The map is handed to addGetParams before the call, so whatever that method adds is sent
        // along with the fixed code.
        var paramsIgnoreSS = hashMapOf<String, Any>("code" to "suQiOnHookQaUserId")
        BasePresenter.addGetParams(paramsIgnoreSS)
        BTApp.instances.httpServer
            .getSettingStringList(paramsIgnoreSS)
            .subscribe(
                { model ->
                    handleListResult(listener, model)
                },
                { error ->
                    onRequestError(listener, error)
                }
            )
    }

    @SuppressLint("CheckResult")
    fun bindUser(clientTicket: String) {
        var hashMap = HashMap<String, Any>()
        // The ticket is sent under the key "code" inside a POST body built from this map.
        hashMap["code"] = clientTicket
        BTApp.instances.httpServer.TiktokPlatformQABindUser( BasePresenter.buildPostBody(hashMap))
            .apply {
                this.subscribe(
                    { result ->
                        handleAuthResult(result)
                    },
                    { error ->
                        ignoreError(error)
                    }
                )
            }
    }

    companion object {

        /**
         * A throwable with no message reaches the listener as the text "null", because toString is
         * called on the nullable message.
         */
        private fun onRequestError(listener: ListResultListener, throwable: Throwable) {
            listener.onMessage(throwable.message.toString())
        }

        private fun showResultMessage(result: BaseDataModel<*>) {
            ToastUtils2.showToastWithContext(SessionUtils.getAppContext(), result.message)
        }

        private fun showAuthorizedMessage() {
            ToastUtils2.showToastWithContext(
                SessionUtils.getAppContext(), "授权成功"
            )
        }


        /**
         * A code of 0 means success, and the payload must then be an ArrayList of strings; any
         * other code passes the server's message to the listener instead.
         */
        private fun handleListResult(listener: ListResultListener, data: BaseDataModel<*>) {
            if (data.code == 0) {
                listener.onSuccess(data.data as ArrayList<String>)
            } else {
                listener.onMessage(data.message)
            }
        }

        /**
         * Both branches hand the toast to TaskUtils.post2 rather than showing it directly from the
         * subscriber callback.
         */
        private fun handleAuthResult(result: BaseDataModel<*>) {
            if (result.isSuccess) TaskUtils
                .post2 { showAuthorizedMessage() } else TaskUtils.post2 {
                showResultMessage(
                    result
                )
            }
        }

        /**
         * Bind failures produce no toast and no callback.
         */
        private fun ignoreError(error: Throwable) {
        }
    }
}
