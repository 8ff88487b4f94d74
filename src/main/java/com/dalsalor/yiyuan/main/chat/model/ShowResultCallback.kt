/*
 * Reports the outcome of an SDK request only through toasts. It shows a success message, a failure
 * message with the numeric code appended, or a system-error message after printing the exception.
 */
package com.dalsalor.yiyuan.main.chat.model

import com.netease.nimlib.sdk.RequestCallback
import qsch.qtech.sq.analytics.ToastUtils2

class ShowResultCallback : RequestCallback<Void> {
    override fun onException(e: Throwable?) {
        e?.printStackTrace()
        ToastUtils2.showToast("操作失败-系统错误")
    }

    override fun onFailed(code: Int) = ToastUtils2.showToast("操作失败-$code")

    override fun onSuccess(result: Void?) {
        ToastUtils2.showToast("操作成功")

    }

}
