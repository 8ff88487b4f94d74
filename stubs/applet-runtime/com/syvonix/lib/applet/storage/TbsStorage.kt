// Stand-in for the runtime's storage paths of the X5 core it can download (folder and download record).
@file:JvmName("TbsStorage")

package com.syvonix.lib.applet.storage

import android.content.Context
import java.io.File

fun Context.tbsCoreDir(): File = File(filesDir, "finapplet/tbs").apply { mkdirs() }

fun Context.tbsCoreDownloadInfoFile(): File = File(tbsCoreDir(), "tbs_core_download_info.json")
