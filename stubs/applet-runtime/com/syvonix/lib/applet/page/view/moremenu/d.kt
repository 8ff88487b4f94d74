// Stand-in for the runtime's more-menu registry (moremenu.d.sq()): the functions registered for more-menu items, by
// callback id.
package com.syvonix.lib.applet.page.view.moremenu

object d {
    private val registry: MutableMap<String, Any> = java.util.concurrent.ConcurrentHashMap()

    @JvmStatic
    fun sq(): MutableMap<String, Any> = registry
}
