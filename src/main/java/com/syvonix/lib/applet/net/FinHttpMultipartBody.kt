/*
 * Holds one multipart file part: form field name, optional file name and file.
 */
package com.syvonix.lib.applet.net

import java.io.File

class FinHttpMultipartBody(
    val name: String,
    val fileName: String?,
    val file: File
)
