package core.common.utils.user

import qsch.qtech.qtech.user.DateUtils

/**
 * 时间显示：服务端给出秒级时间戳时格式化为 "yyyy-MM-dd HH:mm"，已是文字的时间原样显示。
 */
object TimeUtils {
    @JvmStatic
    fun formatTime(time: String?): String {
        val seconds = time?.trim()?.toLongOrNull() ?: return time.orEmpty()
        return DateUtils.formatDateTime(seconds)
    }
}
