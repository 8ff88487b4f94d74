package com.syvonix.lib.applet.client

import java.util.Locale

/**
 * Settings of the applet SDK given by the host at init.
 */
class FinAppConfig(
    @JvmField var isDebugMode: Boolean = false,
    @JvmField var locale: Locale? = null
)
