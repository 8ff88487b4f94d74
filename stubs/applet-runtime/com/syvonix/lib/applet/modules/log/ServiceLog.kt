// Stand-in for the runtime's service log: what passes between the SDK and an applet's service, to the debug log.
@file:JvmName("ServiceLog")

package com.syvonix.lib.applet.modules.log

fun logSdkToService(appId: String?, js: String?) {
    FLog.d("ServiceLog", "sdk -> service [$appId] $js")
}

fun logServiceToSdk(appId: String?, type: String?, event: String?, params: String?) {
    FLog.d("ServiceLog", "service -> sdk [$appId] $type $event $params")
}
