// Stand-in for the runtime's loading-event callback: the events of an applet's loading (name, pure navigation, values).
package app.sdk.core.lib.service.event

interface FinAppletEventCallback {
    fun trackEvent(eventName: String, isPureNavigation: Boolean, kv: Map<String, Any?>? = null)
}
