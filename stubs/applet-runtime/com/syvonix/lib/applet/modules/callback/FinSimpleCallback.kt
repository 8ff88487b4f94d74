// Stand-in for the runtime's FinSimpleCallback: a FinCallback whose progress and error answers default to nothing.
package com.syvonix.lib.applet.modules.callback

import com.syvonix.lib.applet.interfaces.FinCallback

abstract class FinSimpleCallback<T> : FinCallback<T> {
    override fun onError(code: Int, error: String?) {}
    override fun onProgress(status: Int, info: String?) {}
}
