/*
 * Builds the nested year, month and day option trees for a date picker, and converts, checks and
 * pads the date strings it uses. buildYearItems walks each year in the range and has addMonths
 * fill that year's months, and addMonths has addDays fill each month's days. The start bounds
 * therefore clip only the first year and month, and the end bounds only the last. Every label is
 * the number followed by a localized suffix string.
 */
package applet.sdk.base.core.ui.widget.picker.util

import android.content.Context
import androidx.annotation.IntRange
import com.syvonix.lib.applet.R
import java.text.SimpleDateFormat
import java.util.Locale
import applet.sdk.base.core.ui.widget.picker.model.PickerItem

object DatePickerUtils {

    /**
     * 日期时间格式：yyyy、yyyy-MM、yyyy-MM-dd
     */
    @JvmField
    val DATE_FORMATS = arrayListOf("yyyy", "yyyy-MM", "yyyy-MM-dd")

    /**
     * 非中文环境下去除日期中的 年、日，并将月份转为英文缩写
     */
    fun normalizeChineseDate(value: String): String {
        // A null host locale counts as Chinese. Only exact matches of Locale.CHINESE or
        // Locale.CHINA keep the value as is. Any other locale, including other Chinese variants,
        // falls to the stripping branch.
        return when (
            applet.sdk.base.core.host.AppletHost.instance
                .config()
                .locale ?: Locale.CHINESE
        ) {
            Locale.CHINESE, Locale.CHINA -> {
                value
            }

            else -> {
                // The checks run in this order and the first character found wins, so "2024年"
                // becomes "2024".
                when {
                    value.contains("年") -> {
                        value.removeSuffix("年")
                    }

                    value.contains("月") -> {
                        // Only the exact labels "1月" to "12月" map to English abbreviations. A
                        // padded "03月" or any other text containing 月 comes back unchanged.
                        when (value) {
                            "1月" -> "Jan"
                            "2月" -> "Feb"
                            "3月" -> "Mar"
                            "4月" -> "Apr"
                            "5月" -> "May"
                            "6月" -> "Jun"
                            "7月" -> "Jul"
                            "8月" -> "Aug"
                            "9月" -> "Sep"
                            "10月" -> "Oct"
                            "11月" -> "Nov"
                            "12月" -> "Dec"
                            else -> value
                        }

                    }

                    value.contains("日") -> {
                        value.removeSuffix("日")
                    }

                    else -> {
                        value
                    }
                }
            }
        }
    }

    /**
     * 校验日期格式，不合法时返回 defValue
     */
    fun validateDate(value: String, defValue: String): String {
        // Formats are tried shortest first. The format-back comparison makes the match strict,
        // because parse accepts a prefix and rolls over out-of-range fields. For "2024-05-06",
        // "yyyy" parses only 2024 and formats to "2024", so the loop moves on to "yyyy-MM-dd".
        // "2024-3" formats back as "2024-03" and "2024-13" as "2025-01", so both return defValue.
        DATE_FORMATS.forEach { format ->
            val sdf = SimpleDateFormat(format, Locale.CHINA)
            // A ParseException from a format that does not fit is swallowed so the next format is
            // tried.
            try {
                val date = sdf.parse(value)
                if (date != null && sdf.format(date) == value) {
                    return value
                }
            } catch (e: Exception) {
            }

        }
        return defValue
    }

    /**
     * 判断 year 年、month 月有 多少天
     */
    fun daysInMonth(year: Int, @IntRange(from = 1, to = 12) month: Int): Int {
        // A month outside 1 to 12 falls to the else branch and gives 0.
        return when (month) {
            1, 3, 5, 7, 8, 10, 12 -> 31
            // Gregorian leap rule: 2024 and 2000 give 29, while 1900 and 2023 give 28.
            2 -> if (((year % 4 == 0) && ((year % 100 != 0) || (year % 400 == 0)))) 29 else 28
            4, 6, 9, 11 -> 30
            else -> 0
        }
    }

