// Stand-in for the runtime's container event dispatcher: listeners hear when the applet loads (again).
package app.applet.dispatch

class EventDispatcher {
    interface Listener {
        fun onLoadApplet()
    }

    private val listeners = linkedSetOf<Listener>()

    fun addListener(listener: Listener) { listeners.add(listener) }

    fun removeListener(listener: Listener) { listeners.remove(listener) }

    fun dispatchLoadApplet() = listeners.toList().forEach { it.onLoadApplet() }
}
