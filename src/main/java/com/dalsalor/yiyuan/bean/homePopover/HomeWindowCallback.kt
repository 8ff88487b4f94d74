package com.dalsalor.yiyuan.bean.homePopover

/**
 * The home page's pop-over window: told when the home page pauses, resumes, is selected or left, and when
 * its web page has loaded (with the page's JS function to call back).
 */
interface HomeWindowCallback {
    fun homeOnPause()

    fun homeResume()

    fun unSelectPage()

    fun selectPage()

    fun h5LoadFinish(callFunction: String?)
}
