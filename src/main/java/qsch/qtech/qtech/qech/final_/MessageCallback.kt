package qsch.qtech.qtech.qech.final_

/**
 * Callback for a message.
 */
interface MessageCallback {
    /**
     * Called with a message.
     */
    fun onMessage(msg:String)
}
