/*
 * Keeps one shared, mutable list of mute-time options; resetSelectAndGet clears every option's
 * select flag and returns that same list, not a copy.
 */
package com.dalsalor.yiyuan.manager

import com.dalsalor.yiyuan.bean.chart.MuteTimeBean

class NimConfigManager {

    companion object {
        @JvmStatic
        val instance: NimConfigManager by lazy {
            NimConfigManager()
        }
    }

    var muteTimes: ArrayList<MuteTimeBean> = ArrayList()

    fun resetSelectAndGet(): ArrayList<MuteTimeBean> {
        for (muteTime: MuteTimeBean in muteTimes) {
            muteTime.select = false
        }
        return muteTimes
    }


}
