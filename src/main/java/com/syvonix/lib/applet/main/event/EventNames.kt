/*
 * Lists the event type names the queue accepts: six route events plus an empty extra set, joined
 * lazily on first use.
 */
@file:JvmName("EventNames")

package com.syvonix.lib.applet.main.event

val finAppletApiEventTypes: Array<String> by lazy {
    finAppletApiRouteEvents + otherEvents
}

private val finAppletApiRouteEvents: Array<String> by lazy {
    arrayOf(
        "appLaunch",
        "reLaunch",
        "navigateTo",
        "navigateBack",
        "redirectTo",
        "switchTab",
    )
}

private val otherEvents: Array<String> by lazy {
    arrayOf<String>()
}
