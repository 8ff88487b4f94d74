/*
 * Declares callbacks for a heartbeat's start, its timing result, any error, and its end.
 */
package app.core.common.callback

interface HeartBeatCallback {
    fun onBeatStart()
    fun onBeatResult(totalTime: Int, heartTime: Int)
    fun onBeatError(message: String, code: Int)
    fun onBeatEnd()
}
