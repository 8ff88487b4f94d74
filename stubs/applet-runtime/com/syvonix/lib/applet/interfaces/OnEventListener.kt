// Stand-in for the runtime's OnEventListener: where page events (toast, navigation, title ...) go with their answer,
// and the service's start and ready.
package com.syvonix.lib.applet.interfaces

interface OnEventListener {
    fun onPageEvent(event: String?, data: String?, callback: ICallback?)
    fun onServiceReady()
    fun onServiceStart()
}
