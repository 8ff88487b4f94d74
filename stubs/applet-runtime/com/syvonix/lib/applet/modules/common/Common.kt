// Stand-in for the runtime's shared objects: its Gson instance and its event recorder.
@file:JvmName("CommonKt")

package com.syvonix.lib.applet.modules.common

import com.google.gson.Gson
import com.syvonix.lib.applet.report.recorder.UsageRecorder

@JvmField
val gSon: Gson = Gson()

val eventRecorder: UsageRecorder by lazy { UsageRecorder() }
