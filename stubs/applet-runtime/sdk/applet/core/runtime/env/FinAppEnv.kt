// Stand-in for the runtime's environment of the applet process: the SDK config once the host has given it.
package sdk.applet.core.runtime.env

import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppConfig

class FinAppEnv private constructor() {

    fun isInitialized(): Boolean = FinAppClient.finAppConfig != null

    val finAppConfig: FinAppConfig get() = FinAppClient.finAppConfig ?: error("FinAppEnv is not initialized")

    companion object {
        @JvmField
        val INSTANCE = FinAppEnv()
    }
}
