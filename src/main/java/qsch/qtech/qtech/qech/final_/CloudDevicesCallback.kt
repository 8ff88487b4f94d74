package qsch.qtech.qtech.qech.final_

import com.dalsalor.yiyuan.bean.cloud.CloudDevicesBean

/**
 * Callback for cloudDevices.
 */
interface CloudDevicesCallback {

    /**
     * Called with a message.
     * @param e message.
     */
    fun onMessage(e: String)

    /**
     * Called when success
     * @param code result code.
     * @param result result.
     */
    fun onDevices(code:Int, result: CloudDevicesBean)
}
