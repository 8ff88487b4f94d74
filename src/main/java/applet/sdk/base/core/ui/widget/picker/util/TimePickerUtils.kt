/*
 * Builds the hour-to-minute option tree for a time picker, and validates, localizes, parses and
 * pads time strings. buildTimeItems clips the first hour at startMinute and the last hour at
 * endMinute, and fills the hours in between with minutes 0 to 59. Locale handling reads the host
 * config on every call and treats a null locale as Chinese.
 */
package applet.sdk.base.core.ui.widget.picker.util

import android.content.Context
import com.syvonix.lib.applet.R
import java.util.Locale
import applet.sdk.base.core.host.AppletHost
import applet.sdk.base.core.ui.widget.picker.model.PickerItem

object TimePickerUtils {

    /**
     * 初始化时间
     */
    fun buildTimeItems(
        context: Context,
        startHour: Int,
        startMinute: Int,
        endHour: Int,
        endMinute: Int
    ): List<PickerItem> {
        val timeItems = mutableListOf<PickerItem>()
        for (hour in startHour..endHour) {
            val item = PickerItem("$hour${context.getString(R.string.fin_time_picker_hour)}")
            // The when matches startHour first, so a range within one hour takes the first branch.
            // For example, 9:30 to 11:15 gives hour 9 minutes 30 to 59, hour 10 minutes 0 to 59,
            // and hour 11 minutes 0 to 15.
            when (hour) {
                startHour -> {
                    // 起止为同一小时时，以 endMinute 为上限
                    val end = if (startHour == endHour) endMinute else 59
                    for (minute in startMinute..end) {
                        item.subLevelList.add(PickerItem("$minute${context.getString(R.string.fin_time_picker_minute)}"))
                    }
                }

                endHour -> {
                    if (endMinute >= 0) {
                        for (minute in 0..endMinute) {
                            item.subLevelList.add(PickerItem("$minute${context.getString(R.string.fin_time_picker_minute)}"))
                        }
                    }
                }

                else -> {
                    for (minute in 0..59) {
                        item.subLevelList.add(PickerItem("$minute${context.getString(R.string.fin_time_picker_minute)}"))
                    }
                }
            }
            timeItems.add(item)
        }
        return timeItems
    }

    /**
     * 校验时间格式 HH:mm，不合法时返回 defValue
     */
    fun validateTime(value: String, defValue: String): String {
        // Accepts hours 0 to 23 and minutes 0 to 59, each with an optional leading zero. matches
        // needs the whole string, so "9:5" and "09:05" pass, while "24:00", "09:60" and "9:05 "
        // return defValue.
        val time =
            "^(([0-1]?[0-9])|([2][0-3])):([0-5]?[0-9])$".toRegex()
        return if (time.matches(value)) value else defValue
    }

    /**
     * 非中文环境下去除时间中的 时、分
     */
    fun toLocalTime(value: String): String {
        return when (
            AppletHost.instance
                .config()
                .locale ?: Locale.CHINESE
        ) {
            Locale.CHINESE, Locale.CHINA -> {
                value
            }

            else -> {
                // The 时 suffix is removed before 分, so "9时" becomes "9" and "30分" becomes "30".
                // The character is kept when it appears anywhere other than the end.
                value.removeSuffix("时").removeSuffix("分")
            }
        }
    }

    /**
     * 取出时、分中的数字，如 "09"、"9时" 都为 9；没有数字时为 0
     */
    fun parse(value: String): Int {
        // Leading spaces are trimmed first, so " 9时" gives 9. A digit run too long for Int also
        // makes toIntOrNull return null, which gives 0.
        return value.trim().takeWhile { it.isDigit() }.toIntOrNull() ?: 0
    }

    /**
     * 补全时分的 0
     */
    fun padZero(value: String): String {
        // Uses the same rule as the date version: a single character gets a leading "0", and
        // anything else is returned as is.
        return if (value.length == 1) "0$value" else value
    }

}
