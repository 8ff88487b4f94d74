// Stand-in for the runtime's Event: one call from the applet's script (API name, JSON parameters, callback id).
package com.syvonix.lib.applet.model

class Event @JvmOverloads constructor(
    @JvmField val name: String?,
    @JvmField val params: String?,
    @JvmField val callbackId: String? = null
)
