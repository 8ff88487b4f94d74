package qsch.qtech.qtech.qech.final_

import com.dalsalor.yiyuan.bean.cloud.CloudStartBean

/**
 * Callback for open cloud game.
 */
interface CloudStartCallback {

    /**
     * Called when open cloud game success.
     * @param bean cloud start bean.
     */
    fun onStart(bean: CloudStartBean)

    /**
     * Called when open cloud game fail.
     * @param errorMessage error message.
     */
    fun onFail(errorMessage: String)
}
