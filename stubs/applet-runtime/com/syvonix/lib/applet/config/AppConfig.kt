// Stand-in for the runtime's AppConfig: one applet's page settings (from the settings its service sends) and its
// folders under the app's files (source/ the applet's package, usr/ its user data, tmp/ its temporary files, store/ its
// saved files).
package com.syvonix.lib.applet.config

import android.content.Context
import java.io.File

class AppConfig(context: Context, @JvmField val appId: String) {

    private val root = File(context.filesDir, "finapplet/$appId")

    @JvmField var rootPath: String = "pages/index/index.html"
    @JvmField var darkMode: Boolean = false
    @JvmField var isEnablePullDownRefresh: Boolean = false
    private var hideNavigationBarMoreButton: Boolean = false
    private var hideNavigationBarCloseButton: Boolean = false
    @JvmField var enableScreenShot: Boolean = true
    @JvmField var enableWatermark: Boolean = false
    @JvmField var watermarkExtra: String? = null
    var isInitialized: Boolean = false
        private set
    private val initializeCallbacks = mutableListOf<qtech_2>()

    /** Told when the applet's settings are ready. */
    interface qtech_2 {
        fun sq(config: AppConfig)
    }

    fun addOnInitializeCallback(callback: qtech_2) {
        if (isInitialized) callback.sq(this) else initializeCallbacks.add(callback)
    }

    fun initialize() {
        isInitialized = true
        initializeCallbacks.toList().forEach { it.sq(this) }
        initializeCallbacks.clear()
    }

    /** The settings the service sends when it starts (its app.json): entry page (else the first of its pages), screenshot and watermark. */
    fun initConfig(context: Context, json: String?) {
        if (json.isNullOrBlank()) return
        val o = org.json.JSONObject(json)
        (o.optString("entryPagePath").takeIf { it.isNotEmpty() } ?: o.optJSONArray("pages")?.optString(0)?.takeIf { it.isNotEmpty() })
            ?.let { rootPath = it.removePrefix("/").let { p -> if (p.endsWith(".html")) p else "$p.html" } }
        enableScreenShot = o.optBoolean("enableScreenShot", enableScreenShot)
        enableWatermark = o.optBoolean("enableWatermark", enableWatermark)
        if (o.has("watermarkExtra")) watermarkExtra = o.optString("watermarkExtra")
        darkMode = o.optString("darkmode") == "true" || o.optBoolean("darkmode", darkMode)
        hideNavigationBarMoreButton = o.optBoolean("hideNavigationBarMoreButton", hideNavigationBarMoreButton)
        hideNavigationBarCloseButton = o.optBoolean("hideNavigationBarCloseButton", hideNavigationBarCloseButton)
    }

    fun isHideNavigationBarMoreButton(): Boolean = hideNavigationBarMoreButton

    fun isHideNavigationBarCloseButton(): Boolean = hideNavigationBarCloseButton

    fun getPath(): String = root.absolutePath

    fun getMiniAppSourcePath(context: Context): String = dir("source")

    fun getMiniAppTempPathWithUserId(context: Context): String = dir("tmp")

    fun getMiniAppStorePath(context: Context): String = dir("store")

    fun getUserDataPath(context: Context): String = dir("usr")

    /** A file of the applet's package. */
    fun getMiniAppSourcePendingFile(context: Context, path: String): File = File(dir("source"), path.removePrefix("/"))

    fun getMiniAppTempPendingFile(context: Context, name: String): File = File(dir("tmp"), name)

    /** finfile://usr/a/b -> <usr>/a/b */
    fun getUserDataFileAbsolutePath(context: Context, path: String): String =
        File(dir("usr"), path.removePrefix("finfile://usr/")).absolutePath

    /** finfile://tmp_x -> <tmp>/tmp_x, finfile://store_x -> <store>/store_x, finfile://usr/.. -> user data */
    fun getFinFileAbsolutePath(context: Context, path: String): String {
        if (path.startsWith("finfile://usr/")) return getUserDataFileAbsolutePath(context, path)
        val name = path.removePrefix("finfile://")
        return File(dir(if (name.startsWith("store_")) "store" else "tmp"), name).absolutePath
    }

    /** A path in the applet's package, or a finfile:// path. */
    fun getLocalFileAbsolutePath(context: Context, path: String): String =
        if (path.startsWith("finfile://")) getFinFileAbsolutePath(context, path)
        else File(dir("source"), path.removePrefix("/")).absolutePath

    private fun dir(name: String): String = File(root, name).apply { mkdirs() }.absolutePath
}
