package com.dalsalor.yiyuan.bean.homePopover

/**
 * State of the home pop-up web window: whether its page has loaded, whether it is full size,
 * whether the home fragment is resumed and its tab selected, and the JS method to call once full.
 */
data class WindowControlBean(
    var h5LoadingFinish: Boolean = false,
    var isFullWindow: Boolean = false,
    var fragmentResume: Boolean = true,
    var targetTap: Boolean = false,
    var h5CallMethod: String = ""
)
