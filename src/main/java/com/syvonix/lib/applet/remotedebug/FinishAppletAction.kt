/*
 * Callable object that asks an AppletApi to finish the applet named by RemoteDebugManager's
 * current context id, printing rather than rethrowing any RemoteException.
 */
package com.syvonix.lib.applet.remotedebug

import android.os.RemoteException
import com.syvonix.lib.applet.ipc.AppletApi

internal object FinishAppletAction : (AppletApi) -> Unit {
    override fun invoke(sdk: AppletApi): Unit = finishApplet(sdk)

    /**
     * Stop running applet
     */
    fun finishApplet(sdk: AppletApi) {
        try {
            val appId = RemoteDebugManager.appContext?.appId
            sdk.finishRunningApplet(appId)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }
}
