/*
 * Exposes device build properties through one shared instance. Each property starts empty, and its
 * getter fills it from the matching android.os.Build field on the first read, then keeps returning
 * the stored value. Assigning a value overrides the Build value, and assigning an empty string
 * makes the next read fall back to Build again.
 */
package com.dalsalor.yiyuan.utils.cloud

import android.os.Build
import qsch.qtech.qtech.user.StringUtils2

/** 获取云机手机信息的工具类 */
class CloudPhoneInfoUtils {
    var model: String = ""
        get(){
            if (StringUtils2.isEmpty(field)){
                field = Build.MODEL
            }
            return field
        }


    var brand: String = ""
        get(){
            if (StringUtils2.isEmpty(field)){
                field = Build.BRAND
            }
            return field
        }

    var board: String = ""
        get(){
            if (StringUtils2.isEmpty(field)){
                field = Build.BOARD
            }
            return field
        }


    var fingerprint: String = ""
        get(){
            if (StringUtils2.isEmpty(field)){
                field = Build.FINGERPRINT
            }
            return field
        }


    var serial: String = ""
        get(){
            if (StringUtils2.isEmpty(field)){
                field = Build.SERIAL
            }
            return field
        }


    var manufacturer: String = ""
        get(){
            if (StringUtils2.isEmpty(field)){
                field = Build.MANUFACTURER
            }
            return field
        }

    var product: String = ""
        get(){
            if (StringUtils2.isEmpty(field)){
                field = Build.PRODUCT
            }
            return field
        }

    var device = ""
        get() {
            if (StringUtils2.isEmpty(field)){
                field = Build.DEVICE
            }
            return field
        }


    companion object {
        /**
         * Synchronized lazy initialization creates exactly one instance, even when the first
         * accesses happen on several threads at once.
         */
        val instance: CloudPhoneInfoUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            CloudPhoneInfoUtils()
        }
    }
}
