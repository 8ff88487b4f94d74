/*
 * Adapts a Kotlin lambda to Runnable and discards its return value.
 */
package app.runtime.js.debug.devtools.channel

class ActionRunnable(val action: () -> Any?) : Runnable {

    override fun run() {
        action()
    }

}
