// Stand-in for the runtime's header helper: whether a header map holds a name, in any letter case.
@file:JvmName("HeadersKt")

package com.syvonix.lib.applet.net

fun Map<String, String>.containsHeader(name: String): Boolean = keys.any { it.equals(name, ignoreCase = true) }
