// Stand-in for the runtime's request domain checker: an applet may reach the domains its store entry allows; with no
// store entry (an applet opened locally) every http(s) and ws(s) address is allowed.
package com.syvonix.lib.applet.main

import android.net.Uri

class DomainChecker(private val allowedHosts: Set<String> = emptySet()) {

    class Result(val url: String, private val valid: Boolean, val reason: String) {
        fun isValid(): Boolean = valid
    }

    fun checkDomain(url: String?): Result {
        val uri = Uri.parse(url ?: "")
        val scheme = uri.scheme?.lowercase()
        if (scheme !in setOf("http", "https", "ws", "wss") || uri.host.isNullOrEmpty()) {
            return Result(url.orEmpty(), false, "url not in domain list")
        }
        val ok = allowedHosts.isEmpty() || uri.host in allowedHosts
        return Result(url.orEmpty(), ok, if (ok) "" else "url not in domain list")
    }
}
