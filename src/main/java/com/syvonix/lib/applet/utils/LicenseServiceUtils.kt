/*
 * Forwards SM2 decryption, SM2 key retrieval and SHA-256 digests to the license service of the
 * shared FinoChatSDKCoreClient instance.
 */
package com.syvonix.lib.applet.utils

import com.syvonix.finochat.sdkcore.client.FinoChatSDKCoreClient

object LicenseServiceUtils {

    /**
     * The result is nullable and is passed through unchanged from the license service.
     */
    fun decodeBySM2(data: String, base64PrivateKey: String): String? {
        return FinoChatSDKCoreClient.instance.finoLicenseService().decodeBySM2(data, base64PrivateKey)
    }

    fun getSM2Key(): Map<String, String> {
        return FinoChatSDKCoreClient.instance.finoLicenseService().sM2Key
    }

    fun messageDigestSha256(data: String): String {
        return FinoChatSDKCoreClient.instance.finoLicenseService().messageDigestSha256(data)
    }


}
