// Stand-in for the runtime's applet-process SDK entry: its config once the applet process has been set up.
package miniapp.sdk.base.core.process

import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppConfig

object AppParallelsSdk {
    fun isInit(): Boolean = FinAppClient.finAppConfig != null

    val finAppConfig: FinAppConfig? get() = FinAppClient.finAppConfig
}
