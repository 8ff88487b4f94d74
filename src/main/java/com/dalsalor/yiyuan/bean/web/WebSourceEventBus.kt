package com.dalsalor.yiyuan.bean.web

/**
 * An event a web page posts on the event bus: the hash code of the WebView it came from (so only the
 * screen showing that WebView reacts) and its payload.
 */
data class WebSourceEventBus<T>(
    var sourceWeb: Int = 0,
    var data: T? = null
)
