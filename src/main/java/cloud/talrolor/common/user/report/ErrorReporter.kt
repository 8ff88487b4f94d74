package cloud.talrolor.common.user.report

import com.dalsalor.yiyuan.utils.bugly.DownloadException
import com.tencent.bugly.crashreport.CrashReport

object ErrorReporter {

    @JvmStatic
    fun reportMessage(errorMsg: String) {
        // The message gets DownloadException.getDiagnosticInfo() appended and is wrapped in a
        // DownloadException, so Bugly records it as a caught exception rather than a crash.
        CrashReport.postCatchedException(DownloadException(errorMsg + DownloadException.getDiagnosticInfo()))
    }

    @JvmStatic
    fun reportError(throwable: Throwable) {
        CrashReport.postCatchedException(throwable)
    }

    @JvmStatic
    fun reportCrash(throwable: Throwable) {
        CrashReport.postCatchedException(throwable)
    }

    @JvmStatic
    fun reportException(throwable: Throwable) {
        CrashReport.postCatchedException(throwable)
    }
}
