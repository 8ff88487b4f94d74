/*
 * Uploads chosen images as a multipart body through the coroutine-based server. On failure it
 * shows the server message as a toast. On success it publishes the returned non-empty strings in
 * imagePaths.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import qsch.qtech.sq.analytics.ToastUtils2

class EditDailyPostVM(application: Application) : AndroidViewModel(application) {
    val imagePaths = MutableLiveData<List<String>>()

    /**
     * Sets imagePaths.value directly, so the call must resume on the main thread.
     */
    suspend fun uploadImg(paths: List<String>) {
        val model = BTApp.getInstances().httpServerKt.uploadCommunityImg(
            BasePresenter.buildMultipartBodySimple(
                paths, 2
            )
        )
        if (model.isFail()) {
            ToastUtils2.showToast(model.message)
        }else {
            // Drops null and empty entries, so ["a", "", null] becomes ["a"]. On failure the
            // previous value stays.
            imagePaths.value =
                model.dataList.filter { e ->
                    !e.isNullOrEmpty()
                }
        }
    }
}
