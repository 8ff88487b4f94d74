// Stand-in for the runtime's in-memory cookie store: one cookie a (name, domain, path).
package sdk.shared.base.core.net.cookie.store

import okhttp3.Cookie

class MemoryCookieStore {
    private val cookies = LinkedHashMap<String, Cookie>()

    @Synchronized
    fun addAll(list: Collection<Cookie>) = list.forEach { cookies["${it.name}|${it.domain}|${it.path}"] = it }

    @Synchronized
    fun all(): List<Cookie> = cookies.values.toList()

    @Synchronized
    fun removeExpired() {
        val now = System.currentTimeMillis()
        cookies.values.removeAll { it.expiresAt < now }
    }
}
