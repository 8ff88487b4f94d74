/*
 * Builds cache keys by joining an event name with comma-separated extras, such as a hash code,
 * JSON key names, ids or a suffix, then passing the text through the license service's
 * messageDigest, which is fetched lazily on first use.
 */
package com.syvonix.lib.applet.cache.keys

import com.syvonix.finochat.sdkcore.client.FinoChatSDKCoreClient
import com.syvonix.finochat.sdkcore.client.IFinoLicenseService
import org.json.JSONObject

internal object KeyGenerator {

    val service: IFinoLicenseService by lazy {
        FinoChatSDKCoreClient.instance.finoLicenseService()
    }

    /**
     * Uses only the hash code, so objects with equal hashCode share a key; a null any leaves just
     * the event.
     */
    fun buildKey(event: String, any: Any?): String {
        val sb = StringBuilder()
        sb.append(event)
        any?.also {
            sb.append(",")
            sb.append(it.hashCode())
        }
        return sb.toString().digest()
    }

    /**
     * Appends only JSON key names, in keys() order, so {"a":1} and {"a":2} give the same key; keys
     * a and b with ids [3] turn "e" into "e,a,b,3" before digest.
     */
    fun buildKeyFromJson(event: String, params: String?, ids: IntArray?): String {
        return StringBuilder().apply {
            append(event)
            params?.also {
                val paramsJson = JSONObject(it)
                val iterator = paramsJson.keys()
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    append(",")
                    append(key)
                }
            }
            ids?.forEach {
                append(",")
                // Ids are appended in full, so 65537 and 1 give different keys.
                append(it)
            }
        }.toString().digest()
    }

    fun String.digest(): String {
        return service.messageDigest(this)
    }

    fun buildKeyWithSuffix(event: String, params: String?, suffix: String?): String {
        return StringBuilder().apply {
            append(event)
            params?.also {
                val paramsJson = JSONObject(it)
                val iterator = paramsJson.keys()
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    append(",")
                    append(key)
                }
            }
            suffix?.also {
                append(",")
                append(it)
            }
        }.toString().digest()
    }

    /**
     * Gives the same key as buildKeyFromJson with a one-element id array.
     */
    fun buildKeyFromJsonSingle(event: String, params: String?, id: Int): String {
        return buildKeyFromJson(event, params, intArrayOf(id))
    }
}
