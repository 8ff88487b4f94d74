package app.ui.kit.core.config

import android.app.Application

/**
 * Which application the applet runtime runs in: with SaaS v2 the host sets its own application
 * here; otherwise the runtime uses FinAppClient's.
 */
object AppContext {
    @JvmStatic
    var isSaasV2: Boolean = false

    @JvmStatic
    var application: Application? = null
}
