package qsch.qtech.qtech.qech.final_

/**
 * Callback for exit app.
 */
interface ExitCallback {
    /**
     * Called with a prompt message.
     * @param message prompt message.
     */
    fun onMessage(message: String)

    /**
     * Called when exit app success.
     */
    fun exitSuccess()
}
