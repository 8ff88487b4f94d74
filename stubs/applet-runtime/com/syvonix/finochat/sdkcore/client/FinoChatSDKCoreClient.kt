// Stand-in for the maker's SDK core client: its licence service's crypto helpers (SM2 with BouncyCastle, SM3, SHA-256).
package com.syvonix.finochat.sdkcore.client

import android.util.Base64
import org.bouncycastle.asn1.gm.GMNamedCurves
import org.bouncycastle.crypto.digests.SM3Digest
import org.bouncycastle.crypto.engines.SM2Engine
import org.bouncycastle.crypto.generators.ECKeyPairGenerator
import org.bouncycastle.crypto.params.ECDomainParameters
import org.bouncycastle.crypto.params.ECKeyGenerationParameters
import org.bouncycastle.crypto.params.ECPrivateKeyParameters
import org.bouncycastle.crypto.params.ECPublicKeyParameters
import java.math.BigInteger
import java.security.MessageDigest
import java.security.SecureRandom

interface IFinoLicenseService {
    /** SM2-decrypts base64 data with a base64 private key (the key's scalar); null when it can't. */
    fun decodeBySM2(data: String, base64PrivateKey: String): String?

    /** A new SM2 key pair: "publicKey" (base64 uncompressed point), "privateKey" (base64 scalar). */
    val sM2Key: Map<String, String>

    fun messageDigestSha256(data: String): String

    /** The SM3 digest of data, in hex. */
    fun messageDigest(data: String): String
}

class FinoChatSDKCoreClient private constructor() {

    private val licenseService = object : IFinoLicenseService {
        private val curve = GMNamedCurves.getByName("sm2p256v1")
        private val domain = ECDomainParameters(curve.curve, curve.g, curve.n, curve.h)

        override fun decodeBySM2(data: String, base64PrivateKey: String): String? = try {
            val d = BigInteger(1, Base64.decode(base64PrivateKey, Base64.NO_WRAP))
            val engine = SM2Engine().apply { init(false, ECPrivateKeyParameters(d, domain)) }
            val bytes = Base64.decode(data, Base64.NO_WRAP)
            String(engine.processBlock(bytes, 0, bytes.size), Charsets.UTF_8)
        } catch (e: Exception) {
            null
        }

        override val sM2Key: Map<String, String>
            get() {
                val generator = ECKeyPairGenerator().apply { init(ECKeyGenerationParameters(domain, SecureRandom())) }
                val pair = generator.generateKeyPair()
                val pub = (pair.public as ECPublicKeyParameters).q.getEncoded(false)
                val priv = (pair.private as ECPrivateKeyParameters).d.toByteArray()
                return mapOf(
                    "publicKey" to Base64.encodeToString(pub, Base64.NO_WRAP),
                    "privateKey" to Base64.encodeToString(priv, Base64.NO_WRAP)
                )
            }

        override fun messageDigestSha256(data: String): String =
            MessageDigest.getInstance("SHA-256").digest(data.toByteArray()).joinToString("") { "%02x".format(it) }

        override fun messageDigest(data: String): String {
            val digest = SM3Digest()
            val input = data.toByteArray()
            digest.update(input, 0, input.size)
            val out = ByteArray(digest.digestSize).also { digest.doFinal(it, 0) }
            return out.joinToString("") { "%02x".format(it) }
        }
    }

    fun finoLicenseService(): IFinoLicenseService = licenseService

    companion object {
        @JvmStatic
        val instance: FinoChatSDKCoreClient by lazy { FinoChatSDKCoreClient() }
    }
}
