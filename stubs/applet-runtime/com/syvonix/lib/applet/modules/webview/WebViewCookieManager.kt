// Stand-in for the runtime's cookie manager of its WebViews: over the system CookieManager, it drops a domain's cookies.
package com.syvonix.lib.applet.modules.webview

import android.webkit.CookieManager

class WebViewCookieManager {

    /** Expires every cookie the WebViews hold for each of the domains. */
    fun removeCookies(domains: List<String>) {
        val manager = CookieManager.getInstance()
        for (domain in domains) {
            val cookies = manager.getCookie(domain) ?: continue
            for (cookie in cookies.split(";")) {
                val name = cookie.substringBefore("=").trim()
                if (name.isNotEmpty()) {
                    manager.setCookie(domain, "$name=; Expires=Thu, 01 Jan 1970 00:00:00 GMT")
                }
            }
        }
        manager.flush()
    }
}
