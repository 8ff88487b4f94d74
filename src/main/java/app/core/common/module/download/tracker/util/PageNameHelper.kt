package app.core.common.module.download.tracker.util

/**
 * 当前页面名：埋点里的页面名就是页面类的简单类名
 */
object PageNameHelper {

    @JvmStatic
    fun getPageName(className: String?): String? = className?.substringAfterLast('.')
}
