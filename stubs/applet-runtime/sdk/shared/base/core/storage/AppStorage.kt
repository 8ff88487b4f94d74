// Stand-in for the runtime's per-applet key-value storage (in memory for the process).
package sdk.shared.base.core.storage

import java.util.concurrent.ConcurrentHashMap

class AppStorage private constructor() {
    private val values = ConcurrentHashMap<String, String>()

    fun put(key: String, value: String) { values[key] = value }
    fun get(key: String): String? = values[key]
    fun entries(prefix: String): List<String> = values.filterKeys { it.startsWith(prefix) }.values.toList()

    companion object {
        private val apps = ConcurrentHashMap<String, AppStorage>()

        @JvmStatic
        fun forApp(appId: String): AppStorage = apps.getOrPut(appId) { AppStorage() }
    }
}
