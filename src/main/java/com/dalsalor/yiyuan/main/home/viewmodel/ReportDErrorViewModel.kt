/*
 * Sends one download failure both to ErrorReporter and to the server's error-report endpoint.
 * reportError gathers the event's url, its game fields, the message plus diagnostic text, the
 * channel and, when a session exists, the username, then posts them. The reply is not published
 * anywhere; its handler only clears the request key.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.utils.bugly.DownloadException
import app.core.logic.web.ApiResponse2
import app.core.common.module.event.DownloadErrorEvent
import qsch.qtech.qtech.user.SessionUtils
import cloud.talrolor.common.user.report.ErrorReporter

class ReportDErrorViewModel : BaseVM<ApiResponse2>() {

    fun reportError(event: DownloadErrorEvent?) {
        // A null event sends nothing.
        if (event == null) {
            return
        }
        val map = HashMap<String, Any?>().apply {
            this["url"] = event.url
            this["errorInfo"] = event.message + DownloadException.getDiagnosticInfo()
            this["gameName"] = event.gameName
            this["gameId"] = event.gameId
            val userData = SessionUtils.getUserData()
            this["agent"] = SessionUtils.getChannel(BTApp.getContext())
            // With no session, the username key is left out of the map.
            userData?.also {
                this["username"] = it.username
            }
        }
        // A new report disposes one still running, so only the latest report is tracked.
        subscriptionMap["gamedownload/error/msg"]?.run {
            if (!isDisposed) dispose()
        }
        ErrorReporter.reportMessage(event.message)
        BTApp.getInstances().getHttpServer().reportDownloadError(setPostParams(map))
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe({ onReportResult(it as ApiResponse2) }, { onReportError(it as Throwable) }).also { subscriptionMap["gamedownload/error/msg"] = it }
    }

    /**
     * Errors are ignored; the key stays set, and the next report disposes it.
     */
    private fun onReportError(e: Throwable) {}

    private fun onReportResult(response: ApiResponse2) {
        subscriptionMap["gamedownload/error/msg"] = null
    }
}
