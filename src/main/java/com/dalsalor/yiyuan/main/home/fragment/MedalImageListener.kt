/*
 * Sets the given fragment's medal view visible when its image loads and GONE, which frees its
 * space, when loading fails.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.view.View

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

/** 勋章图片加载成功时显示勋章控件，加载失败时隐藏。 */
class MedalImageListener(
    private val f: MyFragment2,
) : ImageRequest.Listener {
    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        f.binding.ivMedal.visibility = View.VISIBLE
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
        f.binding.ivMedal.visibility = View.GONE
    }
}
