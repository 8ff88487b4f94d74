// Stand-in for the runtime's de-duplicated request record: requests with one key share one call and its answer.
package sdk.core.shared.base.request.model

import com.syvonix.lib.applet.interfaces.FinCallback

class FinRequest<T>(val key: String, val callback: FinCallback<T>?) {
    override fun toString(): String = "FinRequest(key=$key)"
}
