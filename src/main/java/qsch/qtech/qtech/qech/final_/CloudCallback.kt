package qsch.qtech.qtech.qech.final_

import com.dalsalor.yiyuan.bean.cloud.CloudBean

/**
 * Callback for querying cloud game information.
 */
interface CloudCallback {
    /**
     * Called with the cloud info.
     */
    fun onCloud(bean: CloudBean)
}
