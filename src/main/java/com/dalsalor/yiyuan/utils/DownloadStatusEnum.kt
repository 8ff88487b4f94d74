package com.dalsalor.yiyuan.utils

/**
 * 下载按钮的状态码和按钮上显示的文字。
 */
enum class DownloadStatusEnum(val status: Int, val des: String) {
    NOT_DOWNLOAD(0, "下载"),
    DOWNLOADING(1, "下载中"),
    DOWNLOADED(2, "安装"),
    OPEN(3, "打开"),
    ERROR(5, "重试"),
    WAITING(6, "等待中"),
    PAUSED(7, "已暂停"),
    INSTALLED(8, "打开"),
    RESERVE(9, "预约"),
    RESERVED(10, "已预约"),
    QUEUED(13, "等待中"),
    FAILED(14, "重试"),
    OFF_SHELF(16, "已下架"),
    COMING_SOON(17, "敬请期待")
}
