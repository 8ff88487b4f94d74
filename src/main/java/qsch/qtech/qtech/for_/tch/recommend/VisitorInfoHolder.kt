/*
 * Keeps the current visitor and adds its userId to request parameters when one is set.
 */
package qsch.qtech.qtech.for_.tch.recommend

import com.dalsalor.yiyuan.bean.chart.VisitorBean

import java.util.HashMap

/**
 * 保存游客信息，存在时在参数中带上 userId
 */
object VisitorInfoHolder {
    @JvmField
    var visitorBean: VisitorBean? = null

    fun putUserId(param: HashMap<String, Any>) {
        param.run {
            visitorBean?.let {
                // Replaces any existing "userId" entry; without a visitor the map is left
                // unchanged.
                put("userId", it.userId)
            }
        }
    }
}
