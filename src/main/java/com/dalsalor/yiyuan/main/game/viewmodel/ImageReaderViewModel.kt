/*
 * Downloads and saves an image from a URL in viewModelScope, so clearing the ViewModel cancels the
 * work.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.main.game.help.ImageReaderHelper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import qsch.qtech.sq.analytics.ToastUtils2

class ImageReaderViewModel : ViewModel() {

    fun saveImage(url: String) {
        // The handler only prints failures, so a failed save shows the start toast and nothing
        // after it.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }) {
            ToastUtils2.showToast("开始下载图片")
            ImageReaderHelper.saveImage(url)
            // Reached only if saveImage returns without throwing.
            ToastUtils2.showToast("保存成功")
        }
    }
}
