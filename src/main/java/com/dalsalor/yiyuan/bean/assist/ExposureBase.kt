package com.dalsalor.yiyuan.bean.assist

/**
 * One exposure report of a list: whether it came from a scroll or the first show, the page type and the
 * items that were on screen.
 */
data class ExposureBase(
    var isScroll: Boolean = false,
    var isInit: Boolean = false,
    var type: Int = 0,
    var exposureList: List<*> = emptyList<Any>()
)
