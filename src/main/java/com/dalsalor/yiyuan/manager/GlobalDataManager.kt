/*
 * Caches two device identifiers in memory and in KeyValueStore. The OAID is loaded from storage at
 * construction and replaced through updateOaid. The Android ID is looked up in memory, then in
 * storage, then in Settings.Secure. Both OAID paths prefer a non-empty stored value over an
 * in-memory value that is empty or contains "0000000".
 */
package com.dalsalor.yiyuan.manager

import android.annotation.SuppressLint
import android.provider.Settings
import com.dalsalor.yiyuan.app.BTApp
import qsch.qtech.qtech.user.KeyValueStore
import qsch.qtech.qtech.user.StringUtils2
import qsch.qtech.sq.analytics.Constants2

@SuppressLint("HardwareIds")
class GlobalDataManager {

    companion object {
        @JvmStatic
        val INSTANCE: GlobalDataManager by lazy {
            return@lazy GlobalDataManager()
        }
    }

    private var oaid: String = ""
    /**
     * Set by the first updateOaid call. Until then getOaid pauses 10 ms whenever the OAID is still
     * empty.
     */
    private var oaidUpdated = false
    private var androidId = ""

    /**
     * Evaluated once. If androidId is already filled it returns that; otherwise it reads
     * ANDROID_ID and maps null to "".
     */
    private val systemAndroidId: String by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        if (StringUtils2.isNotEmpty(androidId)) androidId
        else {
            val androidIdStr = Settings.Secure.getString(
                BTApp.getContext().contentResolver,
                Settings.Secure.ANDROID_ID
            )
            androidId = androidIdStr ?: ""
            androidId
        }
    }

    init {
        oaid = KeyValueStore.getString2(BTApp.getContext(), Constants2.getOaidKey, "")
    }


    fun updateOaid(newOaid: String?) {
        oaidUpdated = true
        oaid = newOaid ?: ""
        try {
            val oldOaid = KeyValueStore.getString2(BTApp.getContext(), Constants2.getOaidKey, "")
            // A null OAID keeps a non-empty stored value; with nothing stored, "" is written.
            if (newOaid == null) {
                if (oldOaid.isNullOrEmpty().not()) {
                    KeyValueStore.saveString(BTApp.getContext(), Constants2.getOaidKey, oldOaid)
                    oaid = oldOaid
                } else {
                    KeyValueStore.saveString(BTApp.getContext(), Constants2.getOaidKey, oaid)
                }
            } else if ((newOaid == "" || newOaid.contains("0000000")) && oldOaid.isNullOrEmpty().not()) {
                KeyValueStore.saveString(BTApp.getContext(), Constants2.getOaidKey, oldOaid)
                oaid = oldOaid
            } else {
                KeyValueStore.saveString(BTApp.getContext(), Constants2.getOaidKey, oaid)
            }
        } catch (e: Exception) {
            KeyValueStore.saveString(BTApp.getContext(), Constants2.getOaidKey, oaid)
        }
    }


    fun getOaid(): String {
        try {
            val oldOaid = KeyValueStore.getString2(BTApp.getContext(), Constants2.getOaidKey, "")
            if (!oaidUpdated && oaid.isNullOrEmpty())
                Thread.sleep(10)
            // Same rule as updateOaid: the stored value wins over an empty or "0000000"-containing
            // in-memory value.
            return if ((oaid.isNullOrEmpty() || oaid.contains("0000000")) && oldOaid.isNullOrEmpty().not()) {
                oldOaid
            } else oaid
        } catch (e: Exception) {
            return oaid
        }
    }


    fun getCachedAndroidId(): String {
        if (StringUtils2.isNotEmpty(androidId)) {
            return androidId
        }
        androidId = KeyValueStore.getString2(BTApp.getContext(), Constants2.androidIdCacheKey, "")
        if (StringUtils2.isNotEmpty(androidId)) {
            return androidId
        }
        // Reached only when neither memory nor storage holds an ID. An empty result is saved too,
        // so later calls fall through again to the same cached lazy value.
        androidId = systemAndroidId
        KeyValueStore.saveString(BTApp.getContext(), Constants2.androidIdCacheKey, androidId)
        return androidId
    }
}
