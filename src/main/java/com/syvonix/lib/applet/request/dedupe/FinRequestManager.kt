/*
 * Deduplicates requests that share a key: the first caller runs the request and later callers
 * queue behind it. Queued callbacks then share its result, or after a failure the queue moves on
 * to the next request. finRequestCache holds one list per key, guarded by synchronized(this), and
 * records the waiting requests. Callbacks and the action run outside the lock.
 */
package com.syvonix.lib.applet.request.dedupe

import com.syvonix.lib.applet.modules.log.FLog
import sdk.core.shared.base.request.model.FinRequest

class FinRequestManager<T> {

    /**
     * An entry with a non-empty list means a request for that key is running; each list keeps
     * arrival order.
     */
    val finRequestCache by lazy { hashMapOf<String, MutableList<FinRequest<T>>>() }

    fun onRequestWithoutDuplicateSuccess(finRequest: FinRequest<T>, t: T, delayedTime: Long = 0) {
        FLog.d("FinRequestManager", "onRequestWithoutDuplicateSuccess finRequest : $finRequest")
        val key = finRequest.key
        // Removing the key under the lock means a later requestWithoutDuplicate starts a fresh run
        // instead of joining a finished one.
        val finRequests = synchronized(this) {
            val finRequests = finRequestCache[key]

            FLog.d("FinRequestManager", "onRequestWithoutDuplicateSuccess finRequests : $finRequests")
            if (!finRequests.isNullOrEmpty()) {
                finRequests?.remove(finRequest)
            }
            finRequestCache.remove(key)
            FLog.d("FinRequestManager", "onRequestWithoutDuplicateSuccess finRequestCache : $finRequestCache")

            return@synchronized finRequests
        }
        finRequest.callback?.onSuccess(t)
        if (finRequests != null) {
            finRequests?.forEach {
                it.callback?.onSuccess(t)
                // The sleep blocks the calling thread after each waiting callback, so n waiters
                // add n times delayedTime.
                if (delayedTime > 0) {
                    try {
                        Thread.sleep(delayedTime)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            finRequests?.clear()
        }
    }

    fun onRequestWithoutDuplicateFailure(
        statusCode: Int,
        error: String,
        finRequest: FinRequest<T>,
        action: (FinRequest<T>) -> Unit
    ) {
        FLog.d("FinRequestManager", "onRequestWithoutDuplicateFailure finRequest : $finRequest")
        val key = finRequest.key
        val nextFinRequest = synchronized(this) {
            val finRequests = finRequestCache[key]
            FLog.d("FinRequestManager", "onRequestWithoutDuplicateFailure finRequests : $finRequests")
            if (!finRequests.isNullOrEmpty()) {
                finRequests?.remove(finRequest)
            }

            // If A fails with B and C queued, A is removed and B is returned, and the key stays so
            // new callers still queue; with nothing queued the key is dropped.
            if (finRequests.isNullOrEmpty()) {
                finRequestCache.remove(key)
                return@synchronized null
            } else {
                // the next queued request is handed to action
                val nextFinRequest = finRequests.get(0)
                FLog.d(
                    "FinRequestManager",
                    "onRequestWithoutDuplicateFailure nextFinRequest : $nextFinRequest"
                )
                return@synchronized nextFinRequest
            }
        }
        finRequest.callback?.onError(statusCode, error)
        if (nextFinRequest != null) {
            action(nextFinRequest)
        }
    }

    /**
     * 请求去重，相同 key 的请求只执行一次，其余请求排队等待结果
     */
    fun requestWithoutDuplicate(finRequest: FinRequest<T>, request: () -> Unit) {

        val key = finRequest.key

        val isRunning = synchronized(this) {
            var finRequests = finRequestCache[key]
            if (finRequests == null) {
                finRequests = mutableListOf()
                finRequestCache[key] = finRequests
            }

            // True when earlier requests already sit in the list; this request is added either
            // way, so it receives the shared result.
            val isRunning = finRequests.isNotEmpty()
            finRequests.add(finRequest)
            FLog.d(
                "FinRequestManager",
                "requestWithoutDuplicate ${finRequest.key}, $isRunning, $finRequests"
            )
            return@synchronized isRunning
        }

        if (!isRunning) {
            request()
        }
    }
}
