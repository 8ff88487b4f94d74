package com.dalsalor.yiyuan.main.category

/**
 * 开服/开测列表的日期：昨日、今日、明日
 */
enum class TimeType {
    yesterday,
    today,
    tomorrow
}
