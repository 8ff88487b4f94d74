/*
 * Reads device identity fields from android.os.Build and caches each one in an instance property,
 * served through one lazily created shared instance. Each getter copies its Build constant into
 * the cache only when Utils.isEmpty reports the cache empty, so later calls return the stored
 * string.
 */
package com.game.sdk.utils

import android.os.Build

class PhoneInfoUtils {
    /**
     * The empty-string start values mark a field as not yet read, so a Build value that
     * Utils.isEmpty treats as empty is read again on every call.
     */
    private var buildModel = ""//手机型号
    private var buildBrand = ""//手机品牌
    private var buildBoard = ""//手机主板名称
    private var buildFingerpring = ""//手机信息
    private var buildSerial = ""
    private var buildManufacturer = ""
    private var buildProduct = ""
    private var buildDevice = ""

    fun getMODE(): String {
        if (Utils.isEmpty(buildModel)) {
            buildModel = Build.MODEL
        }
        return buildModel
    }
    fun getBrand(): String {
        if (Utils.isEmpty(buildBrand)) {
            buildBrand = Build.BRAND
        }
        return buildBrand
    }

    fun getBoard(): String {
        if (Utils.isEmpty(buildBoard)) {
            buildBoard = Build.BOARD
        }
        return buildBoard
    }

    fun getFingerpring(): String {
        if (Utils.isEmpty(buildFingerpring)) {
            buildFingerpring = Build.FINGERPRINT
        }
        return buildFingerpring
    }
    fun getSerial(): String {
        if (Utils.isEmpty(buildSerial)) {
            buildSerial = Build.SERIAL
        }
        return buildSerial
    }
    fun getManufacturer(): String {
        if (Utils.isEmpty(buildManufacturer)) {
            buildManufacturer = Build.MANUFACTURER
        }
        return buildManufacturer;
    }

    fun getProduct(): String {
        if (Utils.isEmpty(buildProduct)) {
            buildProduct = Build.PRODUCT
        }
        return buildProduct
    }
    fun getDevice(): String {
        if (Utils.isEmpty(buildDevice)) {
            buildDevice = Build.DEVICE
        }
        return buildDevice
    }
    companion object {
        /**
         * SYNCHRONIZED lazy builds the instance once, under a lock, on the first access to
         * INSTANCE; the getters take no lock of their own.
         */
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED){
            PhoneInfoUtils()
        }


    }
}
