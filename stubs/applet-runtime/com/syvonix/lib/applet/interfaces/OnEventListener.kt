// Stand-in for the runtime's OnEventListener: where page events (toast, navigation, title ...) go with their answer.
package com.syvonix.lib.applet.interfaces

interface OnEventListener {
    fun onPageEvent(event: String?, data: String?, callback: ICallback?)
}
