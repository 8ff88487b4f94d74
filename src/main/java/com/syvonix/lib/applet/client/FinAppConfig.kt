package com.syvonix.lib.applet.client

import java.util.Locale

/**
 * Settings of the applet SDK given by the host at init.
 */
class FinAppConfig(
    @JvmField var isDebugMode: Boolean = false,
    @JvmField var locale: Locale? = null
) {
    /** How the applet's own screens look. */
    class UIConfig {
        var isAutoAdaptDarkMode: Boolean = false
        @JvmField var isHideFavoriteMenu: Boolean = false
        @JvmField var isUseNativeLiveComponent: Boolean = false
        /** The orientation the SDK's own screens request; -3 when none is set. */
        @JvmField var commonUISupportOrientation: Int = -3
        @JvmField var floatWindowConfig: FloatWindowConfig? = null
    }

    class FloatWindowConfig {
        @JvmField var floatMode: Boolean = false
    }

    @JvmField var userId: String = ""
    @JvmField var appletText: String = "小程序"
    @JvmField var tbsCoreUrl: String? = null
    @JvmField var isIgnoreWebviewCertAuth: Boolean = false
    @JvmField var isUseLocalTbsCore: Boolean = false
    @JvmField var isFloatModel: Boolean = false
    @JvmField var isDisableTbs: Boolean = true
    @JvmField var isDisableGetSuperviseInfo: Boolean = false
    @JvmField var needToRemoveCookiesDomains: List<String>? = null
    @JvmField var appJsonHandlerClass: String? = null
    @JvmField var watermarkFactoryClass: String? = null
    @JvmField var finStoreConfigs: MutableList<FinStoreConfig> = ArrayList()
    var uiConfig: UIConfig = UIConfig()
    val header: MutableMap<String, String> = HashMap()

    fun isDebugMode(): Boolean = isDebugMode
}
