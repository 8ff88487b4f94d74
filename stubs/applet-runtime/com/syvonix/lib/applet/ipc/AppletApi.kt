// Stand-in for the runtime's cross-process applet interface (the host process's side): finish a running applet.
package com.syvonix.lib.applet.ipc

import android.os.RemoteException

interface AppletApi {
    @Throws(RemoteException::class)
    fun finishRunningApplet(appId: String?)
}
