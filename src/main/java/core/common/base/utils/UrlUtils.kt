package core.common.base.utils

/**
 * 链接工具
 */
object UrlUtils {

    /**
     * 给链接追加用户 openId 参数；链接或 openId 为空时原样返回链接。
     */
    @JvmStatic
    fun urlAddArguments(url: String?, openId: String?): String {
        if (url.isNullOrEmpty() || openId.isNullOrEmpty()) return url ?: ""
        val separator = if (url.contains("?")) "&" else "?"
        return "$url${separator}openId=$openId"
    }
}
