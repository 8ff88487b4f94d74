// Stand-in for the runtime's cross-process callback: the host's answer to a call from the applet.
package applet.runtime.core.impl.ipc.callback

abstract class RemoteCallback {
    abstract fun onSuccess(value: String?)
    abstract fun onFailure(errorCode: Int, errMgs: String?)
    abstract fun onCancel()
}
