/*
 * Function object that returns a new, empty MutableLiveData for subscribe-game results each time
 * it is invoked.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.chart.ChartSubscribeGameBean

object ChartRoomViewModelReserveGameResult2 : () -> MutableLiveData<ChartSubscribeGameBean> {

    override operator fun invoke(): MutableLiveData<ChartSubscribeGameBean> = MutableLiveData()

}
