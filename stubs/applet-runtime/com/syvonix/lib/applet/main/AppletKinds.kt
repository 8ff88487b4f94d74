// Stand-in for the runtime's applet-kind tests on FinAppInfo (local, local assets, external source).
@file:JvmName("AppletKinds")

package com.syvonix.lib.applet.main

import com.syvonix.lib.applet.client.FinAppInfo

fun FinAppInfo.isLocalApplet(): Boolean = appType == "local"

fun FinAppInfo.isLocalAssetsApplet(): Boolean = appType == "localAssets"

fun FinAppInfo.isExternalSourceApplet(): Boolean = appType == "externalSource"
