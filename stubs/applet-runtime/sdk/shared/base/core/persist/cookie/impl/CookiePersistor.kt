// Stand-in for the runtime's cookie persistor: lasting cookies of one applet, kept in its storage as Set-Cookie lines.
package sdk.shared.base.core.persist.cookie.impl

import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import sdk.shared.base.core.storage.AppStorage

class CookiePersistor(private val storage: AppStorage) {

    fun saveAll(cookies: Collection<Cookie>) {
        cookies.forEach { storage.put("cookie:${it.name}|${it.domain}|${it.path}", "${it.domain}\n$it") }
    }

    fun loadAll(): List<Cookie> = storage.entries("cookie:").mapNotNull { line ->
        val domain = line.substringBefore("\n")
        Cookie.parse("https://$domain/".toHttpUrl(), line.substringAfter("\n"))
    }
}
