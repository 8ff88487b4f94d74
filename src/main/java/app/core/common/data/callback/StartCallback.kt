package app.core.common.data.callback

import com.dalsalor.yiyuan.bean.cloud.CloudStartBean

/**
 * Result of the cloud on-hook start request: the start info, or the failure message.
 */
interface StartCallback {
    fun onStart(startInfo: CloudStartBean)
    fun onFail(message: String?)
}
