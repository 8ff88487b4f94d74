/*
 * Sends one report to the server. uploadData puts a single "dataList" field into a post body and
 * calls reportData on the app's HTTP server. A successful response goes to an empty handler, and
 * an error goes to ErrorReporter.
 */
package app.core.common.helper

import android.annotation.SuppressLint
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.utils.GsonUtils
import cloud.talrolor.common.user.report.ErrorReporter
import java.util.HashMap

/**
 * 数据上传工具类，用于处理各种数据上传逻辑
 */
object DataUploader {

    @SuppressLint("CheckResult")
    fun uploadData(dataList: Any?, bizData: String? = "") {
        val reportDataImpross: MutableMap<String, Any> = HashMap()
        // also returns dataList itself, so a non-null dataList is stored as it is. If dataList is
        // null, bizData is used, or "" when bizData is null too.
        reportDataImpross["dataList"] = dataList?.also { GsonUtils.toJsonString(it) } ?: bizData ?: ""

        // The subscription is not kept or disposed, and the ignored-result lint warning is
        // suppressed above.
        BTApp.getInstances().httpServer
            .reportData(BasePresenter.buildPostBody(reportDataImpross))
            .subscribe(
                { response -> onUploadSuccess(response) },
                { error -> onUploadError(error) }
            )
    }

    private fun onUploadSuccess(response: BaseDataModel<String>) {
    }

    /**
     * The error is only forwarded to ErrorReporter; the caller is not told, and nothing is
     * retried.
     */
    private fun onUploadError(error: Throwable) {
        // 上传失败的错误处理
        ErrorReporter.reportError(error)
    }
}
