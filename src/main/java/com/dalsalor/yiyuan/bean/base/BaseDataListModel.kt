/*
 * Wraps an API response that carries a list, where code 0 counts as success and any other code as
 * failure. The companion factories build ready-made success or failure instances, and callers can
 * branch through dealWithSuccess instead of checking the code themselves.
 */
package com.dalsalor.yiyuan.bean.base

import com.dalsalor.yiyuan.app.BTApp
import com.welvezo.youxiaofugdtyz01.R
import app.core.logic.web.ApiResponse2
import qsch.qtech.qtech.user.StringUtils2
import baselib.core.common.util.notNullOrEmpty

open class BaseDataListModel<T> : ApiResponse2() {
    /**
     * Starts as an empty list, so reading it after a failed response yields no items rather than
     * null.
     */
    var dataList: List<T> = arrayListOf()

    fun isSuccess(): Boolean {
        return code == 0
    }

    /**
     * On success only the callback runs; on failure it never runs, and the message is shown only
     * when it is non-empty and showError is true.
     */
    fun dealWithSuccess(showError: Boolean = true, success:()->Unit) {
        if (isSuccess()) {
            success()
        } else {
            if (message.notNullOrEmpty()
                && showError
            ) {
                StringUtils2.showMessage(message)
            }
        }
    }

    fun isFail(): Boolean {
        return code != 0
    }

    companion object {
        fun <T> onSuccess(data: List<T>): BaseDataListModel<T> {
            val baseDataListModel: BaseDataListModel<T> = BaseDataListModel<T>()
            baseDataListModel.code = 0
            baseDataListModel.dataList = data
            return baseDataListModel
        }

        fun <T> onFail(message: String?): BaseDataListModel<T> {
            val baseDataListModel: BaseDataListModel<T> = BaseDataListModel<T>()
            // Uses -1 so isFail reports true; dataList keeps its empty default.
            baseDataListModel.code = -1
            baseDataListModel.message = message
            return baseDataListModel
        }


        fun <T> onFail(message: String, code: Int): BaseDataListModel<T> {
            val baseDataListModel: BaseDataListModel<T> = BaseDataListModel<T>()
            baseDataListModel.code = code
            baseDataListModel.message = message
            return baseDataListModel
        }

        fun <T> onFail(): BaseDataListModel<T> {
            // The message falls back to the app's system_error string resource.
            return onFail(BTApp.getContext().getString(R.string.system_error))
        }
    }
}
