package qsch.qtech.qtech.qech.final_

/**
 * Callback with a result code and two strings.
 */
interface ResultCallback {
    /**
     * Called with the result.
     */
    fun onResult(code:Int, msg:String, extra:String)
}
