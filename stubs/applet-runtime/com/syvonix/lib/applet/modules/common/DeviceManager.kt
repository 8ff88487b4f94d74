// Stand-in for the runtime's device info: what the store is told of this device (model, brand, system, app package).
package com.syvonix.lib.applet.modules.common

import android.app.Application
import android.os.Build

class DeviceManager(private val application: Application) {

    class DeviceInfo(val model: String, val brand: String, val systemVersion: String, val packageName: String)

    fun getDeviceInfo(): DeviceInfo = DeviceInfo(Build.MODEL.orEmpty(), Build.BRAND.orEmpty(), Build.VERSION.RELEASE.orEmpty(), application.packageName)
}
