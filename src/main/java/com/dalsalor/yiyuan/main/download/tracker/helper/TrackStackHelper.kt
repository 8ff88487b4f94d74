/*
 * Keeps two process-wide template slots in a singleton and builds a compact call-chain string from
 * the current thread's stack for tracking data.
 */
package com.dalsalor.yiyuan.main.download.tracker.helper

import com.dalsalor.yiyuan.bean.splash.ScreenTemplateInfo
import qsch.qtech.qtech.user.StringUtils2

object TrackStackHelper {
    /**
     * 当前的模板
     **/
    var currentTemplate: ScreenTemplateInfo? = null

    /**
     * 之前的模板
     * **/
    var previousTemplate: ScreenTemplateInfo? = null

    /**
     * 要排除的类名
     */
    private val excludedClassNames = arrayOf(
        TrackStackHelper::class.java.name
    )

    /**
     * 堆栈信息埋点
     * 对当前的调用栈信息进行处理，返回一个只和com.dalsalor.yiyuan相关的调用链，
     * 不包括databinding和本类，文件名去掉.kt、.java后缀后以->拼接
     */
    @JvmStatic
    fun buildStackTrace() : String {
        val stackTrace = Thread.currentThread().stackTrace
        // Only frames from the app's own package are kept, minus databinding and this object,
        // innermost call first. distinct compares whole frames, so two lines in one file both
        // appear. Frames from DownloadButton.kt and then GameActivity.java give
        // "DownloadButton->GameActivity". The result is an empty string when no frame matches.
        val stackTraceElements = stackTrace
            .filter { it.className.startsWith("com.dalsalor.yiyuan") }
            .filterNot { it.className.startsWith("com.dalsalor.yiyuan.databinding") }
            .filterNot { excludedClassNames.contains(it.className) }
            .filter { StringUtils2.isNotEmpty(it.fileName) }
            .distinct()
            .joinToString("->") { it.fileName.replace(Regex("\\.(kt|java)$"), "") } // 拼接成需要的字符串
        return stackTraceElements
    }
}
