// Stand-in for the runtime's certificate helpers: a pinned PEM certificate as X509, and whether a server's matches it.
@file:JvmName("CertificatesKt")

package net.ralmero

import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

fun String?.toX509Certificate(): X509Certificate? = try {
    this?.let { CertificateFactory.getInstance("X.509").generateCertificate(it.byteInputStream()) as X509Certificate }
} catch (e: Exception) {
    null
}

@Suppress("DEPRECATION")
fun X509Certificate.isSameCertificate(other: javax.security.cert.X509Certificate): Boolean = encoded.contentEquals(other.encoded)
