/*
 * Supplies a new WebViewCookieManager on each call and serves as a lazy initializer.
 */
package com.syvonix.lib.applet.tbs

import com.syvonix.lib.applet.modules.webview.WebViewCookieManager

internal object CookieManagerFactory: () -> WebViewCookieManager {

    override fun invoke(): WebViewCookieManager {
        return WebViewCookieManager()
    }
}
