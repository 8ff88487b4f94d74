// Stand-in for the runtime's applet states: a named state that follows the container's lifecycle, and the failed one.
package com.syvonix.lib.applet.main.status.states

import com.syvonix.lib.applet.model.Error

open class FinAppletState(val name: String) {
    open fun onCreate() {}
    open fun onStart() {}
    open fun onResume() {}
    open fun onPause() {}
    open fun onStop() {}
    open fun onDestroy() {}
}

class FailedState(val error: Error) : FinAppletState("failed")
