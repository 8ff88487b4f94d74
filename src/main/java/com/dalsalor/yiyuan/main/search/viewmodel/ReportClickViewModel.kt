/*
 * Sends a click report for a game within a search session, and its response is never exposed.
 * reportClick disposes any report still pending under the same key, posts the game id and session
 * id, and stores the new subscription. Success clears that entry, while an error is only passed to
 * the error reporter.
 */
package com.dalsalor.yiyuan.main.search.viewmodel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.core.logic.web.ApiResponse2
import cloud.talrolor.common.user.report.ErrorReporter

class ReportClickViewModel : BaseVM<ApiResponse2>() {

    fun reportClick(gameId: Int, sessionId: String) {
        val mapCache = hashMapOf<String, Any>()
        val pendingSubscription = subscriptionMap["search/reportclickevent"]
        if (pendingSubscription != null && !pendingSubscription.isDisposed) {
            pendingSubscription.dispose()
        }

        mapCache["gameId"] = gameId
        mapCache["sessionId"] = sessionId

        // subscribeOn applies to the whole chain wherever it is placed, so the call runs on the io
        // scheduler and the handlers on the main thread.
        val subscribe = BTApp.getInstances().httpServer.reportSearchClick(setPostParams(mapCache))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ apiResponse: ApiResponse2 -> onReportSuccess(this, apiResponse) },
                { throwable: Throwable -> onReportError(throwable) })
        subscriptionMap["search/reportclickevent"] = subscribe
    }

    private companion object {
        private fun onReportSuccess(
            model: ReportClickViewModel,
            apiResponse: ApiResponse2?
        ) {
            model.subscriptionMap["search/reportclickevent"] = null
        }

        private fun onReportError(throwable: Throwable) {
            ErrorReporter.reportError(throwable)
        }
    }
}
