/*
 * Stores and reads a text string inside an APK's v2 signing block. hasV2Comment checks the file
 * with ApkSignVerifier and caches the answer, and putV2Comment and getV2Comment do nothing until
 * that answer is true. Writing Base64-encodes the UTF-8 bytes under one fixed key through
 * SignWriter; reading gets the map through ChannelInfo and reverses the encoding. Errors are
 * logged and swallowed, and reading falls back to an empty string.
 */
package com.dalsalor.yiyuan.utils

import java.io.File
import java.nio.charset.StandardCharsets
import java.util.HashMap

import common.base.sign.ApkSignVerifier
import qsch.qtech.qtech.user.Logger2
import android.util.Base64
import common.channel.apk.payload.SignWriter
import common.channel.apk.payload.ChannelInfo

class V2SignUtils {

    companion object {
        val instanceLazy by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            V2SignUtils()
        }
    }

    private val logTag = "----V2SignUtils----"

    // key under which the base64-encoded info is stored in the signing block
    private val channelInfoKey = "ajkj_yxf_group_channelInfo"

    /**
     * Set only by hasV2Comment, so it reflects the last path checked. Read and write do nothing
     * until that check has returned true.
     */
    private var hasV2Sign = false

    fun hasV2Comment(filePath: String): Boolean {
        // A missing file gives false without calling the verifier, and a verifier exception also
        // gives false, so the flag is true only for an existing file that the verifier accepts.
        hasV2Sign = if (File(filePath).exists()){
            try {
                ApkSignVerifier.isV2Signed(File(filePath))
            }catch (e : Exception) {
                Logger2.log(logTag, "判断包体是否V2签名出现错误")
                e.printStackTrace()
                false
            }
        }else false
        return hasV2Sign
    }

    fun putV2Comment(filePath: String, info : String) {
        if(!hasV2Sign) return

        try {
            val file = File(filePath)
            if (file.exists()) {
                val map = HashMap<String, String>()
                // NO_WRAP keeps the Base64 on one line; for example "ab" becomes "YWI=".
                val encode = Base64.encodeToString(info.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
                map[channelInfoKey] = encode
                SignWriter.write(file, null, map)
            } else {
                Logger2.log(logTag, "包体不存在")
            }
        } catch (e : java.lang.Exception) {
            Logger2.log(logTag, "V2签名包体存储信息错误")
            e.printStackTrace()
        }
    }

    fun getV2Comment(filePath: String): String {
        if(!hasV2Sign) return ""

        try {
            val file = File(filePath)
            if (file.exists()) {
                val signInfo = ChannelInfo.read(file)
                if(signInfo != null) {
                    val infoMap = signInfo.infoMap()
                    if (infoMap != null) {
                        var content = infoMap[channelInfoKey]
                        // Reverses putV2Comment: decode the Base64, then read the bytes as UTF-8.
                        val decode = Base64.decode(content, Base64.NO_WRAP)
                        return String(decode, StandardCharsets.UTF_8)
                    }
                }
            } else {
                Logger2.log(logTag, "getInfoInSignArea包体不存在")
            }
        } catch (e : java.lang.Exception) {
            Logger2.log(logTag, "获取V2签名区的信息错误")
            e.printStackTrace()
        }
        // Reached when the file, the channel info or its map is missing, or after an error.
        return ""
    }

}
