// Stand-in for the runtime's container state contract: a named state that hears its container's lifecycle.
package sdk.core.applet.runtime.host.state

interface FinAppletState {
    val name: String
    fun onContainerCreate()
    fun onContainerStart()
    fun onContainerResume()
    fun onContainerPause()
    fun onContainerStop()
    fun onContainerDestroy()
}
