package com.dalsalor.yiyuan.provider

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * 应用自己的 FileProvider（7.0 以上把文件交给安装器时用 content:// Uri），authority 为 包名.fileprovider
 */
class YYFileProvider : FileProvider() {

    companion object {
        @JvmStatic
        fun getUriForFile(context: Context, file: File): Uri =
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
    }
}
