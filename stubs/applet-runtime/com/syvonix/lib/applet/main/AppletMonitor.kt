// Stand-in for the runtime's applet monitor: the events reported for one open applet (name, time, whether sent at
// once) and its launch tracker (the launch kind and the tracked launch events, in order). A cold launch runs the
// ColdStart step.
package com.syvonix.lib.applet.main

import qsch.tsch.sq.sq.do_.qsch.sqch.ColdStart

class AppletMonitor(private val activity: FinAppHomeActivity) {

    class Event(val name: String, val timestamp: Long, val immediately: Boolean)

    inner class LaunchTracker {
        val tracked: MutableList<Pair<String, String?>> = mutableListOf()

        fun track(event: String, path: String?) {
            tracked.add(event to path)
        }

        /** A launch whose first page was ready before it (preloaded or not). */
        fun a(preloaded: Boolean) {
            tracked.add("launch" to if (preloaded) "preloaded" else "")
        }

        /** A cold launch: the ColdStart step runs. */
        fun c() {
            tracked.add("launch" to "cold")
            ColdStart(activity).try__2()
        }

        /** Whether the service has started (its settings were read then). */
        fun d(): Boolean = events.any { it.name == "on_service_start" }
    }

    val events: MutableList<Event> = mutableListOf()
    private val launchTracker = LaunchTracker()

    fun report(name: String, timestamp: Long, immediately: Boolean) {
        events.add(Event(name, timestamp, immediately))
    }

    fun getLaunchTracker(): LaunchTracker = launchTracker
}
