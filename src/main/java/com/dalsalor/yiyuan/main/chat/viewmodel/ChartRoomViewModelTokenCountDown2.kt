/*
 * Function object that creates and returns a new plain Any on each call.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

object ChartRoomViewModelTokenCountDown2 : () -> Any {

    override operator fun invoke(): Any = Any()

}
