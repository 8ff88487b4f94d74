package com.dalsalor.yiyuan.bean.download

data class EmojiResourceBean(
    var saveFileDirPath: String = "",
    var file: File = File(),
    var downloadUrl: String = "",
    var packName: String = "",
    var base64Url: String = "",
    var total: String = ""
) {
    data class File(
        var absolutePath: String = ""
    )
}
