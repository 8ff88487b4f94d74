// Stand-in for the runtime's per-applet cookie jar: cookies kept in a memory store and written through its persistor.
package sdk.shared.base.core.net.cookie

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import sdk.shared.base.core.net.cookie.store.MemoryCookieStore
import sdk.shared.base.core.persist.cookie.impl.CookiePersistor

class AppCookieJar(
    private val appId: String,
    private val store: MemoryCookieStore,
    private val persistor: CookiePersistor
) : CookieJar {

    init {
        store.addAll(persistor.loadAll())
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        store.addAll(cookies)
        persistor.saveAll(cookies.filter { it.persistent })
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        store.removeExpired()
        return store.all().filter { it.matches(url) }
    }
}
