/*
 * Keeps a main-thread queue of events and runs them one at a time. addEvent checks the type
 * against finAppletApiEventTypes, then places the event by its priority and serial flags.
 * handleEvents takes the head and calls its handle. A handler returning HANDLE_NEXT_EVENT makes
 * the queue move straight on. WAIT_FOR_SIGNAL leaves the event current until finishEvent or a
 * matching cancelEvent clears it and runs the next.
 */
package com.syvonix.lib.applet.main.event

import android.os.Looper
import com.syvonix.lib.applet.modules.log.FLog
import java.util.LinkedList
import sdk.core.applet.runtime.host.event.FinEvent

class EventQueueManager {

    val events: LinkedList<FinEvent> by lazy { LinkedList<FinEvent>() }

    /**
     * Set once a priority event arrives and never cleared here; from then on a normal event added
     * to an empty queue is run at once.
     */
    private var priorityPending = false

    private var handlingEvent: FinEvent? = null

    /**
     * The callback is called only when the event is rejected (false) or dropped as serial (true);
     * queued events get no call here.
     */
    fun addEvent(event: FinEvent, callback: ((Boolean) -> Unit)?) {
        // 优先级事件会插至队首并立即处理
        // 串行事件在已有事件正在处理或排队时不加入队列，直接回调
        
        FLog.d(TAG, "addEvent $event")

        if (!isValidEvent(event)) {
            callback?.invoke(false)
            return
        }

        // 确保这里只在一个线程执行
        assert(isMainThread())

        if (event.isPriority) {
            events.addFirst(event)
            priorityPending = true
            handleEvents()
        } else if (events.isEmpty()) {
            // With an empty queue, a serial event is dropped only while another event is running;
            // otherwise it is queued.
            if (event.isSerial && handlingEvent != null) {
                // 串行则不加入队列
                callback?.invoke(true)
            } else {
                events.addLast(event)
                // Without an earlier priority event, an event added to an empty queue waits here
                // until something else calls handleEvents.
                if (priorityPending) {
                    handleEvents()
                }
            }
        } else {
            // 队列中已有其他事件
            if (event.isSerial) {
                // 串行则不加入队列
                callback?.invoke(true)
            } else {
                events.addLast(event)
            }
        }

    }

    /**
     * Only the event currently running can be cancelled; queued events with the same key stay in
     * the queue.
     */
    fun cancelEvent(key: String) {
        handlingEvent?.let {
            if (it.key == key) {
                finishEvent()
            }
        }
    }

    private fun handleEvents() {
        // 确保这里只在一个线程执行
        assert(isMainThread())

        if (events.isEmpty()) {
            FLog.d(TAG, "handleEvents queue is empty")
            return
        }
        if (handlingEvent != null) {
            FLog.d(TAG, "handleEvents handlingEvent is $handlingEvent")
            return
        }

        handlingEvent = events.removeFirst()

        FLog.d(TAG, "handleEvents ${handlingEvent?.type}")

        val result = handlingEvent?.handle() ?: EventHandler.Result.HANDLE_NEXT_EVENT
        FLog.d(TAG, "handleEvents handle result $result")
        // WAIT_FOR_SIGNAL keeps handlingEvent set, which blocks handleEvents until finishEvent
        // runs.
        if (result == EventHandler.Result.HANDLE_NEXT_EVENT) {
            finishEvent()
        }
    }

    fun finishEvent() {
        handlingEvent = null
        handleEvents()
    }

    private fun isValidEvent(event: FinEvent): Boolean {
        val type = event.type
        if (type.isBlank()) {
            return false
        }
        return finAppletApiEventTypes.contains(type)
    }

    private fun isMainThread(): Boolean {
        return Thread.currentThread() == Looper.getMainLooper().thread
    }

    companion object {
        private const val TAG = "EventQueueManager"
    }

}
