// Stand-in for the runtime's AppConfig: one applet's page settings and its folders under the app's files
// (source/ the applet's package, usr/ its user data, tmp/ its temporary files, store/ its saved files).
package com.syvonix.lib.applet.config

import android.content.Context
import java.io.File

class AppConfig(context: Context, @JvmField val appId: String) {

    private val root = File(context.filesDir, "finapplet/$appId")

    @JvmField var rootPath: String = "pages/index/index.html"
    @JvmField var darkMode: Boolean = false
    @JvmField var isEnablePullDownRefresh: Boolean = false
    @JvmField var isHideNavigationBarMoreButton: Boolean = false
    @JvmField var isHideNavigationBarCloseButton: Boolean = false
    var isInitialized: Boolean = false
        private set
    private val initializeCallbacks = mutableListOf<() -> Unit>()

    fun addOnInitializeCallback(callback: () -> Unit) {
        if (isInitialized) callback() else initializeCallbacks.add(callback)
    }

    fun initialize() {
        isInitialized = true
        initializeCallbacks.toList().forEach { it() }
        initializeCallbacks.clear()
    }

    fun getPath(): String = root.absolutePath

    fun getMiniAppSourcePath(context: Context): String = dir("source")

    fun getMiniAppTempPathWithUserId(context: Context): String = dir("tmp")

    fun getMiniAppStorePath(context: Context): String = dir("store")

    fun getUserDataPath(context: Context): String = dir("usr")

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
