/*
 * Declares how an event is handled and whether the queue then moves on or waits for an outside
 * signal.
 */
package com.syvonix.lib.applet.main.event

import sdk.core.applet.runtime.host.event.FinEvent

interface EventHandler {

    enum class Result {

        /**
         * 通知事件队列处理下一个事件
         */
        HANDLE_NEXT_EVENT,

        /**
         * 等待外部信号
         */
        WAIT_FOR_SIGNAL
    }

    fun handle(event: FinEvent): Result

}