    /**
     * 根据日期生成月
     */
    fun addMonths(
        context: Context,
        year: Int,
        parent: PickerItem,
        startYear: Int,
        startMonth: Int,
        startDay: Int,
        endYear: Int,
        endMonth: Int,
        endDay: Int
    ) {
        // The year is compared to startYear first, so a range inside a single year is capped at
        // endMonth in this branch. For example, 2023-11-15 to 2024-02-10 gives 2023 months 11 and
        // 12, and 2024 months 1 and 2. A year between the bounds gets all 12.
        if (
            year == startYear
        ) {
            val end = if (startYear == endYear) endMonth else 12
            // If startMonth is past the cap, this year gets no months.
            if (startMonth <= end) {
                for (month in startMonth..end) {
                    val item =
                        PickerItem("$month${context.getString(R.string.fin_time_picker_month)}")
                    // Days are filled in before the month is appended, so parent only ever
                    // receives fully built children.
                    addDays(
                        context,
                        year,
                        month,
                        item,
                        startYear,
                        startMonth,
                        startDay,
                        endYear,
                        endMonth,
                        endDay
                    )
                    parent.subLevelList.add(item)
                }
            }
        } else if (year == endYear) {
            val end = 1
            if (end <= endMonth) {
                for (month in end..endMonth) {
                    val item =
                        PickerItem("$month${context.getString(R.string.fin_time_picker_month)}")
                    addDays(
                        context,
                        year,
                        month,
                        item,
                        startYear,
                        startMonth,
                        startDay,
                        endYear,
                        endMonth,
                        endDay
                    )
                    parent.subLevelList.add(item)
                }
            }
        } else {
            for (month in 1..12) {
                val item = PickerItem("$month${context.getString(R.string.fin_time_picker_month)}")
                addDays(
                    context,
                    year,
                    month,
                    item,
                    startYear,
                    startMonth,
                    startDay,
                    endYear,
                    endMonth,
                    endDay
                )
                parent.subLevelList.add(item)
            }
        }
    }

    /**
     * 补全日期的 0
     */
    fun padZero(value: String): String {
        // Only one-character values get a leading zero: "5" becomes "05", while "12" and an empty
        // string come back unchanged.
        return if (value.length == 1) "0$value" else value
    }

    /**
     * 根据年、月生成日期
     */
    fun addDays(
        context: Context,
        year: Int,
        month: Int,
        parent: PickerItem,
        startYear: Int,
        startMonth: Int,
        startDay: Int,
        endYear: Int,
        endMonth: Int,
        endDay: Int
    ) {
        // The start-month branch is checked first, so a range that opens and closes in the same
        // month is handled there. Continuing 2023-11-15 to 2024-02-10: November gets 15 to 30,
        // December and January get 1 to 31, and February gets 1 to 10.
        when {
            year == startYear && month == startMonth -> {
                // 起止为同年同月时，以 endDay 为上限
                val end = if (year == endYear && month == endMonth) endDay else DatePickerUtils.daysInMonth(year, month)
                if (startDay <= end) {
                    for (day in startDay..end) {
                        parent.subLevelList.add(PickerItem("$day${context.getString(R.string.fin_time_picker_day)}"))
                    }
                }
            }

            // A month reaching this branch is the last month of the range but not the first, so
            // its days run from 1 up to endDay.
            year == endYear && month == endMonth -> {
                val end = 1
                if (end <= endDay) {
                    for (day in end..endDay) {
                        parent.subLevelList.add(PickerItem("$day${context.getString(R.string.fin_time_picker_day)}"))
                    }
                }
            }

            else -> {
                // Months fully inside the range list every day, using daysInMonth so February
                // follows the leap rule.
                val end = DatePickerUtils.daysInMonth(year, month)
                if (1 <= end) {
                    for (day in 1..end) {
                        parent.subLevelList.add(PickerItem("$day${context.getString(R.string.fin_time_picker_day)}"))
                    }
                }
            }
        }
    }

    /**
     * 初始化 年
     */
    fun buildYearItems(
        context: Context,
        startYear: Int,
        startMonth: Int,
        startDay: Int,
        endYear: Int,
        endMonth: Int,
        endDay: Int
    ): List<PickerItem> {
        val yearItems = mutableListOf<PickerItem>()
        // Both bounds are inclusive, and a startYear greater than endYear yields an empty list.
        // All six start and end parameters pass unchanged down to addMonths and addDays, which
        // compare each year and month against them.
        for (year in startYear..endYear) {
            val yearItem = PickerItem("$year${context.getString(R.string.fin_time_picker_year)}")
            DatePickerUtils.addMonths(
                context,
                year,
                yearItem,
                startYear,
                startMonth,
                startDay,
                endYear,
                endMonth,
                endDay
            )
            yearItems.add(yearItem)
        }
        return yearItems
    }

}
