package common.app.core.callback.listener

/**
 * Receives the string list of a request, or the message when the request fails.
 */
interface ListResultListener {
    fun onSuccess(list: ArrayList<String>)
    fun onMessage(message: String?)
}
