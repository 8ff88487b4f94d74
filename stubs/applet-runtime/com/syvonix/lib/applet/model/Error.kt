// Stand-in for the runtime's Error: why an applet failed to open (code, title, message).
package com.syvonix.lib.applet.model

class Error(@JvmField val code: Int, @JvmField val title: String, @JvmField val message: String) {
    override fun toString(): String = "Error($code, $title, $message)"
}
