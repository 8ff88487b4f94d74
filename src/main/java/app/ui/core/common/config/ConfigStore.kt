package app.ui.core.common.config

import com.syvonix.lib.applet.client.FinAppConfig

/**
 * The applet config of this process when it was given one of its own; otherwise the client's config applies.
 */
object ConfigStore {

    @Volatile
    private var config: FinAppConfig? = null

    fun hasConfig(): Boolean = config != null

    fun currentConfig(): FinAppConfig? = config

    fun setConfig(config: FinAppConfig?) {
        this.config = config
    }
}
