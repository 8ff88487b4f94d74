/*
 * Keyboard show parameters, a ShowParams subtype that only code in this module can construct.
 */
package com.syvonix.lib.applet.model

data class ShowKeyboardParams internal constructor(
    val password: Boolean,
    val type: String
) : ShowParams()
