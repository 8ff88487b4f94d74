/*
 * Image request listener whose success and error callbacks both ignore the result and do nothing.
 */
package com.dalsalor.yiyuan.main.home.fragment

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

/** 不处理任何加载结果的图片监听。 */
class EmptyImageListener : ImageRequest.Listener {
    override fun onSuccess(request: ImageRequest, result: SuccessResult) {

    }

    override fun onError(request: ImageRequest, result: ErrorResult) {

    }
}
