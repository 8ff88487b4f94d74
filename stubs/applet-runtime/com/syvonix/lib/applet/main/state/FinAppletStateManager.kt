// Stand-in for the runtime's applet state manager: loading -> synced -> running, or failed with its Error.
package com.syvonix.lib.applet.main.state

import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.status.states.FailedState
import com.syvonix.lib.applet.main.status.states.FinAppletState
import com.syvonix.lib.applet.model.Error

interface IFinAppletStateManager {
    fun getState(): FinAppletState
    fun continueState(force: Boolean)
    fun onError(error: Error, hasDownloadedApplet: Boolean)
    fun onLoadEvent(eventName: String, path: String? = null)
    fun onSyncSuccess()
}

class FinAppletStateManager(private val activity: FinAppHomeActivity) : IFinAppletStateManager {
    private var state: FinAppletState = FinAppletState("loading")
    val loadEvents: MutableList<String> = mutableListOf()

    override fun getState(): FinAppletState = state

    override fun continueState(force: Boolean) {
        if (state !is FailedState) state = FinAppletState("running")
    }

    override fun onError(error: Error, hasDownloadedApplet: Boolean) {
        state = FailedState(error)
    }

    override fun onLoadEvent(eventName: String, path: String?) {
        loadEvents.add(eventName)
    }

    override fun onSyncSuccess() {
        if (state !is FailedState) state = FinAppletState("synced")
    }
}
