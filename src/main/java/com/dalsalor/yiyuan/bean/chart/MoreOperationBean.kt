package com.dalsalor.yiyuan.bean.chart

data class MoreOperationBean(
    var showRevoke: Boolean = false,
    var showShutUp: Boolean = false,
    var showKitIcon: Boolean = false,
    var isMyMessage: Boolean = false,
    var addImgLib: Boolean = false,
    var showCopy: Boolean = false,
    var showReplay: Boolean = false,
    var isManager: Boolean = false,
    var isNormalGroup: Boolean = false,
    var showReport: Boolean = false
) {
    fun showUtAction(): String = if (showShutUp) "禁言" else "解除禁言"
}
