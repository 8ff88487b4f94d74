// Stand-in for the runtime's host-side app service (the applet reaches it across processes; here applets run in the
// host's process, so it is one object): a click on a more-menu item the host registered goes to the host's handler;
// with none set the call fails.
package applet.runtime.core.impl.ipc

import android.graphics.Bitmap
import android.os.RemoteException
import applet.runtime.core.impl.ipc.callback.RemoteCallback

interface RemoteAppService {
    @Throws(RemoteException::class)
    fun onRegisteredMoreMenuItemClicked(appId: String?, path: String?, menuId: String?, params: String?, bitmap: Bitmap?, callback: RemoteCallback)

    /** The host's handler of more-menu clicks: answers through the callback. */
    fun interface MoreMenuHandler {
        fun onMoreMenuItemClicked(appId: String?, path: String?, menuId: String?, params: String?, bitmap: Bitmap?, callback: RemoteCallback)
    }

    companion object Host : RemoteAppService {
        @Volatile
        @JvmStatic
        var moreMenuHandler: MoreMenuHandler? = null

        override fun onRegisteredMoreMenuItemClicked(appId: String?, path: String?, menuId: String?, params: String?, bitmap: Bitmap?, callback: RemoteCallback) {
            val handler = moreMenuHandler ?: return callback.onFailure(-1, "no more menu handler")
            handler.onMoreMenuItemClicked(appId, path, menuId, params, bitmap, callback)
        }
    }
}
