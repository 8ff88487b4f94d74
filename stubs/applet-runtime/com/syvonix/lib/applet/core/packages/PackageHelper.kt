// Stand-in for the runtime's PackageHelper: the packages of an applet in its folder (app-config.json lists them as
// "packages": [{name, root, pages}]; without it the folder is one main package) and which of their scripts are loaded.
package com.syvonix.lib.applet.core.packages

import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.rest.model.Package
import org.json.JSONObject
import java.io.File

class PackageHelper(private val packageDir: String) {

    private val loadedJs = linkedSetOf<String>()

    fun getPackageDir(): String = packageDir

    fun load(): List<Package> {
        val config = File(packageDir, "app-config.json")
        if (!config.exists()) return listOf(Package("main", "", emptyList()))
        val list = JSONObject(config.readText()).optJSONArray("packages") ?: return emptyList()
        return (0 until list.length()).map { i ->
            val o = list.getJSONObject(i)
            val pages = o.optJSONArray("pages")
            Package(o.optString("name"), o.optString("root"), (0 until (pages?.length() ?: 0)).map { pages!!.optString(it) })
        }
    }

    fun getMainPackage(): Package? = load().firstOrNull()

    fun getPackage(path: String): Package? = load().firstOrNull { p -> p.pages?.any { it == path || it == path.removeSuffix(".html") } == true }

    fun getPackages(path: String, callback: FinCallback<List<Package>>) {
        val p = getPackage(path) ?: getMainPackage()
        if (p == null) callback.onError(-1, "no package for $path") else callback.onSuccess(listOf(p))
    }

    fun isJsLoaded(js: String): Boolean = js in loadedJs

    fun recordLoadedJs(links: List<String>?) {
        links?.let { loadedJs.addAll(it) }
    }

    companion object {
        @JvmStatic
        fun getConfigPath(pack: Package): String = listOfNotNull(pack.root?.takeIf { it.isNotEmpty() }, "app-config.json").joinToString("/")

        @JvmStatic
        fun getServiceJsPath(pack: Package): String = listOfNotNull(pack.root?.takeIf { it.isNotEmpty() }, "appservice.app.js").joinToString("/")
    }
}
