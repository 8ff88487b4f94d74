// Stand-in for the runtime's queued container event: its type and key, how it queues (priority, serial) and its handler.
package sdk.core.applet.runtime.host.event

import com.syvonix.lib.applet.main.event.EventHandler

class FinEvent(
    val type: String,
    val key: String = type,
    val isPriority: Boolean = false,
    val isSerial: Boolean = false,
    private val handler: EventHandler? = null
) {
    fun handle(): EventHandler.Result = handler?.handle(this) ?: EventHandler.Result.HANDLE_NEXT_EVENT

    override fun toString(): String = "FinEvent(type=$type, key=$key, priority=$isPriority, serial=$isSerial)"
}
