package applet.sdk.base.core.host

import app.ui.core.common.config.ConfigStore
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppConfig

/**
 * The host app as seen from applet SDK code: gives the config the SDK was set up with.
 */
class AppletHost private constructor() {

    /**
     * The config given to this process, else the client's; an empty config before the SDK is
     * initialised.
     */
    fun config(): FinAppConfig =
        ConfigStore.currentConfig() ?: FinAppClient.finAppConfig ?: FinAppConfig()

    companion object {
        @JvmStatic
        val instance: AppletHost by lazy { AppletHost() }
    }
}
