package com.dalsalor.yiyuan.bean.download

import java.io.File

/** 下载完成的表情包：下载地址、保存目录、包名、地址标识、下载到的文件和总大小 */
data class EmojiResourceBean(
    var downloadUrl: String = "",
    var saveFileDirPath: String = "",
    var packName: String = "",
    var base64Url: String = "",
    var file: File? = null,
    var total: Long = 0L
)
