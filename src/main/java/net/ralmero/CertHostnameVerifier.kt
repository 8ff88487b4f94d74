/*
 * Decides whether to accept a TLS host by pinning it to a certificate stored locally for that
 * domain. verify reads the peer chain, looks up the domain record through domainCrtChecker, and
 * branches on whether the host needs strong verification. Strong hosts fail when they have no
 * local record. Weak hosts with no record, or with an expired one, fall back to the platform
 * hostname check. The callback hears onFailure or onExpired as each decision is made.
 */
package net.ralmero

import com.syvonix.lib.applet.db.entity.DomainCrt
import com.syvonix.lib.applet.main.FinAppContext
import okhttp3.internal.tls.OkHostnameVerifier

import java.security.cert.X509Certificate

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession

class CertHostnameVerifier(
    private val appContext: FinAppContext,
    private val callback: VerifyCallback? = null
) : HostnameVerifier {

    interface VerifyCallback {
        fun onFailure()
        fun onExpired()
    }

    private fun strongVerify(host: String?): Boolean {
        return appContext.isStrongVerify(host)
    }

    private fun defaultVerify(host: String?, session: SSLSession?): Boolean {
        if (host == null || session == null) {
            return false
        }
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session)
    }

    /**
     * Returns a final answer, either false on a hostname mismatch or a result for an expired
     * record. It returns null when the hostname matched and the chain still has to be compared.
     */
    private fun checkCertificate(
        host: String?,
        crt: DomainCrt,
        certificate: X509Certificate,
        strong: Boolean
    ): Boolean? {
        if (crt.expired) {
            callback?.onExpired()
            return if (strong) {
                false
            } else {
                true
            }
        }
        return if (!OkHostnameVerifier.verify(host.orEmpty(), certificate)) {
            callback?.onFailure()
            false
        } else {
            null
        }
    }

    private fun findCertificate(crt: DomainCrt): X509Certificate? {
        val metadata = appContext.domainCrtChecker?.getCertificate(crt)
        return metadata.toX509Certificate()
    }

    override fun verify(host: String?, session: SSLSession?): Boolean {
        // A peer that cannot be verified is treated the same as a session with no certificates.
        val certs = try {
            session?.peerCertificateChain
        } catch (e: SSLPeerUnverifiedException) {
            e.printStackTrace()
            null
        }
        if (certs.isNullOrEmpty()) {
            // 没有证书则使用系统默认的域名校验
            return defaultVerify(host, session)
        }
        val domainCrtChecker = appContext.domainCrtChecker
        val crt = domainCrtChecker?.getDomainCrt(host)
        val strong = strongVerify(host)
        if (strong) {
            // 强校验时，如果没有本地证书则不通过
            if (domainCrtChecker == null) {
                callback?.onFailure()
                return false
            }
            if (crt == null) {
                callback?.onFailure()
                return false
            }
        } else {
            // 弱校验时，如果没有本地证书则使用系统默认的域名校验
            if (domainCrtChecker == null) {
                return defaultVerify(host, session)
            }
            if (crt == null) {
                return defaultVerify(host, session)
            }
        }
        // Both branches above return when crt is null, so it is smart-cast to non-null here. A
        // listed domain whose certificate cannot be loaded is rejected.
        val certificate = findCertificate(crt) ?: let {
            // 域名在校验列表内，找不到对应证书
            callback?.onFailure()
            return false
        }

        // For strong hosts an expired record goes on to checkCertificate, which reports it and
        // rejects the connection.
        if (!strong && crt.expired) {
            // 弱校验时，本地证书已过期则使用系统默认的域名校验
            callback?.onExpired()
            return defaultVerify(host, session)
        }
        return checkCertificate(host, crt, certificate, strong) ?: let {
            // 服务端证书是否与本地证书一致
            var passed = false
            // Passes when any certificate in the peer chain equals the stored one, not only the
            // first.
            for (i in certs.indices) {
                if (certificate.isSameCertificate(certs[i])) {
                    passed = true
                    break
                }
            }
            if (!passed) {
                callback?.onFailure()
            }
            passed
        }
    }

}
