package qsch.qtech.qtech.qech.final_

import java.util.ArrayList

/**
 * Callback for list of string
 */
interface ListCallback {
    /**
     * Called with a list of string
     * @param list A list of string
     */
    fun onList(list: ArrayList<String>)

    /**
     * Called with a message
     * @param msg extra message.
     */
    fun onMessage(msg: String)
}
