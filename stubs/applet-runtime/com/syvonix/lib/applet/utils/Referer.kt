// Stand-in for the runtime's Referer of an applet's requests: https://<host>/<appId>/<version>/page-frame.html.
@file:JvmName("RefererKt")

package com.syvonix.lib.applet.utils

import com.syvonix.lib.applet.client.FinAppInfo

fun FinAppInfo.getReferer(): String = "https://applet.local/${appId.orEmpty()}/${appVersion ?: "0"}/page-frame.html"
