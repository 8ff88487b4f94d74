// Stand-in for the runtime's domain certificate records: certificates an applet's store entry pins per host.
package com.syvonix.lib.applet.db.entity

class DomainCrt(@JvmField val domain: String, @JvmField val crt: String, @JvmField val expired: Boolean)

class DomainCrtChecker(private val crts: Map<String, DomainCrt> = emptyMap()) {
    fun getDomainCrt(host: String?): DomainCrt? = crts[host]
    fun getCertificate(crt: DomainCrt): String = crt.crt
}
