// Stand-in for the runtime's LifecycleObserver: told of each state the container Activity reaches.
package com.syvonix.lib.applet.lifecycle

import com.syvonix.lib.applet.arch.lifecycle.LifecycleState

interface LifecycleObserver {
    fun onStateChanged(state: LifecycleState) {}
}
